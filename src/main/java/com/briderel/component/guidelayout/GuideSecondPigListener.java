/*
 * When the pig animation on the second guide page ends, this starts redBallAnimation and then
 * blueBallAnimation in the same callback, so the two balls begin together.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the pig: the red and the blue ball. */
class GuideSecondPigListener implements Animation.AnimationListener {
    private final GuideSecondLayout page;

    GuideSecondPigListener(GuideSecondLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.redBallAnimation();
        page.blueBallAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
