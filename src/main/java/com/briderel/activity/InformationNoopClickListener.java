/*
 * Click handler whose onClick does nothing, so a view given it reacts to taps with no action.
 */
package com.briderel.activity;

import android.view.View;

class InformationNoopClickListener implements View.OnClickListener {
    private final InformationActivity activity;

    InformationNoopClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
