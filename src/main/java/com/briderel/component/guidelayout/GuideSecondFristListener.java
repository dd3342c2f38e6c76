/*
 * Links the second guide page's opening animation to the next one. pigAnimation runs only after
 * the animation this listens to ends; the other callbacks do nothing.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the background: the pig. */
class GuideSecondFristListener implements Animation.AnimationListener {
    private final GuideSecondLayout page;

    GuideSecondFristListener(GuideSecondLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.pigAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
