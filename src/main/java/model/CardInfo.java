package model;

/**
 * A card number's bank and kind as the card-pay service reports them.
 */
public class CardInfo {
    public String isSupport;
    public String bankNo;
    public String bankName;
    public String cardType;
    public String cardNoLast;
}
