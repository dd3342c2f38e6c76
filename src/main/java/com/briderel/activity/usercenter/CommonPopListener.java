/*
 * Bridges the confirmation pop window to MoneyDetailActivity: confirm calls deleteSelectedOrders,
 * while cancel and dismiss do nothing.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.CommonPopWindow;

/** The delete confirmation: "删除" deletes the selected orders, "取消" does nothing. */
class CommonPopListener implements CommonPopWindow.CommonPopListener {
    final MoneyDetailActivity activity;

    CommonPopListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Which orders are deleted is decided by the activity's own selection, not by this
        // listener.
        activity.deleteSelectedOrders();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
