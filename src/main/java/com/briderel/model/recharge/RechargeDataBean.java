/*
 * Carries the fields of one recharge request, from user and amount to coupon, channel and card
 * details, through plain getters and setters. Every field is text except isGoldLottery, so numbers
 * and dates stay exactly as the caller formatted them. No field is checked here.
 */
package com.briderel.model.recharge;

/** What a recharge request sends; amount is in fen. */
public class RechargeDataBean {
    private String rechargeType;
    private String userNo;
    /**
     * Fen as text: 10 yuan is "1000" and 0.5 yuan is "50".
     */
    private String amount;
    /**
     * A primitive boolean, so it is false until set, unlike the text fields, which start as null.
     */
    private boolean isGoldLottery;
    private String goldChargeAmt;
    private String supportList;
    private String name;
    private String certId;
    private String url;
    private String mobileId;
    private String cardNo;
    private String bankName;
    private String directionChargeAmount;
    private String couponId;
    private String rechargeChannel;
    private String partType;
    private String dynamicType;
    private String payRequestType;
    private String gift;
    private String buyType;
    private String cardType;
    /**
     * The month and the year are separate text fields; the bean checks neither their format nor
     * their range.
     */
    private String validMonth;
    private String validYear;
    private String safetyCode;

    public String getRechargeType() { return rechargeType; }
    public void setRechargeType(String rechargeType) { this.rechargeType = rechargeType; }
    public String getUserNo() { return userNo; }
    public void setUserNo(String userNo) { this.userNo = userNo; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    /**
     * The getter is named getIsGoldLottery rather than isGoldLottery, so bean introspection sees
     * the property as isGoldLottery.
     */
    public boolean getIsGoldLottery() { return isGoldLottery; }
    public void setIsGoldLottery(boolean isGoldLottery) { this.isGoldLottery = isGoldLottery; }
    public String getGoldChargeAmt() { return goldChargeAmt; }
    public void setGoldChargeAmt(String goldChargeAmt) { this.goldChargeAmt = goldChargeAmt; }
    public String getSupportList() { return supportList; }
    public void setSupportList(String supportList) { this.supportList = supportList; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCertId() { return certId; }
    public void setCertId(String certId) { this.certId = certId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMobileId() { return mobileId; }
    public void setMobileId(String mobileId) { this.mobileId = mobileId; }
    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getDirectionChargeAmount() { return directionChargeAmount; }
    public void setDirectionChargeAmount(String directionChargeAmount) { this.directionChargeAmount = directionChargeAmount; }
    public String getCouponId() { return couponId; }
    public void setCouponId(String couponId) { this.couponId = couponId; }
    public String getRechargeChannel() { return rechargeChannel; }
    public void setRechargeChannel(String rechargeChannel) { this.rechargeChannel = rechargeChannel; }
    public String getPartType() { return partType; }
    public void setPartType(String partType) { this.partType = partType; }
    public String getDynamicType() { return dynamicType; }
    public void setDynamicType(String dynamicType) { this.dynamicType = dynamicType; }
    public String getPayRequestType() { return payRequestType; }
    public void setPayRequestType(String payRequestType) { this.payRequestType = payRequestType; }
    public String getGift() { return gift; }
    public void setGift(String gift) { this.gift = gift; }
    public String getBuyType() { return buyType; }
    public void setBuyType(String buyType) { this.buyType = buyType; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getValidMonth() { return validMonth; }
    public void setValidMonth(String validMonth) { this.validMonth = validMonth; }
    public String getValidYear() { return validYear; }
    public void setValidYear(String validYear) { this.validYear = validYear; }
    public String getSafetyCode() { return safetyCode; }
    public void setSafetyCode(String safetyCode) { this.safetyCode = safetyCode; }
}
