/*
 * Static helpers for pixel sizes, coloured text ranges and two-digit numbers.
 */
package com.briderel.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class DensityUtils {

    /** dp to px, rounded. */
    public static int dp2px(float dp, Context context) {
        // Example: at density 1.5, 10 dp becomes 15 px, and 3 dp is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Sets text with [start, end) in color. */
    public static void setColorSpan(TextView textView, String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within the text, or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** The number as two digits with a leading zero (1 -> "01"); larger numbers unchanged. */
    public static String format(int number) {
        // Negative numbers pass through unchanged: -3 stays "-3", 7 becomes "07" and 12 stays
        // "12".
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }
}
