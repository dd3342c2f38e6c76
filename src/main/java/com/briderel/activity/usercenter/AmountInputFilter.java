/*
 * An input filter that rebuilds the text an edit would produce and vetoes the edit when that text
 * has more than two digits after its first point.
 */
package com.briderel.activity.usercenter;

import android.text.InputFilter;
import android.text.Spanned;

/** Rejects an edit of an exchange amount that would leave more than two digits after the point. */
class AmountInputFilter implements InputFilter {
    final ExchangeActivity activity;

    AmountInputFilter(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate is the kept head of dest, then the inserted source range, then the kept
        // tail of dest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // Example: dest 12.3 with 45 typed at the end gives 12.345, which has three decimals, so
        // the replaced range of dest is returned and the old text stays. Returning null accepts
        // the edit.
        if (point >= 0 && result.length() - point - 1 > 2) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
