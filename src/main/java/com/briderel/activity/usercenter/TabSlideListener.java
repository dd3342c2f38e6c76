package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A swipe to another bet-record page: that tab is queried. */
class TabSlideListener implements SlidingView.SlidingViewPageListener {
    final MoneyDetailActivity activity;

    TabSlideListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        activity.currentIndex = index;
        activity.onTabChanged(index);
    }
}
