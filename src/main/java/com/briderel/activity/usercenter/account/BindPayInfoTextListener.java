/*
 * Copies text entered in the info popup into BindPayInfoActivity's payInfoText view, replacing
 * whatever that view showed before.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.BindInfoPopWindow;

class BindPayInfoTextListener implements BindInfoPopWindow.OnInputListener {
    final BindPayInfoActivity activity;

    BindPayInfoTextListener(BindPayInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String content) {
        activity.payInfoText.setText(content);

    }
}
