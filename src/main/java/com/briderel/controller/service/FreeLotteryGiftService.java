/*
 * Queries and submits the free-lottery gift under command gift, sending the user number and, for
 * submit, the chosen giftItem. Both requests share one Answer built by answer, so every success
 * reaches each FreeLotteryCallback through onResultReceived, and listeners can tell query from
 * submit only by requestTag.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.FreeLotteryCallback;

/** The free-lottery gift: whether one waits, and declining or receiving it. */
public class FreeLotteryGiftService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerFreeLotteryCallback(FreeLotteryCallback callback) {
        addListener(callback);
    }

    public void queryGift(String userNo, String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        send(httpCommonInterface, "gift", "query", fields, requestTag, answer(requestTag));
    }

    public void submitGift(String userNo, String giftItem, String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("giftItem", giftItem);
        send(httpCommonInterface, "gift", "submit", fields, requestTag, answer(requestTag));
    }

    /**
     * A fresh Answer is built per call so that it captures that call's tag; the listener list is
     * read at delivery time, so a callback registered after sending still hears the answer.
     */
    private Answer answer(final String requestTag) {
        return new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (FreeLotteryCallback callback : listeners(FreeLotteryCallback.class)) {
                    callback.onResultReceived(bean, requestTag);
                }
            }
        };
    }
}
