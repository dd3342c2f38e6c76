/*
 * Configures the shared top-bar views of any activity whose layout includes them. Because it looks
 * them up by id, it has to run after setContentView.
 */
package com.briderel.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.briderel.bizhong.R;

/** The common top bar of a screen with only a title: no filter arrow or right button, back finishes. */
public class HostTopBar {

    /**
     * Unlike EntertainmentActivity, it writes into topTitleText and leaves topCenterLayout
     * untouched.
     */
    public static void setUp(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.topTitleText)).setText(title);
        activity.findViewById(R.id.topImageViewUp).setVisibility(View.GONE);
        activity.findViewById(R.id.topSelectBtn).setVisibility(View.GONE);
        activity.findViewById(R.id.backFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity it was given, with no further cleanup.
                activity.finish();
            }
        });
    }
}
