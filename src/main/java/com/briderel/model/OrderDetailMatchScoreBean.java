/*
 * Holds one live score as strings. state is compared as text, so "4" and "04" differ, and score is
 * never parsed here.
 */
package com.briderel.model;

/** A live score: event (day + teamId), state ("4"/"10" finished), score. */
public class OrderDetailMatchScoreBean extends BaseBean implements java.io.Serializable {
    private String event;
    private String state;
    private String score;

    public String getEvent() { return event; }
    public void setEvent(String event) { this.event = event; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
}
