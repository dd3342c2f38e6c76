/*
 * Holds one marketing entry. Callers pick its place from position and its form from type, both
 * compared as strings.
 */
package com.briderel.model;

/** A marketing entry: position ("1" middle, "2" bottom), type ("0" text, "1" image), HTML content, image url. */
public class MarketBean extends BaseBean {
    /**
     * Values other than those listed above are not rejected here.
     */
    private String position;
    private String type;
    private String content;
    private String url;

    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
