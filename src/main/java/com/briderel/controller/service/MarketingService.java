/*
 * Queries a screen position's marketing entries under marketing/query, in two forms that share the
 * same request and fields. queryMarketList parses the result into MarketBean objects for
 * onMarketListResult, while requestMarketMessage hands the raw bean to onMarketingResult. Both
 * build their single position field through fields.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import callback.MarketingCallback;

/** The marketing entries of a screen position. No screen listens for its errors. */
public class MarketingService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerMarketingCallback(MarketingCallback callback) {
        addListener(callback);
    }

    /** The entries of a position as a list (empty when there are none). */
    public void queryMarketList(final String requestTag, String position) {
        send(httpCommonInterface, "marketing", "query", fields(position), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                List<MarketBean> list = JsonUtils.parseList(bean.getResult(), MarketBean.class);
                for (MarketingCallback callback : listeners(MarketingCallback.class)) {
                    // A null parse result becomes a fresh empty list for each listener, so every
                    // callback gets a non-null list. A non-null list is shared by all listeners,
                    // so one that modifies it changes what the next one sees.
                    callback.onMarketListResult(list == null ? new ArrayList<MarketBean>() : list, requestTag);
                }
            }
        });
    }

    /** The scrolling message of a position, as the answer bean. */
    public void requestMarketMessage(final String requestTag, String position) {
        // Uses the same command, type and fields as queryMarketList and differs only in how the
        // answer is handled, so errors of both are labelled marketing/query and are told apart
        // only by tag.
        send(httpCommonInterface, "marketing", "query", fields(position), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MarketingCallback callback : listeners(MarketingCallback.class)) {
                    callback.onMarketingResult(bean, requestTag);
                }
            }
        });
    }

    private static JSONObject fields(String position) {
        JSONObject fields = new JSONObject();
        fields.put("position", position);
        return fields;
    }
}
