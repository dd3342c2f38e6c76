package com.briderel.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

/**
 * The help centre, opened from the lottery hall's top bar. A plain screen for now.
 */
public class HelpCenterActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_screen);
        ((TextView) findViewById(R.id.topTitleText)).setText("帮助中心");
        findViewById(R.id.topImageViewUp).setVisibility(View.GONE);
        findViewById(R.id.topSelectBtn).setVisibility(View.GONE);
        findViewById(R.id.backFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
