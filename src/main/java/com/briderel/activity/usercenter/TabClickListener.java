/*
 * Stores the tapped index in ZhuihaoQueryActivity.currentTab before calling switchTab, so the
 * activity's current tab is already updated when switchTab runs.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.SlidingView;

/** A tap on a chase-record title: that tab is queried. */
class TabClickListener implements SlidingView.OnTabSelectListener {
    final ZhuihaoQueryActivity activity;

    TabClickListener(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.currentTab = index;
        activity.switchTab(index);
    }
}
