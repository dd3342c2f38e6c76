/*
 * Runs on a delay or post and shows a "deletion in progress" toast, but only if
 * MoneyDetailActivity's orderDeleted flag is still false when it runs.
 */
package com.briderel.activity.usercenter;

import toast.ToastUtils;

class OrderDeleteTipTask implements Runnable {
    final MoneyDetailActivity activity;

    OrderDeleteTipTask(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.orderDeleted) {
            ToastUtils.showTextToast(activity, "订单删除中，请稍后...");
        }
    }
}
