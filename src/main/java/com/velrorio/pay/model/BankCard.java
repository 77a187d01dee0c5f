package com.velrorio.pay.model;

/**
 * A bound bank card as the card list shows it; lastNo and cardNoLast hold the same last digits.
 */
public class BankCard {
    public String bankName;
    public String cardNoLast;
    public String lastNo;
    public String cardType;
    public String bankPhone;
    public String dailyLimit;
    public String logoPath;
}
