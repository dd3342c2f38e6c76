/*
 * Applies track-detail results to MoneyDetailZhuihaoActivity. The results come in three message
 * codes: a loaded page, one period finishing, and a request error. The pageAdvance and
 * requestEnabled flags gate the activity's load-more logic, so each outcome sets them back to a
 * state where the next gesture can proceed. Exceptions are printed and dropped.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.model.TrackListDetailBean;
import com.briderel.util.PublicMethod;

import java.util.List;

import toast.ToastUtils;

class TrackDetailHandler extends Handler {
    final MoneyDetailZhuihaoActivity activity;

    TrackDetailHandler(MoneyDetailZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 0: //追号详情
                    // A delivered page allows both the next page bump and the next request.
                    activity.pageAdvance = true;
                    activity.requestEnabled = true;
                    List<TrackListDetailBean> beans = (List<TrackListDetailBean>) message.obj;
                    activity.showTrackDetails(beans);
                    activity.stopRefreshing();
                    break;
                case 1:
                    //更新剩余期数
                    int position = (Integer) message.obj;
                    // The displayed count is clamped at zero. For example, remainingPeriods 0
                    // becomes -1 and shows "剩余0期". The row at obj's position is marked with status
                    // "3".
                    activity.remainingPeriods -= 1;
                    activity.periodsText.setText("共" + activity.totalPeriods + "期，剩余" + (activity.remainingPeriods > 0 ? activity.remainingPeriods : 0) + "期");
                    activity.mAdapter.getTrackList().get(position).setStatus("3");
                    activity.mAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    //请求错误
                    activity.pageAdvance = false;
                    activity.requestEnabled = true;
                    // A failed request on the last page steps pageIndex back and re-allows the
                    // bump. For example, with totalPages 3, a failure on page 3 leaves pageIndex
                    // 2, and the next load-more retries page 3.
                    if (activity.pageIndex == activity.totalPages) {
                        activity.pageIndex = activity.pageIndex - 1;
                        activity.pageAdvance = true;
                    }
                    // On page 1 the bump is re-allowed, so a retry can move on to page 2.
                    if (activity.pageIndex == 1) {
                        activity.pageAdvance = true;
                    }
                    activity.stopRefreshing();
                    Bundle data = message.getData();
                    String errorMessage = data.getString("message");
                    String errorCode = data.getString("code");
                    if (!PublicMethod.handleErrorCode(activity, errorCode, errorMessage)) {
                        ToastUtils.showTextToast(activity, errorMessage);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
