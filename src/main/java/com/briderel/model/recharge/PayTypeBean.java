/*
 * Plain holder of one pay type; every field is text except the icon, and all of them start as
 * null.
 */
package com.briderel.model.recharge;

/** One pay type of the recharge screen; type "" plain, "2" H5, "3" scanner code. */
public class PayTypeBean {
    private String rechargeType;
    /**
     * Compare with equals: the plain type is the empty string, not null, so a null type matches
     * none of the three.
     */
    private String type;
    private String isNameCheck;
    private String chargeName;
    /**
     * Boxed Integer: it is null until set, and unboxing a null throws NullPointerException.
     */
    private Integer defaultIcon;
    private String description;
    private String marketingIconType;

    public String getRechargeType() { return rechargeType; }
    public void setRechargeType(String rechargeType) { this.rechargeType = rechargeType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getIsNameCheck() { return isNameCheck; }
    public void setIsNameCheck(String isNameCheck) { this.isNameCheck = isNameCheck; }
    public String getChargeName() { return chargeName; }
    public void setChargeName(String chargeName) { this.chargeName = chargeName; }
    public Integer getDefaultIcon() { return defaultIcon; }
    public void setDefaultIcon(Integer defaultIcon) { this.defaultIcon = defaultIcon; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getMarketingIconType() { return marketingIconType; }
    public void setMarketingIconType(String marketingIconType) { this.marketingIconType = marketingIconType; }
}
