/*
 * On a focus change, clearBankNoImage is shown only when focus was gained and bankCardIdEdit has
 * text, and losing focus hides it even with text. It always reads bankCardIdEdit, whichever view
 * changed focus.
 */
package com.briderel.activity.usercenter.account;

import android.view.View;

/** The clear icon of a field shows only while the field has focus and text. */
class BankCardFocusListener implements View.OnFocusChangeListener {
    final CommonBindBankCardAndPayActivity activity;

    BankCardFocusListener(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean show = hasFocus && activity.bankCardIdEdit.getText().length() > 0;
        activity.clearBankNoImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
