/*
 * Collects the four inputs in complete(), checks them locally and sends them through
 * userCenterService under the tag "realName". Taps are routed by view id in onClick; the bank row
 * fills bankNameText through bindBankPopWindow, and complete() reads the bank name back from that
 * same text. The service answers through updatePersonalInfo or errorCallBack, registered in
 * onCreate and detached in onDestroy before the superclass teardown.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.handler.QmcErrorHandler;
import com.briderel.bizhong.R;
import com.briderel.component.BindBankPopWindow;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.ReturnBean;
import com.briderel.util.CheckUtil;
import com.google.inject.Inject;

import callback.ErrorCallback;
import callback.UserCenterCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * Real-name verification before a payment: name, identity number and bank card. The bank row opens
 * the bank list; completing sends them to the server and returns RESULT_OK to the recharge screen
 * once it accepts them.
 */
public class VerifiedRealNameActivity extends QmcBaseActivity implements View.OnClickListener,
        UserCenterCallback, ErrorCallback {
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topTitleText)
    private TextView titleText;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpArrow;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;
    @InjectView(R.id.container)
    private LinearLayout container;
    @InjectView(R.id.realNameEdit)
    private EditText realNameEdit;
    @InjectView(R.id.personIdCardEdit)
    private EditText personIdCardEdit;
    @InjectView(R.id.bankName)
    private RelativeLayout bankNameLayout;
    @InjectView(R.id.bankNameText)
    private TextView bankNameText;
    @InjectView(R.id.bankIdCardEdit)
    private EditText bankIdCardEdit;
    @InjectView(R.id.completeBinding)
    private Button completeBindingButton;
    @Inject
    private BindBankPopWindow bindBankPopWindow;
    @Inject
    private UserCenterService userCenterService;
    @Inject
    private QmcErrorHandler qmcErrorHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verified_real_name);
        titleText.setText("实名认证");
        // This screen shows neither the arrow nor the selector of the top bar.
        topUpArrow.setVisibility(View.GONE);
        topSelectText.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        bankNameLayout.setOnClickListener(this);
        completeBindingButton.setOnClickListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.bankName:
                // Repeated taps while the list is showing do nothing, so it is never opened twice.
                if (!bindBankPopWindow.isShowing()) {
                    bindBankPopWindow.show(container, bankNameText.getText().toString());
                    // The listener gets bankNameText, the view complete() later reads the bank
                    // name from.
                    bindBankPopWindow.setOnBankSelectedListener(new VerifiedRealNameTextListener(this, bankNameText));
                }
                break;
            case R.id.completeBinding:
                complete();
                break;
        }
    }

    private void complete() {
        // All four values are trimmed, so whitespace-only input counts as empty.
        String name = realNameEdit.getText().toString().trim();
        String idCard = personIdCardEdit.getText().toString().trim();
        String bankName = bankNameText.getText().toString().trim();
        String cardNo = bankIdCardEdit.getText().toString().trim();
        // One toast covers any empty field; no field-specific message is given.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(cardNo)) {
            ToastUtils.showTextToast(this, "请完善您的所有信息");
            return;
        }
        // checkIdCard's result doubles as the message: only exactly "YES" passes, and any other
        // text is shown as the toast.
        String idCheck = CheckUtil.checkIdCard(idCard);
        if (!"YES".equals(idCheck)) {
            ToastUtils.showTextToast(this, idCheck);
            return;
        }
        // The bank name sent is the displayed, trimmed text of bankNameText.
        userCenterService.verifyRealName(name, idCard, bankName, cardNo, "realName");
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        // The answer's content is not read: any call sets RESULT_OK with an empty intent and
        // closes the screen.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // The injected handler receives this activity as its context before each error is passed
        // on unchanged.
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's callbacks and cancels its requests before the superclass
        // teardown runs.
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        super.onDestroy();
    }
}
