package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that measures its full height, for lists inside a scrolling screen. */
public class QmcListView extends ListView {

    public QmcListView(Context context) {
        super(context);
    }

    public QmcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
