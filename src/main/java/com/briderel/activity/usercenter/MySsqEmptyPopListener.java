/*
 * Supplies a CommonPopWindow listener for MySsqActivity whose confirm, cancel and dismiss
 * callbacks all have empty bodies, so none of them does anything.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.CommonPopWindow;

class MySsqEmptyPopListener implements CommonPopWindow.CommonPopListener {
    final MySsqActivity activity;

    MySsqEmptyPopListener(MySsqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
