/*
 * Passes dialog events to the owning orders activity: a result reopens its popup, and dismissal
 * closes that popup.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.DialogWindow;

/**
 * 弹窗回调：关闭时隐藏弹窗，无订单数据时保存结果并显示弹窗
 */
class OrdersDialogCallback implements DialogWindow.Listener {

	final JCOrdersActivity activity;

	OrdersDialogCallback(JCOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onResult(String result) {
        // Once orderData is set, results are dropped and the stored result stays unchanged.
        if (activity.orderData == null) {
            activity.result = result;
            activity.showPopWindow(true);
        }
    }

    @Override
    public void onDismiss() {
    	activity.popWindow.dismiss();
    }
}
