/*
 * Removes PersonalActivity's guideView from its container on click, closing the guide without
 * showing another view in its place.
 */
package com.briderel.activity;

import android.view.View;

// 点击移除视图
class PersonalRemoveViewClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    PersonalRemoveViewClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.container.removeView(activity.guideView);
    }
}
