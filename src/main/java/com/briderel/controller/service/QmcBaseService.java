/*
 * Gives every service a listener registry, a shared worker pool for blocking HTTP calls and a
 * main-thread Handler for results. A subclass registers typed callbacks through addListener, calls
 * send with its command, requestType, fields and an Answer, and inside that Answer picks its
 * listeners with listeners(type). send runs the call on a worker, parses the text into a
 * ReturnBean and posts the outcome to the main looper. There, a generation check drops answers to
 * requests sent before the last cancelRequests.
 */
package com.briderel.controller.service;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ErrorCallback;

/**
 * What every service shares: its listeners, requests run off the UI thread, and the outcome
 * delivered on the UI thread (an answer with errorCode "0000" to the answer listeners, anything
 * else to errorCallBack). Each screen gets its own instance.
 */
public abstract class QmcBaseService {
    /**
     * A cached pool shared by all services: each request takes an idle or new thread, so
     * concurrent requests run in parallel and may finish in any order.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Holds answer listeners of every type in one list, which listeners(type) filters, so an
     * object implementing two callback interfaces is found for both.
     */
    private final List<Object> listeners = new ArrayList<Object>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<ErrorCallback>();
    /** Raised by cancelRequests: answers of older requests are dropped. */
    private int generation;

    /** One answer handed to the listeners of a request. */
    protected interface Answer {
        void deliver(ReturnBean bean);
    }

    protected void addListener(Object listener) {
        // contains uses equals, so registering the same listener twice keeps one entry, and that
        // listener is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The registered answer listeners of one type. */
    protected <T> List<T> listeners(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object listener : listeners) {
            if (type.isInstance(listener)) {
                found.add(type.cast(listener));
            }
        }
        return found;
    }

    public void registerErrorCallback(ErrorCallback callback) {
        if (!errorCallbacks.contains(callback)) {
            errorCallbacks.add(callback);
        }
    }

    public void unregisterListener(Object listener) {
        // Removes from both lists, so one call detaches an object registered both as an answer
        // listener and as an error callback.
        listeners.remove(listener);
        errorCallbacks.remove(listener);
    }

    public void cancelRequests() {
        // Only the counter changes: requests already running still complete their HTTP call, but
        // their results are discarded when they arrive on the main thread.
        generation++;
    }

    /**
     * Sends one request on a worker thread; errorTag is the last argument of errorCallBack (the
     * request tag, or the tab index of a list query).
     */
    protected void send(final HttpCommonInterface http, final String command, final String requestType,
            final JSONObject fields, final String errorTag, final Answer answer) {
        // Read on the calling thread before the work starts and compared on the main thread after
        // the response; for example, sent=3 and a cancel that raises generation to 4 drops this
        // answer.
        final int sent = generation;
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                String text = http.request(command, requestType, fields);
                final ReturnBean bean = JsonUtils.parseObject(text, ReturnBean.class);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sent != generation) {
                            return;
                        }
                        // Only errorCode "0000" counts as success; a bean that failed to parse
                        // (null) and any other code both take the error path.
                        if (bean != null && "0000".equals(bean.getErrorCode())) {
                            answer.deliver(bean);
                            return;
                        }
                        // A null bean is reported as code "0" with the fixed message 数据异常;
                        // otherwise the server's own code and message are passed on.
                        String code = bean == null ? "0" : bean.getErrorCode();
                        String message = bean == null ? "数据异常" : bean.getMessage();
                        // Iterates over a copy, so a callback can unregister itself during the
                        // loop without a ConcurrentModificationException.
                        for (ErrorCallback callback : new ArrayList<ErrorCallback>(errorCallbacks)) {
                            // The first argument is the request path, for example "trade/betList",
                            // and the last is the errorTag given to send.
                            callback.errorCallBack(command + "/" + requestType, code, message, errorTag);
                        }
                    }
                });
            }
        });
    }
}
