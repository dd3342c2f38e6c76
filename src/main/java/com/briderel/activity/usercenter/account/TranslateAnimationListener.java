/*
 * Hides clearPhoneNoImage whenever focus leaves, and on gaining focus shows it only if
 * userMobileEdit already holds text.
 */
package com.briderel.activity.usercenter.account;

import android.view.View;

/** The clear icon of a field shows only while the field has focus and text. */
class TranslateAnimationListener implements View.OnFocusChangeListener {
    final CommonBindBankCardAndPayActivity activity;

    TranslateAnimationListener(CommonBindBankCardAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads userMobileEdit rather than v, so the listener belongs on that field.
        boolean show = hasFocus && activity.userMobileEdit.getText().length() > 0;
        activity.clearPhoneNoImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
