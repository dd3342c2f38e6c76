/*
 * Lets the user pick a security question through BindInfoPopWindow and sends it with the trimmed
 * answer in one setSecurityQuestion request. On success it toasts the server's message and closes
 * the screen. An error only toasts and leaves the entries in place for another try. The service
 * callbacks are registered in onCreate and removed, with pending requests cancelled, in onDestroy.
 */
package com.briderel.activity.usercenter.account;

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
import toast.ToastUtils;

/** Sets the security question and its answer. */
public class BindQuestionActivity extends QmcBaseActivity implements View.OnClickListener,
        UserCenterCallback, ErrorCallback {
    @Inject
    BindInfoPopWindow bindWindow;
    @Inject
    UserCenterService userCenterService;
    @Inject
    UserUtils userUtils;
    @InjectView(R.id.personSelecteQuestion)
    TextView questionText;
    @InjectView(R.id.questionLayout)
    View questionLayout;
    @InjectView(R.id.editAnswer)
    EditText editAnswer;
    @InjectView(R.id.btnConfirm)
    View btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_question);
        HostTopBar.setUp(this, "安全问题");
        questionLayout.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Only the question row and the confirm button use this listener, so any other id is
        // handled as confirm.
        if (v.getId() == R.id.questionLayout) {
            // The popup is anchored to the question row; whatever questionText holds at confirm
            // time is what gets sent.
            bindWindow.show(questionLayout, new BindQuestionTextListener(this));
            return;
        }
        // No local check is made, so an empty answer or an unchanged question text is sent as it
        // is; the tag "setQuestion" returns as requestTag.
        userCenterService.setSecurityQuestion(userUtils.getUserBean().getUserno(),
                questionText.getText().toString(), editAnswer.getText().toString().trim(), "setQuestion");
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        ToastUtils.showTextToast(this, returnBean.getMessage());
        finish();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // Unlike success, an error keeps the screen open, so the user can change the question or
        // answer and confirm again.
        ToastUtils.showTextToast(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        super.onDestroy();
    }
}
