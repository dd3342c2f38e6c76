/*
 * Fades BuyActivity's title bar in as the header scrolls: the scrolled fraction sets the bar's
 * alpha and picks one of titleImageIds as the title background.
 */
package com.briderel.activity;

import android.view.View;

import com.briderel.component.scrollrefresh.HeaderViewPager;

// 顶部滚动改变透明度
class BuyScrollAlphaListener implements HeaderViewPager.HeaderScrollListener {
    private final BuyActivity activity;

    BuyScrollAlphaListener(BuyActivity activity) {
        this.activity = activity;
    }

    // HeaderScrollListener接口实现
    @Override
    public void onHeaderScrolled(int currentY, int maxY) {
        // scale is currentY over maxY, e.g. 150 of 300 gives 0.5, so alpha 0.5 and
        // titleImageIds[3] from 0.5 × 6 truncated. Any exception in the view updates is caught and
        // printed.
        float scale = (float) currentY / maxY;
        try {
            activity.titleBarLayout.setAlpha(scale);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleBarLayout.setVisibility(View.VISIBLE);
            activity.titleText.setBackgroundResource(activity.titleImageIds[(int) (scale * 6)]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
