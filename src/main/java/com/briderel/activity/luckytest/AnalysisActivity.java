/*
 * Compares three rows of system numbers with three rows of user numbers, both passed in through
 * the launching Intent, and shows how lucky the user's picks were. onCreate loads the arrays and
 * then initViews runs the display steps in a fixed order. Dice faces are drawn first. Each
 * position is then marked right or wrong, which fills rowStars. Next, matches in any position are
 * counted into rowMatches, and finally the two counters are summed into totalStar and totalScore,
 * which choose the tip text. The three buttons go back, start a new test, or open the
 * recommendation screen with both totals.
 */
package com.briderel.activity.luckytest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.util.ActionTracker;
import com.briderel.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

public class AnalysisActivity extends QmcBaseActivity implements View.OnClickListener {

    /**
     * Injected context used to start the next screens and to report tracking events; the activity
     * itself is passed only to the analytics and manager calls.
     */
    @Inject
    private Context context;
    @Inject
    private PublicMethod publicMethod;
    @Inject
    private QmcActivityManager qmcActivityManager;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpImage;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;

    @InjectView(R.id.imgDiceSys_00)
    private ImageView sysDice00;
    @InjectView(R.id.imgDiceSys_01)
    private ImageView sysDice01;
    @InjectView(R.id.imgDiceSys_02)
    private ImageView sysDice02;
    @InjectView(R.id.imgDiceUser_00)
    private ImageView userDice00;
    @InjectView(R.id.imgDiceUser_01)
    private ImageView userDice01;
    @InjectView(R.id.imgDiceUser_02)
    private ImageView userDice02;

    @InjectView(R.id.imgDiceSys_10)
    private ImageView sysDice10;
    @InjectView(R.id.imgDiceSys_11)
    private ImageView sysDice11;
    @InjectView(R.id.imgDiceSys_12)
    private ImageView sysDice12;
    @InjectView(R.id.imgDiceUser_10)
    private ImageView userDice10;
    @InjectView(R.id.imgDiceUser_11)
    private ImageView userDice11;
    @InjectView(R.id.imgDiceUser_12)
    private ImageView userDice12;

    @InjectView(R.id.imgDiceSys_20)
    private ImageView sysDice20;
    @InjectView(R.id.imgDiceSys_21)
    private ImageView sysDice21;
    @InjectView(R.id.imgDiceSys_22)
    private ImageView sysDice22;
    @InjectView(R.id.imgDiceUser_20)
    private ImageView userDice20;
    @InjectView(R.id.imgDiceUser_21)
    private ImageView userDice21;
    @InjectView(R.id.imgDiceUser_22)
    private ImageView userDice22;

    /**
     * Both grids start as 3x3, but loadNumbers replaces each row with the array from the Intent. A
     * row's length therefore comes from the caller, while every later step reads indices 0 to 2 of
     * each row.
     */
    int[][] userNums = new int[3][3];
    int[][] sysNums = new int[3][3];
    // Per row: how many system numbers appear anywhere in the user's row
    int[] rowMatches = new int[3];
    // Per row: how many numbers match at the same position
    int[] rowStars = new int[3];

    @InjectView(R.id.imgDWSys_00)
    private ImageView sysDwImage00;
    @InjectView(R.id.imgDWSys_01)
    private ImageView sysDwImage01;
    @InjectView(R.id.imgDWSys_02)
    private ImageView sysDwImage02;
    @InjectView(R.id.imgDWUser_00)
    private ImageView userDwImage00;
    @InjectView(R.id.imgDWUser_01)
    private ImageView userDwImage01;
    @InjectView(R.id.imgDWUser_02)
    private ImageView userDwImage02;

    @InjectView(R.id.imgDWSys_10)
    private ImageView sysDwImage10;
    @InjectView(R.id.imgDWSys_11)
    private ImageView sysDwImage11;
    @InjectView(R.id.imgDWSys_12)
    private ImageView sysDwImage12;
    @InjectView(R.id.imgDWUser_10)
    private ImageView userDwImage10;
    @InjectView(R.id.imgDWUser_11)
    private ImageView userDwImage11;
    @InjectView(R.id.imgDWUser_12)
    private ImageView userDwImage12;

