/*
 * Closes UcfQuickPayConfirmActivity when the popup is confirmed, setting RESULT_OK first only if
 * paySuccess is true. Cancel and dismiss leave the screen open.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;

import com.briderel.component.CommonPopWindow;

class UcfQuickPayConfirmListener implements CommonPopWindow.CommonPopListener {
    final UcfQuickPayConfirmActivity activity;

    UcfQuickPayConfirmListener(UcfQuickPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.paySuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // No result is set on this path, so the caller receives Android's default
            // RESULT_CANCELED.
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
