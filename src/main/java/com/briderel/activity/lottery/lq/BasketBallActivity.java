package com.briderel.activity.lottery.lq;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The competitive basketball betting screen; a placeholder page. */
public class BasketBallActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("竞彩篮球投注");
        setContentView(text);
    }
}
