/*
 * Shows 排列五 in the top bar and lists the extras it was opened with.
 */
package com.briderel.activity.lottery.Pl5;

import com.briderel.activity.PlainPageActivity;

/** The 排列五 (2003) betting screen; a placeholder page. */
public class PaiLie5 extends PlainPageActivity {

    public PaiLie5() {
        super("排列五");
    }
}
