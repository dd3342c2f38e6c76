/*
 * Plays the same role on the third page as the pig listener does on the second. When the rocket
 * ends, it starts redBallAnimation and then blueBallAnimation together in one callback.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the rocket: the red and the blue ball. */
class GuideThridRocketListener implements Animation.AnimationListener {
    private final GuideThridLayout page;

    GuideThridRocketListener(GuideThridLayout page) {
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
