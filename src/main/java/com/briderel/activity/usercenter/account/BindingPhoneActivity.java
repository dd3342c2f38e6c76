/*
 * Passes the title 绑定手机号 to PlainPageActivity; everything else comes from that base class.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.activity.PlainPageActivity;

/** Binding a phone number before a payment. Shows its title and the extras it was opened with. */
public class BindingPhoneActivity extends PlainPageActivity {

    public BindingPhoneActivity() {
        super("绑定手机号");
    }
}
