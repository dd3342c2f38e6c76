/*
 * A 七乐彩 screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.qlc;

import com.briderel.activity.PlainPageActivity;

/** The 七乐彩 (1003) betting screen; a placeholder page. */
public class SevenFun extends PlainPageActivity {

    public SevenFun() {
        super("七乐彩");
    }
}
