/*
 * Shows 11选5 in the top bar and lists the extras it was opened with, sorted by key.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import com.briderel.activity.PlainPageActivity;

/** The 乐豆 11选5 (2801) betting screen; a placeholder page. */
public class ElevenSelectFive extends PlainPageActivity {

    public ElevenSelectFive() {
        super("11选5");
    }
}
