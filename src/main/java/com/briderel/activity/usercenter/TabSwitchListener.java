/*
 * Records the tapped index as MoneyDetailActivity.currentIndex before calling onTabChanged,
 * matching what TabSlideListener does on a swipe, so both paths leave the same state.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A tap on a bet-record title: that tab is queried. */
class TabSwitchListener implements SlidingView.OnTabSelectListener {
    final MoneyDetailActivity activity;

    TabSwitchListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.currentIndex = index;
        activity.onTabChanged(index);
    }
}
