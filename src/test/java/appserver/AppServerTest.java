/*
 * Starts AppServer once for the class from data.json and checks its answers end to end with the
 * app's CryptoUtil, CompressUtil and AppConfig.secretKey. call builds a request and unpacks the
 * reply, while post sends a raw body, which lets a test send a malformed request. Expected values
 * such as userno 100001, balances and order ids come from data.json, so changing that file means
 * changing these assertions.
 */
package appserver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.AppConfig;
import com.briderel.util.CompressUtil;
import com.briderel.util.CryptoUtil;

/** The test and development replacement of the app server, over HTTP with the app's cipher. */
public class AppServerTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // All URLs are taken from getBaseUrl, so the tests do not rely on a fixed port.
        server = AppServer.start(0, new File("stubs/appserver/data.json"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginAndErrors() throws Exception {
        JSONObject ok = call("{command:'user',requestType:'login',userno:'',userName:'13800138001',password:'abc12345'}");
        assertEquals("0000", ok.getString("errorCode"));
        JSONObject user = ok.getJSONObject("result");
        assertEquals("100001", user.getString("userno"));
        assertEquals("tk100001", user.getString("accessToken"));
        assertEquals("150.50", user.getJSONObject("userAccountBean").getString("balance"));
        // headpic is expected as an absolute URL on this server's base.
        assertEquals(server.getBaseUrl() + "/images/head_a.png", user.getJSONObject("userAccountBean").getString("headpic"));

        JSONObject wrong = call("{command:'user',requestType:'login',userno:'',userName:'13800138001',password:'x'}");
        assertEquals("1002", wrong.getString("errorCode"));
        assertEquals("9999", call("{command:'user',requestType:'nothing',userno:''}").getString("errorCode"));
        // Sent through post rather than call, because call asserts HTTP 200 and this body should
        // get 400.
        assertEquals(400, post("not a cipher text").getResponseCode());
    }

    @Test
    public void joinListPagesAndDetail() throws Exception {
        JSONObject page2 = call("{command:'join',requestType:'list',userno:'',pageNo:'2',pageSize:'10',"
                + "lotteryCode:'',sortField:'totalAmt',sortOrder:'ASC',channel:'1000'}");
        // Page 2 of size 10 holding 2 rows with totalPage 2 means exactly 12 orders match, with
        // HM0006 and HM0003 last in ascending totalAmt order.
        assertEquals("2", page2.getString("totalPage"));
        JSONArray rows = page2.getJSONArray("result");
        assertEquals(2, rows.size());
        assertEquals("HM0006", rows.getJSONObject(0).getString("id"));
        JSONObject last = rows.getJSONObject(1);
        assertEquals("HM0003", last.getString("id"));
        assertEquals("60", last.getString("progress"));
        assertEquals("3", last.getString("participantCount"));
        assertEquals("40000", last.getString("remainingAmt"));
        assertEquals("幸运星", last.getString("starterName"));

        JSONObject detail = call("{command:'join',requestType:'detail',userno:'',orderId:'HM0014'}");
        assertEquals("已中奖", detail.getJSONObject("result").getString("stateMemo"));
        JSONObject gain = detail.getJSONObject("result").getJSONArray("personGainList").getJSONObject(0);
        assertEquals("1285.00元", gain.getString("jiangjin"));
        assertEquals("2", gain.getString("rank"));
        // An unknown orderId answers with error code 1010 instead of an empty result.
        assertEquals("1010", call("{command:'join',requestType:'detail',userno:'',orderId:'HM9'}").getString("errorCode"));
    }

    private static JSONObject call(String json) throws Exception {
        // Parsing and re-serializing turns the single-quoted test text into standard JSON before
        // encryption.
        HttpURLConnection connection = post(CryptoUtil.encrypt(JSON.parseObject(json).toJSONString(), AppConfig.secretKey));
        assertEquals(200, connection.getResponseCode());
        String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        // The reply is unpacked in reverse order: ASCII cipher text, decrypted to compressed
        // bytes, then decompressed to UTF-8 JSON.
        byte[] zipped = CryptoUtil.decrypt(text, AppConfig.secretKey);
        InputStream plain = CompressUtil.decompress(zipped);
        return JSON.parseObject(new String(plain.readAllBytes(), StandardCharsets.UTF_8));
    }

    private static HttpURLConnection post(String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + AppConfig.requestPath).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/plain;charset=utf-8");
        // The body must be fully written and closed before getResponseCode, which sends the
        // request and waits for the reply.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.US_ASCII));
        }
        return connection;
    }
}
