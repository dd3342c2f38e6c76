/*
 * Fetches the hall's lottery list under hall/lotteryInfo with an empty field set and parses it
 * into the shared LotteryManager. Only then does it notify LotteryHallListener listeners through
 * onDirectionResult with the raw bean and the tag.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.LotteryManager;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import callback.LotteryHallListener;

/** The lottery hall's list, stored in LotteryManager before the listeners hear of it. */
public class LotteryHallService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;
    @Inject
    LotteryManager lotteryManager;

    public void registerLotteryHallListener(LotteryHallListener listener) {
        addListener(listener);
    }

    public void requestLotteryInfo(final String requestTag) {
        send(httpCommonInterface, "hall", "lotteryInfo", new JSONObject(), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // The assignment replaces the manager's list as a whole and runs before the loop,
                // so a listener reading lotteryManager.lotteryHallInfos inside its callback
                // already sees the new entries; the parse also takes lotteryMap as input.
                lotteryManager.lotteryHallInfos = JsonUtils.parseLotteryHallInfo(bean.getResult(), LotteryHallInfo.class, lotteryManager.lotteryMap);
                for (LotteryHallListener listener : listeners(LotteryHallListener.class)) {
                    listener.onDirectionResult(bean, requestTag);
                }
            }
        });
    }
}
