/*
 * Click handler whose onClick does nothing, so a view given it reacts to taps with no action.
 */
package com.briderel.activity;

import android.view.View;

class PersonalBlankClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    PersonalBlankClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
