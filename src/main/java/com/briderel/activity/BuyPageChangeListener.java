/*
 * Keeps BuyActivity in step with the SlidingView page: the current tab, headerView, refresh layout
 * index and stored home_show_index all follow the new index.
 */
package com.briderel.activity;

import android.view.View;

import com.briderel.component.SlidingView;
import com.briderel.util.AnalyticsUtils;

// 首页SlidingView分页监听
class BuyPageChangeListener implements SlidingView.SlidingViewPageListener {
    private final BuyActivity activity;

    BuyPageChangeListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int index) {
        // index must be valid for both slidingViews and slidingTags; a bad index throws, is caught
        // and printed, and the steps already run stay applied.
        try {
            activity.slidingView.setCurrentTab(index);
            activity.headerView = activity.slidingViews.get(index);
            activity.pullToRefreshLayout.setIndex(index, 0, 0);
            // The index is kept in ShellRW under the "addInfo" group.
            activity.shellRW.putInt("addInfo", "home_show_index", index);

            // 记录切换到的页面
            AnalyticsUtils.trackPage(activity, activity.slidingTags[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
