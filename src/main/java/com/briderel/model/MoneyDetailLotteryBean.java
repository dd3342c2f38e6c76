/*
 * Holds one code-and-name pair as unchecked strings. It has the same fields as GoldLotteryBean but
 * also extends BaseBean.
 */
package com.briderel.model;

/** A lottery the user has bought: code and name. */
public class MoneyDetailLotteryBean extends BaseBean {
    private String lotNo;
    private String lotName;

    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
}
