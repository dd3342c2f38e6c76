/*
 * An animator listener for the fade-in that overrides nothing, so every callback is the adapter's
 * empty default.
 */
package com.briderel.activity.usercenter;

import android.animation.AnimatorListenerAdapter;

/** The edit-mode header fades in; nothing to do. */
class FadeInListener extends AnimatorListenerAdapter {
    final MoneyDetailActivity activity;

    FadeInListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }
}
