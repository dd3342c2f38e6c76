/*
 * Builds a vertical list of centered text rows, one per category returned by a data source's
 * getNewsCategories, and reports the position of a tapped row to an optional listener.
 * setDataSource rebuilds the rows on every call. Each row's click handler reads the listener at
 * tap time, so the listener may be set before or after the data source.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.NewsCategoryBean;

import java.util.List;

/** The category picker: one row per category of its data source; a tap picks it. */
public class TabPickView extends LinearLayout {
    /**
     * May stay null; taps are then ignored.
     */
    private OnTabPickListener listener;

    /** Where the picker's categories come from. */
    public abstract static class TabPickDataSource {
        /**
         * Of the three methods, this view reads only getNewsCategories.
         */
        public abstract void setCategories(List<NewsCategoryBean> categories);

        public abstract List<NewsCategoryBean> getNewsCategories();

        public abstract List<NewsCategoryBean> getSecondaryCategories();
    }

    /** Told which category was picked. */
    public interface OnTabPickListener {
        void onTabPicked(int index);
    }

    public TabPickView(Context context) {
        this(context, null);
    }

    public TabPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnTabPickListener(OnTabPickListener listener) {
        this.listener = listener;
    }

    /** Shows the data source's categories. */
    public void setDataSource(TabPickDataSource source) {
        // Clears the rows of any earlier call, so repeated calls replace the list instead of
        // appending to it.
        removeAllViews();
        List<NewsCategoryBean> categories = source.getNewsCategories();
        for (int i = 0; i < categories.size(); i++) {
            // A final copy of i for each row, so each click reports its own position in the
            // getNewsCategories list: 0 for the first category, 1 for the second.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(categories.get(i).getName());
            item.setGravity(Gravity.CENTER);
            // This padding is in raw pixels and is not scaled by density.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTabPicked(index);
                    }
                }
            });
            addView(item);
        }
    }
}
