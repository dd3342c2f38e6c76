/*
 * Keeps a reference to the screen it was made for; its three TextWatcher callbacks do nothing, so
 * the field's text and behaviour are the same as without it.
 */
package com.briderel.activity.common.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The watcher SetPasswordActivity adds to the password field; nothing in the screen reacts to the
 * typing, so every callback is empty.
 */
class PasswordTextWatcher implements TextWatcher {
	final SetPasswordActivity activity;

	PasswordTextWatcher(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