    @InjectView(R.id.imgDWSys_20)
    private ImageView sysDwImage20;
    @InjectView(R.id.imgDWSys_21)
    private ImageView sysDwImage21;
    @InjectView(R.id.imgDWSys_22)
    private ImageView sysDwImage22;
    @InjectView(R.id.imgDWUser_20)
    private ImageView userDwImage20;
    @InjectView(R.id.imgDWUser_21)
    private ImageView userDwImage21;
    @InjectView(R.id.imgDWUser_22)
    private ImageView userDwImage22;
    @InjectView(R.id.textIsWin_1)
    private TextView isWinText1;
    @InjectView(R.id.textWinNum_1)
    private TextView winNumText1;
    @InjectView(R.id.textIsWin_2)
    private TextView isWinText2;
    @InjectView(R.id.textWinNum_2)
    private TextView winNumText2;
    @InjectView(R.id.textIsWin_3)
    private TextView isWinText3;
    @InjectView(R.id.textWinNum_3)
    private TextView winNumText3;

    @InjectView(R.id.textTip)
    private TextView tipText;
    @InjectView(R.id.btnAgain)
    private Button againButton;
    @InjectView(R.id.btnToRecommend)
    private Button toRecommendButton;
    @InjectView(R.id.recommendLayout)
    private RelativeLayout recommendLayout;
    /**
     * Sum of same-position matches over all rows, 0 to 9. It is computed once in computeTotals and
     * sent to the recommendation screen.
     */
    private int totalStar = 0;
    /**
     * Twenty points per any-position match over all rows. With at most 3 matches per row this is a
     * multiple of 20 from 0 to 180.
     */
    private int totalScore = 0;

    /**
     * Shows the analysis layout, then fills it from the Intent data and registers the activity
     * with the shared manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_analysis);
        try {
            // Must run before initViews because every display step reads sysNums and userNums. Any
            // exception from either call is printed and the rest of the filling is skipped.
            // Registration still runs, so onDestroy's removal always has a matching add.
            loadNumbers();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        qmcActivityManager.addActivity(this);
    }

    /**
     * Configures the shared top bar for this screen: the arrow, title, select button and texture
     * are hidden, the centered title is shown, and the settings button stays hidden.
     */
    public void initViews() {

        topUpImage.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.GONE);
        settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
        // Gives the hidden settings button a 29dp square, pinned to the right edge with a 10dp
        // right margin and centered vertically. The dp values are turned into pixels through
        // publicMethod.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(publicMethod.dipToPx(29.0F), publicMethod.dipToPx(29.0F));
        layoutParams.setMargins(0, 0, publicMethod.dipToPx(10.0F), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        settingButton.setLayoutParams(layoutParams);

        topCenterTitle.setText("分析推荐");

        // The order here matters: markDiceResults fills rowStars and showRowResults fills
        // rowMatches, and computeTotals reads both. None of the counters is reset, so running
        // these steps a second time would add to the earlier counts.
        showDiceImages();
        markDiceResults();
        showRowResults();
        computeTotals();
        bindClickListeners();
    }

    /**
     * Reads the six rows under the keys "nums_sys[0..2]" and "nums_user[0..2]". Android returns
     * null for a missing extra, and indexing that null row later throws, which lands in onCreate's
     * catch.
     */
    private void loadNumbers() {
        Intent intent = getIntent();
        sysNums[0] = intent.getIntArrayExtra("nums_sys[0]");
        sysNums[1] = intent.getIntArrayExtra("nums_sys[1]");
        sysNums[2] = intent.getIntArrayExtra("nums_sys[2]");
        userNums[0] = intent.getIntArrayExtra("nums_user[0]");
        userNums[1] = intent.getIntArrayExtra("nums_user[1]");
        userNums[2] = intent.getIntArrayExtra("nums_user[2]");
    }

    private void bindClickListeners() {
        backFinishButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        toRecommendButton.setOnClickListener(this);
    }

