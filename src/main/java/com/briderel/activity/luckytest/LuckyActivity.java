/*
 * Runs a three-round dice luck test. In each round the user fills three dice in one of two ways:
 * by picking values from a slide-down number bar (chooseNum, then diceClick), or by shaking, which
 * goes through ShakeHelper and a DiceAnimationHelper, while enableOpenButton fills the user dice
 * with random values. Pressing the open button makes rollDice spin the three system dice. As each
 * spin ends, DiceRollListener calls rollSystemDice, which stores a value that copies the user's
 * die 20 times in 100 and is otherwise random. The counters currentRound, pulldownVisible,
 * diceChosen, rolling and settled and the 3 x 3 arrays userNumbers and sysNumbers tie these steps
 * together; after three rounds the arrays go to AnalysisActivity, and a marketing message
 * requested at creation is shown in the bottom tip bar.
 */
package com.briderel.activity.luckytest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import handler.ErrorCallback;
import handler.ResultHandler;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.CommonHelpActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.animation.DiceAnimationHelper;
import com.briderel.controller.service.MarketingService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.PublicMethod;
import com.briderel.util.SensorHelper;
import com.umeng.analytics.MobclickAgent;

import callback.MarketingCallback;

import java.util.List;
import java.util.Vector;

import roboguice.inject.InjectView;

/**
 * 手气测试页面
 */
public class LuckyActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, MarketingCallback {

    /**
     * Replaced by a new DiceAnimationHelper on each shake that passes the checks in
     * ShakeHelper.onShake; each one is built over the three user dice collected in diceViews.
     */
    public DiceAnimationHelper diceAnimator;
    /**
     * Created in onCreate. Its sensor listener is registered in onResume, resetRound and the again
     * click, and unregistered when the user picks a die or number, rolls, opens help, pauses or
     * leaves.
     */
    protected ShakeHelper shakeHelper;
    /**
     * 父类返回按钮
     */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    /**
     * 父类左侧下拉菜单
     */
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    /**
     * 父类右侧设置按钮
     */
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    /**
     * 父类头部logo背景
     */
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    /**
     * 父类文字标题
     */
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    /**
     * 父类头部居中布局
     */
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    /**
     * 父类居中标题
     */
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    /**
     * 父类头部背景图
     */
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    /**
     *  开奖次数"第一局";
     */
    @InjectView(R.id.text_times)
    private TextView timesText;

    /**
     * 摇一摇按钮
     */
    @InjectView(R.id.shakeLayout)
    private RelativeLayout shakeLayout;
    /**
     * 遮罩
     */
    @InjectView(R.id.nmk_shaizihualan)
    private ImageView shakeOverlay;
    /**
     * 遮罩上的第一个数字
     */
    @InjectView(R.id.nmk_shaizi1)
    private TextView diceText1;
    /**
     * 遮罩上的第二个数字
     */
    @InjectView(R.id.nmk_shaizi2)
    private TextView diceText2;
    /**
     * 遮罩上的第三个数字
     */
    @InjectView(R.id.nmk_shaizi3)
    private TextView diceText3;
    /**
     * 投注区开奖数值 （骰子1）
     */

    @InjectView(R.id.img_dice_sys_1)
    private ImageView sysDice1;
    /**
     * 投注区开奖数值 （骰子2）
     */
    @InjectView(R.id.img_dice_sys_2)
    private ImageView sysDice2;
    /**
     * 投注区开奖数值 （骰子3）
     */

    @InjectView(R.id.img_dice_sys_3)
    private ImageView sysDice3;
    /**
     * 用户投注数值 （骰子1）
     */

    @InjectView(R.id.img_dice_user_1)
    private ImageView userDice1;
    /**
     * 用户投注数值 （骰子2）
     */
    @InjectView(R.id.img_dice_user_2)
    private ImageView userDice2;
    /**
     * 用户投注数值 （骰子3）
     */
    @InjectView(R.id.img_dice_user_3)
    private ImageView userDice3;
    /**
     * 数字选择框
     */

