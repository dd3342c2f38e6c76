/*
 * A football pool screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.activity.PlainPageActivity;

/** The 胜负彩 and 任选九 (4001, 4002) betting screen; a placeholder page. */
public class FootBallMainActivity extends PlainPageActivity {

    public FootBallMainActivity() {
        super("胜负彩/任选九");
    }
}
