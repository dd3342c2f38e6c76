/*
 * A 双色球 screen that only hands its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.ssq;

import com.briderel.activity.PlainPageActivity;

/** The 双色球 (1001) betting screen; a placeholder page. */
public class Ssq extends PlainPageActivity {

    public Ssq() {
        super("双色球");
    }
}
