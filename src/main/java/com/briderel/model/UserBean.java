/*
 * Holds the logged-in user's number, name, password, access token and nested account data through
 * plain getters and setters; it does no validation.
 */
package com.briderel.model;

/** The logged-in user (user/login, user/setLoginPassword). */
public class UserBean {
    private String userno;
    private String userName;
    private String password;
    private String accessToken;
    /**
     * Nested account data; it stays null until a setter fills it, so readers must test it before
     * use.
     */
    private UserAccountBean userAccountBean;

    public String getUserno() { return userno; }
    public void setUserno(String userno) { this.userno = userno; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public UserAccountBean getUserAccountBean() { return userAccountBean; }
    public void setUserAccountBean(UserAccountBean userAccountBean) { this.userAccountBean = userAccountBean; }
}
