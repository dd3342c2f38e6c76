/*
 * Shows the activity's clearPhoneNoImage after any edit that leaves the watched field non-empty
 * and hides it once the field is emptied; the before and during callbacks do nothing.
 */
package com.briderel.activity.usercenter.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The clear icon of a field follows whether the field has text. */
class HeaderRefreshListener implements TextWatcher {
    final CommonBindBankCardAndPayActivity activity;

    HeaderRefreshListener(CommonBindBankCardAndPayActivity activity) {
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
        // GONE also frees the icon's layout space.
        activity.clearPhoneNoImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
