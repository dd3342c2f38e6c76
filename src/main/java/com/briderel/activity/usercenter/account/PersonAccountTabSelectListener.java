/*
 * On a direct tab selection, does what a page swipe does: currentTab takes the new position, the
 * adapter is cleared and the activity loads that tab.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;

class PersonAccountTabSelectListener implements SlidingView.OnTabSelectListener {
    final PersonAccountDetailActivity activity;

    PersonAccountTabSelectListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabPosition) {
        activity.currentTab = tabPosition;
        activity.clearAdapter();
        activity.onTabSelected(tabPosition);
    }
}
