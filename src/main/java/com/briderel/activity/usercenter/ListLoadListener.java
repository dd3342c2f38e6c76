/*
 * Maps the chase list's pull gestures to ZhuihaoQueryActivity: refresh clears pendingAppend and
 * queries the current lotNo again, and load more defers to loadNextPage.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

/** Pull down reloads the chase records from page 1; load more asks for the next page. */
class ListLoadListener implements PullRefreshLoadListView.RefreshLoadListener {
    final ZhuihaoQueryActivity activity;

    ListLoadListener(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pendingAppend = false;
        activity.queryByLotNo(activity.lotNo);
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
