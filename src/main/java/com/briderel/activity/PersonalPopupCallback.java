package com.briderel.activity;

import com.briderel.component.CommonPopWindow;

// 弹出框回调
class PersonalPopupCallback implements CommonPopWindow.CommonPopListener {
    private final PersonalActivity activity;

    PersonalPopupCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm, dismiss and cancel need no action from PersonalActivity.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
