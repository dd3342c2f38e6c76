/*
 * Replaces its row of card labels with labels built from a win code string on each setPokerShow
 * call.
 */
package com.briderel.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The cards of a happy-poker win code, one label per card. */
public class HappyPokerLayout extends LinearLayout {

    public HappyPokerLayout(Context context) {
        super(context);
    }

    /** winCode: the cards separated by spaces or commas. */
    public void setPokerShow(String winCode) {
        removeAllViews();
        // Splits on runs of spaces, commas or "|", so "A, 2|3" gives A, 2 and 3; a leading
        // separator produces an empty first label.
        for (String card : winCode.split("[ ,|]+")) {
            TextView view = new TextView(getContext());
            view.setText(card);
            view.setPadding(8, 4, 8, 4);
            addView(view);
        }
    }
}
