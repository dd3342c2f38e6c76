/*
 * Sends a recharge and a bet order together as recharge/directionPay: the recharge fields come
 * from RechargeService.rechargeFields, and the bet is nested under betOrder. The answer goes to
 * every registered DirectionPayCallback with the request tag, in the same fan-out pattern as the
 * other services.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.RechargeTypeProvider;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.google.inject.Inject;

import callback.DirectionPayCallback;

/** Pays a bet order directly: the recharge and the bet in one request. */
public class DirectionPayService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerDirectionPayCallback(DirectionPayCallback callback) {
        addListener(callback);
    }

    public void requestDirectionPay(BetAndGiftPojo order, RechargeTypeProvider provider, RechargeDataBean data,
            final String requestTag) {
        // The recharge fields are built first and betOrder is added after, so a recharge field of
        // that name would be overwritten.
        JSONObject fields = RechargeService.rechargeFields(data);
        fields.put("betOrder", betOrder(order));
        send(httpCommonInterface, "recharge", "directionPay", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (DirectionPayCallback callback : listeners(DirectionPayCallback.class)) {
                    callback.onDirectionPayResult(bean, requestTag);
                }
            }
        });
    }

    /** The order's bet fields; {} without an order. */
    static JSONObject betOrder(BetAndGiftPojo order) {
        // A null order still gives an empty object, so the request always carries a betOrder
        // field.
        JSONObject betOrder = new JSONObject();
        if (order != null) {
            // The keys mix styles (lotno, bet_code, prizeOptimizeType) and are sent exactly as
            // written.
            betOrder.put("lotno", order.getLotno());
            betOrder.put("batchcode", order.getBatchcode());
            betOrder.put("bet_code", order.getBet_code());
            betOrder.put("lotmulti", order.getLotmulti());
            betOrder.put("amount", order.getAmount());
            betOrder.put("prizeOptimizeType", order.getPrizeOptimizeType());
        }
        return betOrder;
    }
}
