/* Stand-in for the Alipay SDK, which no package registry serves: only the members the app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

/** Answers "not paid" (6001, cancelled) unless a test sets another result. */
public class PayTask {
    /** The result text the next pay() returns; tests may set it. */
    public static String result = "resultStatus={6001};memo={};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored here, whereas the real SDK takes the order to Alipay.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return result;
    }
}
