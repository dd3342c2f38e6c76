/*
 * Feeds TabPickView its tab categories straight from InformationActivity.newsCategoryList,
 * returning that same list object, so changes made to the activity's list show in later calls.
 */
package com.briderel.activity;

import com.briderel.component.TabPickView;
import com.briderel.model.NewsCategoryBean;

import java.util.List;

// 标签数据源
class InformationTabSource extends TabPickView.TabPickDataSource {
    private final InformationActivity activity;

    InformationTabSource(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCategories(List<NewsCategoryBean> categories) {
    }

    @Override
    public List<NewsCategoryBean> getNewsCategories() {
        return activity.newsCategoryList;
    }

    @Override
    public List<NewsCategoryBean> getSecondaryCategories() {
        // No secondary categories: callers receive null, not an empty list.
        return null;
    }
}
