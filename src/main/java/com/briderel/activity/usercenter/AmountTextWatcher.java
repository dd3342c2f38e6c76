/*
 * Watches an exchange amount field and, after each change, asks ExchangeActivity to recompute the
 * hint of the tab at its selectedIndex.
 */
package com.briderel.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

/** An exchange amount changed: the hint of the shown tab is recomputed. */
class AmountTextWatcher implements TextWatcher {
    final ExchangeActivity activity;

    AmountTextWatcher(ExchangeActivity activity) {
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
        // Only afterTextChanged acts, and it does not read the edited text; the activity works
        // from its own state.
        activity.updateTabHint(activity.selectedIndex);
    }
}
