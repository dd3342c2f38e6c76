/*
 * Click handler whose onClick does nothing, so a view given it reacts to taps with no action.
 */
package com.briderel.activity;

import android.view.View;

class BuyBlankClickListener implements View.OnClickListener {
    private final BuyActivity activity;

    BuyBlankClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
