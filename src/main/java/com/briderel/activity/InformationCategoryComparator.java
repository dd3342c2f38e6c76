/*
 * Orders news categories ascending by their move value, with compare delegating to compareByMove.
 */
package com.briderel.activity;

import com.briderel.model.NewsCategoryBean;

import java.util.Comparator;

// 资讯分类按move排序
class InformationCategoryComparator implements Comparator<NewsCategoryBean> {
    private final InformationActivity activity;

    InformationCategoryComparator(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(NewsCategoryBean newsCate1, NewsCategoryBean newsCate2) {
        return compareByMove(newsCate1, newsCate2);
    }

    public int compareByMove(NewsCategoryBean newsCate1,
                             NewsCategoryBean newsCate2) {
        // Returns -1, 1 or 0 by direct comparison, e.g. move 2 against 5 gives -1 so the first
        // sorts ahead; equal moves give 0.
        if (newsCate1.getMove() < newsCate2.getMove()) {
            return -1;
        } else if (newsCate1.getMove() > newsCate2.getMove()) {
            return 1;
        }
        return 0;
    }
}
