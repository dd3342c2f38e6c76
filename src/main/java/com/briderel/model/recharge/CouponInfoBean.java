/*
 * Holds one coupon's id, amount, type, description, rate and upper limit as text set through
 * setters.
 */
package com.briderel.model.recharge;

/** A recharge coupon passed in by the caller. */
public class CouponInfoBean {
    private String couponId;
    /**
     * The amount, rate and upLimit are text; readers must parse them and handle null or
     * non-numeric values themselves.
     */
    private String couponAmount;
    private String couponType;
    private String couponDes;
    private String couponRate;
    private String upLimit;

    public String getCouponId() { return couponId; }
    public void setCouponId(String couponId) { this.couponId = couponId; }
    public String getCouponAmount() { return couponAmount; }
    public void setCouponAmount(String couponAmount) { this.couponAmount = couponAmount; }
    public String getCouponType() { return couponType; }
    public void setCouponType(String couponType) { this.couponType = couponType; }
    public String getCouponDes() { return couponDes; }
    public void setCouponDes(String couponDes) { this.couponDes = couponDes; }
    public String getCouponRate() { return couponRate; }
    public void setCouponRate(String couponRate) { this.couponRate = couponRate; }
    public String getUpLimit() { return upLimit; }
    public void setUpLimit(String upLimit) { this.upLimit = upLimit; }
}
