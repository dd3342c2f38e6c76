/*
 * Applies the results of an account detail query to PersonAccountDetailActivity's views for one
 * tab. Each message carries the tab in arg1, which indexes the parallel arrays listViews,
 * noListDataLayouts, moneyValueViews and adapters. A success message shows the list, writes
 * totalAmt as the tab's money figure and passes msg.obj to onAccountDataLoaded. An error message
 * adjusts the paging flags, picks the list or the empty-state layout based on the adapter's rows,
 * then shows the returned code and message.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.util.PublicMethod;

import java.text.DecimalFormat;
import java.util.List;

class PersonAccountDetailHandler extends Handler {
    final PersonAccountDetailActivity activity;

    PersonAccountDetailHandler(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // arg1 must be a valid index into all four arrays; an out-of-range tab throws and is
            // swallowed by the catch below.
            int tabIndex = msg.arg1;
            switch (msg.what) {
                case PersonAccountDetailActivity.MSG_LOAD_SUCCESS:
                    // A success sets both flags true; the error branch sets pageIncrementPending
                    // to false and restores it only on the first or last page.
                    activity.pageIncrementPending = true;
                    activity.loadPending = true;
                    activity.listViews[tabIndex].setVisibility(View.VISIBLE);
                    activity.noListDataLayouts[tabIndex].setVisibility(View.GONE);
                    List personAccountListBeanList = (List) msg.obj;

                    // Tab 0 gets no money figure here; every other tab shows totalAmt with two
                    // decimals followed by unitName.
                    if (tabIndex != 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        if (activity.totalAmt != null && !"".equals(activity.totalAmt)) {
                            if (activity.goldLottery || activity.oldGoldLottery) {
                                // In either gold lottery mode, totalAmt is shown as is, so "1234"
                                // becomes "1234.00". Otherwise it is divided by 100, so "1234"
                                // becomes "12.34". A non-numeric totalAmt throws and skips
                                // onAccountDataLoaded.
                                activity.moneyValueViews[tabIndex].setText(df.format(Double.parseDouble(activity.totalAmt))
                                        + activity.unitName);

                            } else {
                                activity.moneyValueViews[tabIndex].setText(df.format(Double.parseDouble(activity.totalAmt) / 100)
                                        + activity.unitName);
                            }
                        } else {
                            // A null or empty totalAmt shows "0.00" followed by unitName.
                            activity.moneyValueViews[tabIndex].setText(df.format(0) + activity.unitName);
                        }
                    }

                    // msg.obj is passed on as a raw List; its element type is not checked here.
                    activity.onAccountDataLoaded(personAccountListBeanList, tabIndex);
                    activity.stopRefreshing();
                    break;
                case PersonAccountDetailActivity.MSG_LOAD_ERROR:
                    activity.pageIncrementPending = false;
                    activity.loadPending = true;
                    // An error on the last page moves pageNo back by one and sets
                    // pageIncrementPending; for example, pageNo 5 with totalPages 5 becomes 4.
                    if (activity.pageNo == activity.totalPages) {
                        activity.pageNo = activity.pageNo - 1;
                        activity.pageIncrementPending = true;
                    }
                    // This test sees the pageNo after the step above, so with totalPages 2 and
                    // pageNo 2, pageNo drops to 1 and both checks set the flag.
                    if (activity.pageNo == 1) {
                        activity.pageIncrementPending = true;
                    }
                    Bundle bundle = msg.getData();
                    String message = bundle.getString("message");
                    String code = bundle.getString("code");
                    activity.stopRefreshing();
                    // The empty-state layout appears only when the tab's adapter has no rows; rows
                    // already loaded stay visible despite the error.
                    if (activity.adapters[tabIndex].getDataList() == null || activity.adapters[tabIndex].getDataList().size() == 0) {
                        activity.listViews[tabIndex].setVisibility(View.GONE);
                        activity.noListDataLayouts[tabIndex].setVisibility(View.VISIBLE);
                        // Because && binds tighter than ||, the exchange-record text appears only
                        // on tab 1 in a gold lottery mode; every other case shows the
                        // account-detail text.
                        if (!activity.goldLottery && !activity.oldGoldLottery || tabIndex != 1) {
                            ((TextView) activity.noListDataLayouts[tabIndex].findViewById(R.id.noListDataText)).setText("暂无账户明细!");
                        } else {
                            ((TextView) activity.noListDataLayouts[tabIndex].findViewById(R.id.noListDataText)).setText("暂无兑换记录!");
                        }
                    } else {
                        activity.listViews[tabIndex].setVisibility(View.VISIBLE);
                        activity.noListDataLayouts[tabIndex].setVisibility(View.GONE);
                    }
                    activity.refreshing = false;
                    activity.adapters[tabIndex].notifyDataSetChanged();
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    if (tabIndex != 0) {
                        // Every tab except tab 0 has its money figure reset to 0.00 on any error,
                        // even while earlier rows are still listed.
                        activity.moneyValueViews[tabIndex].setText("0.00" + activity.unitName);
                    }
                    PublicMethod.showErrorMessage(activity.context, code, message);
                    break;
            }

        } catch (Exception e) {
            // An exception is printed, and the steps left in that branch are skipped.
            e.printStackTrace();
        }
    }
}
