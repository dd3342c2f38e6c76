/*
 * Supplies a CommonPopWindow listener for MoneyDetailCommonActivity whose confirm, cancel and
 * dismiss callbacks all have empty bodies, so none of them does anything.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.CommonPopWindow;

class EmptyPopListener implements CommonPopWindow.CommonPopListener {
    final MoneyDetailCommonActivity activity;

    EmptyPopListener(MoneyDetailCommonActivity activity) {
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
