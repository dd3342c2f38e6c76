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
    @Inject
    ShellRW rwSharedPreferences;

    /** The one sender: builds the envelope (command, requestType, userno and the fields) and posts it. */
    public String request(String command, String requestType, JSONObject fields) {
        JSONObject envelope = new JSONObject();
        if (fields != null) {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                envelope.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        envelope.put("command", command);
        envelope.put("requestType", requestType);
        String userno = envelope.getString("userno");
        if (userno == null || userno.isEmpty()) {
            envelope.put("userno", rwSharedPreferences.getString("addInfo", "userno", ""));
        }
        return NetworkHelper.post2(requestUrl(), JSON.toJSONString(envelope));
    }

    /** The hall's lottery list (hall/lotteryInfo). */
    public String fetchLotteryInfo() {
        return request("hall", "lotteryInfo", new JSONObject());
    }

    /** The system property when set, else the server_base_url setting; read on every request. */
    private static String requestUrl() {
        String base = System.getProperty(AppConfig.serverUrlProperty);
        if (base == null || base.isEmpty()) {
            Context context = QmcApplication.getAppContext();
            base = context.getString(R.string.server_base_url);
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + AppConfig.requestPath;
    }
}