    @InjectView(R.id.pulldown_container)
    RelativeLayout pulldownContainer;
    /**
     * 数字1
     */
    @InjectView(R.id.lucky_dice_1)
    Button luckyDice1;
    /**
     * 数字2
     */
    @InjectView(R.id.lucky_dice_2)
    Button luckyDice2;
    /**
     * 数字3
     */
    @InjectView(R.id.lucky_dice_3)
    Button luckyDice3;
    /**
     * 数字4
     */
    @InjectView(R.id.lucky_dice_4)
    Button luckyDice4;
    /**
     * 数字5
     */
    @InjectView(R.id.lucky_dice_5)
    Button luckyDice5;
    /**
     * 数字6
     */
    @InjectView(R.id.lucky_dice_6)
    Button luckyDice6;
    /**
     * 开奖按钮
     */
    @InjectView(R.id.btn_open)
    private Button openButton;


    /**
     * 分析按钮
     */
    @InjectView(R.id.btn_analysis)
    private Button analysisButton;
    /**
     * 再来一次按钮
     */
    @InjectView(R.id.btn_again)
    private Button againButton;
    /*****************************数据*****************************/
    /**
     * 当前开奖次数
     */
    private int currentRound;
    /**
     * 当前选中投注区
     */
    private int selectedViewId;
    /**
     * 当前选中第几个投注区数据
     */
    private int selectedIndex;
    /**下拉菜单是否已打开*/
    private boolean pulldownVisible;
    /**
     * 用户设置骰子点数
     */

    private boolean diceChosen;
    /**
     * 是否可进行下一轮摇奖
     */
    private boolean rolling;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * 用户每局的点数 3 * 3 数组 存放3局 每局三个数值
     */
    private int[][] userNumbers = new int[3][3];
    /**
     * 系统每局的点数 3 * 3 数组 存放3局 每局三个数值
     */
    private int[][] sysNumbers = new int[3][3];

    /**
     * 判断每局摇奖是否全部结束
     */
    private boolean settled = true;
    /**
     * 摇一摇动画数组
     */
    private Vector<View> diceViews = new Vector<android.view.View>();

    /**
     * 随机数（1~100）的区间下限  用做   系统生成的骰子点数与 用户点数相同的骰子   所占的几率的分界线
     */
    private int lowThreshold = 0;
    /**
     * 随机数（1~100）的区间上限 用做   系统生成的骰子点数与 用户点数相同的骰子   所占的几率的分界线
     * [lowThreshold , highThreshold]  左闭右闭区间
     */
    private int highThreshold = 20;
    /**
     * 市场活动消息的请求标识
     */
    private String marketType = "personCenter";

    /**
     * The injected Context, used for the shake helper and for tracking events; getContext below
     * returns the activity itself instead.
     */
    @Inject
    private Context context;
    /**
     * Filled with the marketing message in errorCode_SUCCESS, which then makes bottomTipLayout
     * visible.
     */
    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageView;
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;
    /**
     * Delivers the market message to onMarketingResult once this activity is registered as its
     * callback; the registration is dropped in onDestroy.
     */
    @Inject
    private MarketingService marketingService;
    @Inject
    PublicMethod publicMethod;
    @Inject
    private QmcActivityManager qmcActivityManager;
    /**
     * Built with this activity as its ErrorCallback; onMarketingResult hands it the ReturnBean for
     * marketType.
     */
    private ResultHandler resultHandler = new ResultHandler(this);


    /**
     * initViews works on views from the layout set just above, so that order must stay;
     * shakeHelper must exist before onResume registers its listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucky_lucky);

        initViews();
        shakeHelper = new ShakeHelper(context);

        requestMarketData();

        //将本类加入统一管理activity（方便退到后台时调用方法结束）
        qmcActivityManager.addActivity(this);
    }

    /**
     * Asks for the message under the tag held in marketType; onMarketingResult compares the
     * response type against that same string.
     */
    private void requestMarketData() {

        // The callback is registered before the request so that the response reaches onMarketingResult.
        marketingService.registerMarketingCallback(this);
        marketingService.requestMarketMessage(marketType, "6");
    }

    /**
     * Hides the logo, title text, texture and dropdown of the shared header and shows the centred
     * title. It turns the settings button into a 29 dp square help icon 10 dp from the right edge,
     * then resets all game state and wires the click handlers.
     */
    public void initViews() {


        // 初始化顶部标签
        topImageUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topTextureImage.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);

