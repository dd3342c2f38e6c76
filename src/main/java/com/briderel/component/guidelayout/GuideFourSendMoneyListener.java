/*
 * One link in the fourth guide page's chain. When the money animation it listens to ends, it calls
 * goWinAnimation on the page; start and repeat do nothing.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** After the money: the "我要赢大奖" button. */
class GuideFourSendMoneyListener implements Animation.AnimationListener {
    private final GuideFourLayout page;

    GuideFourSendMoneyListener(GuideFourLayout page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        page.goWinAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
