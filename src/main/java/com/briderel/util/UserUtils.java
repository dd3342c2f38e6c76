/*
 * Keeps the current UserBean in memory after parsing it once from the userBean JSON in addInfo,
 * and writes it back as JSON on save. isLogin counts a user as logged in only when the bean has a
 * non-empty userno.
 */
package com.briderel.util;

import com.briderel.contansts.AppConfig;
import com.briderel.model.UserBean;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import storage.ShellRW;

/** The logged-in user of this device, kept in the addInfo preferences. */
@Singleton
public class UserUtils {
    @Inject
    ShellRW commonsharedPreferences;

    private UserBean userBean;

    public UserBean getUserBean() {
        // A parse that yields null is not cached, so the preferences are read again on the next
        // call.
        if (userBean == null) {
            userBean = JsonUtils.parseObject(commonsharedPreferences.getString("addInfo", "userBean", ""),
                    UserBean.class);
        }
        return userBean;
    }

    public boolean isLogin() {
        UserBean user = getUserBean();
        return user != null && !StringUtil.isEmpty(user.getUserno());
    }

    /** Stores the user as the logged-in one, with its number in addInfo/userno and the x-userno header; another user (or none) clears addInfo/hasPayPwd. */
    public void saveUserBean(UserBean userBean) {
        this.userBean = userBean;
        String userno = userBean == null || userBean.getUserno() == null ? "" : userBean.getUserno();
        // This compare must read the stored userno before it is overwritten below; saving the same
        // user again keeps hasPayPwd.
        if (!userno.equals(commonsharedPreferences.getString("addInfo", "userno", ""))) {
            commonsharedPreferences.remove("addInfo", "hasPayPwd");
        }
        commonsharedPreferences.putString("addInfo", "userBean",
                userBean == null ? "" : com.alibaba.fastjson.JSON.toJSONString(userBean));
        commonsharedPreferences.putString("addInfo", "userno", userno);
        AppConfig.userNo = userno;
    }
}
