/*
 * Asks for the user's subscription state with the user number and forwards each successful answer,
 * unparsed and with the caller's tag, to every MySsqCallback via onSubscriptionResult. Errors go
 * to the error callbacks labelled mySsq/state with the same tag.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.MySsqCallback;

/** The state of the user's 双色球 subscription (mySsq/state). */
public class MySsqService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerMySsqCallback(MySsqCallback callback) {
        addListener(callback);
    }

    public void querySubscriptionState(String userNo, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        send(httpCommonInterface, "mySsq", "state", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MySsqCallback callback : listeners(MySsqCallback.class)) {
                    callback.onSubscriptionResult(bean, requestTag);
                }
            }
        });
    }
}
