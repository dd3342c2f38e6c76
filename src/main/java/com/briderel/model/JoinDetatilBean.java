/*
 * Holds the full view of one joint-purchase plan: the same plan figures as the list row, plus a
 * state note, a description and the starter's per-lottery records as PersonGainRankBean rows.
 */
package com.briderel.model;

import java.util.ArrayList;
import java.util.List;

/** One joint-purchase plan in full: amounts in fen, and the starter's prize record per lottery. */
public class JoinDetatilBean {
    private String lotName;
    private String starterName;
    private String totalAmt;
    private String progress;
    /**
     * progress is whole percent as text, so "40" means 40%. Like participantCount, it is not
     * parsed here.
     */
    private String participantCount;
    private String remainingAmt;
    private String stateMemo;
    private String description;
    /**
     * Starts as an empty ArrayList, so the getter returns an empty list rather than null when no
     * records are set. Only setPersonGainList(null) can make it null.
     */
    private List<PersonGainRankBean> personGainList = new ArrayList<PersonGainRankBean>();

    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
    public String getStarterName() { return starterName; }
    public void setStarterName(String starterName) { this.starterName = starterName; }
    public String getTotalAmt() { return totalAmt; }
    public void setTotalAmt(String totalAmt) { this.totalAmt = totalAmt; }
    public String getProgress() { return progress; }
    public void setProgress(String progress) { this.progress = progress; }
    public String getParticipantCount() { return participantCount; }
    public void setParticipantCount(String participantCount) { this.participantCount = participantCount; }
    public String getRemainingAmt() { return remainingAmt; }
    public void setRemainingAmt(String remainingAmt) { this.remainingAmt = remainingAmt; }
    public String getStateMemo() { return stateMemo; }
    public void setStateMemo(String stateMemo) { this.stateMemo = stateMemo; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<PersonGainRankBean> getPersonGainList() { return personGainList; }
    public void setPersonGainList(List<PersonGainRankBean> personGainList) { this.personGainList = personGainList; }
}
