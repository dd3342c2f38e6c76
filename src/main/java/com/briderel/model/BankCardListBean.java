/*
 * Plain holder of one card entry: three strings with get/set pairs and no logic.
 */
package com.briderel.model;

/** A stored bank card of the card list. */
public class BankCardListBean {
    private String bindId;
    private String bankName;
    private String cardNo;

    public String getBindId() { return bindId; }
    public void setBindId(String bindId) { this.bindId = bindId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
}
