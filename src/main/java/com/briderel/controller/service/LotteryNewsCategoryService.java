/*
 * Requests the news categories under news/categories and forwards each successful bean, with the
 * caller's tag, to every NewsCategoryCallback via onNewsCategoryResult.
 */
package com.briderel.controller.service;

import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.NewsCategoryCallback;

/** The news categories of the information tab. */
public class LotteryNewsCategoryService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerNewsCategoryCallback(NewsCategoryCallback callback) {
        addListener(callback);
    }

    public void queryNewsCategories(final String requestTag) {
        // Fields are null rather than an empty JSONObject, so http.request receives null for this
        // request.
        send(httpCommonInterface, "news", "categories", null, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (NewsCategoryCallback callback : listeners(NewsCategoryCallback.class)) {
                    callback.onNewsCategoryResult(bean, requestTag);
                }
            }
        });
    }
}
