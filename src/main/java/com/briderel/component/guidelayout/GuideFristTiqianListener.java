/*
 * Acts only at the end of the animation it listens to. It calls the three page methods back to
 * back in that one callback and ignores start and repeat.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the withdrawal: the money ball, the arrow and the counter money, spaced by their start offsets. */
class GuideFristTiqianListener implements Animation.AnimationListener {
    private final GuideFristLayout page;

    GuideFristTiqianListener(GuideFristLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.leftMoneyAnimation();
        page.jiandanAnimation();
        page.rightMoneyAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
