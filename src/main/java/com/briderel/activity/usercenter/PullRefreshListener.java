/*
 * Connects the pull list's gestures to MoneyDetailZhuihaoActivity. A pull-down resets paging to
 * page 1 and requests the track detail tagged "req" plus trackId. Load-more hands off to the
 * activity's loadNextPage.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class PullRefreshListener implements PullRefreshLoadListView.RefreshLoadListener {
    final MoneyDetailZhuihaoActivity activity;

    PullRefreshListener(MoneyDetailZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pendingAppend = false;
        activity.pageIndex = 1;
        activity.moneyTradeService.queryTrackDetail(activity.trackId, "" + activity.pageIndex, "" + activity.pageSize, activity.listType, "req" + activity.trackId);
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
