/*
 * At construction, adds a single-line marquee TextView as child 0 and makes this layout its click
 * listener. A tap on that text records the key given to setQmcAnalyseString through ActionTracker;
 * taps made before a key is set record nothing.
 */
package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.util.ActionTracker;

/**
 * The marketing ticker. Its child 0 is the TextView that scrolls the marketing text; a tap on it
 * records the event set with setQmcAnalyseString.
 */
public class ScrollTextViewLayout extends LinearLayout implements View.OnClickListener {
    private String eventKey;

    public ScrollTextViewLayout(Context context) {
        this(context, null);
    }

    public ScrollTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        text.setMarqueeRepeatLimit(-1);
        // A marquee scrolls only while its TextView is selected or focused, so it is selected
        // right away.
        text.setSelected(true);
        text.setOnClickListener(this);
        addView(text, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setQmcAnalyseString(String eventKey) {
        this.eventKey = eventKey;
    }

    @Override
    public void onClick(View v) {
        if (eventKey != null) {
            ActionTracker.onEvent(getContext(), eventKey);
        }
    }
}
