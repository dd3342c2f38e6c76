/*
 * Shows a JC football order confirmation. On create it fills the amount line from the multiple
 * field and asks LotteryService for the order preview, whose answer fills the lot, batch and
 * deadline line. Tapping the multiple row opens a DialogWindow whose callback reaches
 * showPopWindow, with the chosen text in result. A failed request opens a two-button popup whose
 * callback can call refresh again. On destroy both popups are closed and the service is detached.
 */
package com.briderel.activity.lottery.jc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.DialogWindow;
import com.briderel.controller.service.LotteryService;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.util.List;

import callback.AssistantCallback;
import callback.ErrorCallback;
import roboguice.inject.InjectView;

/**
 * The JC football order screen: the order preview (the lottery's current batch) and the multiple
 * with the amount line. A failed preview offers a retry.
 */
public class JCOrdersActivity extends QmcBaseActivity implements View.OnClickListener,
        AssistantCallback, ErrorCallback {
    /** The JC football hall entry. */
    private static final String LOT_NO = "J00001";

    @Inject
    LotteryService lotteryService;
    @Inject
    CommonPopWindow commonPopWindow;
    @InjectView(R.id.mOlderMainLayout)
    View mOlderMainLayout;
    @InjectView(R.id.beishuLayout)
    View beishuLayout;
    @InjectView(R.id.mBeiShuEdit)
    EditText mBeiShuEdit;
    @InjectView(R.id.mOlderInfoTextView)
    TextView mOlderInfoTextView;
    @InjectView(R.id.mOlderPrizeInfoTextView)
    TextView mOlderPrizeInfoTextView;

    /** The JSON of the last order answer; null until an order has been placed. */
    String orderData;
    /** The text chosen in the multiple dialog. */
    String result;
    /**
     * The multiple dialog, created in onCreate with an OrdersDialogCallback bound to this screen.
     */
    DialogWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_orders);
        ((TextView) findViewById(R.id.topTitleText)).setText("竞彩足球投注确认");
        findViewById(R.id.topImageViewUp).setVisibility(View.GONE);
        findViewById(R.id.topSelectBtn).setVisibility(View.GONE);
        findViewById(R.id.backFinishBtn).setOnClickListener(this);
        popWindow = new DialogWindow(this, new OrdersDialogCallback(this));
        beishuLayout.setOnClickListener(this);
        lotteryService.registerAssistantCallback(this);
        lotteryService.registerErrorCallback(this);
        // The amount line is filled before the preview is requested, so it shows even if the
        // request fails.
        showAmount();
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backFinishBtn) {
            finish();
        } else {
            popWindow.show(mOlderMainLayout);
        }
    }

    /** true: the chosen multiple goes into the multiple field and the amount line follows it. */
    void showPopWindow(boolean show) {
        // false leaves the field and the amount line as they were.
        if (show) {
            mBeiShuEdit.setText(result);
            showAmount();
        }
    }

    /** One bet of 2 yuan times the multiple (1 when the field holds no positive number). */
    private void showAmount() {
        int multiple = 1;
        try {
            // "5" gives 1注 5倍 共10元. "0" or "-3" counts as 1 but stays in the field. Text that is
            // not a number, such as an empty field, is replaced by "1".
            multiple = Math.max(1, Integer.parseInt(mBeiShuEdit.getText().toString()));
        } catch (NumberFormatException e) {
            mBeiShuEdit.setText("1");
        }
        mOlderInfoTextView.setText("1注 " + multiple + "倍 共" + (2 * multiple) + "元");
    }

    /** Sends the order preview again. */
    void refresh() {
        // The tag jcOrderPreview marks the request; its answer arrives in onActionResult and a
        // failure in errorCallBack.
        lotteryService.requestJcOrderPreview(LOT_NO, "jcOrderPreview");
    }

    @Override
    public void onActionResult(String action, ReturnBean returnBean, String requestTag) {
        String json = returnBean.getResult();
        // Reads lotName, batchCode and endTime from the result JSON into one line of the form
        // "<lotName> 第<batchCode>期  截止 <endTime>".
        mOlderPrizeInfoTextView.setText(JsonUtils.getJsonValue("lotName", json) + " 第"
                + JsonUtils.getJsonValue("batchCode", json) + "期  截止 " + JsonUtils.getJsonValue("endTime", json));
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        commonPopWindow.setTitleAndContent("加载失败", errorMessage);
        // The left button reads 重试 and the right 取消; a new OrdersRefreshCallback bound to this
        // screen handles both.
        commonPopWindow.setTwoButtons(true);
        commonPopWindow.setLeftButtonText("重试");
        commonPopWindow.setRightButtonText("取消");
        commonPopWindow.setOnButtonClickListener(new OrdersRefreshCallback(this));
        commonPopWindow.showAt(mOlderMainLayout);
    }

    /**
     * The remaining AssistantCallback methods are not used by this screen and do nothing.
     */
    @Override
    public void onOrderDetailLoaded(ReturnBean returnBean, String requestTag) {
    }

    @Override
    public void onCurrentBatchCodeResult(CurrentBatchCodeBean bean, int index, String requestTag) {
    }

    @Override
    public void onCurrentBatchCodeLoaded(CurrentBatchCodeBean bean, String requestTag) {
    }

    @Override
    public void onPrizeInfoLoaded(List<PrizeInfoBean> list, String lotNo, String requestTag) {
    }

    @Override
    public void onRequestFinished(String requestTag, ReturnBean returnBean) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so neither popup stays attached to the screen's window after it is
        // gone.
        commonPopWindow.dismiss();
        popWindow.dismiss();
        lotteryService.unregisterListener(this);
        lotteryService.cancelRequests();
        super.onDestroy();
    }
}
