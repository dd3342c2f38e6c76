/*
 * Handles a click on a track row's cancel text by reading that row from the owning
 * TrackListAdapter's package-level list and asking the owner to show the confirmation popup.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.TrackListDetailBean;

class CancelClickListener implements View.OnClickListener {
    final int position;
    final TrackListAdapter owner;

    CancelClickListener(TrackListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows with status "2" or "3" never open the prompt; others name their batch code and
        // lottery in the question.
        if (!"2".equals(owner.trackList.get(position).getStatus()) && !"3".equals(owner.trackList.get(position).getStatus())) {
            String cancelText = "您是否确定取消" + owner.trackList.get(position).getBatchCode() + "期"
                    + owner.lotteryManager.getLotteryName(owner.trackList.get(position).getLotNo(), owner.buyType) + "追号订单。";
            owner.showCancelConfirm("取消提示", cancelText, position);
        }
    }
}
