/*
 * An AnimationListener bound to MoneyDetailActivity whose three hooks are all empty, so attaching
 * it changes nothing at the start, end or repeat of the animation.
 */
package com.briderel.activity.usercenter;

import android.view.animation.Animation;

/** The delete bar slides in; nothing to do. */
class SlideInAnimationListener implements Animation.AnimationListener {
    final MoneyDetailActivity activity;

    SlideInAnimationListener(MoneyDetailActivity activity) {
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
