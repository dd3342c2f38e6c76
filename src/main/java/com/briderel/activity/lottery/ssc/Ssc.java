/*
 * A 时时彩 screen that only hands its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.ssc;

import com.briderel.activity.PlainPageActivity;

/** The 乐豆 时时彩 (1007) betting screen; a placeholder page. */
public class Ssc extends PlainPageActivity {

    public Ssc() {
        super("时时彩");
    }
}
