/*
 * A settings screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.setting;

import com.briderel.activity.PlainPageActivity;

/**
 * The settings screen, opened from the personal centre. A plain screen for now.
 */
public class SettingActivity extends PlainPageActivity {

    public SettingActivity() {
        super("设置");
    }
}
