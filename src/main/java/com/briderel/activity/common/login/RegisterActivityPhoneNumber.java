package com.briderel.activity.common.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

/**
 * Registration with the phone number. A plain screen until the registration flow comes in.
 */
public class RegisterActivityPhoneNumber extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_screen);
        ((TextView) findViewById(R.id.topTitleText)).setText("注册");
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
