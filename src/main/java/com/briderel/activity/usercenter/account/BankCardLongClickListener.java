/*
 * Gates a long press on a bank card row behind a stored pay-password flag. Without the flag, a tip
 * dialog asks the user to bind a pay password. Otherwise the pressed row is stored on the activity
 * and its card options are shown.
 */
package com.briderel.activity.usercenter.account;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.model.BankCardListBean;

class BankCardLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommonBankCardListActivity activity;

    BankCardLongClickListener(CommonBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the exact string "1" counts as having a pay password; a missing value reads as ""
        // and leads to the tip dialog.
        String hasPayPwd = activity.shellRW.getString("addInfo", "hasPayPwd", "");
        if (!"1".equals(hasPayPwd)){
            CommonBankCardListActivity.showTipDialog(activity, "提示", "为保证您账户的安全性，请先绑定支付密码。", "确认", true);
            return true;
        }
        // position indexes bankCardList directly, so that list must line up with the adapter rows
        // or get() throws.
        activity.selectedPosition = position;
        BankCardListBean bankCardItem = activity.bankCardList.get(position);
        CommonBankCardListActivity.showCardOptions(activity, bankCardItem);
        return true;
    }
}
