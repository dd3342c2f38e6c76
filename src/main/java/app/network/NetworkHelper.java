/*
 * Sends encrypted POSTs, file uploads and plain GETs with OkHttp, and each public call returns
 * either the response text or a JSON error string, never an exception. Every request method builds
 * its own client, adds identity headers from AppConfig, and on any failure hands its arguments to
 * a private retry method. That retry method rewrites the URL through resolveBackupUrl and calls
 * the request method once more. Retry state is shared through the "addInfo" SharedPreferences
 * file. There, markBackupHost sets a per-host flag that later calls read through isBackupEnabled,
 * so once a host has failed, first attempts go straight to the backup URL.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briderel.application.QmcApplication;
import com.briderel.contansts.AppConfig;
import com.briderel.util.CompressUtil;
import com.briderel.util.CryptoUtil;
import com.briderel.util.PublicMethod;
import com.briderel.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * HTTP helpers that retry once against a backup host when a request fails.
 */
public class NetworkHelper {

    /**
     * Applied separately to connect, read and write, so each phase may take up to 30,000 ms.
     */
    private static final int timeoutMillis = 30 * 1000;
    /**
     * Content type for the encrypted bodies and the empty POST body.
     */
    private static MediaType textContentType = MediaType.parse("text/plain;charset=utf-8");

    /**
     * Starts the encrypted POST with no host override and error counter 0, so one backup retry is
     * allowed.
     */
    public static String post(String url, String json) {
        return postWithHostFallback(url, json, "", 0);
    }

