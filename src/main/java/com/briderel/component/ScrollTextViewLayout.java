package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The marketing ticker: child 0 is the TextView that shows the message lines. */
public class ScrollTextViewLayout extends LinearLayout {

    public ScrollTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setSingleLine(false);
        addView(text);
    }
}
