/*
 * Connects a pull-down on the refresh view to MoneyDetailCommonActivity.requestOrderData; the view
 * argument is not used.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullToRefreshView;

/** Pull down on the order detail: the order is requested again. */
class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
    final MoneyDetailCommonActivity activity;

    HeaderRefreshListener(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        activity.requestOrderData();
    }
}
