/*
 * Overrides measurement so the list reports the full height of its groups and children, which lets
 * it sit inside a scrolling parent.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** The personal centre's function list: an ExpandableListView that measures its full height. */
public class PersonalExpandListView extends ExpandableListView {

    public PersonalExpandListView(Context context) {
        super(context);
    }

    public PersonalExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits store the mode; with AT_MOST the list takes as much height as its rows need.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
