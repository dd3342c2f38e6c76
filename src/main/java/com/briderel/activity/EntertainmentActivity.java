/*
 * A small menu screen reached from the personal centre. It registers itself with
 * QmcActivityManager for its lifetime and reshapes the shared top bar into a centred title. All
 * taps are routed through one onClick keyed on view id. Two entries open their screens directly;
 * the MySsqActivity entry checks the login state at the moment of the tap, so logging in elsewhere
 * takes effect without reopening this screen.
 */
package com.briderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.gold.GoldLottery;
import com.briderel.activity.luckytest.LuckyActivity;
import com.briderel.activity.usercenter.MySsqActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import roboguice.inject.InjectView;

/** "推荐更多游戏" of the personal centre: the lucky test, the 乐豆 hall and my 双色球 (needs a login). */
public class EntertainmentActivity extends QmcBaseActivity implements View.OnClickListener {
    /**
     * Registered in onCreate and removed in onDestroy, so the manager's list holds this activity
     * only while it lives.
     */
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    private UserUtils userUtils;
    /**
     * The top-bar views come from the shared layout; onCreate hides the parts this screen does not
     * use.
     */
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
    @InjectView(R.id.myLuckTest)
    private RelativeLayout myLuckTest;
    @InjectView(R.id.goldLottery)
    private RelativeLayout goldLottery;
    @InjectView(R.id.myGoldSsq)
    private RelativeLayout myGoldSsq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entertainment_main);
        // Paired with removeActivity in onDestroy; dropping either leaves the manager's list out
        // of step with the live activities.
        qmcActivityManager.addActivity(this);
        // Hides the left-aligned title, the filter arrow and the right button, then shows the
        // centred title layout in their place.
        topTitleText.setVisibility(View.GONE);
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("推荐更多游戏");
        // This activity is the one listener for every tappable view, so a new entry needs its own
        // case in onClick.
        backFinishBtn.setOnClickListener(this);
        myLuckTest.setOnClickListener(this);
        goldLottery.setOnClickListener(this);
        myGoldSsq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.myLuckTest:
                startActivity(new Intent(this, LuckyActivity.class));
                break;
            case R.id.goldLottery:
                startActivity(new Intent(this, GoldLottery.class));
                break;
            case R.id.myGoldSsq:
                // The login state is read on each tap, not cached, so a login made after onCreate
                // is honoured; a logged-out tap opens UserLoginActivity instead.
                if (userUtils.isLogin()) {
                    startActivity(new Intent(this, MySsqActivity.class));
                } else {
                    startActivity(new Intent(this, UserLoginActivity.class));
                }
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal comes after super.onDestroy, so the manager still lists this activity while the
        // platform tears it down.
        qmcActivityManager.removeActivity(this);
    }
}
