/*
 * Sends four lookups through QmcBaseService.send and routes each answer to its own
 * UserConfigCallback method, so a callback knows the request from the method called, and
 * requestTag comes along as well. Three go under the user group with only a userno field, which
 * user builds. The service hours reuse the system/config request with the fixed key phoneTimeSet.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UserConfigCallback;

/** Hot line, its service hours, the nickname check and the user's level. */
public class UserConfigInfoService extends QmcBaseService {
    @Inject
    HttpCommonInterface mHttpCommonInterface;

    public void registerUserConfigCallback(UserConfigCallback callback) {
        addListener(callback);
    }

    public void queryHotLine(String userNo, final String requestTag) {
        send(mHttpCommonInterface, "user", "hotLine", user(userNo), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserConfigCallback callback : listeners(UserConfigCallback.class)) {
                    callback.onHotLineResult(bean, requestTag);
                }
            }
        });
    }

    /**
     * Same request as QmcSystemService.queryConfig, but the answer reaches onPhoneTimeSetResult
     * instead of onTransferChannelResult.
     */
    public void queryPhoneTimeSet(final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("key", "phoneTimeSet");
        send(mHttpCommonInterface, "system", "config", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserConfigCallback callback : listeners(UserConfigCallback.class)) {
                    callback.onPhoneTimeSetResult(bean, requestTag);
                }
            }
        });
    }

    public void queryNickNameConfig(String userNo, final String requestTag) {
        send(mHttpCommonInterface, "user", "nickNameCheck", user(userNo), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserConfigCallback callback : listeners(UserConfigCallback.class)) {
                    callback.onNickNameResult(bean, requestTag);
                }
            }
        });
    }

    public void queryUserLevel(String userNo, final String requestTag) {
        send(mHttpCommonInterface, "user", "userLevel", user(userNo), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserConfigCallback callback : listeners(UserConfigCallback.class)) {
                    callback.onUserLevelResult(bean, requestTag);
                }
            }
        });
    }

    /**
     * Builds a fresh object on every call, so no two requests share fields; a null userNo is put
     * as it is.
     */
    private JSONObject user(String userNo) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        return fields;
    }
}
