/*
 * Converts a plain-colour background from the layout attributes into a GradientDrawable of the
 * same colour with 6dp rounded corners; any other background stays unchanged.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose plain colour background gets rounded corners. */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this attribute constructor converts the background; a colour value given as the
        // background arrives as a ColorDrawable.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(((ColorDrawable) getBackground()).getColor());
            // 6dp converted to pixels with the screen density.
            shape.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
    }
}
