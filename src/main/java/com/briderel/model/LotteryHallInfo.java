/*
 * Holds one hall entry as strings, identified by lotNo. Nothing here parses endTime or compares it
 * with the clock; any countdown is left to callers.
 */
package com.briderel.model;

/** A lottery of the hall: current issue, sale close and a one-line text. */
public class LotteryHallInfo {
    private String lotNo;
    private String lotName;
    /**
     * batchCode and endTime belong to the same issue, so replacing one without the other leaves a
     * mismatched pair.
     */
    private String batchCode;
    private String endTime;
    private String description;

    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
