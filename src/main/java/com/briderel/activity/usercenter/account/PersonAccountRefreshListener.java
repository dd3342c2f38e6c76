/*
 * Handles pull-to-refresh and load-more for the account detail list. A refresh resets to page 1,
 * shows a progress dialog and queries account detail with the activity's current filters and tab.
 * Load-more is left to loadNextPage.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.refeshlistview.PullRefreshLoadListView;

class PersonAccountRefreshListener implements PullRefreshLoadListView.RefreshLoadListener {
    final PersonAccountDetailActivity activity;

    PersonAccountRefreshListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.loadingMore = false;
        // pageNo is reset before the query because its string form, "1", is sent as the page
        // parameter.
        activity.pageNo = 1;
        activity.progressDialog = activity.publicMethod.showProgressDialog(activity.context);
        activity.moneyTradeService.queryAccountDetail(activity.userBean.getUserno(), activity.pageNo + "",
                activity.pageSize + "", activity.timeRange, activity.businessType, activity.currentTab + "",
                activity.detailType, activity.requestTag);
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
