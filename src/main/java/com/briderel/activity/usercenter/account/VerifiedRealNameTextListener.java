/*
 * Puts the text chosen in the bind-bank popup into the TextView given at construction, for
 * VerifiedRealNameActivity. Each field that needs this gets its own listener instance.
 */
package com.briderel.activity.usercenter.account;

import android.widget.TextView;

import com.briderel.component.BindBankPopWindow;

class VerifiedRealNameTextListener implements BindBankPopWindow.OnTextSelectedListener {
    final VerifiedRealNameActivity verifiedActivity;
    final TextView textView;

    VerifiedRealNameTextListener(VerifiedRealNameActivity verifiedActivity, TextView textView) {
        this.verifiedActivity = verifiedActivity;
        this.textView = textView;
    }

    @Override
    public void onTextSelected(String text) {
        textView.setText(text);
    }
}
