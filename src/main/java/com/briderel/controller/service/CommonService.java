package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UcfPayCallback;

/** Requests shared by several screens. */
public class CommonService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void registerUcfPayCallback(UcfPayCallback callback) {
        addListener(callback);
    }

    /** Confirms a large bank-card payment (payData of the recharge answer) with the SMS code. */
    public void confirmUcfPay(String payData, String smsCode, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("payData", payData);
        fields.put("smsCode", smsCode);
        send(httpCommonInterfance, "recharge", "ucfConfirm", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UcfPayCallback callback : listeners(UcfPayCallback.class)) {
                    callback.onUcfPayResult(bean, requestTag);
                }
            }
        });
    }
}
