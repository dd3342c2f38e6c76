/*
 * Passes the title 银行卡列表 to PlainPageActivity and adds no behaviour of its own.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.activity.PlainPageActivity;

/** The bound cards of the large bank-card payment. Shows its title and the extras it was opened with. */
public class BankCardListActivity extends PlainPageActivity {

    public BankCardListActivity() {
        super("银行卡列表");
    }
}
