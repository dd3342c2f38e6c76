/*
 * Closes the fourth guide page's listener chain. Unlike the earlier links, it starts no further
 * animation at start, end or repeat.
 */
package com.briderel.component.guidelayout;

import android.view.animation.Animation;

/** End of the last page's chain: the button is already clickable. */
class GuideFourGoWinListener implements Animation.AnimationListener {
    private final GuideFourLayout page;

    GuideFourGoWinListener(GuideFourLayout page) {
        this.page = page;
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
