/*
 * Collects a new pay password twice, a security question picked through BindInfoPopWindow and its
 * answer, and sends them all in one setPayPassword request. On success it stores addInfo/hasPayPwd
 * as "1", toasts the server's message and closes. Error 1011 does the same store and moves on to
 * BindPayPwdActivity, while other errors only toast. The service callbacks are registered in
 * onCreate and removed, with pending requests cancelled, in onDestroy.
 */
package com.briderel.activity.usercenter.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.briderel.component.BindInfoPopWindow;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.ReturnBean;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import callback.ErrorCallback;
import callback.UserCenterCallback;
import roboguice.inject.InjectView;
import storage.ShellRW;
import toast.ToastUtils;

/**
 * Sets the pay password together with a security question. Once set, addInfo/hasPayPwd is "1" and
 * the personal centre opens the change screen instead.
 */
public class BindPayInfoActivity extends QmcBaseActivity implements View.OnClickListener,
        UserCenterCallback, ErrorCallback {
    @Inject
    BindInfoPopWindow bindWindow;
    @Inject
    UserCenterService userCenterService;
    @Inject
    UserUtils userUtils;
    @Inject
    ShellRW shellRW;
    @InjectView(R.id.personSelecteQuestion)
    TextView payInfoText;
    @InjectView(R.id.questionLayout)
    View questionLayout;
    @InjectView(R.id.editPayPassword)
    EditText editPayPassword;
    @InjectView(R.id.editPayPasswordConfirm)
    EditText editPayPasswordConfirm;
    @InjectView(R.id.editAnswer)
    EditText editAnswer;
    @InjectView(R.id.btn_confirm)
    View btn_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_pay_info);
        HostTopBar.setUp(this, "设置支付密码");
        questionLayout.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Only the question row and the confirm button use this listener, so any click not on the
        // row is handled as confirm.
        if (v.getId() == R.id.questionLayout) {
            // The popup is anchored to the row; whatever payInfoText holds at confirm time is sent
            // as the question.
            bindWindow.show(questionLayout, new BindPayInfoTextListener(this));
            return;
        }
        String payPassword = editPayPassword.getText().toString();
        // Only equality of the two fields is checked here, so empty passwords, an empty answer or
        // an unchanged question still reach the server.
        if (!payPassword.equals(editPayPasswordConfirm.getText().toString())) {
            ToastUtils.showTextToast(this, "两次输入的支付密码不一致");
            return;
        }
        // The password is sent untrimmed and the answer trimmed, so spaces count inside a password
        // but not around the answer.
        userCenterService.setPayPassword(userUtils.getUserBean().getUserno(), payPassword,
                payInfoText.getText().toString(), editAnswer.getText().toString().trim(), "setPayPassword");
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        shellRW.putString("addInfo", "hasPayPwd", "1");
        ToastUtils.showTextToast(this, returnBean.getMessage());
        finish();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        ToastUtils.showTextToast(this, errorMessage);
        // For code 1011 the screen stores the same flag that success stores, then opens the change
        // screen and closes itself instead of letting the user retry.
        if ("1011".equals(errorCode)) {
            shellRW.putString("addInfo", "hasPayPwd", "1");
            startActivity(new Intent(this, BindPayPwdActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, and any request still pending is cancelled
        // along with it.
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        super.onDestroy();
    }
}
