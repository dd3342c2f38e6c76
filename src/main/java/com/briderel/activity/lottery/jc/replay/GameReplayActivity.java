/*
 * Shows one text view holding a fixed label followed by the lotNo extra; no layout file is loaded
 * and no other extra is read.
 */
package com.briderel.activity.lottery.jc.replay;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;

/** The game replay of a competitive order (extras lotNo, orderId, orderDetailBean, ...); a placeholder page. */
public class GameReplayActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // If the intent has no lotNo extra, the string concatenation appends the word null.
        text.setText("比赛复盘 " + getIntent().getStringExtra("lotNo"));
        setContentView(text);
    }
}
