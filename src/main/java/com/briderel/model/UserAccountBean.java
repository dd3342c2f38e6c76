/*
 * Holds the user's account snapshot as strings: three cash balance figures, gold and bean
 * balances, profile name and picture, bank and identity data, and a few flags. It implements
 * neither Parcelable nor Serializable.
 */
package com.briderel.model;

/** The user's account: balances (yuan, or whole units for beans), name and bank data. */
public class UserAccountBean {
    /**
     * balance, drawBalance and noDrawBalance are separate yuan values. Nothing here computes or
     * checks one against the others.
     */
    private String balance;
    /**
     * As yuan text these values may carry decimals, such as "12.50", so an integer parse fails on
     * them.
     */
    private String drawBalance;
    private String noDrawBalance;
    private String goldBalance;
    private String goldExchange;
    /**
     * happyBeanBalance holds whole units, so an integer parse suits it, unlike the yuan fields.
     */
    private String happyBeanBalance;
    private String nickName;
    private String headpic;
    /**
     * transferFlag and isNameCheck are flags kept as strings. They are compared as text and never
     * converted to booleans here.
     */
    private String transferFlag;
    private String bankName;
    /**
     * bankNo, name, certId and mobileId are stored exactly as given, with no masking or format
     * checks.
     */
    private String bankNo;
    private String name;
    private String certId;
    private String mobileId;
    private String isNameCheck;
    private String pkgName;

    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getDrawBalance() { return drawBalance; }
    public void setDrawBalance(String drawBalance) { this.drawBalance = drawBalance; }
    public String getNoDrawBalance() { return noDrawBalance; }
    public void setNoDrawBalance(String noDrawBalance) { this.noDrawBalance = noDrawBalance; }
    public String getGoldBalance() { return goldBalance; }
    public void setGoldBalance(String goldBalance) { this.goldBalance = goldBalance; }
    public String getGoldExchange() { return goldExchange; }
    public void setGoldExchange(String goldExchange) { this.goldExchange = goldExchange; }
    public String getHappyBeanBalance() { return happyBeanBalance; }
    public void setHappyBeanBalance(String happyBeanBalance) { this.happyBeanBalance = happyBeanBalance; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getHeadpic() { return headpic; }
    public void setHeadpic(String headpic) { this.headpic = headpic; }
    public String getTransferFlag() { return transferFlag; }
    public void setTransferFlag(String transferFlag) { this.transferFlag = transferFlag; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankNo() { return bankNo; }
    public void setBankNo(String bankNo) { this.bankNo = bankNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCertId() { return certId; }
    public void setCertId(String certId) { this.certId = certId; }
    public String getMobileId() { return mobileId; }
    public void setMobileId(String mobileId) { this.mobileId = mobileId; }
    public String getIsNameCheck() { return isNameCheck; }
    public void setIsNameCheck(String isNameCheck) { this.isNameCheck = isNameCheck; }
    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
}
