/*
 * Sends the three bank-card requests of the quick payment under command bankCard (list, pay,
 * unbind) through QmcBaseService.send, and hands every successful answer to each registered
 * EcoQuickPayCallback via onSingleResult with the caller's request tag. All three share one
 * callback method, so listeners tell the answers apart only by requestTag. Failures go instead to
 * the error callbacks registered on the base class, labelled bankCard/list, bankCard/pay or
 * bankCard/unbind.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.google.inject.Inject;

import callback.EcoQuickPayCallback;

/** The stored bank cards of the quick payment: list, pay with a card, unbind. */
public class EcoQuickPayService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerEcoQuickPayCallback(EcoQuickPayCallback callback) {
        addListener(callback);
    }

    public void queryBankCardList(String requestTag, String userNo, String rechargeType) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("rechargeType", rechargeType);
        request("list", fields, requestTag);
    }

    /** Pays data.amount fen with the stored card; order is the bet of a direction pay, or null. */
    public void payWithBankCard(RechargeDataBean data, BetAndGiftPojo order, String bindId, String payPassword,
            String requestTag) {
        // Starts from the ordinary recharge fields, so a card payment carries the same amount and
        // data as any recharge; only the card id and password are added on top.
        JSONObject fields = RechargeService.rechargeFields(data);
        fields.put("bindId", bindId);
        fields.put("payPassword", payPassword);
        // Travels as the string "true" or "false", and the bet order is attached only in the true
        // case, so a null order makes this a plain recharge.
        fields.put("isDirectionPay", String.valueOf(order != null));
        if (order != null) {
            fields.put("betOrder", DirectionPayService.betOrder(order));
        }
        request("pay", fields, requestTag);
    }

    public void unbindBankCard(String userNo, String bindId, String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("bindId", bindId);
        request("unbind", fields, requestTag);
    }

    private void request(String requestType, JSONObject fields, final String requestTag) {
        send(httpCommonInterface, "bankCard", requestType, fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (EcoQuickPayCallback callback : listeners(EcoQuickPayCallback.class)) {
                    callback.onSingleResult(bean, requestTag);
                }
            }
        });
    }
}
