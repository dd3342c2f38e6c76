/*
 * Calls the recharge screen's updateClearIconVisibility after every edit of the amount field; the
 * two other TextWatcher hooks stay empty because only the text after the change is used.
 */
package com.briderel.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the amount field: the clear icon follows its text. */
class RechargeAmountWatcher implements TextWatcher {
    final RechargeActivity activity;

    RechargeAmountWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateClearIconVisibility();
    }
}
