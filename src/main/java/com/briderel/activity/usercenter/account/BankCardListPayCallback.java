/*
 * Turns the three strings passed to a() into feedback on a CommonBankCardListActivity. A non-null
 * error shows msg directly. Otherwise value is parsed as JSON into an EcoQuickPayResultBean, and
 * its respCode decides between calling handlePayResult and showing a toast.
 */
package com.briderel.activity.usercenter.account;

import android.widget.Toast;

import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.util.JsonUtils;
import toast.ToastUtils;

/**
 * 银行卡支付回调
 */
class BankCardListPayCallback implements com.payeco.android.plugin.a_2 {
    final CommonBankCardListActivity activity;

    BankCardListPayCallback(CommonBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String value, String error, String msg) {
        // Any non-null error, even an empty string, skips parsing entirely, so value is ignored
        // and msg is shown as given.
        if (error != null) {
            Toast.makeText(activity.getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
        } else {
            try {
                EcoQuickPayResultBean ecoQuickPayResultBean = JsonUtils.parseObject(value,EcoQuickPayResultBean.class);
                // Only respCode "0000" reaches handlePayResult. "W101" shows nothing, any other
                // code shows respDesc in a toast, and an unreadable result shows 支付异常.
                if (ecoQuickPayResultBean != null && "0000".equals(ecoQuickPayResultBean.getRespCode())) {
                    CommonBankCardListActivity.handlePayResult(activity, ecoQuickPayResultBean);
                } else if (ecoQuickPayResultBean == null) {
                    ToastUtils.showToast(activity.getApplicationContext(), "支付异常", Toast.LENGTH_SHORT);
                } else {
                    if (!"W101".equals(ecoQuickPayResultBean.getRespCode())) {
                        ToastUtils.showToast(activity.getApplicationContext(),"支付异常:"+ecoQuickPayResultBean.getRespDesc(),Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                // A parse failure or an exception from handlePayResult is only printed, so the
                // user sees no toast in that case.
                e.printStackTrace();
            }
        }
    }
}
