/*
 * Handles the exchange pop window: confirm closes it and opens detail page 0, cancel only closes
 * it, and dismiss does nothing.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.CommonPopWindow;

/** The exchange quota note: the left button ("优惠明细") opens the quota details, the right one closes. */
class ExchangeDialogListener implements CommonPopWindow.CommonPopListener {
    final ExchangeActivity activity;
    final boolean cancelable;

    ExchangeDialogListener(ExchangeActivity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    public void onConfirm() {
        // Reaches the window through the activity's commonPopWindow field, which must be set
        // before a button is pressed. It is dismissed before the detail page opens.
        activity.commonPopWindow.dismiss();
        activity.openDetailPage(0);
    }

    @Override
    public void onCancel() {
        activity.commonPopWindow.dismiss();
    }

    @Override
    public void onDismiss() {
    }
}
