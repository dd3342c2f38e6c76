/*
 * Holds every field of one WeChat payment answer as text, set through setters. The bean does not
 * check which fields a given type fills, so readers must allow for nulls.
 */
package com.briderel.model;

/** A WeChat payment answer; type picks the way the app pays. */
public class WeChatPayBean {
    private String type;
    private String prepayUrl;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a reserved word in Java.
     */
    private String packageValue;
    private String nonceStr;
    /**
     * Kept as text, so the value passes on unchanged with no number conversion.
     */
    private String timeStamp;
    private String sign;
    private String tokenId;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPrepayUrl() { return prepayUrl; }
    public void setPrepayUrl(String prepayUrl) { this.prepayUrl = prepayUrl; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getPrepayId() { return prepayId; }
    public void setPrepayId(String prepayId) { this.prepayId = prepayId; }
    public String getPackageValue() { return packageValue; }
    public void setPackageValue(String packageValue) { this.packageValue = packageValue; }
    public String getNonceStr() { return nonceStr; }
    public void setNonceStr(String nonceStr) { this.nonceStr = nonceStr; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getTokenId() { return tokenId; }
    public void setTokenId(String tokenId) { this.tokenId = tokenId; }
}
