/*
 * Shows 大乐透 in the top bar and lists the extras it was opened with.
 */
package com.briderel.activity.lottery.dlt;

import com.briderel.activity.PlainPageActivity;

/** The 大乐透 (2001) betting screen; a placeholder page. */
public class Dlt extends PlainPageActivity {

    public Dlt() {
        super("大乐透");
    }
}
