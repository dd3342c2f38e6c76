/*
 * Sends one gold/exchange request carrying userno, amount and exchangeType, and passes each
 * success to every registered GoldCallback through onExchangeResult. No request tag exists here,
 * so two exchanges in flight can be told apart only by the contents of their answer beans.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.GoldCallback;

/** The exchanges between cash, 乐豆 and 彩金. */
public class GoldService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerGoldCallback(GoldCallback callback) {
        addListener(callback);
    }

    /** amount in "0.00" yuan; exchangeType "22" cash → 乐豆, "21" 乐豆 → 彩金. Errors carry tag "". */
    public void exchangeGold(String userNo, String amount, String exchangeType) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        // The amount string is sent as given, unparsed, so its format is whatever the caller
        // built.
        fields.put("amount", amount);
        fields.put("exchangeType", exchangeType);
        send(httpCommonInterface, "gold", "exchange", fields, "", new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (GoldCallback callback : listeners(GoldCallback.class)) {
                    callback.onExchangeResult(bean);
                }
            }
        });
    }
}
