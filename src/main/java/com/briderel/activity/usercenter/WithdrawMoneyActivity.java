/*
 * Adds nothing to PlainPageActivity beyond passing the title 提款 to its constructor.
 */
package com.briderel.activity.usercenter;

import com.briderel.activity.PlainPageActivity;

/**
 * The withdraw screen, opened once the bank information is complete. A plain screen for now.
 */
public class WithdrawMoneyActivity extends PlainPageActivity {

    public WithdrawMoneyActivity() {
        super("提款");
    }
}
