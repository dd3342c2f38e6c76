/*
 * Plain Serializable holder of a bet order and its coupon, so it can travel whole as an Intent or
 * Bundle extra. Every field has a get/set pair, and nothing is checked or derived. All values are
 * strings except argument, an int that defaults to 0 while the strings default to null. Amounts
 * and multiples stay as the text they arrive in, so callers parse them before any arithmetic.
 */
package com.briderel.data.net.newtransaction;

import java.io.Serializable;

/** The bet order being paid for, with its coupon. */
public class BetAndGiftPojo implements Serializable {
    private String couponId;
    private String couponMessage;
    /**
     * The only primitive field, so an unset value reads as 0 rather than null.
     */
    private int argument;
    private String channelStr;
    private String amount;
    private String amt;
    private String batchcode;
    private String encPassword;
    private String userno;
    private String lotno;
    /**
     * Keeps its underscore in the field and in the accessors getBet_code and setBet_code.
     */
    private String bet_code;
    private String lotmulti;
    private String oneBeiMoney;
    private String predictMoney;
    private String prizeOptimizeType;

    public String getCouponId() { return couponId; }
    public void setCouponId(String couponId) { this.couponId = couponId; }
    public String getCouponMessage() { return couponMessage; }
    public void setCouponMessage(String couponMessage) { this.couponMessage = couponMessage; }
    public int getArgument() { return argument; }
    public void setArgument(int argument) { this.argument = argument; }
    public String getChannelStr() { return channelStr; }
    public void setChannelStr(String channelStr) { this.channelStr = channelStr; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getAmt() { return amt; }
    public void setAmt(String amt) { this.amt = amt; }
    public String getBatchcode() { return batchcode; }
    public void setBatchcode(String batchcode) { this.batchcode = batchcode; }
    public String getEncPassword() { return encPassword; }
    public void setEncPassword(String encPassword) { this.encPassword = encPassword; }
    public String getUserno() { return userno; }
    public void setUserno(String userno) { this.userno = userno; }
    public String getLotno() { return lotno; }
    public void setLotno(String lotno) { this.lotno = lotno; }
    public String getBet_code() { return bet_code; }
    public void setBet_code(String bet_code) { this.bet_code = bet_code; }
    public String getLotmulti() { return lotmulti; }
    public void setLotmulti(String lotmulti) { this.lotmulti = lotmulti; }
    public String getOneBeiMoney() { return oneBeiMoney; }
    public void setOneBeiMoney(String oneBeiMoney) { this.oneBeiMoney = oneBeiMoney; }
    public String getPredictMoney() { return predictMoney; }
    public void setPredictMoney(String predictMoney) { this.predictMoney = predictMoney; }
    public String getPrizeOptimizeType() { return prizeOptimizeType; }
    public void setPrizeOptimizeType(String prizeOptimizeType) { this.prizeOptimizeType = prizeOptimizeType; }
}
