package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The marketing ticker: child 0 is the TextView that shows the message lines (added when the XML has none). */
public class ScrollTextViewLayout extends LinearLayout {

    public ScrollTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(false);
            addView(textView);
        }
    }
}
