/*
 * Runs on its Looper's thread and turns the two answers of the join-plan load into screen state. A
 * data message merges its page into the adapter, resets the paging flags and shows the empty
 * layout when no rows are left. An error message keeps the list and toasts the text. Both dismiss
 * the progress dialog and end with onLoadComplete.
 */
package com.briderel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.model.HeMaiInfoBean;

import java.util.List;

import toast.ToastUtils;

/**
 * Applies JoinService's answers to JoinInfoActivity: what 0 carries a page of plans, what 1 the
 * error text under "message".
 */
class JoinInfoHandler extends Handler {
	JoinInfoActivity activity;

	JoinInfoHandler(JoinInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case JoinInfoActivity.MSG_DATA:
				activity.publicMethod.dismissProgressDialog(activity.progressDialog);
				// Page 1 replaces the list, also on the reload of onResume.
				if (activity.currentPage == 1) {
					activity.mAdapter.getDataList().clear();
				}
				// Later pages append to the rows already shown.
				activity.mAdapter.addDataList((List<HeMaiInfoBean>) msg.obj);
				activity.hasMore = false;
				activity.pageAdvancePending = true;
				activity.loadMoreRequested = true;
				activity.noBetDataLayout.setVisibility(activity.mAdapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
				activity.mAdapter.notifyDataSetChanged();
				activity.onLoadComplete();
				break;
			case JoinInfoActivity.MSG_ERROR:
				activity.publicMethod.dismissProgressDialog(activity.progressDialog);
				activity.pageAdvancePending = false;
				activity.loadMoreRequested = true;
				activity.onLoadComplete();
				ToastUtils.showTextToast(activity, msg.getData().getString("message"));
				break;
			}
		} catch (Exception e) {
			// Any failure, such as msg.obj not being a list, is printed and dropped, so it never
			// escapes to the Looper.
			e.printStackTrace();
		}
	}
}
