/*
 * Holds one chase period's detail as strings: draw and creation times, the bet text in two forms,
 * a state code with its memo, the winning numbers, the multiple and zhushu counts, and two
 * chase-type fields. Unlike TrackListDetailBean it is not Parcelable, so it cannot be passed as a
 * Parcelable extra.
 */
package com.briderel.model;

/** The detail of a chase period. */
public class TrackDetailBean extends BaseBean {
    private String drawTime;
    private String createTime;
    private String betCode;
    /**
     * state and stateMemo are set independently. Nothing here keeps the memo matching the code.
     */
    private String state;
    private String stateMemo;
    private String winCode;
    /**
     * multiple and zhushu are counts kept as text and must be parsed before arithmetic.
     */
    private String multiple;
    private String zhushu;
    private String couponsTypeMemo;
    /**
     * chaseTypeCopy is a separate field. No code here syncs it with chaseType, so setting one
     * leaves the other unchanged.
     */
    private String chaseType;
    private String chaseTypeCopy;
    private String originalBetCode;

    public String getDrawTime() { return drawTime; }
    public void setDrawTime(String drawTime) { this.drawTime = drawTime; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getBetCode() { return betCode; }
    public void setBetCode(String betCode) { this.betCode = betCode; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStateMemo() { return stateMemo; }
    public void setStateMemo(String stateMemo) { this.stateMemo = stateMemo; }
    public String getWinCode() { return winCode; }
    public void setWinCode(String winCode) { this.winCode = winCode; }
    public String getMultiple() { return multiple; }
    public void setMultiple(String multiple) { this.multiple = multiple; }
    public String getZhushu() { return zhushu; }
    public void setZhushu(String zhushu) { this.zhushu = zhushu; }
    public String getCouponsTypeMemo() { return couponsTypeMemo; }
    public void setCouponsTypeMemo(String couponsTypeMemo) { this.couponsTypeMemo = couponsTypeMemo; }
    public String getChaseType() { return chaseType; }
    public void setChaseType(String chaseType) { this.chaseType = chaseType; }
    public String getChaseTypeCopy() { return chaseTypeCopy; }
    public void setChaseTypeCopy(String chaseTypeCopy) { this.chaseTypeCopy = chaseTypeCopy; }
    public String getOriginalBetCode() { return originalBetCode; }
    public void setOriginalBetCode(String originalBetCode) { this.originalBetCode = originalBetCode; }
}
