/*
 * Serves either MoneyDetailActivity or ZhuihaoQueryActivity, whichever the constructor received,
 * and the other field stays null. A page change stores the index as that screen's current tab and
 * then calls its switch method, exactly as the matching tap listener does.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A swipe to another bet-record or chase-record page: that tab is queried. */
class TabSlideListener implements SlidingView.SlidingViewPageListener {
    final MoneyDetailActivity activity;
    final ZhuihaoQueryActivity zhuihaoActivity;

    TabSlideListener(MoneyDetailActivity activity) {
        this.activity = activity;
        this.zhuihaoActivity = null;
    }

    TabSlideListener(ZhuihaoQueryActivity zhuihaoActivity) {
        this.activity = null;
        this.zhuihaoActivity = zhuihaoActivity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        // The chase screen is checked first; when built with the other constructor, activity is
        // non-null and takes the path below.
        if (zhuihaoActivity != null) {
            zhuihaoActivity.currentTab = index;
            zhuihaoActivity.switchTab(index);
            return;
        }
        activity.currentIndex = index;
        activity.onTabChanged(index);
    }
}
