/*
 * Passes the title 绑定银行卡 to PlainPageActivity and adds no behaviour of its own.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.activity.PlainPageActivity;

/** Binding a card for the large bank-card payment. Shows its title and the extras it was opened with. */
public class BindBankCardAndPayActivity extends PlainPageActivity {

    public BindBankCardAndPayActivity() {
        super("绑定银行卡");
    }
}
