/*
 * Reads the result text that PayRunnable posts and, only for status 9000, first completes the
 * payment and then clears the coupon, in that order.
 */
package com.briderel.activity.usercenter;

import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Alipay result (what 1, obj the result text): resultStatus 9000 finishes the payment; any
 * other status is left to the status query on resume.
 */
class PayResultHandler extends Handler {
    /**
     * Captures the digits between the braces after resultStatus=; for example,
     * "resultStatus={9000};memo={}" yields group 1 "9000".
     */
    private static final Pattern STATUS = Pattern.compile("resultStatus=\\{(\\d+)\\}");
    final RechargeActivity activity;

    PayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception from the activity calls is printed and swallowed, so a bad result text
        // cannot stop the handler's looper.
        try {
            if (msg.what == 1 && msg.obj != null) {
                Matcher matcher = STATUS.matcher(msg.obj.toString());
                if (matcher.find() && "9000".equals(matcher.group(1))) {
                    activity.handlePaymentComplete();
                    activity.clearCouponInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
