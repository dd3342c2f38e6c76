/*
 * Swaps BuyActivity's guide on click: guideView is taken out of parentLayout and a freshly built
 * view from createMainStartGuideView is added in its place.
 */
package com.briderel.activity;

import android.view.View;

// 点击后移除当前视图并添加新视图
class BuyAddViewClickListener implements View.OnClickListener {
    private final BuyActivity activity;

    BuyAddViewClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.parentLayout.removeView(activity.guideView);
        activity.parentLayout.addView(activity.createMainStartGuideView());
    }
}
