/*
 * Opens MainActivity from the guide page's context. When that context is an Activity, it also
 * finishes that Activity, so Back does not return to the guide.
 */
package com.briderel.component.guidelayout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briderel.activity.home.MainActivity;

/** "我要赢大奖": leaves the guide for the tabs. */
class GuideFourGoWinClickListener implements View.OnClickListener {
    private final GuideFourLayout page;

    GuideFourGoWinClickListener(GuideFourLayout page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.context.startActivity(new Intent(page.context, MainActivity.class));
        if (page.context instanceof Activity) {
            ((Activity) page.context).finish();
        }
    }
}
