/*
 * Carries a tag naming which recharge popup it is attached to, and every button first closes the
 * shared popup and then acts by tag. "h5turn" opens ActionDetailActivity, "rechargestate" finishes
 * the screen or clears the amount, and "dial_plate" opens customer service from the right button.
 * Any other tag only closes the popup.
 */
package com.briderel.activity.usercenter;

import android.content.Intent;

import com.briderel.activity.PersonalActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.component.CommonPopWindow;
import com.briderel.contansts.AppConfig;

/** The buttons of the recharge screen's popup; the tag tells which popup it is. */
class PopupClickListener implements CommonPopWindow.CommonPopListener {
    final RechargeActivity activity;
    final String tag;

    PopupClickListener(RechargeActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    /** The left button. */
    @Override
    public void onConfirm() {
        activity.commonPopWindow.dismiss();
        if ("h5turn".equals(tag)) {
            Intent intent = new Intent(activity, ActionDetailActivity.class);
            // The link carries the stored addInfo/channel value, which is empty when unset, and
            // AppConfig.appVersion as query parameters.
            intent.putExtra("linkUrl", AppConfig.quotaDataUrl + "?channel="
                    + activity.shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
            activity.startActivity(intent);
        } else if ("rechargestate".equals(tag)) {
            activity.finish();
        }
    }

    /** The right button: "继续充值" clears the amount; "联系客服" of the failure popup opens the service. */
    @Override
    public void onCancel() {
        activity.commonPopWindow.dismiss();
        if ("rechargestate".equals(tag)) {
            activity.rechargeAmountEdit.setText("");
        } else if ("dial_plate".equals(tag)) {
            PersonalActivity.openCustomerService(activity, null, null, null);
        }
    }

    /**
     * Closing the popup any other way adds nothing, whatever the tag.
     */
    @Override
    public void onDismiss() {
    }
}
