/*
 * Connects the bank card password popup to the activity. A confirmed password is passed through
 * PublicMethod.formatInput and handed on with the card given at construction. Cancelling dismisses
 * the activity's dialog.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.BankCardPopWindow;
import com.briderel.model.BankCardListBean;
import com.briderel.util.PublicMethod;

class BankCardSelectListener implements BankCardPopWindow.OnBankCardListener {
    final CommonBankCardListActivity activity;
    /**
     * Fixed at construction, so each listener instance reports for exactly one card.
     */
    final BankCardListBean bankCard;

    BankCardSelectListener(CommonBankCardListActivity activity, BankCardListBean bankCard) {
        this.activity = activity;
        this.bankCard = bankCard;
    }

    @Override
    public void onResult(String password) {
        activity.onBankCardSelected(bankCard, PublicMethod.formatInput(password));
    }

    @Override
    public void onCancel() {
        activity.dialog.dismiss();
    }
}
