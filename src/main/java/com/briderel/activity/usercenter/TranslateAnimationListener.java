/*
 * All three hooks are empty, so nothing on MoneyDetailCommonActivity changes at the start, end or
 * repeat of the slide, and any state after it has to be set by the activity itself.
 */
package com.briderel.activity.usercenter;

import android.view.animation.Animation;

/** The slide between the order list and the live scores; the views are set before it starts. */
class TranslateAnimationListener implements Animation.AnimationListener {
    final MoneyDetailCommonActivity activity;

    TranslateAnimationListener(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
