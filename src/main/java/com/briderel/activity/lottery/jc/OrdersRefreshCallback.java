/*
 * Forwards a popup's confirm action to the orders activity's refresh; cancel and dismiss do
 * nothing.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.CommonPopWindow;

/**
 * 刷新
 */
class OrdersRefreshCallback implements CommonPopWindow.CommonPopListener {

	/**
	 * Set only in the constructor and kept for the callback's lifetime.
	 */
	final JCOrdersActivity activity;

	OrdersRefreshCallback(JCOrdersActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        activity.refresh();
    }

    @Override
    public void onDismiss() {

    }
}
