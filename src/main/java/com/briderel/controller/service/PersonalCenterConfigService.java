/*
 * Requests the personal centre configuration under system/personalCenter and forwards each
 * successful bean, unparsed and with the caller's tag, to every PersonalCenterCallback via
 * onPersonalConfigResult.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.PersonalCenterCallback;

/** The personal centre's feature list; userNo may be "". */
public class PersonalCenterConfigService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerPersonalCenterCallback(PersonalCenterCallback callback) {
        addListener(callback);
    }

    public void queryPersonalConfig(final String requestTag, String userNo) {
        JSONObject fields = new JSONObject();
        // userno is sent as given, with no check, so the request goes out whatever the number
        // holds.
        fields.put("userno", userNo);
        send(httpCommonInterface, "system", "personalCenter", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (PersonalCenterCallback callback : listeners(PersonalCenterCallback.class)) {
                    callback.onPersonalConfigResult(bean, requestTag);
                }
            }
        });
    }
}
