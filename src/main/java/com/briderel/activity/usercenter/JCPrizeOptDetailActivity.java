/*
 * Shows one text view with a fixed label and the orderId extra; no layout or service is used.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The prize optimisation detail of an order (extra orderId); a placeholder page. */
public class JCPrizeOptDetailActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // A missing orderId extra is shown as the word null by the concatenation.
        text.setText("奖金优化详情 " + getIntent().getStringExtra("orderId"));
        setContentView(text);
    }
}