    /**
     * Draws each row's three system dice beside its three user dice. setDiceImage leaves a view
     * unchanged for any value outside 1 to 6.
     */
    private void showDiceImages() {
        setDiceImage(sysDice00, sysNums[0][0]);
        setDiceImage(sysDice01, sysNums[0][1]);
        setDiceImage(sysDice02, sysNums[0][2]);
        setDiceImage(userDice00, userNums[0][0]);
        setDiceImage(userDice01, userNums[0][1]);
        setDiceImage(userDice02, userNums[0][2]);

        setDiceImage(sysDice10, sysNums[1][0]);
        setDiceImage(sysDice11, sysNums[1][1]);
        setDiceImage(sysDice12, sysNums[1][2]);
        setDiceImage(userDice10, userNums[1][0]);
        setDiceImage(userDice11, userNums[1][1]);
        setDiceImage(userDice12, userNums[1][2]);

        setDiceImage(sysDice20, sysNums[2][0]);
        setDiceImage(sysDice21, sysNums[2][1]);
        setDiceImage(sysDice22, sysNums[2][2]);
        setDiceImage(userDice20, userNums[2][0]);
        setDiceImage(userDice21, userNums[2][1]);
        setDiceImage(userDice22, userNums[2][2]);
    }

    /**
     * Compares the two grids position by position. Both the system and the user indicator at a
     * position get the same right or wrong image. rowStars[i] counts the equal positions in row i.
     * For example, system {1, 2, 3} against user {1, 3, 2} marks only the first position right, so
     * rowStars is 1 for that row.
     */
    private void markDiceResults() {
        if (sysNums[0][0] == userNums[0][0]) {
            sysDwImage00.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage00.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[0]++;
        } else {
            sysDwImage00.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage00.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[0][1] == userNums[0][1]) {
            sysDwImage01.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage01.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[0]++;
        } else {
            sysDwImage01.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage01.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[0][2] == userNums[0][2]) {
            sysDwImage02.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage02.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[0]++;
        } else {
            sysDwImage02.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage02.setImageResource(R.drawable.lucky_analysis_wrong);
        }

        if (sysNums[1][0] == userNums[1][0]) {
            sysDwImage10.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage10.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[1]++;
        } else {
            sysDwImage10.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage10.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[1][1] == userNums[1][1]) {
            sysDwImage11.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage11.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[1]++;
        } else {
            sysDwImage11.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage11.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[1][2] == userNums[1][2]) {
            sysDwImage12.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage12.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[1]++;
        } else {
            sysDwImage12.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage12.setImageResource(R.drawable.lucky_analysis_wrong);
        }

        if (sysNums[2][0] == userNums[2][0]) {
            sysDwImage20.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage20.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[2]++;
        } else {
            sysDwImage20.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage20.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[2][1] == userNums[2][1]) {
            sysDwImage21.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage21.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[2]++;
        } else {
            sysDwImage21.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage21.setImageResource(R.drawable.lucky_analysis_wrong);
        }
        if (sysNums[2][2] == userNums[2][2]) {
            sysDwImage22.setImageResource(R.drawable.lucky_analysis_right);
            userDwImage22.setImageResource(R.drawable.lucky_analysis_right);
            rowStars[2]++;
        } else {
            sysDwImage22.setImageResource(R.drawable.lucky_analysis_wrong);
            userDwImage22.setImageResource(R.drawable.lucky_analysis_wrong);
        }
    }

