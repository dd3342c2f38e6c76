/*
 * Shows a finished payment's amount, order id and pay time, all taken from intent extras. Every
 * way of leaving the screen — the back button, the confirm button and the hardware back key — sets
 * RESULT_OK, which makes CommonBindBankCardAndPayActivity finish and return its ids in turn.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import roboguice.inject.InjectView;

/**
 * 易联支付结果页面
 */
public class EcoQuickPayResultActivity extends QmcBaseActivity implements View.OnClickListener{
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.amountTv)
    private TextView amountText;
    @InjectView(R.id.payTimeTv)
    private TextView payTimeText;
    @InjectView(R.id.orderIdTv)
    private TextView orderIdText;
    @InjectView(R.id.confirmBtn)
    private Button confirmButton;

    private String payTime = "";
    private String amount = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecoquickpay_result_layout);
        loadExtras();
        initViews();
    }

    private void loadExtras() {
        payTime = getIntent().getStringExtra("payTime");
        amount = getIntent().getStringExtra("amount");
        orderId = getIntent().getStringExtra("orderId");
    }

    private void initViews(){
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The amount is shown with the yuan suffix appended, for example "100" is shown as "100元".
        amountText.setText(amount + "元");
        orderIdText.setText(orderId);
        formatPayTimeDisplay();
    }

    /**
     * 格式化页面显示的支付时间
     */
    private void formatPayTimeDisplay(){
        // Reformats a compact 14-digit timestamp (yyyyMMddHHmmss) to yyyy-MM-dd HH:mm:ss. Each
        // insert index counts the separators already added: 4, then 7 (4 digits, a dash and 2
        // digits), then 10, 13 and 16. A string that is too short throws, and the exception is
        // caught, which leaves the time text unset.
        if (!TextUtils.isEmpty(payTime)){
            try {
                StringBuilder stringBuilder = new StringBuilder(payTime);
                stringBuilder.insert(4, "-");
                stringBuilder.insert(7, "-");
                stringBuilder.insert(10, " ");
                stringBuilder.insert(13, ":");
                stringBuilder.insert(16, ":");
                payTimeText.setText(stringBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backFinishBtn:
            case R.id.confirmBtn:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key finishes the screen with OK. The method returns false for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }
}
