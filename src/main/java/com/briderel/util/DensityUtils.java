package com.briderel.util;

import android.content.Context;

public class DensityUtils {

    /** dp to px, rounded. */
    public static int dp2px(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
