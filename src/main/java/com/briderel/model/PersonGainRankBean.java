/*
 * A plain row of three strings. rank is text, so sorting by it compares characters and puts "10"
 * before "2". jiangjin is display text, not a number.
 */
package com.briderel.model;

/** The starter's record in one lottery: its name, the accumulated prize text and the rank. */
public class PersonGainRankBean {
    private String lotname;
    private String jiangjin;
    private String rank;

    public String getLotname() { return lotname; }
    public void setLotname(String lotname) { this.lotname = lotname; }
    public String getJiangjin() { return jiangjin; }
    public void setJiangjin(String jiangjin) { this.jiangjin = jiangjin; }
    public String getRank() { return rank; }
    public void setRank(String rank) { this.rank = rank; }
}
