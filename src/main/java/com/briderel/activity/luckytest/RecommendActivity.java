/*
 * Shows recommended lotteries, picking one of two fixed name sets from the lucky test result, and
 * runs the frame animation over them. onCreate registers the screen with the activity manager,
 * hides the usual top-bar widgets and shows the centre title; onDestroy removes the screen from
 * the manager again. The back button only finishes the screen.
 */
package com.briderel.activity.luckytest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.animation.AnimFrameView;
import com.google.inject.Inject;

import roboguice.inject.InjectView;

/** The lotteries recommended after a lucky test, shown with the frame animation. */
public class RecommendActivity extends QmcBaseActivity implements View.OnClickListener {
    /** Recommended with a good result (score of 80 or more, or two or more stars), and otherwise. */
    private static final String[] GOOD_LUCK = { "双色球", "大乐透", "福彩3D", "11选5", "快三" };
    private static final String[] LOW_LUCK = { "摇一摇机选双色球", "福彩3D", "快三" };

    /**
     * Holds this screen from onCreate until onDestroy removes it.
     */
    @Inject
    private QmcActivityManager qmcActivityManager;
    @InjectView(R.id.recommendLotteryList)
    private AnimFrameView recommendLotteryList;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_recommend);
        qmcActivityManager.addActivity(this);
        // The shared top bar is reduced to the back button and the centre title.
        topTitleText.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("购彩推荐");
        backFinishBtn.setOnClickListener(this);
        // Both counts default to 0 when their extras are missing, which selects LOW_LUCK.
        int totalStar = getIntent().getIntExtra("totalStar", 0);
        int totalScore = getIntent().getIntExtra("totalScore", 0);
        // Example: totalStar 1 with totalScore 79 gives LOW_LUCK; totalStar 2, or any score of 80
        // or more, gives GOOD_LUCK.
        recommendLotteryList.setItems(totalStar > 1 || totalScore >= 80 ? GOOD_LUCK : LOW_LUCK);
        // Started only after setItems, once the list has been chosen.
        recommendLotteryList.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backFinishBtn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the screen here balances the addActivity call in onCreate.
        qmcActivityManager.removeActivity(this);
    }
}
