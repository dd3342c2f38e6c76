/*
 * A success screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.usercenter;

import com.briderel.activity.PlainPageActivity;

/** The end of a gold exchange. Shows its title and the extras it was opened with. */
public class ExchangeSuccessActivity extends PlainPageActivity {

    public ExchangeSuccessActivity() {
        super("兑换成功");
    }
}
