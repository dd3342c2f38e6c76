/*
 * When the fade-out animation ends, hides MoneyDetailActivity's headerTip with GONE, so the header
 * also stops taking layout space once it is transparent.
 */
package com.briderel.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The edit-mode header is hidden once it has faded out. */
class FadeOutListener extends AnimatorListenerAdapter {
    final MoneyDetailActivity activity;

    FadeOutListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.headerTip.setVisibility(View.GONE);
    }
}