    /**
     * Encrypts json, posts it, then decrypts and decompresses the reply. The error argument is 0
     * on a first call and 1 on the backup retry. Any failure yields the result of
     * postWithHostFallbackRetry, which is either the retry's result or an error JSON string.
     */
    public static String postWithHostFallback(String url, String json, String host, int error) {
        String result = "";
        try {
            PublicMethod.log("url====" + url, "" + json);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();

            // When this URL's main host is flagged, the request goes straight to the backup host.
            // The main host name is kept as the host header value, unless the rewrite produced an
            // empty one.
            if (isBackupEnabled(url)) {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    url = !TextUtils.isEmpty(newUrl[0]) ? newUrl[0] : url;
                    host = !TextUtils.isEmpty(newUrl[1]) ? newUrl[1] : host;
                }
            }
            // bts stays null if encryption throws. The failure then surfaces when the body is
            // built and ends in the outer catch.
            byte[] bts = null;
            try {
                bts = CryptoUtil.encrypt(json, AppConfig.secretKey).getBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(textContentType, bts);
            Request.Builder rb = new Request.Builder();
            // Only the backup path sets host, so a first call to a main host sends OkHttp's
            // default Host header.
            if (!TextUtils.isEmpty(host)) {
                rb.addHeader("host", host);
            }

            // These AppConfig values identify the user, app version and platform to the server on
            // every call.
            Request request = rb.addHeader("x-userno", AppConfig.userNo)
                    .addHeader("x-version", AppConfig.appVersion)
                    .addHeader("x-os", AppConfig.platformName)
                    .url(url)
                    .method("POST", body)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    InputStream inputStreamReader = null;
                    try {
                        InputStream inputStream = response.body().byteStream();
                        inputStreamReader = inputStream;
                        // readLine strips line terminators, so the joined text has no line breaks
                        // before it is decrypted.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        String decode = buffer.toString();
                        // Reverses the request encoding in order: decrypt the text with the shared
                        // secret key, then decompress the bytes, then read them as UTF-8. Any step
                        // that throws lands in the catch below.
                        byte[] outputByte = PublicMethod.toByteArray(CompressUtil.decompress(CryptoUtil.decrypt(decode, AppConfig.secretKey)));
                        decode = new String(outputByte, "utf-8");
                        PublicMethod.log("url-return===", "" + decode);
                        result = decode;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The message ends with the HTTP status, so a reply with status 200 that
                        // fails to decode gives a message ending in "200".
                        int code = response != null ? response.code() : 0;
                        String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                        // The JSON error built from the exception becomes the result if no retry
                        // is made.
                        result = postWithHostFallbackRetry(url, json, host, buildErrorJson(e, "数据异常" + code, errorJson), error);
                    } finally {
                        // Closes the response and its body stream on every path, including after a
                        // retry has already run.
                        try {
                            if (response != null) {
                                response.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-2xx status, such as 503, gives a message ending in "503" and goes to
                    // the retry.
                    response.close();
                    String code = response != null ? response.code() + "" : 0 + "";
                    String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                    result = postWithHostFallbackRetry(url, json, host, errorJson, error);
                }
            } catch (IOException e) {
                // IOException from execute covers timeouts and connection failures and uses the
                // timeout message.
                e.printStackTrace();
                result = postWithHostFallbackRetry(url, json, host, buildErrorJson(e, "网络连接超时", "{\"errorCode\":0,\"message\":\"网络连接超时\"}"), error);
            }
        } catch (Exception e) {
            // Catches failures outside the call itself, such as building the client or the
            // request.
            e.printStackTrace();
            result = postWithHostFallbackRetry(url, json, host, buildErrorJson(e, "网络异常", "{\"errorCode\":0,\"message\":\"网络异常\"}"), error);
        }
        // Holds the decoded text, or an error JSON string from this call or from its retry.
        return result;
    }

    /**
     * Starts an upload with no host override and one backup retry allowed.
     */
    public static String uploadFile(String url, String json, File file) {
        return uploadFileWithFallback(url, json, file, "", 0);
    }

    /**
     * Same flow as postWithHostFallback, but the raw file is the body and json travels unencrypted
     * in the x-param header. The reply is decoded with the same decrypt-then-decompress chain.
     */
    public static String uploadFileWithFallback(String url, String json, File file, String host, int error) {
        String result = "";
        try {
            PublicMethod.log("url====" + url, "" + json);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            MediaType mediaType = MediaType.parse("application/octet-stream");

            if (isBackupEnabled(url)) {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    url = !TextUtils.isEmpty(newUrl[0]) ? newUrl[0] : url;
                    host = !TextUtils.isEmpty(newUrl[1]) ? newUrl[1] : host;
                }
            }
            // The file is streamed as the request body when the call executes.
            RequestBody body = RequestBody.create(mediaType, file);
            // x-param may carry non-ASCII text, which addHeader rejects.
            Request.Builder rb = new Request.Builder().headers(new Headers.Builder().addUnsafeNonAscii("x-param", json).build());
            if (!TextUtils.isEmpty(host)) {
                rb.addHeader("host", host);
            }
            // The same three identity headers as the encrypted POST, plus an explicit Content-Type
            // header.
            Request request = rb.addHeader("x-userno", AppConfig.userNo)
                    .addHeader("x-version", AppConfig.appVersion)
                    .addHeader("x-os", AppConfig.platformName)
                    .addHeader("Content-Type", "application/octet-stream:text/plain;charset=utf-8")
                    .url(url)
                    .post(body)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    InputStream inputStreamReader = null;
                    try {
                        InputStream inputStream = response.body().byteStream();
                        inputStreamReader = inputStream;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        String decode = buffer.toString();
                        // Upload replies are decrypted and decompressed just like replies to
                        // postWithHostFallback.
                        byte[] outputByte = PublicMethod.toByteArray(CompressUtil.decompress(CryptoUtil.decrypt(decode, AppConfig.secretKey)));
                        decode = new String(outputByte, "utf-8");
                        PublicMethod.log("url-return===", "" + decode);
                        result = decode;
                    } catch (Exception e) {
                        e.printStackTrace();
                        String code = response != null ? response.code() + "" : 0 + "";
                        String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                        // Unlike the POST, the plain message string is passed here without
                        // exception details from buildErrorJson.
                        result = retryUploadWithFallback(url, json, host, file, errorJson, error);
                    } finally {
                        try {
                            if (response != null) {
                                response.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    response.close();
                    String code = response != null ? response.code() + "" : 0 + "";
                    String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                    // Non-2xx status goes to the one backup retry with the status in the message.
                    result = retryUploadWithFallback(url, json, host, file, errorJson, error);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Timeout and connection failures use the timeout message.
                result = retryUploadWithFallback(url, json, host, file, "{\"errorCode\":0,\"message\":\"网络连接超时\"}", error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures outside the call use the network-error message.
            result = retryUploadWithFallback(url, json, host, file, "{\"errorCode\":0,\"message\":\"网络异常\"}", error);
        }
        return result;
    }

    /**
     * Posts param as a plain body, not encrypted, and puts json in the x-param header. Unlike the
     * other senders, it never checks isBackupEnabled first, so the first attempt always uses the
     * given URL.
     */
    public static String postWithParam(String url, String json, String param) {
        String result = "";
        try {
            PublicMethod.log("url====" + url, "header=" + param + "===data=" + json);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            // Plain-text body, while the reply is still decrypted and decompressed below.
            RequestBody body = RequestBody.create(textContentType, param);

            // Only x-userno is added here; no host, version or platform headers are sent.
            Request request = new Request.Builder().headers(new Headers.Builder().addUnsafeNonAscii("x-param", json).build())
                    .addHeader("x-userno", AppConfig.userNo)
                    .addHeader("Content-Type", "text/plain;charset=utf-8")
                    .url(url)
                    .post(body)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    InputStream inputStreamReader = null;
                    try {
                        InputStream inputStream = response.body().byteStream();
                        inputStreamReader = inputStream;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        String decode = buffer.toString();
                        // The same decrypt-then-decompress decoding as the encrypted POST.
                        byte[] outputByte = PublicMethod.toByteArray(CompressUtil.decompress(CryptoUtil.decrypt(decode, AppConfig.secretKey)));
                        decode = new String(outputByte, "utf-8");
                        PublicMethod.log("url-return===", "" + decode);
                        result = decode;
                    } catch (Exception e) {
                        e.printStackTrace();
                        String code = response != null ? response.code() + "" : 0 + "";
                        String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                        // Failures go through retryPostWithParam, which re-sends the same request
                        // once to the backup URL.
                        result = retryPostWithParam(url, json, param, errorJson);
                    } finally {
                        try {
                            if (response != null) {
                                response.close();
                            }
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    response.close();
                    String code = response != null ? response.code() + "" : 0 + "";
                    String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                    // Non-2xx status goes through retryPostWithParam with the status in the
                    // message.
                    result = retryPostWithParam(url, json, param, errorJson);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Timeout and connection failures use the timeout message.
                result = retryPostWithParam(url, json, param, "{\"errorCode\":0,\"message\":\"网络连接超时\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = retryPostWithParam(url, json, param, "{\"errorCode\":0,\"message\":\"网络异常\"}");
        }
        return result;
    }

    /**
     * Starts a GET with no host override and one backup retry allowed.
     */
    public static String get(String url, boolean compress, boolean cache, int cacheMax) {
        return getWithHostFallback(url, compress, cache, cacheMax, "", 0);
    }

    /**
     * Fetches url and returns the body text as sent, only unwrapping gzip or deflate, with no
     * decryption. Failures retry once through retryGetWithFallback.
     */
    public static String getWithHostFallback(String url, boolean compress, boolean cache, int cacheMax, String host, int error) {
        String result = "";
        try {
            PublicMethod.log("url====" + url, "" + url);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            if (isBackupEnabled(url)) {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    url = !TextUtils.isEmpty(newUrl[0]) ? newUrl[0] : url;
                    host = !TextUtils.isEmpty(newUrl[1]) ? newUrl[1] : host;
                }
            }
            Request.Builder rb = new Request.Builder();
            if (!TextUtils.isEmpty(host)) {
                rb.addHeader("host", host);
            }

            // cacheMax goes straight into Cache-Control, so a value of 60 sends "max-age=60".
            rb.addHeader("x-userno", AppConfig.userNo)
                    .addHeader("Content-Type", "text/plain;charset=utf-8")
                    .addHeader("x-version", AppConfig.appVersion)
                    .addHeader("x-os", AppConfig.platformName)
                    .addHeader("Cache-Control", "max-age=" + cacheMax);
            if (cache) {
                // Because Accept-Encoding is set by hand, OkHttp does not decompress the body
                // transparently, so the gzip and deflate handling below is needed.
                rb.addHeader("Accept-Encoding", "gzip,deflate");
            }
            Request request = rb.url(url).build();
            // execute sits outside the inner try, so its IOException reaches the outer catch and
            // the network-error retry at the end.
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                InputStream inputStreamReader = null;
                try {
                    InputStream inputStream = response.body().byteStream();
                    inputStreamReader = inputStream;
                    // The header lookup returns null when the header is absent; TextUtils.isEmpty
                    // and equalsIgnoreCase both treat null as no match.
                    String encoding = "";
                    if (response.headers() != null) {
                        encoding = response.headers().get("Content-Encoding");
                    }
                    try {
                        // gzip and deflate are unwrapped. Any other or missing Content-Encoding is
                        // read as-is.
                        if (!TextUtils.isEmpty(encoding) && "gzip".equalsIgnoreCase(encoding)) {
                            // GZIPInputStream reads the gzip header when it is constructed, so a
                            // body that is not gzip fails here and takes the parse-error retry.
                            inputStreamReader = new GZIPInputStream(inputStream);
                        } else if ("deflate".equalsIgnoreCase(encoding)) {
                            inputStreamReader = new InflaterInputStream(inputStream);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = retryGetWithFallback(url, compress, cache, cacheMax, host, "{\"errorCode\":0,\"message\":\"解析异常\"}", error);
                        // Returning here still runs the finally block below, so the response is
                        // closed.
                        return result;
                    }

                    // Reads from the unwrapped stream when an encoding matched, otherwise from the
                    // raw body.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStreamReader, "UTF-8"));
                    StringBuffer buffer = new StringBuffer();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    PublicMethod.log("url-return===", "" + buffer.toString());
                    result = buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = retryGetWithFallback(url, compress, cache, cacheMax, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", error);
                } finally {
                    try {
                        if (response != null) {
                            response.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returns either the body text or the retry result from the catch above.
                return result;
            } else {
                response.close();
                String code = response != null ? response.code() + "" : 0 + "";
                String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                // Non-2xx status retries once with the status code in the message.
                return retryGetWithFallback(url, compress, cache, cacheMax, host, errorJson, error);
            }
        } catch (Exception e) {
        }
        // Only reached after an exception, since both branches above return. The outer catch drops
        // the exception without logging it.
        result = retryGetWithFallback(url, compress, cache, cacheMax, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", error);
        return result;
    }

    /**
     * Starts the empty-body POST with no host override and one backup retry allowed.
     */
    public static String postCacheable(String url, boolean compress, boolean cache, int cacheMax) {
        return postCacheableWithFallback(url, compress, cache, cacheMax, "", 0);
    }

    /**
     * Sends a POST with an empty text/plain body. The response is handled
     * like getWithHostFallback.
     */
    public static String postCacheableWithFallback(String url, boolean compress, boolean cache, int cacheMax, String host, int error) {
        // Replies are returned as text after gzip or deflate unwrapping, with no decryption.
        String result = "";
        try {
            PublicMethod.log("url====" + url, "" + url);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build();

            if (isBackupEnabled(url)) {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    // Both values are taken as returned. For a URL on none of the main hosts, host
                    // becomes empty and no host header is sent.
                    url = newUrl[0];
                    host = newUrl[1];
                }
            }
            Request.Builder rb = new Request.Builder();
            if (!TextUtils.isEmpty(host)) {
                rb.addHeader("host", host);
            }

            rb.addHeader("x-userno", AppConfig.userNo)
                    .addHeader("Content-Type", "text/plain;charset=utf-8")
                    .addHeader("x-version", AppConfig.appVersion)
                    .addHeader("x-os", AppConfig.platformName)
                    .addHeader("Cache-Control", "max-age=" + cacheMax);
            if (cache) {
                rb.addHeader("Accept-Encoding", "gzip,deflate");
            }
            // An empty text/plain body lets the same cache and encoding headers ride on a POST.
            Request request = rb.url(url).method("POST", RequestBody.create(textContentType, "")).build();
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                InputStream inputStreamReader = null;
                try {
                    InputStream inputStream = response.body().byteStream();
                    inputStreamReader = inputStream;
                    String encoding = "";
                    if (response.headers() != null) {
                        encoding = response.headers().get("Content-Encoding");
                    }
                    try {
                        if (!TextUtils.isEmpty(encoding) && "gzip".equalsIgnoreCase(encoding)) {
                            inputStreamReader = new GZIPInputStream(inputStream);
                        } else if ("deflate".equalsIgnoreCase(encoding)) {
                            inputStreamReader = new InflaterInputStream(inputStream);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A bad compressed stream returns the parse-error message directly here,
                        // without a backup retry.
                        return "{\"errorCode\":0,\"message\":\"解析异常\"}";
                    }

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStreamReader, "UTF-8"));
                    StringBuffer buffer = new StringBuffer();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    PublicMethod.log("url-return===", "" + buffer.toString());
                    result = buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or decode failure after a 2xx status retries once with the status in
                    // the message.
                    result = retryCacheableWithFallback(url, compress, cache, cacheMax, host, "{\"errorCode\":0,\"message\":\"数据异常" + (response != null ? response.code() : 0) + "\"}", error);
                } finally {
                    try {
                        if (response != null) {
                            response.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return result;
            } else {
                response.close();
                String code = response != null ? response.code() + "" : 0 + "";
                String errorJson = "{\"errorCode\":0,\"message\":\"数据异常" + code + "\"}";
                return retryCacheableWithFallback(url, compress, cache, cacheMax, host, errorJson, error);
            }
        } catch (Exception e) {
        }
        // Only reached after an exception, since both branches above return.
        result = retryCacheableWithFallback(url, compress, cache, cacheMax, host, "{\"errorCode\":0,\"message\":\"网络异常\"}", error);
        return result;
    }

    // --- Backup URL management ---
    // The retry methods below run once against the backup host; an error value of 1 marks that retry.

    private static String postWithHostFallbackRetry(String url, String json, String host, String result, int error) {
        // Error 1 marks the backup attempt itself, so a failing retry returns the given error JSON
        // and the recursion stops after two calls.
        if (error != 1) {
            try {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    // A host already set by the caller or a backup rewrite is kept; otherwise the
                    // URL's main host name is sent as the host header.
                    String newHost = !TextUtils.isEmpty(host) ? host : newUrl[1];
                    // The flag is set before the retry, so later first calls for this host go to
                    // the backup URL without first failing.
                    markBackupHost(newHost);
                    // Passing 1 makes any failure inside this retry return its own error JSON
                    // instead of retrying again.
                    result = postWithHostFallback(newUrl[0], json, newHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Holds the given error JSON when no retry was made, or when resolveBackupUrl returned
        // null.
        return result;
    }

    private static String retryUploadWithFallback(String url, String json, String host, File file, String result, int error) {
        // Same one-retry rule as postWithHostFallbackRetry, with the file passed through
        // unchanged.
        if (error != 1) {
            try {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    String newHost = !TextUtils.isEmpty(host) ? host : newUrl[1];
                    markBackupHost(newHost);
                    result = uploadFileWithFallback(newUrl[0], json, file, newHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String retryGetWithFallback(String url, boolean compress, boolean cache, int cacheMax, String host, String result, int error) {
        // Same one-retry rule for GETs, passing through the cache settings.
        if (error != 1) {
            try {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    String newHost = !TextUtils.isEmpty(host) ? host : newUrl[1];
                    markBackupHost(newHost);
                    result = getWithHostFallback(newUrl[0], compress, cache, cacheMax, newHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String retryCacheableWithFallback(String url, boolean compress, boolean cache, int cacheMax, String host, String result, int error) {
        // Same one-retry rule for the empty-body POST.
        if (error != 1) {
            try {
                String[] newUrl = resolveBackupUrl(url);
                if (newUrl != null && newUrl.length == 2) {
                    String newHost = !TextUtils.isEmpty(host) ? host : newUrl[1];
                    markBackupHost(newHost);
                    // The original URL is passed. The retry still reaches the backup when the flag
                    // just set matches the URL's main host, because postCacheableWithFallback then
                    // rewrites it at its start.
                    result = postCacheableWithFallback(url, compress, cache, cacheMax, newHost, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String retryPostWithParam(String url, String json, String param, String result) {
        // One retry with the same body and x-param header. A URL that resolveBackupUrl leaves
        // unchanged, such as the backup URL itself, is not retried.
        try {
            // With no error counter, termination relies on the comparison below: the retried call
            // passes the backup URL, and that URL is only retried again if resolveBackupUrl would
            // change it.
            String[] newUrl = resolveBackupUrl(url);
            if (newUrl != null && newUrl.length == 2 && !newUrl[0].equals(url)) {
                markBackupHost(newUrl[1]);
                result = postWithParam(newUrl[0], json, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Records that host has failed, so isBackupEnabled routes later requests for it to the backup.
     * It does nothing without an application context.
     */
    private static void markBackupHost(String host) {
        Context context = QmcApplication.getAppContext();
        // The flag key is the host name with "backup" appended; an empty host gives the key
        // "backup".
        String key = host + "backup";
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
            // Writes only when the flag is not already set. commit writes synchronously on the
            // calling thread.
            if (!settings.getBoolean(key, false)) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean(key, true);
                editor.commit();
            }
        }
    }

    /**
     * Reads the flag for the URL's main host. It returns false when there is no application
     * context.
     */
    private static boolean isBackupEnabled(String url) {
        Context context = QmcApplication.getAppContext();
        // For a URL on none of the main hosts, extractHostDomain returns "" and the key read is
        // "backup".
        return context != null && context.getSharedPreferences("addInfo", Context.MODE_PRIVATE).getBoolean(extractHostDomain(url) + "backup", false);
    }

    /**
     * Returns the first of the four main host names found in the URL, checked in this order, or ""
     * if none appears.
     */
    private static String extractHostDomain(String url) {
        String host = "";
        if (url.contains("s.mainsite.example")) {
            host = "s.mainsite.example";
        } else if (url.contains("data.mainsite.example")) {
            host = "data.mainsite.example";
        } else if (url.contains("dc.mainsite.example")) {
            host = "dc.mainsite.example";
        } else if (url.contains("m.mainsite.example")) {
            host = "m.mainsite.example";
        }
        return host;
    }

    /**
     * Returns a pair: the URL with its main host replaced by a backup host, and that main host
     * name for the host header. It returns null only without a context or on an exception.
     */
    private static String[] resolveBackupUrl(String url) {
        String[] newUrl;
        try {
            Context context = QmcApplication.getAppContext();
            if (context != null) {
                SharedPreferences settings = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
                String urlTemp = "";
                String hostTemp = "";
                if (url.contains("s.mainsite.example")) {
                    // The backup host comes from a stored setting keyed by the main host name,
                    // with a built-in default, and is trimmed before substitution. The other three
                    // branches work the same way.
                    urlTemp = url.replace("s.mainsite.example", settings.getString("s.mainsite.example", "s.backupsite.example").trim());
                    hostTemp = "s.mainsite.example";
                } else if (url.contains("data.mainsite.example")) {
                    urlTemp = url.replace("data.mainsite.example", settings.getString("data.mainsite.example", "data.backupsite.example").trim());
                    hostTemp = "data.mainsite.example";
                } else if (url.contains("dc.mainsite.example")) {
                    urlTemp = url.replace("dc.mainsite.example", settings.getString("dc.mainsite.example", "dc.backupsite.example").trim());
                    hostTemp = "dc.mainsite.example";
                } else if (url.contains("m.mainsite.example")) {
                    urlTemp = url.replace("m.mainsite.example", settings.getString("m.mainsite.example", "m.backupsite.example").trim());
                    hostTemp = "m.mainsite.example";
                }

                // For a URL on none of the hosts, the pair is the unchanged URL and an empty host.
                // Retry callers then re-send to the same URL.
                newUrl = new String[2];
                newUrl[0] = !TextUtils.isEmpty(urlTemp) ? urlTemp : url;
                newUrl[1] = hostTemp;
                return newUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result makes every caller skip the rewrite or the retry.
        return null;
    }

    /**
     * Builds an error JSON carrying exception details from PublicMethod.getExceptionInfo. If
     * building the JSON throws, the literal fallback string is returned.
     */
    private static String buildErrorJson(Exception e, String message, String fallback) {
        String errorInfo;
        try {
            errorInfo = PublicMethod.getExceptionInfo(e);
            JSONObject jsonErrorObject = new JSONObject();
            // Here errorCode is the string "0", while the fallback literals use the number 0.
            jsonErrorObject.put("errorCode", "0");
            jsonErrorObject.put("message", message);
            jsonErrorObject.put("errorInfo", errorInfo);
            return jsonErrorObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return fallback;
        }
    }

    /**
     * Sends a plain GET and reports whether the status was 2xx. An empty URL or any exception
     * gives false.
     */
    public static boolean isUrlReachable(String url) {
        if (!StringUtil.isEmpty(url)) {
            try {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                        .build();
                Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute();
                // The status code stays readable after close, so the check below still works.
                response.close();
                if (response.isSuccessful()) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        // Reached for an empty URL, a non-2xx status or any thrown exception.
        return false;
    }
}
