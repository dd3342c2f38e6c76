/*
 * Routes a tapped tab's index to ExchangeActivity.selectTab, which SlidingPageListener also calls
 * on a swipe, so both gestures end in one method.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A tap on an exchange tab title selects that tab. */
class SlidingViewListener implements SlidingView.OnTabSelectListener {
    final ExchangeActivity activity;

    SlidingViewListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.selectTab(index);
    }
}
