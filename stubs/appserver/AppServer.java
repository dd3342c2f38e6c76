/*
 * Test and development replacement of the app server. It speaks the app's
 * encrypted protocol on 127.0.0.1 only, keeps its data in memory and computes every answer from
 * that data and the request.
 */
package appserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.AppConfig;
import com.briderel.util.CompressUtil;
import com.briderel.util.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {

    /** One operation: the request envelope in, the complete answer envelope out. */
    public interface Command {
        JSONObject run(ServerData data, JSONObject request);
    }

    /** Ends a command early with the answer it carries (missing field, no user). */
    public static class Stop extends RuntimeException {
        final JSONObject answer;

        Stop(JSONObject answer) {
            super(answer.getString("message"));
            this.answer = answer;
        }
    }

    private static final Map<String, Command> COMMANDS = new HashMap<>();

    static {
        HallCommands.register(COMMANDS);
        UserCommands.register(COMMANDS);
        TradeCommands.register(COMMANDS);
        PayCommands.register(COMMANDS);
    }

    private final HttpServer server;
    private final ServerData data;
    private final File imageDir;

    private AppServer(HttpServer server, ServerData data, File imageDir) {
        this.server = server;
        this.data = data;
        this.imageDir = imageDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/appserver/data.json");
        AppServer appServer = start(port, dataFile);
        System.out.println("AppServer listening on " + appServer.getBaseUrl());
    }

    public static AppServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        File folder = dataFile.getAbsoluteFile().getParentFile();
        AppServer appServer = new AppServer(server, ServerData.load(dataFile, baseUrl),
                new File(folder, "images"));
        server.createContext(AppConfig.requestPath, appServer::handleApi);
        server.createContext("/images/", appServer::handleImage);
        server.createContext("/pay/", appServer::handlePayPage);
        server.start();
        return appServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public ServerData data() {
        synchronized (data) {
            return data;
        }
    }

    /** Test only: the one way a payment status other than "1" comes about. */
    public void setPaymentStatus(String transactionId, String status) {
        synchronized (data) {
            JSONArray payments = data.array("payments");
            for (int i = 0; i < payments.size(); i++) {
                JSONObject payment = payments.getJSONObject(i);
                if (transactionId.equals(payment.getString("transactionId"))) {
                    payment.put("status", status);
                }
            }
        }
    }

    // ---- answer builders ----

    public static JSONObject ok(Object result) {
        return ok(result, "成功");
    }

    public static JSONObject ok(Object result, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("errorCode", "0000");
        answer.put("message", message);
        if (result != null) {
            answer.put("result", result);
        }
        return answer;
    }

    /** A page of a list: the rows of the page and the total page count. */
    public static JSONObject paged(JSONArray page, int totalPage) {
        JSONObject answer = ok(page);
        answer.put("totalPage", String.valueOf(totalPage));
        return answer;
    }

    public static JSONObject error(String code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("errorCode", code);
        answer.put("message", message);
        return answer;
    }

    // ---- HTTP ----

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            if (!AppConfig.requestPath.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "text/plain;charset=utf-8", bytes("not found"));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain;charset=utf-8", bytes("method not allowed"));
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.US_ASCII).trim();
            JSONObject request;
            try {
                String json = new String(CryptoUtil.decrypt(body, AppConfig.secretKey), StandardCharsets.UTF_8);
                request = JSON.parseObject(json);
            } catch (GeneralSecurityException | RuntimeException e) {
                request = null;
            }
            if (request == null) {
                send(exchange, 400, "text/plain;charset=utf-8", bytes("bad request"));
                return;
            }
            JSONObject answer = dispatch(request);
            byte[] zipped = CompressUtil.compress(bytes(JSON.toJSONString(answer)));
            String text = CryptoUtil.encrypt(zipped, AppConfig.secretKey);
            send(exchange, 200, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=utf-8", bytes("server error"));
        } finally {
            exchange.close();
        }
    }

    private JSONObject dispatch(JSONObject request) {
        Command command = COMMANDS.get(request.getString("command") + "/" + request.getString("requestType"));
        if (command == null) {
            return error("9999", "未知请求");
        }
        synchronized (data) {
            try {
                return command.run(data, request);
            } catch (Stop stop) {
                return stop.answer;
            }
        }
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            File file = new File(imageDir, name);
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain;charset=utf-8", bytes("method not allowed"));
            } else if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
                send(exchange, 404, "text/plain;charset=utf-8", bytes("not found"));
            } else {
                send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
            }
        } finally {
            exchange.close();
        }
    }

    /** The pending-payment page: the payment's amount in yuan and its status text. */
    private void handlePayPage(HttpExchange exchange) throws IOException {
        try {
            String transactionId = exchange.getRequestURI().getPath().substring("/pay/".length());
            JSONObject found = null;
            synchronized (data) {
                JSONArray payments = data.array("payments");
                for (int i = 0; i < payments.size(); i++) {
                    if (transactionId.equals(payments.getJSONObject(i).getString("transactionId"))) {
                        found = payments.getJSONObject(i);
                    }
                }
            }
            if (found == null) {
                send(exchange, 404, "text/plain;charset=utf-8", bytes("not found"));
                return;
            }
            String status = found.getString("status");
            String text = "1".equals(status) ? "待支付" : "4".equals(status) ? "已支付" : status;
            String yuan = ServerData.yuan(Long.parseLong(found.getString("amount")));
            send(exchange, 200, "text/html;charset=utf-8",
                    bytes("<html><body>订单 " + transactionId + "：" + yuan + " 元，" + text + "</body></html>"));
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
