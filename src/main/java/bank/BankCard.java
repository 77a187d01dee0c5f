package bank;

/** A card bound for card pay, as QryBindCrdInfo lists it. */
public class BankCard {
    public String bankName;
    public String lastNo;
    public String cardType;
    public String bankPhone;
    public String dailyLimit;
    public String logoPath;
}
