/*
 * Fetches a hall's gold configuration (gold/config, keyed by configUrl) and the user's exchange
 * quota (gold/exchangeQuota), and routes each success to a different GoldConfigCallback method
 * with the caller's tag. Errors of either request reach the base class's error callbacks with that
 * same tag, labelled gold/config or gold/exchangeQuota.
 */
package com.briderel.controller.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.GoldConfigCallback;

/** The gold configuration of a hall and the user's exchange quota. */
public class GoldConfigService extends QmcBaseService {
    private Context context;

    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerGoldConfigCallback(GoldConfigCallback callback) {
        addListener(callback);
    }

    /** The configuration named url; the result holds goldLotteryList, insertActive and prizeConfig. */
    public void requestGoldConfig(String url, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("configUrl", url);
        // The url travels only as the configUrl field; the command and type stay gold/config
        // whatever url is given.
        send(httpCommonInterface, "gold", "config", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (GoldConfigCallback callback : listeners(GoldConfigCallback.class)) {
                    callback.onGoldConfigResult(bean, requestTag);
                }
            }
        });
    }

    /** The exchange quota; result is a UserConsumptionBean (balance in 1/100 yuan). */
    public void queryExchangeQuota(String userNo, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        // Success goes to onConsumptionResult rather than onGoldConfigResult, so one registered
        // callback can receive both kinds of answer and tell them apart by method.
        send(httpCommonInterface, "gold", "exchangeQuota", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (GoldConfigCallback callback : listeners(GoldConfigCallback.class)) {
                    callback.onConsumptionResult(bean, requestTag);
                }
            }
        });
    }

    /** Stores the screen's context; nothing else depends on it. */
    public void setContext(Context context) {
        this.context = context;
    }
}
