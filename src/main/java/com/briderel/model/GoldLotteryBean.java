/*
 * Pairs a lottery code with its display name. Both are plain strings with no checks, so either may
 * be null.
 */
package com.briderel.model;

/** A game of the gold-lottery grid. */
public class GoldLotteryBean {
    private String lotNo;
    private String lotName;

    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
}
