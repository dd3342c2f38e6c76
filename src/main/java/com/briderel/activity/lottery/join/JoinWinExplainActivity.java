package com.briderel.activity.lottery.join;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import roboguice.inject.InjectView;

/** A help text: the extras "title" and "content". */
public class JoinWinExplainActivity extends QmcBaseActivity {
    @InjectView(R.id.backFinishBtn)
    Button backFinishBtn;
    @InjectView(R.id.topTitleText)
    TextView topTitleText;
    @InjectView(R.id.topImageViewUp)
    View topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    View topSelectBtn;
    @InjectView(R.id.mainMessageShowText)
    TextView mainMessageShowText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_win_explain);
        topTitleText.setText(getIntent().getStringExtra("title"));
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        mainMessageShowText.setText(getIntent().getStringExtra("content"));
        backFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
