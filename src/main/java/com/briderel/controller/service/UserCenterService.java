/*
 * Sends the account requests under the user group through QmcBaseService.send. Every answer,
 * whatever the request, goes to each registered UserCenterCallback's updatePersonalInfo. Login,
 * account info, the password changes and the question change all land in that one method, so
 * requestTag is how a callback knows which answer it holds. sendForInfo is the shared path for the
 * change requests, while queryUserInfo and login build the same delivery inline. The context field
 * is written by setContext and read nowhere in this class.
 */
package com.briderel.controller.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UserCenterCallback;

/** The user's account requests. */
public class UserCenterService extends QmcBaseService {
    private Context context;

    /**
     * Injected; the only sender this class uses.
     */
    @Inject
    HttpCommonInterface mHttpCommonInterface;

    /**
     * Callbacks are looked up when each answer is delivered.
     */
    public void registerUserCenterCallback(UserCenterCallback callback) {
        addListener(callback);
    }

    /** The user's account; the answer's result is a UserAccountBean. */
    public void queryUserInfo(String userNo, final String requestTag) {
        // Only userno is sent; the answer bean goes to the callbacks unchanged.
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        send(mHttpCommonInterface, "user", "accountInfo", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserCenterCallback callback : listeners(UserCenterCallback.class)) {
                    callback.updatePersonalInfo(bean, requestTag);
                }
            }
        });
    }

    /** Sets the pay password with a security question (user/setPayPassword); the answer's message is shown. */
    public void setPayPassword(String userNo, String payPassword, String question, String answer, String requestTag) {
        JSONObject fields = new JSONObject();
        // Four fields; the question and answer travel with the password in the same request.
        fields.put("userno", userNo);
        fields.put("payPassword", payPassword);
        fields.put("question", question);
        fields.put("answer", answer);
        sendForInfo("setPayPassword", fields, requestTag);
    }

    /** Changes the pay password (user/modifyPayPassword). */
    public void modifyPayPassword(String userNo, String oldPayPassword, String payPassword, String requestTag) {
        JSONObject fields = new JSONObject();
        // Only userno and the two passwords are sent; nothing is compared here.
        fields.put("userno", userNo);
        fields.put("oldPayPassword", oldPayPassword);
        fields.put("payPassword", payPassword);
        sendForInfo("modifyPayPassword", fields, requestTag);
    }

    /** Sets the security question and its answer (user/setQuestion). */
    public void setSecurityQuestion(String userNo, String question, String answer, String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("question", question);
        fields.put("answer", answer);
        sendForInfo("setQuestion", fields, requestTag);
    }

    /** Real-name verification (user/realName) of the stored user: name, identity number, bank and card number. */
    public void verifyRealName(String name, String certId, String bankName, String cardNo, String requestTag) {
        // Unlike the other requests of this class, no userno field is put here.
        JSONObject fields = new JSONObject();
        fields.put("name", name);
        fields.put("certId", certId);
        fields.put("bankName", bankName);
        fields.put("cardNo", cardNo);
        sendForInfo("realName", fields, requestTag);
    }

    /** A user request whose answer goes to updatePersonalInfo. */
    private void sendForInfo(String requestType, JSONObject fields, final String requestTag) {
        // The group is always user; requestType names the action.
        send(mHttpCommonInterface, "user", requestType, fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserCenterCallback callback : listeners(UserCenterCallback.class)) {
                    callback.updatePersonalInfo(bean, requestTag);
                }
            }
        });
    }

    /** Login with the phone number (or user name) and password; the answer's result is the UserBean. */
    public void login(String userName, String password, final String requestTag) {
        JSONObject fields = new JSONObject();
        // The only keys are userName and password; no userno is put.
        fields.put("userName", userName);
        fields.put("password", password);
        send(mHttpCommonInterface, "user", "login", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (UserCenterCallback callback : listeners(UserCenterCallback.class)) {
                    callback.updatePersonalInfo(bean, requestTag);
                }
            }
        });
    }

    /** Stores the screen's context; nothing else depends on it. */
    public void setContext(Context context) {
        this.context = context;
    }
}
