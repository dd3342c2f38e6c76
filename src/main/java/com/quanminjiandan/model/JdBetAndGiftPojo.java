/*
 * Carries an order's fields as Java-serialized data, readable only through getters, so every value
 * comes from deserialization. With no serialVersionUID declared, the computed one follows the
 * class shape, so changing fields or methods stops older data from reading.
 */
package com.quanminjiandan.model;

import java.io.Serializable;

/** A bet order handed over by the JD app (extra "recommendBet"); package and name must stay. */
public class JdBetAndGiftPojo implements Serializable {
    private String amount;
    private String amt;
    private String batchcode;
    private String encPassword;
    private String userno;
    private String lotno;
    private String bet_code;
    private String lotmulti;
    private String oneBeiMoney;
    private String predictMoney;
    private String prizeOptimizeType;

    /**
     * All values are Strings; a field absent from the data reads as null, and any numeric parsing
     * is left to callers.
     */
    public String getAmount() { return amount; }
    public String getAmt() { return amt; }
    public String getBatchcode() { return batchcode; }
    public String getEncPassword() { return encPassword; }
    public String getUserno() { return userno; }
    public String getLotno() { return lotno; }
    public String getBet_code() { return bet_code; }
    public String getLotmulti() { return lotmulti; }
    public String getOneBeiMoney() { return oneBeiMoney; }
    public String getPredictMoney() { return predictMoney; }
    public String getPrizeOptimizeType() { return prizeOptimizeType; }
}
