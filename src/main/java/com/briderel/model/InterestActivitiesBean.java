/*
 * Holds the title, picture address and link address of one cell as unchecked strings. Nothing here
 * loads or validates either address.
 */
package com.briderel.model;

/** An activity or prize cell of the entertainment page. */
public class InterestActivitiesBean {
    private String title;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
}
