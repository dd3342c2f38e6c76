/*
 * A help centre screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.setting;

import com.briderel.activity.PlainPageActivity;

/**
 * The help centre, opened from the lottery hall's top bar. A plain screen for now.
 */
public class HelpCenterActivity extends PlainPageActivity {

    public HelpCenterActivity() {
        super("帮助中心");
    }
}
