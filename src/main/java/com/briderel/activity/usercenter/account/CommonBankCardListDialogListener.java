/*
 * Reacts to the bank card list popup only on confirm, when it asks the activity to reload its bank
 * cards. Cancel and dismiss do nothing.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.CommonPopWindow;

class CommonBankCardListDialogListener implements CommonPopWindow.CommonPopListener {
    final CommonBankCardListActivity activity;

    CommonBankCardListDialogListener(CommonBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.reloadBankCards();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
