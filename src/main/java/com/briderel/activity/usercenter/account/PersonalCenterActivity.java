/*
 * Builds the personal-center menu at creation: each addRow call inflates one text row into
 * userInfoLayout, labels it and attaches the click handler, so rows appear in call order. The
 * pay-password row decides its target at tap time from a flag in shellRW storage.
 */
package com.briderel.activity.usercenter.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;
import com.google.inject.Inject;

import roboguice.inject.InjectView;
import storage.ShellRW;

/**
 * The user's information: the rows 支付密码 (set it, or change it once it is set) and 安全问题.
 */
public class PersonalCenterActivity extends QmcBaseActivity {
    @Inject
    ShellRW shellRW;
    @InjectView(R.id.userInfoLayout)
    LinearLayout userInfoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center);
        HostTopBar.setUp(this, "个人信息");
        addRow("支付密码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap, so a password set meanwhile is seen; only "1" counts as set,
                // and a missing value defaults to "" and opens BindPayInfoActivity.
                boolean hasPayPwd = "1".equals(shellRW.getString("addInfo", "hasPayPwd", ""));
                startActivity(new Intent(PersonalCenterActivity.this,
                        hasPayPwd ? BindPayPwdActivity.class : BindPayInfoActivity.class));
            }
        });
        addRow("安全问题", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalCenterActivity.this, BindQuestionActivity.class));
            }
        });
    }

    private void addRow(String title, View.OnClickListener listener) {
        // The row layout's root must be a TextView for this cast; attachToRoot false leaves the
        // adding to addView below.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.personal_center_row, userInfoLayout, false);
        row.setText(title);
        row.setOnClickListener(listener);
        userInfoLayout.addView(row);
    }
}
