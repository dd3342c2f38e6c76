/*
 * Tests the app's HTTP layer end to end. HttpCommonInterface.request sends a command and
 * requestType to the rule's server and returns the decoded answer as JSON text. A host that cannot
 * be reached is retried once on the backup address stored under that host name in the addInfo
 * preferences, and the switch is remembered under the host name plus "backup". The last test puts
 * a JDK HttpServer in as the backup, to see that NetworkHelper.postWithParam re-sends both its
 * body and its x-param header on the retry.
 */
package com.briderel.data.net.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.application.QmcApplication;
import com.briderel.contansts.AppConfig;
import com.briderel.util.CompressUtil;
import com.briderel.util.CryptoUtil;
import com.briderel.util.PublicMethod;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.network.NetworkHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class HttpCommonInterfaceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static HttpCommonInterface http() {
        return RoboGuice.getInjector(QmcApplication.getAppContext()).getInstance(HttpCommonInterface.class);
    }

    private static SharedPreferences addInfo() {
        return QmcApplication.getAppContext().getSharedPreferences("addInfo", Context.MODE_PRIVATE);
    }

    @Test
    public void requestReachesTheServerAndComesBackDecoded() {
        // A null third argument sends no parameters; result must be a non-empty array.
        JSONObject answer = JSON.parseObject(http().request("hall", "lotteryInfo", null));
        assertEquals("0000", answer.getString("errorCode"));
        assertTrue(answer.getJSONArray("result").size() > 0);

        JSONObject unknown = JSON.parseObject(http().request("hall", "nothing", null));
        // A command/requestType pair the server has not registered gives errorCode 9999, not a
        // transport error.
        assertEquals("9999", unknown.getString("errorCode"));
    }

    @Test
    public void unreachablePrimaryRetriesOnceOnTheBackupAndStaysThere() {
        // The .example domain is reserved and never resolves, so the first attempt always fails;
        // the port is the rule server's own.
        System.setProperty(AppConfig.serverUrlProperty, "http://s.mainsite.example:" + server.server.getPort());
        addInfo().edit().putString("s.mainsite.example", "127.0.0.1").commit();

        assertEquals("0000", JSON.parseObject(http().request("hall", "lotteryInfo", null)).getString("errorCode"));
        assertTrue(addInfo().getBoolean("s.mainsite.examplebackup", false));
        // With the backup flag now set, a second call must also come back with 0000.
        assertEquals("0000", JSON.parseObject(http().request("hall", "lotteryInfo", null)).getString("errorCode"));
    }

    @Test
    public void bothAttemptsFailingGivesTheErrorJson() {
        System.setProperty(AppConfig.serverUrlProperty, "http://s.mainsite.example:" + server.server.getPort());
        // No backup entry is stored in this test, so both attempts fail and request returns its
        // own error JSON instead of throwing.
        JSONObject answer = JSON.parseObject(http().request("hall", "lotteryInfo", null));
        assertEquals("0", answer.getString("errorCode"));
        assertEquals("网络连接超时", answer.getString("message"));
    }

    @Test
    public void paramPostIsRetriedOnTheBackupWithItsBodyAndHeader() throws Exception {
        String[] seen = new String[2];
        // The reply is built the way the client decodes it: compressed first, then encrypted with
        // AppConfig.secretKey and sent as text.
        byte[] answer = CryptoUtil.encrypt(CompressUtil.compress("{\"errorCode\":\"0000\"}".getBytes(StandardCharsets.UTF_8)),
                AppConfig.secretKey).getBytes(StandardCharsets.UTF_8);
        HttpServer backup = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        backup.createContext("/", exchange -> {
            seen[0] = new String(PublicMethod.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8);
            seen[1] = exchange.getRequestHeaders().getFirst("x-param");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        backup.start();
        try {
            addInfo().edit().putString("s.mainsite.example", "127.0.0.1").commit();
            String result = NetworkHelper.postWithParam("http://s.mainsite.example:" + backup.getAddress().getPort() + "/upload",
                    "{\"command\":\"x\"}", "body text");
            assertEquals("0000", JSON.parseObject(result).getString("errorCode"));
            assertEquals("body text", seen[0]);
            // The x-param header must carry the parameter JSON on the retried request.
            assertEquals("{\"command\":\"x\"}", seen[1]);
        } finally {
            // Stopped in finally so the port is released even when an assert fails.
            backup.stop(0);
        }
    }
}
