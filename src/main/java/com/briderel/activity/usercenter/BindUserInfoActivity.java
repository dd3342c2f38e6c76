package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

/**
 * Binding of the withdraw information (bank, name, ID). Extra isWithdraw: opened from the withdraw flow.
 * A plain screen for now.
 */
public class BindUserInfoActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_screen);
        ((TextView) findViewById(R.id.topTitleText)).setText("绑定提款信息");
        findViewById(R.id.topImageViewUp).setVisibility(View.GONE);
        findViewById(R.id.topSelectBtn).setVisibility(View.GONE);
        findViewById(R.id.backFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent().getBooleanExtra("isWithdraw", false)) {
            ((TextView) findViewById(R.id.plainScreenText)).setText("完善提款信息后即可提款");
        }
    }
}
