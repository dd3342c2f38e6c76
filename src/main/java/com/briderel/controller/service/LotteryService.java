/*
 * Sends two lottery requests, an order's detail and the JC order preview, and reports both
 * successes to AssistantCallback listeners. The detail goes through onOrderDetailLoaded; the
 * preview goes through the generic onActionResult, marked with the name "jcOrderPreview".
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.AssistantCallback;

/** An order's detail. It has no error listener: errors are dropped. */
public class LotteryService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerAssistantCallback(AssistantCallback callback) {
        addListener(callback);
    }

    /** The order of the account chosen by the flags; isLotteryMoneyBuy does not travel. */
    public void requestOrderDetail(String orderId, boolean goldLottery, boolean isLotteryMoneyBuy,
            final String requestTag, boolean oldGoldLottery) {
        JSONObject fields = new JSONObject();
        fields.put("orderId", orderId);
        // goldLottery takes precedence over oldGoldLottery: goldLottery true gives happyBean
        // whatever the other flag is; false with oldGoldLottery true gives gold; both false give
        // cash. For example, goldLottery=false and oldGoldLottery=true send account "gold".
        fields.put("account", goldLottery ? "happyBean" : oldGoldLottery ? "gold" : "cash");
        send(httpCommonInterface, "lottery", "orderDetail", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (AssistantCallback callback : listeners(AssistantCallback.class)) {
                    callback.onOrderDetailLoaded(bean, requestTag);
                }
            }
        });
    }

    /** The JC football order preview (lottery/jcOrderPreview): the lottery's current batch, to onActionResult. */
    public void requestJcOrderPreview(String lotNo, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("lotNo", lotNo);
        send(httpCommonInterface, "lottery", "jcOrderPreview", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (AssistantCallback callback : listeners(AssistantCallback.class)) {
                    // The fixed first argument lets one onActionResult implementation tell this
                    // answer from other actions that share the method.
                    callback.onActionResult("jcOrderPreview", bean, requestTag);
                }
            }
        });
    }
}