        settingButton.setVisibility(View.VISIBLE);
        settingButton.setBackgroundResource(R.drawable.buy_lottery_help);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(29.0F),
                publicMethod.dipToPx(29.0F));
        params.setMargins(0, 0, publicMethod.dipToPx(10.0F), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        settingButton.setLayoutParams(params);
        topCenterTitle.setText("手气测试");

        resetState();
        bindClickListeners();
    }

    /**
     * 恢复页面的初始状态 ，  包括绑定的数据
     */

    private void resetState() {
        // currentRound counts rolls made in this game, from 0 to 3. The user's picks for the round
        // being set up go in row currentRound, and a roll's system results go in row currentRound
        // - 1. A selectedViewId of 0 means no user die is highlighted.
        currentRound = 0;
        selectedViewId = 0;
        selectedIndex = 0;
        pulldownVisible = false;
        diceChosen = false;
        rolling = false;
        // Zeros mark empty dice: diceClick treats a 0 in the current row as not yet picked, and
        // setDiceImage draws nothing for it.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                userNumbers[i][j] = 0;
                sysNumbers[i][j] = 0;
            }
        }
        // The number bar stays disabled until chooseNum opens it, so diceClick always has a
        // highlighted user die to draw into.
        luckyDice1.setEnabled(false);
        luckyDice2.setEnabled(false);
        luckyDice3.setEnabled(false);
        luckyDice4.setEnabled(false);
        luckyDice5.setEnabled(false);
        luckyDice6.setEnabled(false);
        timesText.setText("第一局");

        sysDice1.setImageResource(R.drawable.lucky_dice_sys);
        sysDice2.setImageResource(R.drawable.lucky_dice_sys);
        sysDice3.setImageResource(R.drawable.lucky_dice_sys);

        userDice1.setEnabled(true);
        userDice1.setImageResource(R.drawable.lucky_dice_btn_off);
        userDice2.setEnabled(true);
        userDice2.setImageResource(R.drawable.lucky_dice_btn_off);
        userDice3.setEnabled(true);
        userDice3.setImageResource(R.drawable.lucky_dice_btn_off);
        // The open button starts greyed and disabled; in this class it is enabled only once all
        // three dice of the round are set, by diceClick or enableOpenButton.
        openButton.setEnabled(false);
        openButton.setVisibility(View.VISIBLE);
        openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);

        // Analysis and again stay hidden until DiceRollListener sees the third roll finish.
        analysisButton.setVisibility(View.INVISIBLE);
        againButton.setVisibility(View.INVISIBLE);


    }

    /**
     * 绑定各种控件点击事件
     */
    private void bindClickListeners() {

        // Every control routes to the single onClick switch below, which dispatches on the view
        // id.
        backButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        shakeLayout.setOnClickListener(this);
        openButton.setOnClickListener(this);
        analysisButton.setOnClickListener(this);
        againButton.setOnClickListener(this);

        userDice1.setOnClickListener(this);
        userDice2.setOnClickListener(this);
        userDice3.setOnClickListener(this);
        luckyDice1.setOnClickListener(this);
        luckyDice2.setOnClickListener(this);
        luckyDice3.setOnClickListener(this);
        luckyDice4.setOnClickListener(this);
        luckyDice5.setOnClickListener(this);
        luckyDice6.setOnClickListener(this);
    }

    /**
     * 触发骰子滚动摇奖
     */

    public void rollDice() {
        // The open button doubles as a next-round button. While rolling is false a press starts a
        // roll; after a roll (rolling true) the next press goes to resetRound instead.
        if (!rolling) {
            // User dice are locked while the system dice spin, and only resetRound or resetState
            // unlock them. This keeps currentRound within rows 0 to 2 whenever chooseNum can run.
            userDice1.setEnabled(false);
            userDice2.setEnabled(false);
            userDice3.setEnabled(false);
            // If the number bar is still open it slides up and is hidden when the slide ends;
            // pulldownVisible is cleared below so the next chooseNum slides it down again.
            if (pulldownVisible) {
                Animation animation = AnimationUtils.loadAnimation(LuckyActivity.this,
                        R.anim.lucky_pulldown_translate_up);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        pulldownContainer.setVisibility(View.INVISIBLE);

                    }
                });
                pulldownContainer.setAnimation(animation);
                pulldownContainer.startAnimation(animation);
            }

            // settled stays false until a DiceRollListener finishes, so a press that reaches
            // resetRound during the spin does nothing.
            settled = false;

            // Each system die gets its own listener, so each spin's end writes only that die's
            // cell of sysNumbers.
            Animation animation1 = AnimationUtils.loadAnimation(LuckyActivity.this, R.anim.lucky_dice_rotate);
            animation1.setAnimationListener(new DiceRollListener(sysDice1));
            Animation animation2 = AnimationUtils.loadAnimation(LuckyActivity.this, R.anim.lucky_dice_rotate);
            animation2.setAnimationListener(new DiceRollListener(sysDice2));
            Animation animation3 = AnimationUtils.loadAnimation(LuckyActivity.this, R.anim.lucky_dice_rotate);
            animation3.setAnimationListener(new DiceRollListener(sysDice3));

            sysDice1.startAnimation(animation1);
            sysDice2.startAnimation(animation2);
            sysDice3.startAnimation(animation3);


            // Incremented before any spin ends, which is why rollSystemDice writes row
            // currentRound - 1: the first roll moves 0 to 1 and its results land in row 0.
            currentRound++;
            pulldownVisible = false;
            rolling = true;

            // After the third roll the open button is hidden and only "again" and "analysis"
            // remain; those two appear when the roll has ended. This is how the 3 x 3 arrays keep
            // rows 0 to 2 in range.
            if (currentRound < 3) {
                // Shaking stays off until resetRound, the again button or onResume turns it on.
                // The label names the coming round, so after the first roll it reads 开始第2局.
                shakeHelper.unregisterListener();
                openButton.setText("开始第" + (currentRound + 1) + "局");
            } else {
                openButton.setVisibility(View.INVISIBLE);
                shakeHelper.unregisterListener();
            }

        } else {
            resetRound();
        }
    }

    /**
     * 选择骰子框
     *
     * @param view
     */

    public void chooseNum(View view) {
        // Picking a die reopens the choice for it, so its stored value is cleared and the open
        // button is greyed until all three are set again.
        openButton.setEnabled(false);
        openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);
        // Maps the tapped user die to column 0, 1 or 2 of the current round's row.
        if (view.getId() == R.id.img_dice_user_1)
            selectedIndex = 0;
        else if (view.getId() == R.id.img_dice_user_2)
            selectedIndex = 1;
        else if (view.getId() == R.id.img_dice_user_3)
            selectedIndex = 2;
        userNumbers[currentRound][selectedIndex] = 0;
        // A previously highlighted die that never got a number goes back to the off image; one
        // that did get a number keeps its face.
        if (selectedViewId != 0 && !diceChosen) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_btn_off);
        }
        // Bar closed: slide it down, showing it as the slide begins, and enable the six number
        // buttons.
        if (!pulldownVisible) {
            Animation animation = AnimationUtils.loadAnimation(LuckyActivity.this,
                    R.anim.lucky_pulldown_translate_down);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    pulldownContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            pulldownContainer.setAnimation(animation);
            pulldownContainer.startAnimation(animation);
            luckyDice1.setEnabled(true);
            luckyDice2.setEnabled(true);
            luckyDice3.setEnabled(true);
            luckyDice4.setEnabled(true);
            luckyDice5.setEnabled(true);
            luckyDice6.setEnabled(true);
            pulldownVisible = true;
        } else {
            // Bar already open: the tapped die is set to off if no number was chosen, and
            // diceChosen is cleared so the newly highlighted die counts as unnumbered until
            // diceClick sets it.
            if (!diceChosen)
                ((ImageView) view).setImageResource(R.drawable.lucky_dice_btn_off);
            diceChosen = false;
        }
        ((ImageView) view).setImageResource(R.drawable.lucky_dice_btn_on);
        // Remembered so that diceClick and the next chooseNum can find the highlighted die by id.
        selectedViewId = view.getId();

    }

    /**
     * 选择骰子框 的点数
     *
     * @param view
     */
    public void diceClick(View view) {
        // Draws the chosen face on the highlighted user die and stores 1 to 6 in its cell. The
        // highlight stays, so a further number press overwrites the same cell.
        boolean finished = true;
        diceChosen = true;
        if (view.getId() == R.id.lucky_dice_1) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_1);
            userNumbers[currentRound][selectedIndex] = 1;
        } else if (view.getId() == R.id.lucky_dice_2) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_2);
            userNumbers[currentRound][selectedIndex] = 2;
        } else if (view.getId() == R.id.lucky_dice_3) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_3);
            userNumbers[currentRound][selectedIndex] = 3;
        } else if (view.getId() == R.id.lucky_dice_4) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_4);
            userNumbers[currentRound][selectedIndex] = 4;
        } else if (view.getId() == R.id.lucky_dice_5) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_5);
            userNumbers[currentRound][selectedIndex] = 5;
        } else if (view.getId() == R.id.lucky_dice_6) {
            ImageView selectedView = (ImageView) findViewById(selectedViewId);
            selectedView.setImageResource(R.drawable.lucky_dice_6);
            userNumbers[currentRound][selectedIndex] = 6;
        }

        // Scans the three cells of the current round's row; the arrays are 3 by 3, so
        // userNumbers.length equals the row length. One zero means the round is not ready: picks
        // 4, 0, 2 leave the button grey, and a later 5 in the middle enables it.
        for (int i = 0; i < userNumbers.length; i++) {
            if (userNumbers[currentRound][i] == 0) {
                finished = false;
                break;
            }

        }
        if (finished) {
            // Once all three are set, shaking is turned off so it cannot replace the picks, and
            // the open button is lit.
            shakeHelper.unregisterListener();

            openButton.setEnabled(true);
            openButton.setBackgroundResource(R.drawable.lucky_open_btn);
        }

    }

    /***
     * 滚动完毕   重置数据
     */
    public void resetRound() {
        // Acts only after a spin has ended (settled true). It clears all six dice faces, unlocks
        // the user dice and restores the 开奖 label that ShakeHelper.onShake checks for. It shows
        // the next round's number, for example 第2局 after the first roll, because currentRound is
        // already 1.
        if (settled) {
            sysDice1.setImageResource(R.drawable.lucky_dice_sys);
            sysDice2.setImageResource(R.drawable.lucky_dice_sys);
            sysDice3.setImageResource(R.drawable.lucky_dice_sys);

            userDice1.setImageResource(R.drawable.lucky_dice_btn_off);
            userDice2.setImageResource(R.drawable.lucky_dice_btn_off);
            userDice3.setImageResource(R.drawable.lucky_dice_btn_off);

            userDice1.setEnabled(true);
            userDice2.setEnabled(true);
            userDice3.setEnabled(true);
            openButton.setText("开奖");
            openButton.setEnabled(false);
            openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);
            timesText.setText("第" + (currentRound + 1) + "局");

            // Clearing rolling makes the next open press start a roll again.
            rolling = false;

            //重新绑定摇一摇监听
            shakeHelper.registerListener();
        }
    }

    /**
     * 打开分析/评估  界面
     */
    public void openAnalysis() {
        // Passes each round's three system and three user values as separate int arrays under keys
        // named after their row. It then finishes this page, so going back from the analysis does
        // not return to the ended game.
        Bundle bundle = new Bundle();
        bundle.putIntArray("nums_sys[0]", sysNumbers[0]);
        bundle.putIntArray("nums_sys[1]", sysNumbers[1]);
        bundle.putIntArray("nums_sys[2]", sysNumbers[2]);
        bundle.putIntArray("nums_user[0]", userNumbers[0]);
        bundle.putIntArray("nums_user[1]", userNumbers[1]);
        bundle.putIntArray("nums_user[2]", userNumbers[2]);
        Intent intent = new Intent(LuckyActivity.this, AnalysisActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }

    /**
     * 退出   手气测试 页面
     */
    public void back() {
        // Ends the page; onDestroy then releases the shake and marketing listeners.
        finish();

        //批量统计事件
        ActionTracker.onEvent(context, "luck_return");
    }

    /**
     * 打开帮助页面
     */
    public void openHelp() {
        // Shaking is stopped while the help page is in front; onResume registers it again on
        // return.
        shakeHelper.unregisterListener();
        Intent intent = new Intent(LuckyActivity.this, CommonHelpActivity.class);
        intent.putExtra("content", getResources().getString(R.string.lucky_lucky_help));
        intent.putExtra("title", "手气测试");
        startActivity(intent);
        //批量统计事件
        ActionTracker.onEvent(context, "luck_help");
    }

    /**
     * 触发摇一摇动作
     */
    public void openShake() {
        // A tap on the shake area runs the same onShake handling as a real shake, including its
        // round and button checks.
        shakeHelper.onShake();
        //批量统计事件
        ActionTracker.onEvent(context, "luck_yaoyiyao");
    }

    @Override
    public void onClick(View v) {
        // After each user-die or number press the shake listener is unregistered, so a shake
        // cannot replace values while the user picks by hand.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.settingBtn:
                openHelp();
                break;
            case R.id.shakeLayout:
                openShake();
                break;
            case R.id.img_dice_user_1:
                chooseNum(v);	//骰子1
                shakeHelper.unregisterListener();
                break;
            case R.id.img_dice_user_2:
                chooseNum(v);	//骰子2
                shakeHelper.unregisterListener();
                break;
            case R.id.img_dice_user_3:
                chooseNum(v);	//骰子3
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_1:
                diceClick(v);	//选择下拉数字条
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_2:
                diceClick(v);
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_3:
                diceClick(v);
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_4:
                diceClick(v);
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_5:
                diceClick(v);
                shakeHelper.unregisterListener();
                break;
            case R.id.lucky_dice_6:
                diceClick(v);
                shakeHelper.unregisterListener();
                break;
            case R.id.btn_open:
                rollDice();					//开始/滚动骰子
                //批量统计事件
                ActionTracker.onEvent(context, "luck_startI");
                break;
            case R.id.btn_analysis:
                openAnalysis();			//打开分析
                //批量统计事件
                ActionTracker.onEvent(context, "luck_analysis");
                break;
            case R.id.btn_again:
                // Starts a new three-round game from scratch and turns shaking back on, since
                // rollDice turned it off on the third roll.
                resetState();				//恢复初始状态
                shakeHelper.registerListener();
                //批量统计事件
                ActionTracker.onEvent(context, "luck_again");
                break;
            default:
                break;
        }

    }

    /**
     * A sensor helper whose onShake hook reads the game state kept by the enclosing activity.
     */
    public class ShakeHelper extends SensorHelper {
        private Context activityContext;

        /**
         * Calls init with the given context and keeps that context for building the
         * DiceAnimationHelper; onShake casts it to Activity, so it must be one.
         */
        public ShakeHelper(Context context) {
            init(context);
            activityContext = context;
        }

        /**
         * 发生摇动时的的  事件动作
         */
        @Override
        public void onShake() {
            // Reacts only while fewer than three rounds are done and the number bar is closed. The
            // open button must also be disabled, or enabled and labelled 开奖 as resetRound leaves
            // it. After a roll the label is 开始第N局, so shakes are ignored until resetRound runs.
            if (currentRound < 3 && !pulldownVisible
                    && (!openButton.isEnabled()
                    || openButton.isEnabled() && "开奖".equals(openButton.getText().toString()))) {
                // The three user dice are appended to diceViews for the animation;
                // enableOpenButton empties the vector again.
                diceViews.add(userDice1);
                diceViews.add(userDice2);
                diceViews.add(userDice3);
                diceAnimator = new DiceAnimationHelper((Activity) activityContext, diceText1, diceText3,
                        diceText2, diceViews, shakeOverlay);
            }

        }
    }

    /**
     * 模拟摇奖   控件动画监听
     *
     */
    class DiceRollListener implements Animation.AnimationListener {
        /**
         * The system die this listener's spin belongs to; rollSystemDice uses its id to pick the
         * column.
         */
        ImageView diceView;

        DiceRollListener(ImageView diceView) {
            this.diceView = diceView;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each of the three listeners runs this: it fills its die, marks the roll settled, and
            // on the third round shows again and analysis. Exceptions are printed and dropped,
            // leaving the page as it is.
            try {
                rollSystemDice(diceView);
                settled = true;
                if (currentRound == 3) {
                    againButton.setVisibility(View.VISIBLE);
                    analysisButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }

    /**
     * 随机摇出系统点数  及后续动作
     * @param diceView
     */
    private void rollSystemDice(ImageView diceView) {
        /**
         * 生成 1——100 的随机数，落在 [lowThreshold, highThreshold] 内时开出跟用户投注数值相同的系统点数
         */
        int matchRate = (int) (Math.random() * 100 + 1);

        // matchRate is 1 to 100, so with bounds 0 and 20 the copy branch is taken for values 1 to
        // 20, which is 20 times in 100; 57, for example, falls outside and gives a random face.
        // Math.random() * 6 + 1 lies in [1, 7), so the cast yields 1 to 6 evenly.
        if (!(matchRate >= lowThreshold && matchRate <= highThreshold)) {
            double range = Math.random() * 6 + 1;
            int diceValue = (int) range;
            setDiceImage(diceView, diceValue);
            if (diceView.getId() == sysDice1.getId()) {
                sysNumbers[currentRound - 1][0] = diceValue;
            } else if (diceView.getId() == sysDice2.getId()) {
                sysNumbers[currentRound - 1][1] = diceValue;
            } else if (diceView.getId() == sysDice3.getId()) {
                sysNumbers[currentRound - 1][2] = diceValue;
            }
        } else {
            // Matching branch: copies the user's value for the same column of the rolled round
            // into sysNumbers and shows it.
            if (diceView.getId() == sysDice1.getId()) {
                sysNumbers[currentRound - 1][0] = userNumbers[currentRound - 1][0];
                setDiceImage(diceView, userNumbers[currentRound - 1][0]);
            } else if (diceView.getId() == sysDice2.getId()) {
                sysNumbers[currentRound - 1][1] = userNumbers[currentRound - 1][1];
                setDiceImage(diceView, userNumbers[currentRound - 1][1]);
            } else if (diceView.getId() == sysDice3.getId()) {
                sysNumbers[currentRound - 1][2] = userNumbers[currentRound - 1][2];
                setDiceImage(diceView, userNumbers[currentRound - 1][2]);
            }
        }
    }

    /**
     * 随机生成用户骰子点数
     * @param diceView
     */
    private void rollUserDice(ImageView diceView) {
        // The same 1 to 6 draw as the system dice. The face is always drawn, but the value is
        // stored in row currentRound only while fewer than three rounds are done.
        double range = Math.random() * 6 + 1;
        int diceValue = (int) range;
        setDiceImage(diceView, diceValue);
        if (currentRound < 3) {
            if (diceView.getId() == userDice1.getId()) {
                userNumbers[currentRound][0] = diceValue;
            } else if (diceView.getId() == userDice2.getId()) {
                userNumbers[currentRound][1] = diceValue;
            } else if (diceView.getId() == userDice3.getId()) {
                userNumbers[currentRound][2] = diceValue;
            }
        }
    }

    /**
     * 指定被动画的控件 设置指定一个骰子图片
     *
     * @param diceView 被动画的组件
     * @param num     骰子点数
     */
    private void setDiceImage(ImageView diceView, int num) {
        // Values outside 1 to 6, such as the 0 of an unpicked die, leave the image unchanged.
        if (num == 1) {

            diceView.setImageResource(R.drawable.lucky_dice_1);
        } else if (num == 2) {

            diceView.setImageResource(R.drawable.lucky_dice_2);
        } else if (num == 3) {

            diceView.setImageResource(R.drawable.lucky_dice_3);
        } else if (num == 4) {

            diceView.setImageResource(R.drawable.lucky_dice_4);
        } else if (num == 5) {

            diceView.setImageResource(R.drawable.lucky_dice_5);
        } else if (num == 6) {
            diceView.setImageResource(R.drawable.lucky_dice_6);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shake sensor, the marketing callback registered in requestMarketData and
        // the activity manager entry.
        shakeHelper.unregisterListener();
        marketingService.unregisterListener(this);
        //退出时将本类从统一管理activity 移除
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Clears the diceViews that onShake filled, so the next shake adds the three user dice afresh.
     * It then gives each user die a random face for the current round and lights the open button.
     */
    public void enableOpenButton() {
        diceViews.removeAllElements();
        rollUserDice(userDice1);
        rollUserDice(userDice2);
        rollUserDice(userDice3);
        openButton.setEnabled(true);
        openButton.setBackgroundResource(R.drawable.lucky_open_btn);

    }

    @Override
    protected void onResume() {

        // Shaking is turned on whenever the page comes to the front, and onPause turns it off
        // again.
        super.onResume();
        //重新resume时将shake监听绑定
        shakeHelper.registerListener();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {

        super.onPause();
        shakeHelper.unregisterListener();
        MobclickAgent.onPause(this);
    }

    /**
     * Market lists are ignored here; only the single message from onMarketingResult is shown.
     */
    @Override
    public void onMarketListResult(List<MarketBean> marketList, String type) {

    }

    @Override
    public void onMarketingResult(ReturnBean returnBean, String type) {

        // Responses whose type differs from marketType are ignored.
        if (marketType.equals(type)){

            resultHandler.handleResult(returnBean,type,"single");
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String type) {

        // Puts the message into marketMessageView and then reveals the bottom tip; if showing
        // throws, the exception is printed and the tip stays unrevealed.
        try {
            publicMethod.showMarketMessage(baseBean, marketMessageView);
            bottomTipLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String type) {

    }

    /**
     * Error reports are ignored, so a failed request leaves the tip bar as it was.
     */
    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {

    }

    /**
     * Returns the activity itself, not the injected context field.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
