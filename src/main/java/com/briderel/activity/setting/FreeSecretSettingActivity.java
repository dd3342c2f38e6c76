/*
 * A password-free setting screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.setting;

import com.briderel.activity.PlainPageActivity;

/** The small-amount password-free setting. */
public class FreeSecretSettingActivity extends PlainPageActivity {

    public FreeSecretSettingActivity() {
        super("小额免密");
    }
}
