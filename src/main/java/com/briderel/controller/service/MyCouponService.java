/*
 * Requests the user's coupon count under user/couponCount with the user number, and passes each
 * successful bean, unparsed and with the caller's tag, to every MyCouponCallback through
 * onMyCouponResult. Failures reach the base class's error callbacks labelled user/couponCount.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.MyCouponCallback;

/** The user's coupon count. */
public class MyCouponService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerMyCouponCallback(MyCouponCallback callback) {
        addListener(callback);
    }

    public void queryCoupons(final String requestTag, String userNo) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        send(httpCommonInterface, "user", "couponCount", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MyCouponCallback callback : listeners(MyCouponCallback.class)) {
                    callback.onMyCouponResult(bean, requestTag);
                }
            }
        });
    }
}
