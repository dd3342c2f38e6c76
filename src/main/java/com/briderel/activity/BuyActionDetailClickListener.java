/*
 * Opens ActionDetailActivity on click, passing AppConfig.exchangeMallUrl in the "linkUrl" extra;
 * BuyActivity serves as both the Intent's context and the activity that starts it.
 */
package com.briderel.activity;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.contansts.AppConfig;

class BuyActionDetailClickListener implements View.OnClickListener {
    private final BuyActivity activity;

    BuyActionDetailClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.exchangeMallUrl);
        activity.startActivity(intent);

    }
}
