/*
 * Shows 2016欧洲杯投注 in the top bar and lists the extras it was opened with, sorted by key.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.activity.PlainPageActivity;

/** The Euro-cup betting screen; a placeholder page. */
public class EuroCupActivity extends PlainPageActivity {

    public EuroCupActivity() {
        super("2016欧洲杯投注");
    }
}
