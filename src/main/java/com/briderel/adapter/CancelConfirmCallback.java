package com.briderel.adapter;

import com.briderel.component.CommonPopWindow;

/**
 * Listens to the cancel confirmation popup: only a confirm acts, starting a fresh CancelTrackTask
 * of the owning adapter for the stored position, while cancel and dismiss do nothing.
 */
class CancelConfirmCallback implements CommonPopWindow.CommonPopListener {
    final int position;
    final TrackListAdapter owner;

    CancelConfirmCallback(TrackListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        TrackListAdapter.CancelTrackTask cancelTask = owner.new CancelTrackTask();
        cancelTask.execute(position);
    }

    @Override
    public void onDismiss() {
    }
}
