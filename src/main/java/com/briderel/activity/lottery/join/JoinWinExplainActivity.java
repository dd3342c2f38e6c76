/*
 * Displays a help text: the title extra goes to the top bar and the content extra goes to the main
 * message view of join_win_explain.
 */
package com.briderel.activity.lottery.join;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import roboguice.inject.InjectView;

/** A help text: the extras "title" and "content". */
public class JoinWinExplainActivity extends QmcBaseActivity {
    @InjectView(R.id.mainMessageShowText)
    TextView mainMessageShowText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the injected mainMessageShowText is used; RoboGuice
        // injects views when the content view is set.
        setContentView(R.layout.join_win_explain);
        HostTopBar.setUp(this, getIntent().getStringExtra("title"));
        mainMessageShowText.setText(getIntent().getStringExtra("content"));
    }
}
