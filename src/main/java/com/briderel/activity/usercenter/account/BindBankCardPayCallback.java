/*
 * Turns the three strings passed to a() into feedback on CommonBindBankCardAndPayActivity. A
 * non-null error is toasted and logged. Otherwise value is parsed as an EcoQuickPayResultBean, and
 * a respCode of "0000" opens the result screen through startResultActivity.
 */
package com.briderel.activity.usercenter.account;

import android.widget.Toast;

import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import toast.ToastUtils;

class BindBankCardPayCallback implements com.payeco.android.plugin.a_2 {
    final CommonBindBankCardAndPayActivity activity;

    BindBankCardPayCallback(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String value, String error, String msg) {
        if (error != null) {
            Toast.makeText(activity.getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
            // The log line carries both values; for example, error "E1" with msg "x" logs
            // 错误码：E1，错误描述：x.
            PublicMethod.log("TGA", String.format("错误码：%s，错误描述：%s", error, msg));
        } else {
            try {
                EcoQuickPayResultBean ecoQuickPayResultBean = JsonUtils.parseObject(value,EcoQuickPayResultBean.class);
                // Only respCode "0000" opens the result screen. "W101" stays silent, other codes
                // show respDesc in a toast, and an unreadable result shows 支付异常.
                if (ecoQuickPayResultBean != null && "0000".equals(ecoQuickPayResultBean.getRespCode())) {
                    activity.startResultActivity(ecoQuickPayResultBean);
                } else if (ecoQuickPayResultBean == null) {
                    // These toasts use the activity itself as context, while the error toast above
                    // uses the application context.
                    ToastUtils.showToast(activity, "支付异常", Toast.LENGTH_SHORT);
                } else {
                    if (!"W101".equals(ecoQuickPayResultBean.getRespCode())) {
                        ToastUtils.showToast(activity, "支付异常:"+ecoQuickPayResultBean.getRespDesc(),Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                // Failures in parsing or in startResultActivity are only printed, leaving the user
                // with no message.
                e.printStackTrace();
            }
        }
    }
}
