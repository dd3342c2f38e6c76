/*
 * Checks the two fields and sends the login through UserCenterService. Success arrives in
 * updatePersonalInfo and refusal in errorCallBack; both callbacks are registered on create and
 * dropped on destroy. The screen joins the manager's login screens while it lives, and its
 * register button opens the phone registration step.
 */
package com.briderel.activity.common.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import callback.ErrorCallback;
import callback.UserCenterCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * Login with the phone number and the password. A successful login stores the user and ends with
 * RESULT_OK; a refused one shows the server's message in a popup.
 */
public class UserLoginActivity extends QmcBaseActivity implements View.OnClickListener,
        UserCenterCallback, ErrorCallback {
    @Inject
    QmcActivityManager qmcActivityManager;
    @Inject
    UserCenterService userCenterService;
    @Inject
    UserUtils userUtils;
    @Inject
    CommonPopWindow commonPopWindow;
    @InjectView(R.id.editUsername)
    EditText editUsername;
    @InjectView(R.id.editPassword)
    EditText editPassword;
    @InjectView(R.id.btn_login)
    Button btn_login;
    @InjectView(R.id.btn_register)
    Button btn_register;
    @InjectView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        qmcActivityManager.addLoginActivity(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Register opens the next step without finishing, so back returns to this login.
        if (v.getId() == R.id.btn_register) {
            startActivity(new Intent(this, RegisterActivityPhoneNumber.class));
            return;
        }
        String phone = editUsername.getText().toString().trim();
        // The phone number is trimmed but the password is not, so leading or trailing spaces count
        // as part of it.
        String password = editPassword.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入手机号码");
        } else if (password.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入密码");
        } else {
            // Sent only when both fields are filled; empty input gets a toast and no request.
            userCenterService.login(phone, password, "login");
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        // The result JSON is parsed into a UserBean and saved before RESULT_OK, so the stored user
        // is in place when this screen closes.
        userUtils.saveUserBean(JsonUtils.parseObject(returnBean.getResult(), UserBean.class));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        commonPopWindow.setTitleAndContent("登录失败", errorMessage);
        // false gives the popup a single button; a new listener bound to this screen is set on
        // each failure.
        commonPopWindow.setTwoButtons(false);
        commonPopWindow.setOnButtonClickListener(new UserLoginCallback(this));
        commonPopWindow.showAt(container);
    }

    /** The failure popup's confirm: the password is typed again. */
    void handlePopConfirm() {
        // Clearing the field keeps the refused password from being sent again unchanged.
        editPassword.setText("");
        editPassword.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Detaches from the service and cancels its requests before the screen leaves the
        // manager's list.
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