    private void showRowResults() {
        // Each system number pairs with at most one user number of equal value that is not yet
        // paired, so repeated numbers count only as often as both rows hold them. For example,
        // system row {2, 2, 5} against user row {2, 3, 4} gives 1 match. A row's count ranges
        // from 0 to 3.
        for (int i = 0; i < 3; i++) {
            // Tracks which user positions in this row have already been paired. It is fresh for
            // each row, so rows are matched independently of each other.
            boolean[] paired = new boolean[3];
            for (int j = 0; j < 3; j++)
                for (int k = 0; k < 3; k++) {
                    // The loop scans user positions left to right. Because of the break, a system
                    // number pairs only with the first free equal value. The count is therefore
                    // the size of the multiset overlap, which is never smaller than that row's
                    // same-position count.
                    if (!paired[k] && sysNums[i][j] == userNums[i][k]) {
                        paired[k] = true;
                        rowMatches[i]++;
                        break;
                    }
                }
        }
        // Each index maps to its own pair of views. Zero matches shows the red "miss" text and
        // hides the count. Otherwise it shows green text and the count.
        for (int i = 0; i < rowMatches.length; i++) {
            // The three branches do the same work on different views: index 0 uses the first text
            // pair, 1 the second and 2 the third. For example, rowMatches {0, 2, 3} gives red text
            // with the count hidden for row one, and green text with counts 2 and 3 for rows two
            // and three.
            if (i == 0) {
                if (rowMatches[i] == 0) {
                    isWinText1.setText("不中");
                    isWinText1.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
                    winNumText1.setVisibility(View.GONE);
                } else {
                    isWinText1.setText("中");
                    isWinText1.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
                    winNumText1.setVisibility(View.VISIBLE);
                    winNumText1.setText(Integer.toString(rowMatches[i]));
                }
            }
            if (i == 1) {
                if (rowMatches[i] == 0) {
                    isWinText2.setText("不中");
                    isWinText2.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
                    winNumText2.setVisibility(View.GONE);
                } else {
                    isWinText2.setText("中");
                    isWinText2.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
                    winNumText2.setVisibility(View.VISIBLE);
                    winNumText2.setText(Integer.toString(rowMatches[i]));
                }
            }
            if (i == 2) {
                if (rowMatches[i] == 0) {
                    isWinText3.setText("不中");
                    isWinText3.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
                    winNumText3.setVisibility(View.GONE);
                } else {
                    isWinText3.setText("中");
                    isWinText3.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
                    winNumText3.setVisibility(View.VISIBLE);
                    winNumText3.setText(Integer.toString(rowMatches[i]));
                }
            }
        }
    }

    /**
     * Adds onto totals that start at zero, so this method must run only once per screen. For
     * example, rowStars {1, 0, 0} gives totalStar 1. With rowMatches {2, 1, 1}, totalScore is 80,
     * and the score tip is used.
     */
    private void computeTotals() {
        for (int i = 0; i < rowStars.length; i++) {
            totalStar += rowStars[i];
        }
        // Each any-position match is worth 20 points
        for (int i = 0; i < rowMatches.length; i++) {
            totalScore += rowMatches[i] * 20;
        }
        // Two or more same-position matches choose the star tip. With zero or one, the tip comes
        // from the any-position score instead. In either case the recommendation area stays
        // visible unless showScoreTip hides it.
        if (totalStar > 1) {
            showStarTip();
        } else {
            showScoreTip();
        }
    }

    /**
     * Reached only when totalStar is above 1, so its value here is 2 to 9. Every one of those
     * values has a case, and the text gets more upbeat as the count rises.
     */
    private void showStarTip() {
        switch (totalStar) {
            case 2:
                tipText.setText("小试牛刀，继续下去意外惊喜将等着你。");
                break;
            case 3:
                tipText.setText("初窥门径，你运气越来越好了。");
                break;
            case 4:
                tipText.setText("节节高升，只待出击，大奖等你来。");

                break;
            case 5:
                tipText.setText("运旺时盛，赶紧根据推荐去购彩吧。");
                break;
            case 6:
                tipText.setText("顺风顺水，绝佳时机，速速出击。");
                break;
            case 7:
                tipText.setText("天助我也，此时不购彩更待何时。");
                break;
            case 8:
                tipText.setText("有如神助，就差1个号码就全部对位了。");
                break;
            case 9:
                tipText.setText("对位全中，运气爆棚，财运亨通，速度购彩中大奖。");
                break;
        }
    }

