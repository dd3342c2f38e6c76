package com.briderel.activity.usercenter.account;

import com.briderel.activity.PlainPageActivity;

/**
 * The user's information (pay password, security question). A plain screen until its rows come in.
 */
public class PersonalCenterActivity extends PlainPageActivity {

    public PersonalCenterActivity() {
        super("个人信息");
    }
}
