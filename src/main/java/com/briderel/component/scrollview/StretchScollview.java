/*
 * Adds no behaviour of its own: both constructors just pass through to ScrollView, so any
 * stretching comes from the platform's overscroll.
 */
package com.briderel.component.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that stretches when pulled past its ends (the platform's overscroll). */
public class StretchScollview extends ScrollView {

    public StretchScollview(Context context) {
        super(context);
    }

    public StretchScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
