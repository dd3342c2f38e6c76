/*
 * Swaps PersonalActivity's guide on click: guideView leaves the container and a freshly built view
 * from createSecondGuideView is added in its place.
 */
package com.briderel.activity;

import android.view.View;

// 点击后移除当前视图并添加新视图
class PersonalSwapViewClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    PersonalSwapViewClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.container.removeView(activity.guideView);
        activity.container.addView(activity.createSecondGuideView());
    }
}
