/*
 * Dismisses the dialog on a tap, for any button index which; nothing else on the screen changes.
 */
package com.briderel.activity.common.login;

import android.content.DialogInterface;

/**
 * A button of the user service agreement dialog of SetPasswordActivity: it closes the dialog.
 */
class CancelListener implements DialogInterface.OnClickListener {
	final SetPasswordActivity activity;

	CancelListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
