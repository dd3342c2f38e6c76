/*
 * Applies chase-record answers to ZhuihaoQueryActivity: the paging flags, the per-tab lists and
 * their empty views, and the lottery labels. Each branch runs inside one try block, so an
 * exception is printed instead of stopping the looper.
 */
package com.briderel.activity.usercenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.PublicMethod;

import java.util.List;

import toast.ToastUtils;

/**
 * The chase records' answers on the UI thread: 0 a page of chases (arg1 = tab), 1 a page error,
 * 5 the chased lotteries, 6 lottery list error.
 */
class ZhuihaoHandler extends Handler {
    final ZhuihaoQueryActivity activity;

    ZhuihaoHandler(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                // For a loaded page, the progress dialog is closed, the records are appended to
                // the list of tab arg1, and that tab's empty view shows only if its adapter still
                // has no rows after the append.
                case ZhuihaoQueryActivity.MSG_PAGE_LOADED:
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    activity.pageAdvance = true;
                    // requestEnabled is set to true on success and on failure alike, so a new
                    // request can go out after either.
                    activity.requestEnabled = true;
                    activity.appendRecords((List<TrackQueryBean>) message.obj, message.arg1);
                    activity.stopRefreshing();
                    boolean empty = activity.adapters[message.arg1].getDataList().isEmpty();
                    activity.emptyLayouts[message.arg1].setVisibility(empty ? View.VISIBLE : View.GONE);
                    break;
                case ZhuihaoQueryActivity.MSG_LOAD_FAILED:
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    // A failure does not count the page as advanced unless it was the last page or
                    // the first. For example, pageIndex 3 of totalPages 3 steps back to 2 with
                    // pageAdvance true, pageIndex 1 gives true, and pageIndex 2 of 5 stays false.
                    activity.pageAdvance = false;
                    activity.requestEnabled = true;
                    if (activity.pageIndex == activity.totalPages) {
                        activity.pageIndex--;
                        activity.pageAdvance = true;
                    }
                    if (activity.pageIndex == 1) {
                        activity.pageAdvance = true;
                    }
                    activity.stopRefreshing();
                    String code = message.getData().getString("code");
                    String text = message.getData().getString("message");
                    // handleErrorCode gets the first chance at the code, and the raw message is
                    // toasted only when it returns false.
                    if (!PublicMethod.handleErrorCode(activity, code, text)) {
                        ToastUtils.showTextToast(activity, text);
                    }
                    break;
                case ZhuihaoQueryActivity.MSG_RECORDS_LOADED:
                    // obj carries the chased lotteries from which the lottery labels are built.
                    activity.buildLotteryLabels((List<MoneyDetailLotteryBean>) message.obj);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
