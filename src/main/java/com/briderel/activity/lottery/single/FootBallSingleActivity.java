/*
 * A single-match betting screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.single;

import com.briderel.activity.PlainPageActivity;

/** The Beijing single-match betting screen; a placeholder page. */
public class FootBallSingleActivity extends PlainPageActivity {

    public FootBallSingleActivity() {
        super("北京单场投注");
    }
}
