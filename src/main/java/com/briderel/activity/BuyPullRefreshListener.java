/*
 * Forwards PullToRefreshLayout's refresh gesture to BuyActivity.refreshData; any exception from
 * the reload is caught and printed, so it never leaves this callback.
 */
package com.briderel.activity;

import com.briderel.component.refeshlistview.PullToRefreshLayout;

// PullToRefresh刷新回调：重刷数据
class BuyPullRefreshListener implements PullToRefreshLayout.PullRefreshListener {
    private final BuyActivity activity;

    BuyPullRefreshListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        try {
            activity.refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
