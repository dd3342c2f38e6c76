package com.briderel.activity.buy.high;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import java.util.TreeSet;

/** The outcome of a direction pay. Shows its title and the extras it was opened with. */
public class DirectionPaySuccessActivity extends QmcBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_plain_page);
        ((TextView) findViewById(R.id.topTitleText)).setText("支付结果");
        findViewById(R.id.topImageViewUp).setVisibility(View.GONE);
        findViewById(R.id.topSelectBtn).setVisibility(View.GONE);
        findViewById(R.id.backFinishBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<String>(extras.keySet())) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.plainPageText)).setText(text);
    }
}
