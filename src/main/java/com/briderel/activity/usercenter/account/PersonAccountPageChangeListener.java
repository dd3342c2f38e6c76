/*
 * When the sliding view changes page, records the new position as currentTab, then clears the
 * adapter and asks the activity to load that tab, in that order.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;

class PersonAccountPageChangeListener implements SlidingView.SlidingViewPageListener {
    final PersonAccountDetailActivity activity;

    PersonAccountPageChangeListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int position) {
        activity.currentTab = position;
        activity.clearAdapter();
        activity.onTabSelected(position);
    }
}
