/*
 * Sends the recharge requests through QmcBaseService.send, always under the recharge group. Each
 * answer goes unchanged to every registered RechargeCallback through onRechargeResult. All three
 * requests share that one callback method, so the requestTag passed back is the only way to tell a
 * recharge answer from a result query or a pay-type setting. rechargeFields flattens a
 * RechargeDataBean into the request fields. It is static and package-visible, so it needs no
 * service instance.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.contansts.RechargeTypeProvider;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.google.inject.Inject;

import callback.RechargeCallback;

/** Recharge requests and the query of a payment's outcome. */
public class RechargeService extends QmcBaseService {
    /**
     * Injected; send uses it for every request here.
     */
    @Inject
    HttpCommonInterface httpCommonInterface;

    /**
     * Callbacks are read when each answer arrives, not when the request is sent.
     */
    public void registerRechargeCallback(RechargeCallback callback) {
        addListener(callback);
    }

    /** Starts a recharge of data.amount fen; provider stays on the client. */
    public void requestRecharge(RechargeTypeProvider provider, RechargeDataBean data, final String requestTag) {
        // Recharge is both the group and the request type; all fields come from data.
        send(httpCommonInterface, "recharge", "recharge", rechargeFields(data), requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (RechargeCallback callback : listeners(RechargeCallback.class)) {
                    callback.onRechargeResult(bean, requestTag);
                }
            }
        });
    }

    /** The outcome of a payment; result.status "4" means paid. */
    public void queryRechargeResult(String command, String userNo, String transactionId, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("transactionId", transactionId);
        // The caller's command fills the slot the other calls use for a request type, under the
        // fixed group recharge. One method therefore serves any query command the caller names;
        // userno and transactionId are the only fields.
        send(httpCommonInterface, "recharge", command, fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (RechargeCallback callback : listeners(RechargeCallback.class)) {
                    callback.onRechargeResult(bean, requestTag);
                }
            }
        });
    }

    /** The pay-type setting (fasterPay, commonPay, morePay) that RechargeTypeProvider caches. */
    public void queryRechargeTypeSetting(final String requestTag) {
        // Null fields: only the group, the request type and the tag go out.
        send(httpCommonInterface, "recharge", "rechargeTypeSetting", null, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (RechargeCallback callback : listeners(RechargeCallback.class)) {
                    callback.onRechargeResult(bean, requestTag);
                }
            }
        });
    }

    /** Every RechargeDataBean property under its own name (userNo travels as userno). */
    static JSONObject rechargeFields(RechargeDataBean data) {
        // Keys match the getter names except userno; values keep their getter types and null
        // values are put as they are.
        JSONObject fields = new JSONObject();
        fields.put("rechargeType", data.getRechargeType());
        fields.put("userno", data.getUserNo());
        fields.put("amount", data.getAmount());
        // The only value turned into text before it is put, by String.valueOf.
        fields.put("isGoldLottery", String.valueOf(data.getIsGoldLottery()));
        fields.put("goldChargeAmt", data.getGoldChargeAmt());
        fields.put("supportList", data.getSupportList());
        fields.put("name", data.getName());
        fields.put("certId", data.getCertId());
        fields.put("url", data.getUrl());
        fields.put("mobileId", data.getMobileId());
        fields.put("cardNo", data.getCardNo());
        fields.put("bankName", data.getBankName());
        fields.put("directionChargeAmount", data.getDirectionChargeAmount());
        fields.put("couponId", data.getCouponId());
        fields.put("rechargeChannel", data.getRechargeChannel());
        fields.put("partType", data.getPartType());
        fields.put("dynamicType", data.getDynamicType());
        fields.put("payRequestType", data.getPayRequestType());
        fields.put("gift", data.getGift());
        fields.put("buyType", data.getBuyType());
        fields.put("cardType", data.getCardType());
        fields.put("validMonth", data.getValidMonth());
        fields.put("validYear", data.getValidYear());
        fields.put("safetyCode", data.getSafetyCode());
        return fields;
    }
}
