package com.briderel.activity.lottery.jc.zq;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The competitive football betting screen; a placeholder page. */
public class ZqMainActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("竞彩足球投注");
        setContentView(text);
    }
}
