/*
 * Plain holder of one popup entry, with a get/set pair for each string field and no logic; it is
 * not a BaseBean.
 */
package com.briderel.model;

/**
 * A server-configured popup, stored as a JSON array under popInfoState/alertPopMsg. type "0" is
 * text, "1" image, "2" image with text; modifyFlag "0" means unchanged.
 */
public class AlertMsgBean {
    private String location;
    /**
     * modifyFlag and type are strings, so test them with equals against "0", "1" or "2".
     */
    private String modifyFlag;
    private String type;
    private String title;
    private String content;
    private String imageUrl;

    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getModifyFlag() { return modifyFlag; }
    public void setModifyFlag(String modifyFlag) { this.modifyFlag = modifyFlag; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
