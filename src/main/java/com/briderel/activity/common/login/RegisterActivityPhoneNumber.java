/*
 * Collects the phone number and the SMS code and hands both to SetPasswordActivity. All clicks go
 * through one onClick. The code request and its countdown run in CommonService, which reports each
 * tick to onUpdateDownCountTime and each failure to errorCallBack. On create the screen joins the
 * manager's login screens. On destroy it leaves that list, unregisters and stops the countdown
 * under the same "registerCode" key it was started with.
 */
package com.briderel.activity.common.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.controller.service.CommonService;
import com.google.inject.Inject;

import callback.BetQueryCallback;
import callback.ErrorCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * Registration, first step: the phone number and the SMS code (获取验证码, then a countdown before
 * it can be asked again), which SetPasswordActivity sends with the new password. Once the password is set, both login screens close together; when
 * SetPasswordActivity is left with back (result 101) this screen stays for another try.
 */
public class RegisterActivityPhoneNumber extends QmcBaseActivity implements View.OnClickListener, BetQueryCallback,
        ErrorCallback {
    @Inject
    QmcActivityManager qmcActivityManager;
    @Inject
    CommonService commonService;
    @InjectView(R.id.editPhone)
    EditText editPhone;
    @InjectView(R.id.editVerifyCode)
    EditText editVerifyCode;
    @InjectView(R.id.btnNext)
    Button btnNext;
    @InjectView(R.id.btnYanZhengMa)
    Button btnYanZhengMa;
    @InjectView(R.id.countdownLayout)
    View countdownLayout;
    @InjectView(R.id.textCountDown)
    TextView textCountDown;
    @InjectView(R.id.textResend)
    TextView textResend;
    @InjectView(R.id.backFinishBtn)
    Button backFinishBtn;
    @InjectView(R.id.topTitleText)
    TextView topTitleText;
    @InjectView(R.id.topImageViewUp)
    View topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    View topSelectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_phone_number);
        qmcActivityManager.addLoginActivity(this);
        topTitleText.setText("注册");
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        backFinishBtn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnYanZhengMa.setOnClickListener(this);
        textResend.setOnClickListener(this);
        // Both callbacks are registered here, and onDestroy unregisters them before the screen
        // goes.
        commonService.registerBetQueryCallback(this);
        commonService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the fields are read, so it works with empty fields.
        if (v.getId() == R.id.backFinishBtn) {
            finish();
            return;
        }
        String phone = editPhone.getText().toString().trim();
        String code = editVerifyCode.getText().toString().trim();
        // An empty phone number stops both the code request and the next step.
        if (phone.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入手机号码");
        } else if (v.getId() != R.id.btnNext) {
            commonService.sendVerifyCode(phone, "registerCode");
        } else if (code.isEmpty()) {
            ToastUtils.showTextToast(this, "请输入验证码");
        } else {
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("phoneNumber", phone);
            intent.putExtra("code", code);
            // Request code 1; the trimmed number and code travel as the extras phoneNumber and
            // code.
            startActivityForResult(intent, 1);
        }
    }

    /** The seconds left before another code can be asked for; -1 shows 重新获取. */
    @Override
    public void onUpdateDownCountTime(long time, String key) {
        // The code button stays hidden from the first tick on. With time 45 the countdown shows
        // "45秒" and the resend text is hidden; with time 0 or below the countdown hides and the
        // resend text appears.
        btnYanZhengMa.setVisibility(View.GONE);
        countdownLayout.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
        textResend.setVisibility(time > 0 ? View.GONE : View.VISIBLE);
        textCountDown.setText(time + "秒");
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        ToastUtils.showTextToast(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        commonService.unregisterListener(this);
        // Stops the countdown started by sendVerifyCode under the same key, so it ends with the
        // screen.
        commonService.stopCountDown("registerCode");
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
