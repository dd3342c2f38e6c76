/*
 * A 七星彩 screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.qxc;

import com.briderel.activity.PlainPageActivity;

/** The 七星彩 (2004) betting screen; a placeholder page. */
public class SevenStar extends PlainPageActivity {

    public SevenStar() {
        super("七星彩");
    }
}
