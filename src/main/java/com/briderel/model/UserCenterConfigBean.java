/*
 * Holds one configured feature entry as three text fields, each null until set.
 */
package com.briderel.model;

/** One server-configured entry of the personal centre's feature list. */
public class UserCenterConfigBean {
    private String name;
    private String image;
    /**
     * The link is kept as text as received; the bean neither checks nor resolves it.
     */
    private String loginLink;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getLoginLink() { return loginLink; }
    public void setLoginLink(String loginLink) { this.loginLink = loginLink; }
}
