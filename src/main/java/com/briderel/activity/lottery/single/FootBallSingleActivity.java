package com.briderel.activity.lottery.single;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The Beijing single-match betting screen; a placeholder page. */
public class FootBallSingleActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("北京单场投注");
        setContentView(text);
    }
}
