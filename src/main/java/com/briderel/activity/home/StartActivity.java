/*
 * Picks the first screen from one stored flag and finishes itself, so it doesn't stay under the
 * screen it opened.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import roboguice.activity.RoboActivity;
import storage.ShellRW;

/**
 * The launcher: the guide on the first run, the tabs on every later one.
 */
public class StartActivity extends RoboActivity {
    @Inject
    ShellRW shellRW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, which counts as a first run.
        if (shellRW.getBoolean("addInfo", "guideShown", false)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Written before the guide opens, so it is shown at most once.
            shellRW.putBoolean("addInfo", "guideShown", true);
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }
}
