/*
 * Forwards a CommonPopWindow confirm to UserLoginActivity.handlePopConfirm; cancel and dismiss do
 * nothing.
 */
package com.briderel.activity.common.login;

import com.briderel.component.CommonPopWindow;

class UserLoginCallback implements CommonPopWindow.CommonPopListener {

	UserLoginCallback(UserLoginActivity activity) {
		this.activity = activity;
	}

	final UserLoginActivity activity;
	@Override
	public void onConfirm() {
		activity.handlePopConfirm();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onDismiss() {

	}

}
