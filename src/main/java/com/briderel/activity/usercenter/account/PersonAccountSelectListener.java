/*
 * Applies a choice from the time selector window. It stores the chosen index, has the activity
 * update timeRange, shows the chosen label, clears the list and queries page 1 of the account
 * detail.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.LotteryTimeSelectorWindow;

class PersonAccountSelectListener implements LotteryTimeSelectorWindow.OnTimeSelectedListener {
    final PersonAccountDetailActivity activity;

    PersonAccountSelectListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int position, String selectedText) {
        try {
            activity.timeSelectorIndex = position;
            // Runs after the index is stored and before queryAccountDetail, which sends
            // activity.timeRange.
            activity.updateTimeRange();
            activity.topSelectBtn.setText(selectedText);
            activity.clearAdapter();
            activity.pageNo = 1;
            activity.progressDialog = activity.publicMethod.showProgressDialog(activity.context);
            activity.moneyTradeService.queryAccountDetail(activity.userBean.getUserno(), activity.pageNo + "",
                    activity.pageSize + "", activity.timeRange, activity.businessType, activity.currentTab + "",
                    activity.detailType, activity.requestTag);
        } catch (Exception e) {
            // A failure at any step is printed, and the steps after it, including the query, are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
