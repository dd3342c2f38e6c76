/*
 * Shows 支付结果 in the top bar and lists the extras it was opened with, sorted by key.
 */
package com.briderel.activity.buy.high;

import com.briderel.activity.PlainPageActivity;

/** The outcome of a direction pay. Shows its title and the extras it was opened with. */
public class DirectionPaySuccessActivity extends PlainPageActivity {

    public DirectionPaySuccessActivity() {
        super("支付结果");
    }
}
