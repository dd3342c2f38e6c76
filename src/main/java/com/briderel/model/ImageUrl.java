/*
 * Wraps one image address string; nothing here parses or checks it.
 */
package com.briderel.model;

/** An advert image address. */
public class ImageUrl {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
