/*
 * Queries the logged-in user's subscription state once, on create, and turns the service's answers
 * into handler messages. A result fills the validity date and, when state is "0", sends what 1. An
 * error sends what 2 carrying the code and the message. The callbacks are registered before the
 * query is sent, and onDestroy undoes all of it in turn: it closes the popup, removes the
 * listener, cancels pending requests and drops queued messages.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.controller.service.MySsqService;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import callback.ErrorCallback;
import callback.MySsqCallback;
import roboguice.inject.InjectView;

/**
 * 我的双色球: the state of the user's subscription. An expired one shows the state row with the
 * grey "未激活" button; a failed query shows the server's message in a popup.
 */
public class MySsqActivity extends QmcBaseActivity implements MySsqCallback, ErrorCallback {
    @Inject
    MySsqService mySsqService;
    @Inject
    UserUtils userUtils;
    @Inject
    CommonPopWindow commonPopWindow;
    @InjectView(R.id.container)
    View container;
    @InjectView(R.id.expiredLayout)
    View expiredLayout;
    @InjectView(R.id.mySsqCurrentState)
    TextView expireStatusText;
    @InjectView(R.id.reactiveFreeBtn)
    TextView activateButton;
    @InjectView(R.id.mySsqEffectiveTime)
    TextView effectiveTimeText;

    /**
     * Created in onCreate before the query is sent, because both service callbacks post to it and
     * would otherwise meet null.
     */
    private MySsqMessageHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_ssq_main);
        HostTopBar.setUp(this, "我的双色球");
        handler = new MySsqMessageHandler(this);
        // Both callbacks are registered before querySubscriptionState so that an early answer or
        // error has a receiver; the tag "mySsqState" comes back as requestTag.
        mySsqService.registerMySsqCallback(this);
        mySsqService.registerErrorCallback(this);
        mySsqService.querySubscriptionState(userUtils.getUserBean().getUserno(), "mySsqState");
    }

    @Override
    public void onSubscriptionResult(ReturnBean returnBean, String requestTag) {
        String effectiveTime = JsonUtils.getJsonValue("effectiveTime", returnBean.getResult());
        // A missing effectiveTime shows only the label rather than the text "null" that string
        // concatenation would give.
        effectiveTimeText.setText("有效期至：" + (effectiveTime == null ? "" : effectiveTime));
        // Putting the literal "0" first keeps a null state from throwing; any other state sends no
        // message and leaves the row as laid out.
        if ("0".equals(JsonUtils.getJsonValue("state", returnBean.getResult()))) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // The code and the message travel in the message's data Bundle, which getData creates
        // empty if the pooled Message has none.
        Message message = handler.obtainMessage(2);
        message.getData().putString("message", errorMessage);
        message.getData().putString("code", errorCode);
        handler.sendMessage(message);
    }

    /** The injected popup with the text; two buttons only when cancelable and cancelText is given. */
    void showTipDialog(String title, String message, boolean cancelable, String okText, String cancelText) {
        commonPopWindow.setTitleAndContent(title, message);
        // Example: cancelable true with cancelText "取消" gives two buttons, while a null or empty
        // cancelText gives one even when cancelable is true.
        commonPopWindow.setTwoButtons(cancelable && cancelText != null && !cancelText.isEmpty());
        commonPopWindow.setLeftButtonText(okText);
        commonPopWindow.setRightButtonText(cancelText);
        commonPopWindow.setOnButtonClickListener(new MySsqEmptyPopListener(this));
        commonPopWindow.showAt(container);
    }

    @Override
    protected void onDestroy() {
        // The popup is closed first so it is not left on a finishing window, and
        // removeCallbacksAndMessages(null) drops any pending what 1 or 2 so none of them runs
        // against the destroyed screen.
        commonPopWindow.dismiss();
        mySsqService.unregisterListener(this);
        mySsqService.cancelRequests();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
