/*
 * Every public method builds its fields and passes them to request. request wraps them in one
 * envelope and posts it with NetworkHelper.post to the URL that requestUrl builds fresh on each
 * call. Shared state is only read: the stored userno from ShellRW fills any request that lacks
 * one, and a system property can switch the base URL without a restart. Method names describe the
 * action, while the command and request type strings are what the server sees.
 */
package com.briderel.data.net.interfaces;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.application.QmcApplication;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

import app.network.NetworkHelper;
import storage.ShellRW;

/**
 * The app server's requests. Every method is synchronous (called off the UI thread) and returns
 * the answer's JSON text, or the network layer's error JSON; never null.
 */
@Singleton
public class HttpCommonInterface {
    /**
     * Read only in request, for the stored userno under addInfo.
     */
    @Inject
    ShellRW rwSharedPreferences;

    /** The one sender: builds the envelope (command, requestType, userno and the fields) and posts it. */
    public String request(String command, String requestType, JSONObject fields) {
        JSONObject envelope = new JSONObject();
        if (fields != null) {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                // Null values become empty strings, so every field the caller named is sent, even
                // without a value.
                envelope.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Put after the copy, so a field named command or requestType is overwritten rather than
        // sent.
        envelope.put("command", command);
        envelope.put("requestType", requestType);
        String userno = envelope.getString("userno");
        // A missing or empty userno, including a null field turned into "" above, is replaced with
        // the stored one; a non-empty value from the caller always wins. Example: fields {userno:
        // null} become {userno: ""}, then the stored value.
        if (userno == null || userno.isEmpty()) {
            envelope.put("userno", rwSharedPreferences.getString("addInfo", "userno", ""));
        }
        return NetworkHelper.post(requestUrl(), JSON.toJSONString(envelope));
    }

    /** The hall's lottery list (hall/lotteryInfo). */
    public String fetchLotteryInfo() {
        // No fields: the envelope carries only command, requestType and the stored userno.
        return request("hall", "lotteryInfo", new JSONObject());
    }

    /** The system property when set, else the server_base_url setting; read on every request. */
    private static String requestUrl() {
        // Checked on every call, so setting the property redirects later requests at once.
        String base = System.getProperty(AppConfig.serverUrlProperty);
        if (base == null || base.isEmpty()) {
            Context context = QmcApplication.getAppContext();
            base = context.getString(R.string.server_base_url);
        }
        // Only one trailing slash is cut; a base ending in two keeps one.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + AppConfig.requestPath;
    }

    /** Live scores of the matches "<day><teamId>,..." (order detail). */
    public String getMatchScore(String eventKeys) {
        JSONObject fields = new JSONObject();
        fields.put("eventKeys", eventKeys);
        return request("lottery", "matchScore", fields);
    }

    /** Publishes an order as a recommendation (荐单); lotteryKind "jczq", "jclq" or "". */
    public String recommendOrder(String userNo, String lotNo, String originalBetCode, String multiple, String amount,
            String amt, String expectPrizeAmt, String orderId, String lotteryKind) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("lotNo", lotNo);
        fields.put("originalBetCode", originalBetCode);
        fields.put("multiple", multiple);
        fields.put("amount", amount);
        fields.put("amt", amt);
        fields.put("expectPrizeAmt", expectPrizeAmt);
        fields.put("orderId", orderId);
        fields.put("lotteryKind", lotteryKind);
        return request("lottery", "recommendOrder", fields);
    }

    /** Sets the login password after the SMS code (user/setLoginPassword); the result is the UserBean. */
    public String setLoginPassword(String phoneNumber, String verifyCode, String password) {
        JSONObject fields = new JSONObject();
        fields.put("phoneNumber", phoneNumber);
        fields.put("verifyCode", verifyCode);
        fields.put("password", password);
        return request("user", "setLoginPassword", fields);
    }

    /** The small-amount-without-password limits of the user (user/freeSetting). */
    public String queryFreeSetting(String userno) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userno);
        return request("user", "freeSetting", fields);
    }

    /** Cancels one chase period; cancelAction "cancelTrack", "goldCancelTrack" or "happyBeanCancelTrack". */
    public String cancelOrder(String userId, String orderId, String cancelAction) {
        JSONObject fields = new JSONObject();
        // userId goes out as userno, and cancelAction becomes the request type under the trade
        // group.
        fields.put("userno", userId);
        fields.put("orderId", orderId);
        return request("trade", cancelAction, fields);
    }
}
