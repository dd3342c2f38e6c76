/*
 * Both queries go through request, which sends them under the bankCard group. Every answer goes to
 * all registered UnionpayCallback objects through onOrderResult. The name check and the card list
 * share that one callback, so requestTag is what tells the two answers apart.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UnionpayCallback;

/** The real-name check and the card list of the large bank-card payment (nowPay). */
public class UnionpayLargePayService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerUnionpayCallback(UnionpayCallback callback) {
        addListener(callback);
    }

    public void queryNameCheck(String requestTag, String userNo) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        request("nameCheck", fields, requestTag);
    }

    public void queryBankCardList(String requestTag, String userNo) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        // The card list is always asked for the nowPay recharge type; no other type can be
        // requested here.
        fields.put("rechargeType", "nowPay");
        request("list", fields, requestTag);
    }

    /**
     * The group is fixed and requestType names the query, "nameCheck" or "list".
     */
    private void request(String requestType, JSONObject fields, final String requestTag) {
        send(httpCommonInterface, "bankCard", requestType, fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UnionpayCallback callback : listeners(UnionpayCallback.class)) {
                    callback.onOrderResult(bean, requestTag);
                }
            }
        });
    }
}
