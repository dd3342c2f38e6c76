/*
 * Implements the three popup callbacks for BindPayPwdActivity with empty bodies, so confirming,
 * cancelling or dismissing the popup runs nothing here.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.CommonPopWindow;

class BindPayPwdListener implements CommonPopWindow.CommonPopListener {
    final BindPayPwdActivity activity;

    BindPayPwdListener(BindPayPwdActivity activity) {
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
