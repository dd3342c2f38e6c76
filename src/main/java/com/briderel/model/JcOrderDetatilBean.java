/*
 * Holds one match of an order as strings and can carry that match's score object alongside. Being
 * Serializable lets it travel inside a serialized OrderDetailBean.
 */
package com.briderel.model;

/** A match of a competitive order; the live score is attached locally. */
public class JcOrderDetatilBean extends BaseBean implements java.io.Serializable {
    private String day;
    private String teamId;
    private String play;
    private String homeTeam;
    private String guestTeam;
    private String betContent;
    /**
     * Null until a score is attached. The score's event is keyed by the day and teamId this row
     * also holds. The score class is Serializable too, so serializing this row does not fail on
     * this field.
     */
    private OrderDetailMatchScoreBean orderDetailMatchScoreBean;

    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getTeamId() { return teamId; }
    public void setTeamId(String teamId) { this.teamId = teamId; }
    public String getPlay() { return play; }
    public void setPlay(String play) { this.play = play; }
    public String getHomeTeam() { return homeTeam; }
    public void setHomeTeam(String homeTeam) { this.homeTeam = homeTeam; }
    public String getGuestTeam() { return guestTeam; }
    public void setGuestTeam(String guestTeam) { this.guestTeam = guestTeam; }
    public String getBetContent() { return betContent; }
    public void setBetContent(String betContent) { this.betContent = betContent; }
    public OrderDetailMatchScoreBean getOrderDetailMatchScoreBean() { return orderDetailMatchScoreBean; }
    public void setOrderDetailMatchScoreBean(OrderDetailMatchScoreBean orderDetailMatchScoreBean) { this.orderDetailMatchScoreBean = orderDetailMatchScoreBean; }
}
