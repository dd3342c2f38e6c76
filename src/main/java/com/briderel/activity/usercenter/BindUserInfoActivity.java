/*
 * A withdraw-binding screen that only gives PlainPageActivity its title; no extra is read here.
 */
package com.briderel.activity.usercenter;

import com.briderel.activity.PlainPageActivity;

/**
 * Binding of the withdraw information (bank, name, ID). Extra isWithdraw: opened from the withdraw flow.
 * A plain screen for now.
 */
public class BindUserInfoActivity extends PlainPageActivity {

    public BindUserInfoActivity() {
        super("绑定提款信息");
    }
}
