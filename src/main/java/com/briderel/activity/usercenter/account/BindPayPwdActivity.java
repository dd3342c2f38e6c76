/*
 * Checks that the new pay password was typed the same twice, then sends the old and the new one to
 * modifyPayPassword. The success message and the error message both land in the same one-button
 * popup through showResult, with BindPayPwdListener on its buttons, so either outcome is shown the
 * same way. onDestroy closes the popup and undoes the callback registration from onCreate.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.ReturnBean;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import callback.ErrorCallback;
import callback.UserCenterCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/** Changes the pay password; the server's answer is shown in a popup. */
public class BindPayPwdActivity extends QmcBaseActivity implements View.OnClickListener,
        UserCenterCallback, ErrorCallback {
    @Inject
    CommonPopWindow commonPopWindow;
    @Inject
    UserCenterService userCenterService;
    @Inject
    UserUtils userUtils;
    @InjectView(R.id.editOldPayPassword)
    EditText editOldPayPassword;
    @InjectView(R.id.editPayPassword)
    EditText editPayPassword;
    @InjectView(R.id.editPayPasswordConfirm)
    EditText editPayPasswordConfirm;
    @InjectView(R.id.btn_confirm)
    View btn_confirm;
    @InjectView(R.id.container)
    View container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_pay_pwd);
        HostTopBar.setUp(this, "修改支付密码");
        btn_confirm.setOnClickListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View v) {
        String payPassword = editPayPassword.getText().toString();
        // A mismatch stops before any request is made, and the old password is never checked
        // locally.
        if (!payPassword.equals(editPayPasswordConfirm.getText().toString())) {
            ToastUtils.showTextToast(this, "两次输入的支付密码不一致");
            return;
        }
        // The tag "modifyPayPassword" comes back as requestTag, but neither callback here reads
        // it.
        userCenterService.modifyPayPassword(userUtils.getUserBean().getUserno(),
                editOldPayPassword.getText().toString(), payPassword, "modifyPayPassword");
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        showResult(returnBean.getMessage());
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        showResult(errorMessage);
    }

    /**
     * Every setting is applied on each call, so any earlier title, content, button mode or
     * listener on the injected popup is replaced.
     */
    private void showResult(String message) {
        commonPopWindow.setTitleAndContent("提示", message);
        commonPopWindow.setTwoButtons(false);
        commonPopWindow.setOnButtonClickListener(new BindPayPwdListener(this));
        commonPopWindow.showAt(container);
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before the rest of the teardown so it is not left showing over a
        // destroyed window.
        commonPopWindow.dismiss();
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        super.onDestroy();
    }
}
