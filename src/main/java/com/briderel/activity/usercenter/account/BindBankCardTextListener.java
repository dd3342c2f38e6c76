/*
 * Writes whatever text the bind-bank popup reports as selected into the TextView given at
 * construction, replacing its content. Each field that needs this gets its own listener instance.
 */
package com.briderel.activity.usercenter.account;

import android.widget.TextView;

import com.briderel.component.BindBankPopWindow;

class BindBankCardTextListener implements BindBankPopWindow.OnTextSelectedListener {
    final CommonBindBankCardAndPayActivity bindActivity;
    final TextView textView;

    BindBankCardTextListener(CommonBindBankCardAndPayActivity activity, TextView textView) {
        this.bindActivity = activity;
        this.textView = textView;
    }

    @Override
    public void onTextSelected(String text) {
        textView.setText(text);

    }
}
