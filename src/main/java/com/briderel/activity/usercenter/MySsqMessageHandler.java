/*
 * Updates MySsqActivity's views from two message codes. Message 1 shows the expired state: it
 * reveals the expired layout, sets the status and button texts, and grays the activate button.
 * Message 2 carries an error's text and code in its Bundle and shows it. Any exception is printed
 * and dropped.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.bizhong.R;
import com.briderel.util.PublicMethod;

class MySsqMessageHandler extends Handler {
    final MySsqActivity activity;

    MySsqMessageHandler(MySsqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 1:
                    activity.expiredLayout.setVisibility(View.VISIBLE);
                    activity.expireStatusText.setText("已到期");
                    activity.activateButton.setText("未激活");
                    activity.activateButton.setBackgroundResource(R.drawable.common_button_gray);
                    activity.activateButton.setTextColor(activity.getResources().getColor(
                            R.color.common_edit_text_gray_color));
                    break;
                case 2:
                    Bundle data = message.getData();
                    String errorMessage = data.getString("message");
                    String errorCode = data.getString("code");
                    // handleErrorCode gets the first chance at the error, and the generic tip
                    // dialog with the server text appears only when it returns false.
                    if (!PublicMethod.handleErrorCode(activity, errorCode, errorMessage)) {
                        activity.showTipDialog("提示", errorMessage,
                                false, "确定", "");
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
