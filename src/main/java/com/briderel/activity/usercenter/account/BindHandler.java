/*
 * Turns countdown messages into the state of identifyingCodeText. what 2 shows the remaining
 * seconds from obj, for example 30 gives "30秒后重发", and disables clicks. what 1 restores "获取验证码"
 * and makes it clickable again. Any other what is ignored.
 */
package com.briderel.activity.usercenter.account;

import android.os.Handler;
import android.os.Message;

/** The countdown of the verification-code button: what 1 ended, what 2 seconds left (obj). */
class BindHandler extends Handler {
    final CommonBindBankCardAndPayActivity activity;

    BindHandler(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 1) {
                activity.identifyingCodeText.setText("获取验证码");
                activity.identifyingCodeText.setClickable(true);
            } else if (msg.what == 2) {
                activity.identifyingCodeText.setText(msg.obj + "秒后重发");
                activity.identifyingCodeText.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
