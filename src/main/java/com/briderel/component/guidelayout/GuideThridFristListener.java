/*
 * The first link on the third guide page. The rocket animation starts only from onAnimationEnd of
 * the animation this listens to; start and repeat are ignored.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the background: the rocket. */
class GuideThridFristListener implements Animation.AnimationListener {
    private final GuideThridLayout page;

    GuideThridFristListener(GuideThridLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.rocketAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
