/*
 * Shows 排列三 in the top bar and lists the extras it was opened with.
 */
package com.briderel.activity.lottery.Pl3;

import com.briderel.activity.PlainPageActivity;

/** The 排列三 (2002) betting screen; a placeholder page. */
public class PaiLie3 extends PlainPageActivity {

    public PaiLie3() {
        super("排列三");
    }
}
