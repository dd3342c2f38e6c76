/*
 * Requests the advert images of a given type and hands each answer to every registered
 * AdvertImageListener together with the caller's request tag. The request goes out as
 * system/advertImage through the shared send of QmcBaseService, so listeners must be registered
 * before the answer arrives.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.AdvertImageListener;

/** The advert images of the lottery hall. */
public class AdvertImageService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerAdvertImageListener(AdvertImageListener listener) {
        addListener(listener);
    }

    /** The adverts of a type; the answer's result is an array of ImageUrl. */
    public void requestAdvertImages(final String requestTag, String type) {
        JSONObject fields = new JSONObject();
        fields.put("type", type);
        // The answer callback passes requestTag back, letting listeners tell their own requests
        // apart.
        send(httpCommonInterface, "system", "advertImage", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (AdvertImageListener listener : listeners(AdvertImageListener.class)) {
                    listener.onSingleResult(bean, requestTag);
                }
            }
        });
    }
}
