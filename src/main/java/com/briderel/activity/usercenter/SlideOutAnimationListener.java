/*
 * Sets MoneyDetailActivity's deleteOrderLayout to GONE only when the animation ends, so the bar
 * stays visible while it slides and frees its layout space afterwards; start and repeat are
 * ignored.
 */
package com.briderel.activity.usercenter;

import android.view.View;
import android.view.animation.Animation;

/** The delete bar is hidden once it has slid out. */
class SlideOutAnimationListener implements Animation.AnimationListener {
    final MoneyDetailActivity activity;

    SlideOutAnimationListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.deleteOrderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
