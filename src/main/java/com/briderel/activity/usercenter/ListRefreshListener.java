/*
 * Maps the bet list's pull gestures to MoneyDetailActivity: refresh resets to page 1, clears
 * loadingMore, shows a progress dialog and requests the bets; load more calls loadNextPage.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

/** Pull to refresh reloads page 1; load more asks for the next page. */
class ListRefreshListener implements PullRefreshLoadListView.RefreshLoadListener {
    final MoneyDetailActivity activity;

    ListRefreshListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadingMore = false;
        // The dialog is stored on the activity so that MessageHandler can dismiss it when the
        // answer or error arrives.
        activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
        activity.requestBets();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
