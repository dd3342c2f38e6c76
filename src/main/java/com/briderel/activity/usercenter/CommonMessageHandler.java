package com.briderel.activity.usercenter;

import android.os.Handler;
import android.os.Message;

import com.briderel.model.ReturnBean;

import toast.ToastUtils;

/**
 * Message 1 keeps polling scores until all matches finish, then cancels the request under logTag.
 * Messages 3 and 4 expect a ReturnBean in obj and end the pull refresh, also when showing it
 * throws, which then shows 数据异常. Other exceptions are swallowed.
 */
class CommonMessageHandler extends Handler {
    final MoneyDetailCommonActivity activity;

    CommonMessageHandler(MoneyDetailCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                case MoneyDetailCommonActivity.MSG_COUNTDOWN_END:
                    if (!activity.allMatchesFinished) {
                        activity.requestMatchScores();
                    } else {
                        activity.commonService.stopCountDown(activity.logTag);
                    }
                    break;
                case MoneyDetailCommonActivity.MSG_SHOW_ORDER:
                    ReturnBean returnBean = (ReturnBean) message.obj;
                    activity.showOrderDetail(returnBean);
                    activity.showRecommendButton();
                    activity.onPullRefreshDone();
                    break;
                case MoneyDetailCommonActivity.MSG_SHOW_TRACK://方案详情
                    ReturnBean trackReturnBean = (ReturnBean) message.obj;
                    activity.showTrackDetail(trackReturnBean);
                    activity.onPullRefreshDone();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A detail that cannot be shown still ends the pull refresh, and the user is told.
            if (message.what == MoneyDetailCommonActivity.MSG_SHOW_ORDER || message.what == MoneyDetailCommonActivity.MSG_SHOW_TRACK) {
                activity.onPullRefreshDone();
                ToastUtils.showTextToast(activity, "数据异常");
            }
        }
    }
}
