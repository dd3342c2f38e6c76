package com.briderel.activity.lottery.eurocup;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The Euro-cup betting screen; a placeholder page. */
public class EuroCupActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("2016欧洲杯投注");
        setContentView(text);
    }
}