    /**
     * Reached only when totalStar is 0 or 1. totalScore is always a multiple of 20 from 0 to 180,
     * so every reachable value has a case. Scores 0 to 60 hide the recommendation area and move
     * the again button. From 80 upward only the text changes and the recommendation button stays
     * available.
     */
    private void showScoreTip() {
        switch (totalScore) {
            case 0:
                tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
                recommendLayout.setVisibility(View.GONE);
                // Replaces the again button's layout with a 200dp by 37dp box centered in its
                // parent with no margins. This centers it in its parent while the recommendation
                // area is gone. Each low-score case builds its own copy of these parameters.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F), publicMethod.dipToPx(37.0F));
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                againButton.setLayoutParams(layoutParams);
                break;
            case 20:
                tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
                recommendLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F), publicMethod.dipToPx(37.0F));
                layoutParams1.setMargins(0, 0, 0, 0);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                againButton.setLayoutParams(layoutParams1);
                break;
            case 40:
                tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
                recommendLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F), publicMethod.dipToPx(37.0F));
                layoutParams2.setMargins(0, 0, 0, 0);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                againButton.setLayoutParams(layoutParams2);
                break;
            case 60:
                tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
                recommendLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F), publicMethod.dipToPx(37.0F));
                layoutParams3.setMargins(0, 0, 0, 0);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                againButton.setLayoutParams(layoutParams3);
                break;
            // In the texts from 80 upward, the score quoted equals the number of matched numbers
            // times 20, for example 4 matches and 80 points.
            case 80:
                tipText.setText("您当前的手气测试分数为80分，任选中4个号码，时来运转，快去根据推荐购彩吧");
                break;
            case 100:
                tipText.setText("您当前的手气测试分数为100分，任选中5个号码，运旺时盛，快去根据推荐购彩吧");
                break;
            case 120:
                tipText.setText("您当前的手气测试分数为120分，任选中6个号码，顺风顺水，快去根据推荐购彩吧");
                break;
            case 140:
                tipText.setText("您当前的手气测试分数为140分，任选中7个号码，顺风顺水，快去根据推荐购彩吧");
                break;
            case 160:
                tipText.setText("您当前的手气测试分数为160分，任选中8个号码，财运亨通，此时不买更待何时，快去根据推荐购彩吧");
                break;
            case 180:
                tipText.setText("您当前的手气测试分数为180分，任选中9个号码，财运亨通，此时不买更待何时，快去根据推荐购彩吧");
                break;
        }
    }

    /**
     * Maps a value of 1 to 6 onto the matching die-face drawable. Any other value, such as 0 or 7,
     * leaves the view showing whatever image it already had.
     */
    public void setDiceImage(ImageView dice, int currentNum) {
        if (currentNum == 1) {
            dice.setImageResource(R.drawable.lucky_dice_1);
        } else if (currentNum == 2) {
            dice.setImageResource(R.drawable.lucky_dice_2);
        } else if (currentNum == 3) {
            dice.setImageResource(R.drawable.lucky_dice_3);
        } else if (currentNum == 4) {
            dice.setImageResource(R.drawable.lucky_dice_4);
        } else if (currentNum == 5) {
            dice.setImageResource(R.drawable.lucky_dice_5);
        } else if (currentNum == 6) {
            dice.setImageResource(R.drawable.lucky_dice_6);
        }
    }

    /**
     * finish only schedules the activity to close, so the tracking event below still runs with the
     * injected context.
     */
    public void back() {
        finish();
        ActionTracker.onEvent(context, "analysis_return");
    }

    /**
     * Starts a new test screen and closes this one, so pressing back from the new test does not
     * return to this old result.
     */
    public void startLuckyActivity() {
        startActivity(new Intent(context, LuckyActivity.class));
        finish();
        ActionTracker.onEvent(context, "analysis_again");
    }

    /**
     * Passes both totals under the keys "totalStar" and "totalScore". This screen is not finished,
     * so leaving the recommendations comes back to this analysis.
     */
    public void openRecommend() {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("totalStar", totalStar);
        intent.putExtra("totalScore", totalScore);
        startActivity(intent);
        ActionTracker.onEvent(context, "analysis_recommand");
    }

    /**
     * Dispatches on the view id of the three buttons registered in bindClickListeners; a click
     * from any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.btnAgain:
                startLuckyActivity();
                break;
            case R.id.btnToRecommend:
                openRecommend();
                break;
        }
    }

    /**
     * Analytics session start, matched by the onPause call below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Unregisters from the shared activity manager, balancing the addActivity call at the end of
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        qmcActivityManager.removeActivity(this);
    }
}
