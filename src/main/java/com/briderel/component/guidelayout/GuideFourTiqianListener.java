/*
 * When the withdrawal animation ends, this listener calls getMoneyAnimation and then
 * sendMoneyAnimation on the page in the same callback. The two therefore start together, not one
 * after the other.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the withdrawal: the receiver and the money. */
class GuideFourTiqianListener implements Animation.AnimationListener {
    private final GuideFourLayout page;

    GuideFourTiqianListener(GuideFourLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.getMoneyAnimation();
        page.sendMoneyAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
