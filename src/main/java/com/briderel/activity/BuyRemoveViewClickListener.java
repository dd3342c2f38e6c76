/*
 * Removes BuyActivity's guideView from parentLayout when clicked, closing the guide without adding
 * a replacement view.
 */
package com.briderel.activity;

import android.view.View;

class BuyRemoveViewClickListener implements View.OnClickListener {
    private final BuyActivity activity;

    BuyRemoveViewClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.parentLayout.removeView(activity.guideView);
    }
}
