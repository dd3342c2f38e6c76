/*
 * Shows 找回密码 in the top bar and lists the extras it was opened with, sorted by key.
 */
package com.briderel.activity.common.login;

import com.briderel.activity.PlainPageActivity;

/**
 * Password recovery. A plain screen for now.
 */
public class FindBackPasswordActivity extends PlainPageActivity {

    public FindBackPasswordActivity() {
        super("找回密码");
    }
}
