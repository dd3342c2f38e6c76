/*
 * Builds a PayTask on the activity and pays with the activity's signString, then hands the
 * returned text to payHandler as what 1 with the text as obj, which is the exact shape
 * PayResultHandler matches.
 */
package com.briderel.activity.usercenter;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/** Runs the Alipay payment off the UI thread and posts its result text to the screen. */
class PayRunnable implements Runnable {
    final RechargeActivity activity;

    PayRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(activity.signString, true);
        Message message = activity.payHandler.obtainMessage(1, result);
        message.sendToTarget();
    }
}
