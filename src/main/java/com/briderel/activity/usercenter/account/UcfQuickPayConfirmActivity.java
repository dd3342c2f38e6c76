/*
 * Takes an opaque payData string and a prompt title from the starting intent, then sends payData
 * with the typed SMS code to commonService under the tag "ucfPayConfirm". The service answers
 * through onUcfPayResult or errorCallBack, both registered in onCreate and detached in onDestroy,
 * and both funnel into showResult, which records paySuccess and opens the single-button popup.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.controller.service.CommonService;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import callback.UcfPayCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * The SMS confirmation of a large bank-card payment (ucfPay). The answer's message is shown in a
 * popup; its button returns RESULT_OK when the payment went through.
 */
public class UcfQuickPayConfirmActivity extends QmcBaseActivity implements View.OnClickListener, UcfPayCallback,
        callback.ErrorCallback {
    @InjectView(R.id.container)
    private LinearLayout container;
    @InjectView(R.id.btn_back)
    private Button backButton;
    @InjectView(R.id.payTips)
    private TextView payTips;
    @InjectView(R.id.editTextCode)
    private EditText editTextCode;
    @InjectView(R.id.confirmPay)
    private Button confirmPay;
    @Inject
    private CommonService commonService;
    @Inject
    private CommonPopWindow commonPopWindow;
    /**
     * Written by showResult just before the popup opens and package-visible; stays false until an
     * answer arrives.
     */
    boolean paySuccess = false;
    private String payData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucf_quick_pay_confirm);
        // Passed unchanged to confirmUcfPay; null if the extra is absent.
        payData = getIntent().getStringExtra("payData");
        payTips.setText(getIntent().getStringExtra("title"));
        backButton.setOnClickListener(this);
        confirmPay.setOnClickListener(this);
        commonService.registerUcfPayCallback(this);
        commonService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.confirmPay) {
            String code = editTextCode.getText().toString().trim();
            // A blank or whitespace-only code stops here with a toast and no request.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showTextToast(this, "请输入验证码");
                return;
            }
            commonService.confirmUcfPay(payData, code, "ucfPayConfirm");
        }
    }

    @Override
    public void onUcfPayResult(ReturnBean returnBean, String requestTag) {
        // Success means the error code is exactly "0000"; any other code, null included, shows the
        // server message as a failure.
        showResult("0000".equals(returnBean.getErrorCode()), returnBean.getMessage());
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // Service errors always count as failure, with their message shown in the same popup.
        showResult(false, errorMessage);
    }

    private void showResult(boolean success, String message) {
        paySuccess = success;
        // Every popup setting is applied again on each result, so a later answer replaces the text
        // and listener of an earlier one.
        commonPopWindow.setTwoButtons(false);
        commonPopWindow.setTitleAndContent("温馨提示", message);
        commonPopWindow.setLeftButtonText("确定");
        commonPopWindow.setParentView(container);
        commonPopWindow.setOnButtonClickListener(new UcfQuickPayConfirmListener(this));
        commonPopWindow.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonService.unregisterListener(this);
        commonService.cancelRequests();
    }
}
