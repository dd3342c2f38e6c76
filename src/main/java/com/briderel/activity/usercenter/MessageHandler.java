/*
 * Handles on the handler's thread the answers posted for MoneyDetailActivity's requests, keyed by
 * message.what. Page answers update the tab given in arg1 and show either its list or its empty
 * layout. Errors show the server text through handleErrorCode or a toast. A successful delete
 * leaves edit mode, clears the selection and reloads page 1. Any exception thrown in a case is
 * caught and printed, so one bad message does not stop later ones.
 */
package com.briderel.activity.usercenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.briderel.model.BetQueryBean;
import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.PublicMethod;

import java.util.List;

import toast.ToastUtils;

/**
 * The bet records' answers on the UI thread: 0 a page of bets (arg1 = tab), 1 a page error,
 * 2 orders deleted, 3 delete error, 4 the bought lotteries, 5 lottery list error.
 */
class MessageHandler extends Handler {
    final MoneyDetailActivity activity;

    MessageHandler(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 0:
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    // After a page arrives both flags are true; on an error pendingPageIncrement
                    // is false except in the two cases handled further down.
                    activity.pendingPageIncrement = true;
                    activity.pendingReload = true;
                    // obj is the page's bet list and arg1 the tab index. The unchecked cast throws
                    // if another type was posted, and the catch absorbs that.
                    activity.onBetsLoaded((List<BetQueryBean>) message.obj, message.arg1);
                    activity.finishRefresh();
                    // Called after the adapter has the new page, so the empty layout reflects the
                    // updated list.
                    showEmpty(message.arg1);
                    break;
                case 1:
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    activity.pendingPageIncrement = false;
                    activity.pendingReload = true;
                    activity.loadingMore = false;
                    // A failure on the last page steps back one page and sets the flag again:
                    // pageIndex 3 of totalPage 3 becomes 2.
                    if (activity.pageIndex == activity.totalPage) {
                        activity.pageIndex--;
                        activity.pendingPageIncrement = true;
                    }
                    // Page 1 also sets the flag, including when the step back above lands on it:
                    // totalPage 2 at page 2 drops to 1 and arrives here.
                    if (activity.pageIndex == 1) {
                        activity.pendingPageIncrement = true;
                    }
                    activity.finishRefresh();
                    showEmpty(message.arg1);
                    showError(message);
                    break;
                case 2:
                    // orderDeleted is set on both the success and the failure of a delete.
                    activity.orderDeleted = true;
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    // Edit mode is left and the selection cleared before a fresh page 1 request; a
                    // new progress dialog replaces the one just dismissed.
                    activity.exitEditMode();
                    activity.pageIndex = 1;
                    activity.loadingMore = false;
                    activity.clearSelection();
                    activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
                    activity.requestBets();
                    // obj must be a ReturnBean here; a null or empty message shows no toast.
                    String text = ((ReturnBean) message.obj).getMessage();
                    if (!TextUtils.isEmpty(text)) {
                        ToastUtils.showTextToast(activity, text);
                    }
                    break;
                case 3:
                    activity.orderDeleted = true;
                    activity.publicMethod.dismissProgressDialog(activity.progressDialog);
                    showError(message);
                    break;
                case 4:
                    // Only the loaded lottery list is handled; what 5 and any other code fall to
                    // default and are ignored.
                    activity.buildLotteryOptions((List<MoneyDetailLotteryBean>) message.obj);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmpty(int tab) {
        // All three arrays are indexed by tab, so arg1 must be a valid index into betAdapters,
        // noDataLayouts and listViews.
        boolean empty = activity.betAdapters[tab].getBetList().isEmpty();
        activity.noDataLayouts[tab].setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.listViews[tab].setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void showError(Message message) {
        // The code and text come from the message's Bundle data, not from obj. The toast is shown
        // only when handleErrorCode returns false.
        String code = message.getData().getString("code");
        String text = message.getData().getString("message");
        if (!PublicMethod.handleErrorCode(activity, code, text)) {
            ToastUtils.showTextToast(activity, text);
        }
    }
}
