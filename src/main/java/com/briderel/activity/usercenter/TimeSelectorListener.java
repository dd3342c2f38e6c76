/*
 * Applies a picked time range to MoneyDetailActivity. It stores the position in
 * selectorIndexes[2], maps it to queryType, labels the top button, resets paging and selection,
 * and then requests bets behind a progress dialog. Cancelling changes nothing.
 */
package com.briderel.activity.usercenter;

import com.briderel.component.LotteryTimeSelectorWindow;

/** A time range was picked: the current tab is queried again from page 1. */
class TimeSelectorListener implements LotteryTimeSelectorWindow.OnTimeSelectedListener {
    final MoneyDetailActivity activity;

    TimeSelectorListener(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(int position, String text) {
        activity.selectorIndexes[2] = position;
        // position must be a valid index of timeQueryTypes; for example, position 1 sets queryType
        // to timeQueryTypes[1].
        activity.queryType = activity.timeQueryTypes[position];
        activity.topSelectButton.setText(text);
        activity.pageIndex = 1;
        activity.clearSelection();
        activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
        activity.requestBets();
    }

    @Override
    public void onCancel() {
    }
}
