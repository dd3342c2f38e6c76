/*
 * Passes the page index from SlidingView's page change straight to ExchangeActivity.selectTab,
 * which is the same entry point a tab tap reaches through SlidingViewListener.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A swipe to another exchange page selects that tab. */
class SlidingPageListener implements SlidingView.SlidingViewPageListener {
    final ExchangeActivity activity;

    SlidingPageListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        activity.selectTab(index);
    }
}
