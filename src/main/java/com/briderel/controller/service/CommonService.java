/*
 * Sends requests several screens need and runs per-key countdowns of seconds on the main thread.
 * Each request goes through QmcBaseService.send, and its answer is fanned out to the registered
 * callbacks of one type; a delivered verification-code answer starts a 60-second countdown under
 * the request tag. Countdowns are Runnables kept in a map by key and posted to a main-looper
 * Handler, and every tick reports to all registered BetQueryCallbacks, so that one callback type
 * serves both order detail and code screens.
 */
package com.briderel.controller.service;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

import callback.BetQueryCallback;
import callback.UcfPayCallback;

/** Requests shared by several screens, and countdowns by key. */
public class CommonService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerUcfPayCallback(UcfPayCallback callback) {
        addListener(callback);
    }

    /** Confirms a large bank-card payment (payData of the recharge answer) with the SMS code. */
    public void confirmUcfPay(String payData, String smsCode, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("payData", payData);
        fields.put("smsCode", smsCode);
        send(httpCommonInterface, "recharge", "ucfConfirm", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UcfPayCallback callback : listeners(UcfPayCallback.class)) {
                    callback.onUcfPayResult(bean, requestTag);
                }
            }
        });
    }

    /** Asks for an SMS code for the phone (user/sendVerifyCode); a sent code starts the countdown of requestTag. */
    public void sendVerifyCode(String phoneNumber, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("phoneNumber", phoneNumber);
        send(httpCommonInterface, "user", "sendVerifyCode", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // The bean is not examined: any delivered answer starts the 60-second countdown
                // keyed by requestTag.
                startCountDown(60, requestTag);
            }
        });
    }

    // ---- countdowns (order detail, SMS codes): a tick each second with the seconds left, -1 at the end ----
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the pending Runnable of each running countdown, so a key has at most one; the entry
     * goes when the countdown ends or is stopped.
     */
    private final Map<String, Runnable> countDowns = new HashMap<String, Runnable>();
    /**
     * While true, ticks keep counting down and rescheduling but report nothing, so a silenced
     * countdown still ends on time.
     */
    private boolean stopped;

    public void registerBetQueryCallback(BetQueryCallback callback) {
        addListener(callback);
    }

    /** Starts, or restarts, the countdown of key. */
    public void startCountDown(final long seconds, final String key) {
        // Stopping first means a restart never leaves two ticks running for one key.
        stopCountDown(key);
        Runnable tick = new Runnable() {
            long left = seconds;

            @Override
            public void run() {
                // left drops before reporting, so the first report, one second after the start, is
                // seconds - 1; a start of 3 reports 2, 1, then -1 and ends, and a start of 0 or
                // less reports -1 at once and ends.
                left--;
                if (!stopped) {
                    for (BetQueryCallback callback : listeners(BetQueryCallback.class)) {
                        // The final tick reports -1 instead of 0.
                        callback.onUpdateDownCountTime(left > 0 ? left : -1L, key);
                    }
                }
                if (left > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    // A finished countdown drops its entry, so a later stopCountDown for that key
                    // does nothing.
                    countDowns.remove(key);
                }
            }
        };
        countDowns.put(key, tick);
        // The first tick comes one second after the start, not at once.
        handler.postDelayed(tick, 1000);
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void stopCountDown(String key) {
        Runnable tick = countDowns.remove(key);
        if (tick != null) {
            // Removing the pending tick ends all further reports for the key, the final -1
            // included.
            handler.removeCallbacks(tick);
        }
    }
}
