package com.briderel.activity.common.login;

import com.briderel.activity.PlainPageActivity;

/**
 * Registration with the phone number. A plain screen until the registration flow comes in.
 */
public class RegisterActivityPhoneNumber extends PlainPageActivity {

    public RegisterActivityPhoneNumber() {
        super("注册");
    }
}
