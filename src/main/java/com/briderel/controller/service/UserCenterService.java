package com.briderel.controller.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UserCenterCallback;

/** The user's account requests. */
public class UserCenterService extends QmcBaseService {
    private Context context;

    @Inject
    HttpCommonInterface mHttpCommonInterface;

    public void registerUserCenterCallback(UserCenterCallback callback) {
        addListener(callback);
    }

    /** The user's account; the answer's result is a UserAccountBean. */
    public void queryUserInfo(String userNo, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        send(mHttpCommonInterface, "user", "accountInfo", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserCenterCallback callback : listeners(UserCenterCallback.class)) {
                    callback.updatePersonalInfo(bean, requestTag);
                }
            }
        });
    }

    /** Login with the phone number (or user name) and password; the answer's result is the UserBean. */
    public void login(String userName, String password, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userName", userName);
        fields.put("password", password);
        send(mHttpCommonInterface, "user", "login", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserCenterCallback callback : listeners(UserCenterCallback.class)) {
                    callback.updatePersonalInfo(bean, requestTag);
                }
            }
        });
    }

    /** Stores the screen's context; nothing else depends on it. */
    public void setContext(Context context) {
        this.context = context;
    }
}
