/*
 * Plain holder of three text marks, each null until set.
 */
package com.briderel.model;

/** The user's VIP level ("0".."7") and the birthday and new-user marks ("1" = yes). */
public class UserLevelBean {
    private String level;
    /**
     * Because the marks are text, a test such as "1".equals(getIsBirthday()) treats null and any
     * other value as no.
     */
    private String isBirthday;
    private String isNewUser;

    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getIsBirthday() { return isBirthday; }
    public void setIsBirthday(String isBirthday) { this.isBirthday = isBirthday; }
    public String getIsNewUser() { return isNewUser; }
    public void setIsNewUser(String isNewUser) { this.isNewUser = isNewUser; }
}
