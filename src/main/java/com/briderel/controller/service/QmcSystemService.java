package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.QmcSystemListener;

/** The server's settings and the hall's format icons. No screen listens for its errors. */
public class QmcSystemService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerSystemListener(QmcSystemListener listener) {
        addListener(listener);
    }

    /** A server text setting; the answer's result is {key, value}. */
    public void queryConfig(String configKey, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("key", configKey);
        send(httpCommonInterface, "system", "config", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (QmcSystemListener listener : listeners(QmcSystemListener.class)) {
                    listener.onTransferChannelResult(bean, requestTag);
                }
            }
        });
    }
}
