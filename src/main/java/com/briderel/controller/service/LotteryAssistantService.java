/*
 * Requests one game's play description under lottery/gameDescription. It pulls only the
 * description string out of the result and passes it, with the caller's tag, to each
 * GameDescriptionCallback through updateLotteryGameDescription.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import callback.GameDescriptionCallback;

/** A game's play description. It has no error listener. */
public class LotteryAssistantService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerGameDescriptionCallback(GameDescriptionCallback callback) {
        addListener(callback);
    }

    public void requestGameDescription(String gameCode, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("gameCode", gameCode);
        send(httpCommonInterface, "lottery", "gameDescription", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // Only the description key is read; other keys in the result are dropped, and
                // listeners never see the full bean.
                String description = JsonUtils.getJsonValue("description", bean.getResult());
                for (GameDescriptionCallback callback : listeners(GameDescriptionCallback.class)) {
                    callback.updateLotteryGameDescription(description, requestTag);
                }
            }
        });
    }
}
