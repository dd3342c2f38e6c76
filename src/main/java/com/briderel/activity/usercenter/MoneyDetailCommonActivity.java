/*
 * Shows the detail of one lottery order in cash or in one of two token currencies, and offers
 * follow-up actions such as betting again, sharing, match replay and recommending the order.
 * onCreate reads the intent extras and fills the header from whichever bean was passed. It then
 * registers this activity with five services and asks for the full detail through the service
 * chosen by turnDirection. The result callbacks check the order id and queue a message on handler,
 * and showOrderDetail or showTrackDetail then draw the amounts, status, win code and a bet-detail
 * list picked by lottery code. For codes where PublicMethod.isJc holds, a background task fetches
 * match scores and starts a 60-second countdown on commonService tagged with logTag; onDestroy
 * stops that countdown and unregisters from all five services.
 */
package com.briderel.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.eurocup.EuroCupActivity;
import com.briderel.activity.lottery.eurocup.EuroCupBetDetailAdapter;
import com.briderel.activity.lottery.eurocup.EuroCupOrderDetatilBean;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.join.JoinWinExplainActivity;
import com.briderel.activity.lottery.lq.BasketBallActivity;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.adapter.OrderScoreAdapter;
import com.briderel.adapter.JcBetDetailAdapter;
import com.briderel.bizhong.R;
import com.briderel.component.HappyPokerLayout;
import com.briderel.component.QmcListView;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.SharePopupWindow;
import com.briderel.component.refeshlistview.PullToRefreshView;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.contansts.LotteryManager;
import com.briderel.application.NumberBasket;
import com.briderel.application.QmcActivityManager;
import com.briderel.controller.service.JoinService;
import com.briderel.controller.service.LotteryAssistantService;
import com.briderel.controller.service.LotteryService;
import com.briderel.controller.service.MoneyTradeService;
import com.briderel.controller.service.CommonService;
import com.briderel.util.PublicMethod;
import com.briderel.util.DensityUtils;
import com.briderel.util.ActionTracker;
import com.briderel.util.UserUtils;
import com.briderel.util.FileUtils2;
import com.briderel.util.JsonUtils;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackDetailBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.model.ZcOrderDetailBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import com.briderel.activity.buy.zixuan.CurrentSameBuy;
import lqdetail.LqBetDetailAdapter;
import singledetail.LqBetTypeAdapter;
import toast.ToastUtils;
import callback.AssistantCallback;
import callback.BetQueryCallback;
import callback.GameDescriptionCallback;
import callback.MoneyTradeCallback;
import callback.TrackQueryCallback;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import storage.ShellRW;
import zcdan.ZcBetDetailAdapter;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Implements the callback interfaces of the services it registers with in onCreate, so the
 * services can deliver order, track, trade and description results to this screen; most of the
 * callbacks are left empty.
 */
public class MoneyDetailCommonActivity extends QmcBaseActivity implements OnClickListener, MoneyTradeCallback,
        BetQueryCallback, TrackQueryCallback, AssistantCallback, GameDescriptionCallback {

    @InjectView(R.id.pickNumDetailLayout)
    private RelativeLayout pickNumDetailLayout;
    @InjectView(R.id.wincodeText)
    private TextView wincodeText;
    @InjectView(R.id.kaijiang)
    private TextView kaijiang;
    @InjectView(R.id.oneSelfBetBtn)
    private TextView oneSelfBetBtn;
    @InjectView(R.id.backBetBtn)
    private TextView backBetBtn;
    @InjectView(R.id.happyPokerLayout)
    private LinearLayout happyPokerLayout;
    @InjectView(R.id.batchCodeLayout)
    private RelativeLayout batchCodeLayout;
    @InjectView(R.id.pickNumberDetailList)
    private QmcListView pickNumberDetailList;
    @InjectView(R.id.winNumberLayout)
    private RelativeLayout winNumberLayout;
    @InjectView(R.id.LeftDetailImage)
    private ImageView LeftDetailImage;
    @InjectView(R.id.lotteryBatchCode)
    private TextView lotteryBatchCode;
    @InjectView(R.id.jcPrizeDetialLayout)
    private RelativeLayout jcPrizeDetialLayout;
    @InjectView(R.id.topRightCustomLayout)
    private LinearLayout topRightCustomLayout;
    @InjectView(R.id.changeIcon)
    private ImageView changeIcon;
    @InjectView(R.id.changeText)
    private TextView changeText;
    private BetQueryBean betquerybean;
    private ReturnBean returnBean;
    private TrackListDetailBean trackListDetailBean;
    /**
     * Filled only by showTrackDetail; repeatBet reads it for chase orders, so "buy again" on a
     * chase order does nothing until the track detail has arrived.
     */
    private TrackDetailBean trackDetailBean;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    /**
     * Picked in requestOrderData from the currency flags and sent to moneyTradeService as the
     * detail type for chase orders.
     */
    private String buyDetailType;
    /**
     * Null until showOrderDetail parses the server result; the recommend button, replay entry,
     * repeatBet and mergeMatchScores all depend on it being set.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Intent flag for orders bought through the lottery-money path; it hides the buy tips, limits
     * "buy again" and sends the second button to the web bet record page.
     */
    private boolean isLotteryMoneyBuy;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    @InjectView(R.id.img_help_state)
    private ImageView img_help_state;
    @InjectView(R.id.teamEventDetailList)
    private QmcListView teamEventDetailList;
    @InjectView(R.id.teamEventPromptMessage)
    private TextView teamEventPromptMessage;
    @InjectView(R.id.gameReplayLayout)
    private RelativeLayout gameReplayLayout;
    @InjectView(R.id.jianDanBtn)
    private TextView jianDanBtn;
    @InjectView(R.id.lotteryOpenTime)
    private TextView lotteryOpenTime;
    @InjectView(R.id.openTimeLayout)
    private TextView openTimeLayout;
    @InjectView(R.id.failureReasonLayout)
    private RelativeLayout failureReasonLayout;
    @InjectView(R.id.failureReason)
    private TextView failureReason;
    @InjectView(R.id.betBuyTips)
    private LinearLayout betBuyTips;
    @InjectView(R.id.chaseNumberLayout)
    private RelativeLayout chaseNumberLayout;
    @InjectView(R.id.textStopReason)
    private TextView textStopReason;
    @InjectView(R.id.stopReasonHelp)
    private ImageView stopReasonHelp;
    @InjectView(R.id.shareButton)
    private Button shareButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;

    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    com.briderel.controller.service.CommonService commonService;

    @Inject
    private CurrentSameBuy currentSameBuy;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @Inject
    private GoldLotteryManager goldLotteryManager;
    @InjectView(R.id.imageTopTexture)
    private ImageView imageTopTexture;

    @Inject
    private HttpCommonInterface httpCommonInterface;

    // 订单详情返回消息
    static final int MSG_SHOW_ORDER = 3;
    // 追号详情返回消息
    static final int MSG_SHOW_TRACK = 4;
    @InjectView(R.id.bottomBarLayout)
    private RelativeLayout bottomBarLayout;
    /**
     * Id of the order being shown, taken from whichever intent bean is present or from the
     * "orderId" extra; result callbacks ignore any response whose request id differs from it.
     */
    private String currentOrderId = "";
    @InjectView(R.id.winLayout)
    private RelativeLayout winLayout;
    /**
     * Intent extra that decides the route: "JoinActivity", "zhuiHaoBet" or "puTongBet". It picks
     * the request in requestOrderData, the win-area action and whether this is a chase bet.
     */
    private String turnDirection = "";
    /**
     * Lottery code that drives nearly every branch: icons, batch-code visibility, button texts,
     * win-code layout and the kind of bet-detail list. It stays "" if no intent bean supplied one.
     */
    private String lotNo = "";
    @Inject
    private JoinService joinService;
    /**
     * Explanation text for the chase stop reason, taken from the track detail and shown as the
     * popup body when the stop-reason help icon is tapped.
     */
    private String chaseTypeCopy = "";
    /**
     * Chase stop reason from the track detail; shown in textStopReason and used as the popup
     * title.
     */
    private String chaseType = "";
    @InjectView(R.id.yujiWinLayout)
    private RelativeLayout yujiWinLayout;
    /**
     * True when the order was paid in the currency labelled "乐豆"; amounts are then shown unscaled
     * instead of divided by 100.
     */
    private boolean goldLottery = false;
    @InjectView(R.id.pullToRefreshView)
    private PullToRefreshView pullToRefreshView;
    /**
     * Intent flag; when true, the "bet again" button always opens the lottery page instead of
     * closing this screen.
     */
    private boolean machineSelection = false;
    @Inject
    private LotteryAssistantService lotteryAssistantService;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private LotteryService lotteryService;
    // 倒计时结束消息
    static final int MSG_COUNTDOWN_END = 1;
    @InjectView(R.id.lotteryName)
    private TextView lotteryName;
    @Inject
    private MoneyTradeService moneyTradeService;
    @InjectView(R.id.formMoney)
    private TextView formMoney;
    @Inject
    private NumberBasket numberBasket;
    @InjectView(R.id.winMoney)
    private TextView winMoney;
    @InjectView(R.id.textDDZTValue)
    private TextView textDDZTValue;
    /**
     * Suffix added to every amount. readIntentExtras sets it from the currency flags, and the
     * amount views color every character except this suffix.
     */
    private String currencyUnit = "元";
    @Inject
    private PublicMethod publicMethod;
    @InjectView(R.id.discountDetailLayout)
    private RelativeLayout discountDetailLayout;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @InjectView(R.id.discountDetailShow)
    private TextView discountDetailShow;
    @InjectView(R.id.xuanHaoDetailNums)
    private TextView xuanHaoDetailNums;
    @InjectView(R.id.fangAnDetail)
    private TextView fangAnDetail;
    @Inject
    private SharePopupWindow sharePopupWindow;
    /**
     * Comma-joined match keys, each day plus teamId of one bet detail, built by showJcBetDetail
     * and sent as the single parameter of the score request.
     */
    private String matchEventKeys = "";
    @Inject
    private ShellRW shellRW;
    /**
     * Tag for this screen's countdown on commonService; onUpdateDownCountTime ignores ticks with
     * any other tag, and onDestroy stops the countdown by this tag.
     */
    String logTag = "MoneyDetailCommonActivity";
    @InjectView(R.id.predictKaiJiangTime)
    private TextView predictKaiJiangTime;
    @InjectView(R.id.textYJKJ)
    private TextView textYJKJ;
    @Inject
    private UserUtils userUtils;
    @InjectView(R.id.orderCreatTime)
    private TextView orderCreatTime;
    @InjectView(R.id.orderId)
    private TextView orderId;
    @InjectView(R.id.lotteryImage)
    private ImageView lotteryImage;
    /**
     * Set to true once a score response has every match in state "4" or "10"; nothing in this
     * class sets it back to false.
     */
    boolean allMatchesFinished = false;
    /**
     * "jczq" or "jclq" for those two lottery families, set in readIntentExtras and sent with the
     * recommend request; "" for every other code.
     */
    private String lotteryKind = "";
    /**
     * Parameter string for the play-explanation page, rebuilt in openLotteryGameDetail each time
     * it opens.
     */
    private String h5ExplainParam = "";
    private String gameCode = "";
    @InjectView(R.id.fangAnDetailLayout)
    private RelativeLayout fangAnDetailLayout;
    @InjectView(R.id.xuanHaoDetailImage)
    private ImageView xuanHaoDetailImage;
    /**
     * True when the order was paid in the currency labelled "金币"; it is treated like goldLottery
     * for amount scaling and for hiding cash-only actions.
     */
    private boolean oldGoldLottery = false;

    /**
     * Receives the messages posted by the result callbacks and the countdown callback, so views
     * are updated from the message queue rather than directly inside those callbacks.
     */
    private Handler handler = new CommonMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure anywhere in setup is only printed, so the steps after a failing step are
        // skipped and the screen may stay half-filled.
        try {
            setContentView(R.layout.personal_cash_query_common_detail);
            initTitleBar();

            // Must run before requestOrderData, because it sets turnDirection, lotNo and
            // currentOrderId, which choose the request and filter its result.
            readIntentExtras();

            // The three result services are registered before the request goes out, so a fast
            // reply still finds this activity as listener.
            lotteryService.registerAssistantCallback(MoneyDetailCommonActivity.this);

            joinService.registerTrackQueryCallback(MoneyDetailCommonActivity.this);

            moneyTradeService.registerMoneyTradeCallback(MoneyDetailCommonActivity.this);

            requestOrderData();

            // commonService is registered after the request; it drives the score countdown, which
            // only starts once score data has been fetched.
            commonService.registerBetQueryCallback(MoneyDetailCommonActivity.this);

            qmcActivityManager.addActivity(MoneyDetailCommonActivity.this);

            // Repeats the visibility rule readIntentExtras already applied, so the buy tips follow
            // the currency flags even if readIntentExtras returned early.
            refreshBetBuyTips();

            lotteryAssistantService.registerGameDescriptionCallback(MoneyDetailCommonActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshBetBuyTips() {
        // The buy tips are shown only for plain cash orders; any token currency or lottery-money
        // purchase hides them.
        if (goldLottery || oldGoldLottery || isLotteryMoneyBuy) {
            betBuyTips.setVisibility(View.GONE);
        } else {
            betBuyTips.setVisibility(View.VISIBLE);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        betquerybean = intent.getParcelableExtra("betQueryBean");
        returnBean = intent.getParcelableExtra("ReturnBean");
        goldLottery = intent.getBooleanExtra("goldLottery", false);
        machineSelection = intent.getBooleanExtra("isMachineSelection", false);
        trackListDetailBean = intent.getParcelableExtra("TrackListDetailBean");
        isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        oldGoldLottery = intent.getBooleanExtra("oldGoldLottery", false);
        // The currency checks run in a fixed order: goldLottery wins over oldGoldLottery, and cash
        // "元" is the fallback.
        if (goldLottery) {
            currencyUnit = "乐豆";
        } else if (oldGoldLottery) {
            currencyUnit = "金币";
        } else {
            currencyUnit = "元";
        }

        turnDirection = intent.getStringExtra("turnDirection");
        // The three beans are checked one after another, so if several are passed, each fills the
        // header in turn and the last one present decides lotNo and currentOrderId.
        if (betquerybean != null) {
            showBetQuery(betquerybean);
        }
        if (returnBean != null) {
            showOrderFromIntent(returnBean);
        }

        if (trackListDetailBean != null) {
            showTrackListDetail();
        }
        // Runs after the beans are read, because canBuySameNumbers depends on lotNo.
        updateBuyButtonText();

        hideBatchCodeLayout();

        showGameReplayEntry();

        // isChaseBet already requires "zhuiHaoBet", so this hides the bottom bar for chase orders
        // whose code is outside the chase list or that were paid in a token currency.
        if ((!isChaseBet() || goldLottery || oldGoldLottery) && "zhuiHaoBet".equals(turnDirection)) {
            bottomBarLayout.setVisibility(View.GONE);
        }
        // For cash orders the left button names the lottery family to bet on, and lotteryKind is
        // set for the recommend request; token orders get a fixed label for betting with cash
        // instead.
        if (!oldGoldLottery && !goldLottery) {

            if (PublicMethod.isJczq(lotNo)) {
                backBetBtn.setText("竞足投注");
                lotteryKind = "jczq";
            } else if (PublicMethod.isJclq(lotNo)) {
                backBetBtn.setText("竞彩篮球投注");
                lotteryKind = "jclq";
            } else if (PublicMethod.isBeidan(lotNo)) {
                backBetBtn.setText("北京单场投注");
            } else if (lotNo.equals("3012") || lotNo.equals("3013")) {
                backBetBtn.setText("2016欧洲杯投注");
            } else {
                backBetBtn.setText(lotteryManager.getLotteryShortName(lotNo) + "投注");
            }
        } else {
            backBetBtn.setText(
                    "现金来一注");
            betBuyTips.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the header from a chase-list bean: order id, lottery name and icon, batch code, bet
     * amount and prize.
     */
    private void showTrackListDetail() {
        if (!goldLottery && !oldGoldLottery) {
            chaseNumberLayout.setVisibility(View.VISIBLE);
        }
        currentOrderId = trackListDetailBean.getId();
        orderId.setText(currentOrderId);
        lotNo = trackListDetailBean.getLotNo();
        lotteryName.setText(lotteryManager.getLotteryName(lotNo, goldLottery, oldGoldLottery));
        setLotteryImage(trackListDetailBean.getLotNo());
        setBatchCodeText(lotteryBatchCode, trackListDetailBean.getBatchCode() + "期");

        //投注金额
        String formMoneyValue;
        // Cash amounts come in hundredths and are divided by 100, token amounts are shown as is.
        // For example "1200" in cash gives 12.0 and the text "12.0元".
        if (goldLottery || oldGoldLottery) {
            formMoneyValue = Double.valueOf(trackListDetailBean.getAmount()) + currencyUnit;
        } else {
            formMoneyValue = Double.valueOf(trackListDetailBean.getAmount()) / 100 + currencyUnit;
        }
        // Colors the numeric part only: for "12.0元" the range 0 to 4 is red and the one-character
        // unit keeps the default color.
        publicMethod.setPartTextColor(formMoney, formMoneyValue, 0, formMoneyValue.length() - currencyUnit.length(),
                getResources().getColor(R.color.common_item_text_red_color));
        //中奖金额
        if (isEmptyAmount(trackListDetailBean.getPrize())) {
            // An empty or "0.0" prize is shown as "--"; any other string, including "0", is parsed
            // and formatted.
            winMoney.setText("--");
            winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
        } else {
            Double prize = Double.valueOf(trackListDetailBean.getPrize()) / (goldLottery || oldGoldLottery ? 1 : 100);

            // "##.##" keeps at most two decimals and drops trailing zeros: a cash prize of "1550"
            // gives 15.5 and "15.5元", while "1500" gives "15元".
            String winMoneyValue = new DecimalFormat("##.##").format(prize) + currencyUnit;
            publicMethod.setPartTextColor(winMoney, winMoneyValue, 0, winMoneyValue.length() - currencyUnit.length(),
                    getResources().getColor(R.color.common_item_text_red_color));
        }
    }

    /**
     * 显示订单状态
     */
    private void showPrizeStatus(String state, String taskStateMemo) {
        // Two status codes get one filled badge, four others get the other badge, both with white
        // text; any other state is shown as red text on a transparent background.
        if (AppConfig.codeValueC12.equals(state) || AppConfig.codeValueC9.equals(state)) {
            textDDZTValue.setBackgroundResource(R.drawable.money_detail_zhong);
            textDDZTValue.setTextColor(getResources().getColor(R.color.white));
        } else if (AppConfig.codeValueC10.equals(state)
                || AppConfig.codeValueC5.equals(state)||
                AppConfig.codeValueC4.equals(state)
                ||
                AppConfig.codeValueC1.equals(state)) {
            textDDZTValue.setBackgroundResource(R.drawable.money_detail_weizhong);
            textDDZTValue.setTextColor(getResources().getColor(R.color.white));
        } else {
            textDDZTValue.setBackgroundColor(getResources().getColor(R.color.transparent));
            textDDZTValue.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
        }
        // The label text always comes from the server memo; only the styling depends on the state
        // code.
        textDDZTValue.setText(taskStateMemo);
    }

    /**
     * Fills the header from a bet-query bean passed by the list screen before the full detail
     * arrives; the amount uses the same hundredths rule as the other screens.
     */
    private void showBetQuery(BetQueryBean betquerybean) {

        currentOrderId = betquerybean.getId();
        lotteryName.setText(lotteryManager.getLotteryName(betquerybean.getLotNo(), goldLottery, oldGoldLottery));

        String buyMoney;
        if (goldLottery || oldGoldLottery) {
            buyMoney = Double.valueOf(betquerybean.getAmount()) + currencyUnit;
        } else {
            buyMoney = Double.valueOf(betquerybean.getAmount()) / 100 + currencyUnit;
        }

        publicMethod.setPartTextColor(formMoney, buyMoney, 0, buyMoney.length() - currencyUnit.length(),
                getResources().getColor(R.color.common_item_text_red_color));
        orderCreatTime.setText(betquerybean.getCreateTime());
        orderId.setText(currentOrderId);

        lotNo = betquerybean.getLotNo();
        setLotteryImage(lotNo);
        // Codes "3012" and "3013" have no batch code, so the field is cleared and hidden instead
        // of showing a lone "期".
        if (lotNo.equals("3012") || lotNo.equals("3013")) {
            lotteryBatchCode.setText("");
            lotteryBatchCode.setVisibility(View.GONE);
        } else {
            setBatchCodeText(lotteryBatchCode, betquerybean.getBatchCode() + "期");
        }
    }

    /**
     * Token orders take their icon from goldLotteryManager, cash orders from lotteryManager; a
     * lookup failure is printed and the icon stays unchanged.
     */
    private void setLotteryImage(String lotNo) {
        try {
            if (goldLottery || oldGoldLottery) {
                lotteryImage.setBackgroundResource(goldLotteryManager.getLotteryIcon(lotNo));
            } else {
                lotteryImage.setBackgroundResource(lotteryManager.getLotteryIcon(lotNo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only null, "" and the exact text "0.0" count as no prize; "0" or "0.00" would still be
     * formatted.
     */
    private boolean isEmptyAmount(String amount) {
        return TextUtils.isEmpty(amount) || "0.0".equals(amount);
    }

    /**
     * Grays everything but the last character, which is the "期" suffix: for "123期" the span covers
     * 0 to 3. On screens 480 pixels wide or less both the batch code and the lottery name shrink
     * to a scaled 12.
     */
    private void setBatchCodeText(TextView textView, String batchCode) {
        DensityUtils.setColorSpan(textView, batchCode, 0, batchCode.length() - 1, getResources().getColor(R.color.gray2));

        if (PublicMethod.getScreenWidth(MoneyDetailCommonActivity.this) <= 480) {
            textView.setTextSize(publicMethod.getScaledTextSize(12.0F));
            lotteryName.setTextSize(publicMethod.getScaledTextSize(12.0F));
        }
    }

    /**
     * Fills the header from intent extras; the "lotNo" extra must be present, since a null code
     * throws at the equals check below and onCreate's catch ends the rest of setup.
     */
    private void showOrderFromIntent(ReturnBean returnBean) {
        currentOrderId = getIntent().getStringExtra("orderId");
        lotteryName.setText(lotteryManager.getLotteryName(getIntent().getStringExtra("lotNo"), goldLottery, oldGoldLottery));
        orderId.setText(currentOrderId);
        lotNo = getIntent().getStringExtra("lotNo");
        setLotteryImage(lotNo);
        // The prize is unknown at this point, so a red placeholder is shown until showOrderDetail
        // replaces it.
        winMoney.setText("--");
        winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));

        if (lotNo.equals("3012") || lotNo.equals("3013")) {
            lotteryBatchCode.setText("");
            lotteryBatchCode.setVisibility(View.GONE);
        } else {
            setBatchCodeText(lotteryBatchCode, getIntent().getStringExtra("Batchcode") + "期");
        }
    }

    /**
     * Picks the detail request by turnDirection; the order and track result callbacks accept a
     * result only when the id they get back equals currentOrderId.
     */
    final void requestOrderData() {

        if ("JoinActivity".equals(turnDirection)) {
            currentOrderId = getIntent().getStringExtra("orderId");
            // The joint-order route takes its id from the "orderId" extra rather than from a bean
            // and needs a logged-in user for the user number.
            joinService.requestJoinDetail(currentOrderId, userUtils.getUserBean().getUserno());

        } else if ("zhuiHaoBet".equals(turnDirection)) {
            // The detail type passed to moneyTradeService follows the same currency priority as
            // currencyUnit.
            if (goldLottery) {
                buyDetailType = "happyBeanBuyDetail";
            } else if (oldGoldLottery) {
                buyDetailType = "goldBuyDetail";
            } else {
                buyDetailType = "buyDetail";
            }
            moneyTradeService.requestBuyDetail(currentOrderId, buyDetailType);
        } else {
            // currentOrderId is passed twice, once as the order to load and once as the id echoed
            // back to onOrderDetailLoaded, where it is matched.
            lotteryService.requestOrderDetail(currentOrderId, goldLottery, isLotteryMoneyBuy, currentOrderId, oldGoldLottery);
        }
    }

    private void showGameReplayEntry() {
        // The replay entry is shown and made clickable only for isJc codes other than "3014";
        // elsewhere it stays hidden and has no click listener.
        if (PublicMethod.isJc(lotNo) && !"3014".equals(lotNo)) {
            gameReplayLayout.setVisibility(View.VISIBLE);
            gameReplayLayout.setOnClickListener(this);
        }
    }

    private void hideBatchCodeLayout() {
        if (PublicMethod.isJc(lotNo) || PublicMethod.isJclq(lotNo)) {
            batchCodeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the score countdown first, so no more ticks are tagged for this screen once it is
        // gone.
        commonService.stopCountDown(logTag);

        commonService.unregisterListener(MoneyDetailCommonActivity.this);

        lotteryService.unregisterListener(MoneyDetailCommonActivity.this);

        moneyTradeService.unregisterListener(MoneyDetailCommonActivity.this);

        joinService.unregisterListener(MoneyDetailCommonActivity.this);

        qmcActivityManager.removeActivity(MoneyDetailCommonActivity.this);

        lotteryAssistantService.unregisterListener(MoneyDetailCommonActivity.this);


    }

    //顶部导航栏
    private void initTitleBar() {
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        imageTopTexture.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("普通投注详情");
        topSelectBtn.setVisibility(View.GONE);

        // Tag 1 means the bet-detail list is showing; toggleChaseView casts this tag to Integer,
        // so it must be set before the first toggle.
        changeText.setTag(1);
        setClickListeners();
        setupPullRefresh();
    }


    /**
     * 判断此订单是否是可追号彩种的追号订单
     */
    private boolean isChaseBet() {
        return "zhuiHaoBet".equals(turnDirection)
                && ("2007".equals(lotNo)
                || "2006".equals(lotNo)
                || "2801".equals(lotNo)
                || "2802".equals(lotNo)
                || "1001".equals(lotNo)
                || "2001".equals(lotNo)
                || "2803".equals(lotNo)
                || "2804".equals(lotNo)
                || "2806".equals(lotNo)
                || "2805".equals(lotNo)
                || "1009".equals(lotNo)
                || "1012".equals(lotNo)
                || "1011".equals(lotNo)
                || "1008".equals(lotNo)
                || "1010".equals(lotNo)
                || "1002".equals(lotNo));
    }

    /**
     * Only changes the label when buying again is allowed; otherwise the layout's default text
     * stays.
     */
    private void updateBuyButtonText() {
        if (canBuySameNumbers()) {
            oneSelfBetBtn.setText("继续买此号");
        }
    }

    /**
     * True for any chase bet; otherwise only for cash orders, not bought with lottery money, while
     * currentSameBuy is enabled and with lotNo among the same sixteen codes as isChaseBet.
     */
    private boolean canBuySameNumbers() {
        return isChaseBet() || (currentSameBuy.isEnabled() && !goldLottery && !oldGoldLottery && !isLotteryMoneyBuy && ("2007".equals(lotNo)
                || "2006".equals(lotNo)
                || "2801".equals(lotNo)
                || "2802".equals(lotNo)
                || "1001".equals(lotNo)
                || "2001".equals(lotNo)
                || "2803".equals(lotNo)
                || "2804".equals(lotNo)
                || "2806".equals(lotNo)
                || "2805".equals(lotNo)
                || "1009".equals(lotNo)
                || "1012".equals(lotNo)
                || "1011".equals(lotNo)
                || "1008".equals(lotNo)
                || "1010".equals(lotNo)
                || "1002".equals(lotNo)));
    }

    /**
     * Completes the header refresh right after setting the listener, so the view starts in its
     * finished, idle state.
     */
    private void setupPullRefresh() {
        pullToRefreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
        pullToRefreshView.onHeaderRefreshComplete();
    }

    /**
     * Ends the refresh animation and stamps the header with the current time in the device locale.
     */
    final void onPullRefreshDone() {
        pullToRefreshView.onHeaderRefreshComplete();
        pullToRefreshView.setLastUpdated(new Date().toLocaleString());
    }

    private void setClickListeners() {
        backFinishBtn.setOnClickListener(this);
        winLayout.setOnClickListener(this);
        pickNumDetailLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backBetBtn.setOnClickListener(this);
        oneSelfBetBtn.setOnClickListener(this);
        img_help_state.setOnClickListener(this);
        topRightCustomLayout.setOnClickListener(this);
        stopReasonHelp.setOnClickListener(this);
    }

    public void back() {
        finish();
    }

    /**
     * 中奖说明
     */
    private void showWinExplain() {
        Intent intent = new Intent();
        intent.setClass(MoneyDetailCommonActivity.this, JoinWinExplainActivity.class);
        intent.putExtra("content", getResources().getString(R.string.join_hemai_zhongjiang_explain));
        intent.putExtra("title", "中奖怎么算");
        startActivity(intent);
    }

    /**
     * 玩法说明
     */
    private void openLotteryGameDetail() {
        try {

            // Code "5006" is used directly; every other code is mapped through
            // PublicMethod.getGameCode.
            if ("5006".equals(lotNo)) {
                gameCode = "5006";
            } else {
                gameCode = PublicMethod.getGameCode(lotNo);
            }
            Intent intent = new Intent(this, ActionDetailActivity.class);

            // Game data is read from a file first; only when that is empty is the "addInfo" store
            // tried, and when both are empty "" is passed on.
            String lotteryGameDataJson = FileUtils2.readFromFile(MoneyDetailCommonActivity.this, gameCode + "lottery_game_data");
            if (TextUtils.isEmpty(lotteryGameDataJson)) {
                lotteryGameDataJson = shellRW.getString("addInfo", gameCode + "lottery_game_data", "");
            }
            if (!TextUtils.isEmpty(lotteryGameDataJson)) {
                try {
                    // The JSON is URL-encoded as UTF-8 before it goes into the page parameter; if
                    // encoding throws, the raw text is kept.
                    lotteryGameDataJson = URLEncoder.encode(lotteryGameDataJson, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                lotteryGameDataJson = "";
            }
            String leXuanFlag = shellRW.getString("addInfo", gameCode + "leXuanShoworHideKey", "");


            intent.putExtra("linkUrl", PublicMethod.getPlayExplainUrl(gameCode));
            // Mode numbers follow check order: goldLottery gives 3, lottery-money purchase 2,
            // oldGoldLottery 1 and plain cash 0, so a gold order bought with lottery money still
            // gets 3.
            if (goldLottery) {
                h5ExplainParam = PublicMethod.buildPlayExplainParam(3, gameCode, lotteryGameDataJson, leXuanFlag);
            } else if (isLotteryMoneyBuy) {
                h5ExplainParam = PublicMethod.buildPlayExplainParam(2, gameCode, lotteryGameDataJson, leXuanFlag);
            } else if (oldGoldLottery) {
                h5ExplainParam = PublicMethod.buildPlayExplainParam(1, gameCode, lotteryGameDataJson, leXuanFlag);
            } else {
                h5ExplainParam = PublicMethod.buildPlayExplainParam(0, gameCode, lotteryGameDataJson, leXuanFlag);
            }

            intent.putExtra("h5PlayExplainParam", h5ExplainParam);
            intent.putExtra("isLoadLocalHtml", true);
            // The description request goes out before the page is started; its result arrives on
            // updateLotteryGameDescription with the game code as tag.
            requestGameDescription(gameCode);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取帮助界面的Html名称
     */
    private String getHelpHtmlName() {
        String htmlName = "";
        if ("1008".equals(lotNo) || "1009".equals(lotNo) || "1011".equals(lotNo) || "1010".equals(lotNo) || "1012".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_k3.html";
        } else if ("2007".equals(lotNo) || "2802".equals(lotNo) || "2006".equals(lotNo) || "2801".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo) || "2805".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_11x5.html";
        } else if ("1001".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_ssq.html";
        } else if ("2001".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_lotto.html";
        } else if ("2009".equals(lotNo)) {// 快乐扑克
            htmlName = "setting_help_center_lottery_kind_klpk.html";
        } else if ("1007".equals(lotNo)) {// 重庆时时彩
            htmlName = "setting_help_center_lottery_kind_cqssc.html";
        } else if ("1013".equals(lotNo) || "1014".equals(lotNo)) {// 时时彩
            htmlName = "setting_help_center_lottery_kind_ssc.html";
        } else if (PublicMethod.isJczq(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_jczq.html";
        } else if ("1805".equals(lotNo)) {//10分彩
            htmlName = "setting_help_center_lottery_kind_newjc10f.html";
        } else if ("1804".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_jc10f.html";
        } else if ("4001".equals(lotNo)) {
            htmlName = "setting_help_center_lottery_kind_sfc.html";
        } else if ("4002".equals(lotNo)) {//任选9
            htmlName = "setting_help_center_lottery_kind_rx9.html";
        } else if (PublicMethod.isJclq(lotNo)) {// 竞彩篮球
            htmlName = "setting_help_center_lottery_kind_lq.html";
        } else if ("1002".equals(lotNo)) {// 福彩3D
            htmlName = "setting_help_center_lottery_kind_fc3d.html";
        } else if ("2002".equals(lotNo)) {// 排列三
            htmlName = "setting_help_center_lottery_kind_pl3.html";
        } else if ("2003".equals(lotNo)) {// 排列五
            htmlName = "setting_help_center_lottery_kind_pl5.html";
        } else if ("2004".equals(lotNo)) {// 七星彩
            htmlName = "setting_help_center_lottery_kind_qxc.html";
        } else if ("1003".equals(lotNo)) {// 七乐彩
            htmlName = "setting_help_center_lottery_kind_qlc.html";
        } else if (PublicMethod.isBeidan(lotNo)) {// 单场
            if ("5006".equals(lotNo)) {
                htmlName = "setting_help_center_lottery_kind_sfgg.html";
            } else {
                htmlName = "setting_help_center_lottery_kind_bd.html";
            }
        } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {// 2016欧洲杯
            htmlName = "setting_help_center_lottery_kind_eurocup.html";
        }
        return htmlName;
    }

    /**
     * Opens the money-detail screen, passing on both currency flags so it shows the same currency.
     */
    private void jumpToMoneyDetail() {
        Intent intent = new Intent();
        intent.setClass(MoneyDetailCommonActivity.this, MoneyDetailActivity.class);
        intent.putExtra("goldLottery", goldLottery);
        intent.putExtra("oldGoldLottery", oldGoldLottery);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.shareButton: {
                // The share window is shown with no content arguments before publicMethod is
                // handed to it.
                sharePopupWindow.show(parentLayout, MoneyDetailCommonActivity.this, null, null, null, null);
                sharePopupWindow.setPublicMethod(publicMethod);
                break;
            }
            case R.id.pickNumDetailLayout: {
                // Tapping the scheme row toggles the scheme detail and flips both arrow icons to
                // match.
                if (fangAnDetailLayout.getVisibility() == View.GONE) {
                    xuanHaoDetailImage.setBackgroundResource(R.drawable.comm_arrow_up1);
                    LeftDetailImage.setBackgroundResource(R.drawable.comm_arrow_up1);
                    fangAnDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    xuanHaoDetailImage.setBackgroundResource(R.drawable.comm_arrow_down1);
                    LeftDetailImage.setBackgroundResource(R.drawable.comm_arrow_down1);
                    fangAnDetailLayout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.jianDanBtn: {
                // The recommend request needs the parsed order detail, so a tap before it arrives
                // only shows a please-wait toast.
                if (orderDetailBean != null) {
                    requestRecommend();
                } else {
                    ToastUtils.showTextToast(MoneyDetailCommonActivity.this, "数据加载中，请稍后重试");
                }
            }
            break;
            case R.id.stopReasonHelp: {
                // Title and body come from the track detail; before that arrives both are "".
                showCommonPopup(chaseType, chaseTypeCopy, "我知道了", false);
            }
            break;
            case R.id.img_help_state:
                showCommonPopup("理论奖金", "理论奖金是根据您下单时赔率进行计算的，仅供参考。投注过程中官方赔率会有上下波动，中奖算奖赔率以官方最终开奖赔率为准。", "我知道了", false);
                break;
            case R.id.topRightCustomLayout:
                // Switches between the bet-detail list and the live-score list.
                toggleChaseView();
                break;
            case R.id.jcPrizeDetialLayout:
                // Opens the prize-optimization detail; this layout only gets its listener when the
                // order's prize-optimize type is "1".
                Intent intent = new Intent(MoneyDetailCommonActivity.this, JCPrizeOptDetailActivity.class);
                intent.putExtra("orderId", currentOrderId);
                intent.putExtra("goldLottery", goldLottery);
                intent.putExtra("oldGoldLottery", oldGoldLottery);
                startActivity(intent);
                break;
            case R.id.gameReplayLayout:
                if (orderDetailBean != null) {
                    Intent replayIntent = new Intent();
                    replayIntent.setClass(MoneyDetailCommonActivity.this, GameReplayActivity.class);
                    replayIntent.putExtra("lotNo", lotNo);
                    replayIntent.putExtra("orderDetailBean", orderDetailBean);
                    replayIntent.putExtra("orderId", currentOrderId);
                    replayIntent.putExtra("returnBean", returnBean);
                    replayIntent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
                    replayIntent.putExtra("goldLottery", goldLottery);
                    replayIntent.putExtra("oldGoldLottery", oldGoldLottery);
                    // Request code 10000 lets onActivityResult recognize the replay result and
                    // close this screen too.
                    startActivityForResult(replayIntent, 10000);
                    ActionTracker.onEvent(MoneyDetailCommonActivity.this, "Dd_fupan");
                } else {
                    ToastUtils.showTextToast(MoneyDetailCommonActivity.this, "数据加载中，请稍后重试");
                }
                break;
            case R.id.winLayout: {
                // Joint orders get the win explanation, plain and chase orders the game
                // explanation, and any other turnDirection does nothing.
                if ("JoinActivity".equals(turnDirection)) {
                    showWinExplain();
                } else if ("puTongBet".equals(turnDirection) || "zhuiHaoBet".equals(turnDirection)) {
                    openLotteryGameDetail();
                }
            }
            break;
            case R.id.backBetBtn:
                // Goes to the lottery page if the screen was not opened with a ReturnBean, for
                // machine selection, for token orders or when buying again is allowed; otherwise
                // it just closes.
                if (returnBean == null || machineSelection || goldLottery || oldGoldLottery || canBuySameNumbers()) {
                    jumpToLotteryPage();
                } else {
                    finish();
                }
                break;
            case R.id.oneSelfBetBtn:
                // Buys the same numbers where allowed; otherwise it closes when opened from a bet
                // query, opens the web bet record for lottery-money orders, and shows the money
                // detail in every other case.
                if (canBuySameNumbers()) {
                    repeatBet();
                } else {
                    if (betquerybean != null) {
                        finish();
                    } else {
                        if (isLotteryMoneyBuy) {
                            openBetRecordQuery();
                        } else {
                            jumpToMoneyDetail();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs the status memo and sends the recommend request on a background task; the argument is
     * not read by the task.
     */
    private void requestRecommend() {
        PublicMethod.log("orderDetailBean", "StateMemo :" + orderDetailBean.getStateMemo());
        RecommendTask recommendTask = new RecommendTask();
        recommendTask.execute("");
    }

    /**
     * Slides the view horizontally from fromX to toX over 500 ms with an overshoot at the end;
     * toggleChaseView uses the screen width as start, so the list enters from the right edge.
     */
    public void slideInView(float fromX, float toX, View view) {
        TranslateAnimation slideInAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        slideInAnimation.setInterpolator(new OvershootInterpolator());
        slideInAnimation.setDuration(500);
        slideInAnimation.setStartOffset(0);
        slideInAnimation.setAnimationListener(new TranslateAnimationListener(this));
        view.startAnimation(slideInAnimation);
    }

    // 在订单详情列表和比赛直播列表之间切换
    private void toggleChaseView() {
        ActionTracker.onEvent(MoneyDetailCommonActivity.this, "Dd_jishibifen");
        // Tag 1 switches to the score list and relabels the control "订单" as the way back; tag 0
        // does the reverse. The tag flips each time.
        if ((Integer) changeText.getTag() == 1) {
            changeText.setText("订单");
            changeText.setTag(0);
            changeIcon.setBackgroundResource(R.drawable.money_detail_order_icon);
            pickNumberDetailList.setVisibility(View.GONE);
            teamEventDetailList.setVisibility(View.VISIBLE);
            teamEventPromptMessage.setVisibility(View.VISIBLE);
            slideInView(PublicMethod.getScreenWidth(this), 0, teamEventDetailList);
        } else {
            changeText.setText("直播");
            changeText.setTag(1);
            changeIcon.setBackgroundResource(R.drawable.money_detail_directer_icon);
            teamEventDetailList.setVisibility(View.GONE);
            teamEventPromptMessage.setVisibility(View.GONE);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            slideInView(PublicMethod.getScreenWidth(this), 0, pickNumberDetailList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // A replay result that reports "GameReplay" closes this screen when it is RESULT_OK
            // with code 10000; other results go to the share API. A result with no intent or
            // extras throws and is only printed.
            if (intent.getExtras().getBoolean("GameReplay")) {
                if (resultCode == RESULT_OK && requestCode == 10000) {
                    finish();
                }
            } else {
                UMShareAPI.get(MoneyDetailCommonActivity.this).onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示通用提示弹窗
     *
     * @param topTitle  窗口标题
     * @param centTitle 窗口内容
     * @param okBtn     按钮名称
     */
    private void showCommonPopup(String topTitle, String centTitle, String okBtn, boolean twoButtons) {
        // Two-button mode is set before showing and the button text after; the listener is set
        // last on each call.
        commonPopWindow.setTwoButtons(twoButtons);
        commonPopWindow.setTitleAndContent(topTitle, centTitle);
        commonPopWindow.showAt(parentLayout);
        commonPopWindow.setLeftButtonText(okBtn);
        commonPopWindow.setOnButtonClickListener(new EmptyPopListener(this));
    }

    private void openBetRecordQuery() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        // The bet-record page URL is the configured base plus the stored channel and a flag to let
        // the page control its title.
        intent.putExtra("linkUrl",
                AppConfig.betRecordUrl + "&channel=" + shellRW.getString("addInfo", "channel", "")
                + "&h5ControlTitle=true");
        intent.putExtra("actionTitle", "投注记录查询");
        // Sets a stored flag before the web page starts, so code reading "actionLotteryBuy" sees
        // it as true.
        shellRW.putBoolean("addInfo", "actionLotteryBuy", true);
        startActivity(intent);
    }

    /**
     * Chooses the betting screen by lottery family; other codes are looked up in
     * lotteryActivityClasses, and "3012" and "3013" go to the cup screen.
     */
    private void jumpToLotteryPage() {
        Intent intent = new Intent();
        if (PublicMethod.isJczq(lotNo)) {
            intent.setClass(this, ZqMainActivity.class);
        } else if (PublicMethod.isJclq(lotNo)) {
            intent.setClass(this, BasketBallActivity.class);
        } else if (PublicMethod.isBeidan(lotNo)) {
            intent.setClass(this, FootBallSingleActivity.class);
        } else if (!"3012".equals(lotNo) && !"3013".equals(lotNo)) {
            intent.setClass(this, lotteryManager.lotteryActivityClasses.get(lotNo));
        } else {
            intent.setClass(this, EuroCupActivity.class);
        }
        // Always opens the cash lottery page whatever currency this order used.
        intent.putExtra("goldLottery", false);
        intent.putExtra("isGoldForCash", true);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of that screen to the top and
        // removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Chase orders take the bet code and count from the track detail, others from the order
     * detail; if the needed bean has not loaded yet the exception is printed and nothing is
     * bought.
     */
    private void repeatBet() {
        try {
            if ("zhuiHaoBet".equals(turnDirection)) {
                currentSameBuy.buySame(lotNo, trackDetailBean.getOriginalBetCode(), trackDetailBean.getZhushu(), this);
            } else {
                currentSameBuy.buySame(lotNo, orderDetailBean.getOriginalBetCode(), orderDetailBean.getZhushu(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFailureReason(String reason) {
        try {
            // Both an empty string and the literal text "null" count as no reason; in that case
            // the layout keeps whatever visibility it had.
            if (!TextUtils.isEmpty(reason) && !"null".equals(reason)) {
                failureReasonLayout.setVisibility(View.VISIBLE);
                failureReason.setText(reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the coupon memo only when the server sends one, and hides the row otherwise.
     */
    private void showDiscountInfo(String discount) {
        if (TextUtils.isEmpty(discount)) {
            discountDetailLayout.setVisibility(View.GONE);
        } else {
            discountDetailLayout.setVisibility(View.VISIBLE);
            discountDetailShow.setText(discount);
        }
    }

    /**
     * Parses the order detail and fills every part of the screen; the parsed bean is kept for the
     * later actions that need it.
     */
    void showOrderDetail(ReturnBean bean) {
        orderDetailBean = JsonUtils.parseObject(bean.getResult(), OrderDetailBean.class);
        showPrizeStatus(orderDetailBean.getState(), orderDetailBean.getStateMemo());
        showFailureReason(orderDetailBean.getCancelReason());
        orderCreatTime.setText(orderDetailBean.getCreateTime());
        showDrawTime(orderDetailBean.getDrawTime());
        //投注金额
        String buyMoney;
        if (!goldLottery && !oldGoldLottery) {
            // Uses the total amount when present, otherwise unit amount times multiple: amt "200"
            // and multiple "3" in cash give 600 / 100 = 6.0 and "6.0元".
            if (!TextUtils.isEmpty(orderDetailBean.getAmount())) {
                buyMoney = Double.valueOf(orderDetailBean.getAmount()) / 100.0 + currencyUnit;
            } else {
                buyMoney = Double.valueOf(orderDetailBean.getAmt()) * Double.valueOf(orderDetailBean.getMultiple()) / 100.0
                        + currencyUnit;
            }
        } else if (!TextUtils.isEmpty(orderDetailBean.getAmount())) {
            buyMoney = Double.valueOf(orderDetailBean.getAmount()) + currencyUnit;
        } else {
            buyMoney = Double.valueOf(orderDetailBean.getAmt()) * Double.valueOf(orderDetailBean.getMultiple()) + currencyUnit;
        }
        // Shows multiple and bet count, for example "2倍，5注"; the isJc branch may add the
        // optimization note later.
        xuanHaoDetailNums.setText(orderDetailBean.getMultiple() + "倍，" + orderDetailBean.getZhushu() + "注");
        publicMethod.setPartTextColor(formMoney, buyMoney, 0, buyMoney.length() - currencyUnit.length(),
                getResources().getColor(R.color.common_item_text_red_color));
        if (orderDetailBean.getWinCode() != null && !"".equals(orderDetailBean.getWinCode())) {
            // Code "2009" draws its win code as cards in a fresh poker view, replacing any earlier
            // one, and hides the text.
            if ("2009".equals(lotNo)) {
                wincodeText.setVisibility(View.GONE);
                happyPokerLayout.setVisibility(View.VISIBLE);
                happyPokerLayout.removeAllViews();
                HappyPokerLayout pokerLayout = new HappyPokerLayout(this);
                pokerLayout.setPokerShow(orderDetailBean.getWinCode());
                happyPokerLayout.addView(pokerLayout);
            } else if (!"1001".equals(lotNo) && !"2001".equals(lotNo) && !"1003".equals(lotNo)) {
                wincodeText.setText(orderDetailBean.getWinCode());
            } else {
                // For these three codes the part before "|" is red and the part after it blue: in
                // "01 02|03" indexOf gives 5, so 0 to 5 are red and 6 to 8 blue.
                String winCode = orderDetailBean.getWinCode();
                publicMethod.setTwoPartTextColor(wincodeText, winCode, 0, winCode.indexOf("|"), winCode.indexOf("|") + 1,
                        winCode.length(), getResources().getColor(R.color.common_item_text_red_color),
                        getResources().getColor(R.color.blue_lan1));
            }
        } else {
            wincodeText.setText("---");
        }
        showDiscountInfo(orderDetailBean.getCouponsTypeMemo());
        //中奖金额
        if (isEmptyAmount(orderDetailBean.getPrizeAmt())) {
            winMoney.setText("--");
            winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
        } else {
            // Same scaling as the bet amount: cash prizes are divided by 100 and token prizes
            // shown as is.
            double prize = Double.valueOf(orderDetailBean.getPrizeAmt()) / (!goldLottery && !oldGoldLottery ? 100 : 1);
            String winMoneyValue = new DecimalFormat("##.##").format(prize) + currencyUnit;
            publicMethod.setPartTextColor(winMoney, winMoneyValue, 0, winMoneyValue.length() - currencyUnit.length(),
                    getResources().getColor(R.color.common_item_text_red_color));
        }
        // Picks the bet-detail list by lottery family; "4001" and "4002" use the ZC list, and
        // every family with its own list hides the plain scheme text.
        if (PublicMethod.isJc(lotNo)) {
            showJcBetDetail(orderDetailBean.getBetDetailList());
            fangAnDetail.setVisibility(View.GONE);
            if ("1".equals(orderDetailBean.getPrizeOptimizeType())) {
                jcPrizeDetialLayout.setVisibility(View.VISIBLE);
                jcPrizeDetialLayout.setOnClickListener(this);
                xuanHaoDetailNums.setText(orderDetailBean.getMultiple() + "倍，" + orderDetailBean.getZhushu() + "注 (奖金优化)");
            }
        } else if (!"4001".equals(lotNo) && !"4002".equals(lotNo)) {
            if (PublicMethod.isJclq(lotNo)) {
                fangAnDetail.setVisibility(View.GONE);
                showLqBetDetail(orderDetailBean.getBetDetailList());
            } else if (PublicMethod.isBeidan(lotNo)) {
                fangAnDetail.setVisibility(View.GONE);
                img_help_state.setVisibility(View.VISIBLE);
                showSingleBetDetail(orderDetailBean.getBetDetailList());
            } else if (!"3012".equals(lotNo) && !"3013".equals(lotNo)) {
                // Remaining codes show the bet code as HTML in the scheme text instead of a list.
                fangAnDetail.setText(Html.fromHtml(orderDetailBean.getBetCode()));
            } else {
                showEuroCupBetDetail(orderDetailBean.getBetDetailListEuro());
                fangAnDetail.setVisibility(View.GONE);
            }
        } else {
            showZcBetDetail(orderDetailBean.getZcBetDetailList());
            fangAnDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the chase detail and fills times, scheme, status, chase reason and win code; the
     * parsed bean is kept for repeatBet.
     */
    void showTrackDetail(ReturnBean bean) {
        trackDetailBean = JsonUtils.parseObject(bean.getResult(), TrackDetailBean.class);
        showDrawTime(trackDetailBean.getDrawTime());
        orderCreatTime.setText(trackDetailBean.getCreateTime());
        fangAnDetail.setText(Html.fromHtml(trackDetailBean.getBetCode()));
        showPrizeStatus(trackDetailBean.getState(), trackDetailBean.getStateMemo());
        String winCode = trackDetailBean.getWinCode();
        xuanHaoDetailNums.setText(trackDetailBean.getMultiple() + "倍，" + trackDetailBean.getZhushu() + "注");
        showDiscountInfo(trackDetailBean.getCouponsTypeMemo());
        // For token orders with a chase type set, the method returns here, so the chase row and
        // the win code are not drawn for them.
        if (!TextUtils.isEmpty(trackDetailBean.getChaseType())) {
            if (goldLottery || oldGoldLottery) {
                return;
            }
            chaseNumberLayout.setVisibility(View.VISIBLE);
            chaseType = trackDetailBean.getChaseType();
            textStopReason.setText(chaseType);
            chaseTypeCopy = trackDetailBean.getChaseTypeCopy();
        }
        // The win code uses the same three layouts as showOrderDetail: poker cards, plain text or
        // a red and blue split at "|".
        if (winCode != null && !"".equals(winCode)) {
            if ("2009".equals(lotNo)) {
                wincodeText.setVisibility(View.GONE);
                happyPokerLayout.setVisibility(View.VISIBLE);
                happyPokerLayout.removeAllViews();
                HappyPokerLayout pokerLayout = new HappyPokerLayout(this);
                pokerLayout.setPokerShow(trackDetailBean.getWinCode());
                happyPokerLayout.addView(pokerLayout);
            } else if (!"1001".equals(lotNo) && !"2001".equals(lotNo) && !"1003".equals(lotNo)) {
                wincodeText.setText(trackDetailBean.getWinCode());
            } else {
                String trackWinCode = trackDetailBean.getWinCode();
                publicMethod.setTwoPartTextColor(wincodeText, trackWinCode, 0, trackWinCode.indexOf("|"),
                        trackWinCode.indexOf("|") + 1, trackWinCode.length(),
                        getResources().getColor(R.color.common_item_text_red_color),
                        getResources().getColor(R.color.blue_lan1));
            }
        } else {
            wincodeText.setText("---");
        }
    }

    // 竞彩订单满足条件时显示荐单按钮
    final void showRecommendButton() {
        if (orderDetailBean != null && "1".equals(shellRW.getString("recommendLottery", "historyLocation", "0"))) {
            if (!PublicMethod.isJczq(lotNo) && !PublicMethod.isJclq(lotNo)) {
                return;
            }
            // Requires an extra type other than "ATJDGD", one of two recommendable states, no
            // prize optimization and a plain cash order.
            if (!"ATJDGD".equals(orderDetailBean.getExtraType())
                    && (AppConfig.codeValueC9.equals(orderDetailBean.getState())
                    || AppConfig.recommendableState.equals(orderDetailBean.getState()))
                    && !"1".equals(orderDetailBean.getPrizeOptimizeType())
                    && !goldLottery && !oldGoldLottery && !isLotteryMoneyBuy) {
                // For "3014" the button is not made visible here, although its text and listener
                // are still set.
                if (!"3014".equals(lotNo)) {
                    jianDanBtn.setVisibility(View.VISIBLE);
                }
                // "ATJDFD" marks an already recommended order: the button shows "已荐单" and gets no
                // listener.
                if ("ATJDFD".equals(orderDetailBean.getExtraType())) {
                    jianDanBtn.setText("已荐单");
                } else {
                    jianDanBtn.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onCurrentBatchCodeResult(CurrentBatchCodeBean bean, int index, String requestTag) {}

    @Override
    public void onActionResult(String action, ReturnBean bean, String requestTag) {}

    @Override
    public void onCurrentBatchCodeLoaded(CurrentBatchCodeBean bean, String requestTag) {}

    @Override
    public void onPrizeInfoLoaded(List<PrizeInfoBean> list, String lotNo, String requestTag) {}

    @Override
    public void onOrderDetailLoaded(ReturnBean bean, String requestOrderId) {
        // Responses for other orders, or with an empty id, are dropped; a match is handed to
        // handler as MSG_SHOW_ORDER with the ReturnBean as payload.
        if (!TextUtils.isEmpty(requestOrderId) && requestOrderId.equals(currentOrderId)) {
            Message message = handler.obtainMessage();
            message.obj = bean;
            message.what = MSG_SHOW_ORDER;
            message.sendToTarget();
        }
    }

    @Override
    public void onRequestFinished(String requestTag, ReturnBean bean) {}

    @Override
    public void onHeMaiInfoLoaded(List<HeMaiInfoBean> list, ReturnBean bean) {}

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean bean, String requestTag) {}

    @Override
    public void onReturnBeanLoaded(ReturnBean bean) {}

    @Override
    public void onBetQueryLoaded(List<BetQueryBean> list, ReturnBean bean, String tabIndex, String requestTag) {}

    @Override
    public void onBetQueryPageLoaded(List<BetQueryBean> list, ReturnBean bean, String tabIndex) {}

    @Override
    public void onTrackQueryLoaded(List<TrackQueryBean> list, ReturnBean bean, String tabIndex, String requestTag) {}

    @Override
    public void onAccountDetailLoaded(List<AccountDetailQureyBean> list, ReturnBean bean, String tabIndex, String requestTag) {}

    @Override
    public void onTrackDetailLoaded(ReturnBean bean, String requestOrderId) {
        try {
            // Same filter as onOrderDetailLoaded; a match goes to handler as MSG_SHOW_TRACK.
            if (currentOrderId.equals(requestOrderId)) {
                Message message = handler.obtainMessage();
                message.obj = bean;
                message.what = MSG_SHOW_TRACK;
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackListDetailLoaded(List<TrackListDetailBean> list, ReturnBean bean, String requestTag) {}

    @Override
    public void onTradeResult(ReturnBean bean, String requestTag) {}

    @Override
    public void onLotteryListQuery(ReturnBean bean, String requestTag) {}

    @Override
    protected void onResume() {
        super.onResume();
        // Page-level analytics pair: onResume and onPause report this activity's visible time to
        // the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Rebinds the score list and then keeps whichever list is currently visible, so a refresh does
     * not switch the user's view.
     */
    private void showMatchScores(ReturnBean bean) {
        bindMatchScoreList(bean);
        if (teamEventDetailList.getVisibility() != View.VISIBLE) {
            teamEventDetailList.setVisibility(View.GONE);
            teamEventPromptMessage.setVisibility(View.GONE);
            pickNumberDetailList.setVisibility(View.VISIBLE);
        } else {
            teamEventDetailList.setVisibility(View.VISIBLE);
            teamEventPromptMessage.setVisibility(View.VISIBLE);
            pickNumberDetailList.setVisibility(View.GONE);
        }
    }

    private void bindMatchScoreList(ReturnBean bean) {
        // The header is added only once, so repeated refreshes do not stack headers.
        if (teamEventDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.order_detail_score_item_title, null);
            teamEventDetailList.addHeaderView(header);
        }
        // Scores are merged into the order's own bet-detail list, so each row shows its bet and
        // its score together.
        List<OrderDetailMatchScoreBean> list = JsonUtils.parseList(bean.getResult(), OrderDetailMatchScoreBean.class);
        OrderScoreAdapter adapter = new OrderScoreAdapter(this, mergeMatchScores(list), lotNo);
        teamEventDetailList.setAdapter(adapter);
        teamEventDetailList.setOnScrollListener(null);
        teamEventDetailList.setFocusable(false);
        teamEventDetailList.setClickable(false);
        teamEventDetailList.setEnabled(false);
        checkAllMatchesFinished(list);
    }

    // 所有比赛状态为 4 或 10 时视为全部结束
    private void checkAllMatchesFinished(List<OrderDetailMatchScoreBean> list) {
        int finishedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if ("4".equals(list.get(i).getState()) || "10".equals(list.get(i).getState())) {
                finishedCount++;
            }
        }
        if (finishedCount == list.size()) {
            allMatchesFinished = true;
        }
    }

    // 按场次编号把比分信息挂到对应的投注明细上
    private List<JcOrderDetatilBean> mergeMatchScores(List<OrderDetailMatchScoreBean> list) {
        // Matches each bet detail's day plus teamId against each score event; every match
        // overwrites the score on that row, and rows without a match keep their old score.
        List<JcOrderDetatilBean> betDetailList = orderDetailBean.getBetDetailList();
        int i = 0;
        try {
            for (; i < betDetailList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if ((betDetailList.get(i).getDay() + betDetailList.get(i).getTeamId()).equals(list.get(j).getEvent())) {
                        betDetailList.get(i).setOrderDetailMatchScoreBean(list.get(j));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betDetailList;
    }

    /**
     * Appends without a separator; showJcBetDetail adds the commas between keys.
     */
    private void appendEventKey(String day, String teamId) {
        String eventKey = day + teamId;
        matchEventKeys = matchEventKeys + eventKey;
    }

    final void requestMatchScores() {
        // Skips the request when no keys were built, for example for an empty bet list.
        if (!TextUtils.isEmpty(matchEventKeys)) {
            // Only the first parameter, the key list, is read by the task; "1" is ignored.
            new MatchScoreTask().execute(matchEventKeys, "1");
        }
    }

    @Override
    public void onUpdateDownCountTime(long time, String tag) {
        if (logTag.equals(tag)) {
            Message message = handler.obtainMessage();
            message.obj = time;
            // Only the value -1 is marked MSG_COUNTDOWN_END; other ticks keep the message's
            // default what value with the remaining time as payload.
            if (time == -1L) {
                message.what = MSG_COUNTDOWN_END;
            }
            message.sendToTarget();
        }
    }

    private void showJcBetDetail(List<JcOrderDetatilBean> list) {
        // The loop index is declared up front; the loop at the end uses it to build the match
        // keys.
        int i = 0;
        if (pickNumberDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.jc_older_detail_item_title, null);
            // The play column in the shared header is shown only for "3011" and "3014".
            if ("3011".equals(lotNo) || "3014".equals(lotNo)) {
                header.findViewById(R.id.teamPlay).setVisibility(View.VISIBLE);
            }
            pickNumberDetailList.addHeaderView(header);
        }
        kaijiang.setText("玩法信息：");
        // The win-number row wraps its content so the play text and multiple fit.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        winNumberLayout.setLayoutParams(layoutParams);
        String expectPrizeAmt = orderDetailBean.getExpectPrizeAmt();
        // With prize optimization the theoretical prize is not shown, since it is handled on the
        // optimization screen.
        if (!"1".equals(orderDetailBean.getPrizeOptimizeType())) {
            textYJKJ.setText("理论奖金：");
            predictKaiJiangTime.setText(expectPrizeAmt);
            predictKaiJiangTime.setBackgroundResource(R.drawable.expectprize_bg);
            yujiWinLayout.setVisibility(View.VISIBLE);
        }
        // The play of the first bet and the order multiple stand in the win-code slot, for example
        // "2串1  5倍".
        if (list != null && list.size() > 0 && list.get(0) != null) {
            wincodeText.setText(list.get(0).getPlay() + "  " + orderDetailBean.getMultiple() + "倍");
        }
        JcBetDetailAdapter adapter = new JcBetDetailAdapter(this, list, lotNo);
        // The list is drawn fully and its scrolling, focus and clicks are turned off, so it only
        // displays rows inside the page.
        pickNumberDetailList.setAdapter(adapter);
        pickNumberDetailList.setVisibility(View.VISIBLE);
        pickNumberDetailList.setOnScrollListener(null);
        pickNumberDetailList.setFocusable(false);
        pickNumberDetailList.setClickable(false);
        pickNumberDetailList.setEnabled(false);
        // 拼接场次编号，逗号分隔，用于查询比分
        matchEventKeys = "";
        for (; i < list.size(); i++) {
            appendEventKey(list.get(i).getDay(), list.get(i).getTeamId());
            if (i != list.size() - 1) {
                matchEventKeys = matchEventKeys + ",";
            }
        }
        // Starts the score fetch right after the list is bound; the task later restarts a
        // countdown on logTag.
        requestMatchScores();
    }

    /**
     * Binds the ZC bet rows under their own header added once; unlike the other lists it does not
     * change the prize or win-code rows.
     */
    private void showZcBetDetail(List<ZcOrderDetailBean> list) {
        if (pickNumberDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.zc_older_detail_item_title, null);
            pickNumberDetailList.addHeaderView(header);
        }
        ZcBetDetailAdapter adapter = new ZcBetDetailAdapter(this, list);
        pickNumberDetailList.setAdapter(adapter);
        pickNumberDetailList.setVisibility(View.VISIBLE);
        pickNumberDetailList.setOnScrollListener(null);
        pickNumberDetailList.setFocusable(false);
        pickNumberDetailList.setClickable(false);
        pickNumberDetailList.setEnabled(false);
    }

    /**
     * Shows the theoretical prize with no prize-optimization check, then binds the rows with
     * LqBetDetailAdapter.
     */
    private void showLqBetDetail(List<JcOrderDetatilBean> list) {
        if (pickNumberDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.lq_older_detail_item_title, null);
            pickNumberDetailList.addHeaderView(header);
        }
        kaijiang.setText("玩法信息：");
        yujiWinLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        winNumberLayout.setLayoutParams(layoutParams);
        textYJKJ.setText("理论奖金：");
        predictKaiJiangTime.setBackgroundResource(R.drawable.expectprize_bg);
        predictKaiJiangTime.setText(orderDetailBean.getExpectPrizeAmt());
        if (list != null && list.size() > 0 && list.get(0) != null) {
            wincodeText.setText(list.get(0).getPlay() + "  " + orderDetailBean.getMultiple() + "倍");
        }
        LqBetDetailAdapter adapter = new LqBetDetailAdapter(this, list, lotNo);
        pickNumberDetailList.setAdapter(adapter);
        pickNumberDetailList.setVisibility(View.VISIBLE);
        pickNumberDetailList.setOnScrollListener(null);
        pickNumberDetailList.setFocusable(false);
        pickNumberDetailList.setClickable(false);
        pickNumberDetailList.setEnabled(false);
    }

    /**
     * Reuses the lq header with the play column hidden; "5006" also shows the type column.
     */
    private void showSingleBetDetail(List<JcOrderDetatilBean> list) {
        if (pickNumberDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.lq_older_detail_item_title, null);
            header.findViewById(R.id.teamPlay).setVisibility(View.GONE);
            if ("5006".equals(lotNo)) {
                header.findViewById(R.id.teamType).setVisibility(View.VISIBLE);
            }
            pickNumberDetailList.addHeaderView(header);
        }
        kaijiang.setText("玩法信息：");
        yujiWinLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        winNumberLayout.setLayoutParams(layoutParams);
        textYJKJ.setText("理论奖金：");
        predictKaiJiangTime.setBackgroundResource(R.drawable.expectprize_bg);
        predictKaiJiangTime.setText(orderDetailBean.getExpectPrizeAmt());
        if (list != null && list.size() > 0 && list.get(0) != null) {
            wincodeText.setText(list.get(0).getPlay() + "  " + orderDetailBean.getMultiple() + "倍");
        }
        LqBetTypeAdapter adapter = new LqBetTypeAdapter(this, list, lotNo);
        pickNumberDetailList.setAdapter(adapter);
        pickNumberDetailList.setVisibility(View.VISIBLE);
        pickNumberDetailList.setOnScrollListener(null);
        pickNumberDetailList.setFocusable(false);
        pickNumberDetailList.setClickable(false);
        pickNumberDetailList.setEnabled(false);
    }

    /**
     * The cup list shows the lottery name in the win-code slot, not the play and multiple.
     */
    private void showEuroCupBetDetail(List<EuroCupOrderDetatilBean> list) {
        if (pickNumberDetailList.getHeaderViewsCount() == 0) {
            View header = LayoutInflater.from(this).inflate(R.layout.eurocup_older_detail_item_title, null);
            pickNumberDetailList.addHeaderView(header);
        }
        kaijiang.setText("玩法信息：");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        winNumberLayout.setLayoutParams(layoutParams);
        String expectPrizeAmt = orderDetailBean.getExpectPrizeAmt();
        if (!"1".equals(orderDetailBean.getPrizeOptimizeType())) {
            textYJKJ.setText("理论奖金：");
            predictKaiJiangTime.setBackgroundResource(R.drawable.expectprize_bg);
            predictKaiJiangTime.setText(expectPrizeAmt);
            yujiWinLayout.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0 && list.get(0) != null) {
            wincodeText.setText(lotteryManager.getLotteryName(lotNo, goldLottery, oldGoldLottery));
        }
        EuroCupBetDetailAdapter adapter = new EuroCupBetDetailAdapter(this, list, lotNo);
        pickNumberDetailList.setAdapter(adapter);
        pickNumberDetailList.setVisibility(View.VISIBLE);
        pickNumberDetailList.setOnScrollListener(null);
        pickNumberDetailList.setFocusable(false);
        pickNumberDetailList.setClickable(false);
        pickNumberDetailList.setEnabled(false);
    }

    // 只有双色球和大乐透显示开奖时间
    private void showDrawTime(String drawTime) {
        try {
            // An empty or "null" draw time hides both views; otherwise they show only for "1001"
            // and "2001".
            if (!TextUtils.isEmpty(drawTime) && !"null".equals(drawTime)) {
                if (!"1001".equals(lotNo) && !"2001".equals(lotNo)) {
                    lotteryOpenTime.setVisibility(View.GONE);
                    openTimeLayout.setVisibility(View.GONE);
                } else {
                    openTimeLayout.setVisibility(View.VISIBLE);
                    lotteryOpenTime.setVisibility(View.VISIBLE);
                    lotteryOpenTime.setText(drawTime);
                }
            } else {
                lotteryOpenTime.setVisibility(View.GONE);
                openTimeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers again before asking, so the reply reaches this activity even if it was
     * unregistered; the code is both the request and the tag.
     */
    private void requestGameDescription(String code) {
        try {
            lotteryAssistantService.registerGameDescriptionCallback(this);
            lotteryAssistantService.requestGameDescription(code, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLotteryGameDescription(String description, String requestTag) {
        try {
            gameCode.equals(requestTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询比赛即时比分
     */
    class MatchScoreTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            // The network call and parse run in the background; onPostExecute runs on the main
            // thread and touches the views.
            return JsonUtils.parseObject(httpCommonInterface.getMatchScore(params[0]), ReturnBean.class);
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            try {
                // Error code "0000" reveals the toggle and the score list; both branches then
                // restart a 60-second countdown on logTag. A null reply throws before either
                // branch and starts no countdown.
                if ("0000".equals(bean.getErrorCode())) {
                    topRightCustomLayout.setVisibility(View.VISIBLE);
                    xuanHaoDetailImage.setVisibility(View.GONE);
                    LeftDetailImage.setVisibility(View.VISIBLE);
                    showMatchScores(bean);
                    commonService.setStopped(false);
                    commonService.startCountDown(60L, logTag);
                } else {
                    commonService.setStopped(false);
                    commonService.startCountDown(60L, logTag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 荐单
     */
    class RecommendTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean bean;
            try {
                // Sends the user number, lotNo, bet code, multiple, both amount fields, expected
                // prize, order id and lotteryKind; any failure returns null.
                bean = JsonUtils.parseObject(httpCommonInterface.recommendOrder(userUtils.getUserBean().getUserno(), lotNo,
                        orderDetailBean.getOriginalBetCode(), orderDetailBean.getMultiple(),
                        orderDetailBean.getAmount(), orderDetailBean.getAmt(), orderDetailBean.getExpectPrizeAmt(),
                        currentOrderId, lotteryKind), ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                bean = null;
            }
            return bean;
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            super.onPostExecute(bean);
            // A null reply shows nothing. Success shows the server message and disables the button
            // as recommended; other errors show the message, prefixed with "荐单失败:" unless it
            // already contains that text.
            if (bean != null) {
                if ("0000".equals(bean.getErrorCode())) {
                    ToastUtils.showTextToast(MoneyDetailCommonActivity.this, bean.getMessage());
                    jianDanBtn.setText("已荐单");
                    jianDanBtn.setEnabled(false);
                } else if (!TextUtils.isEmpty(bean.getMessage()) && bean.getMessage().contains("荐单失败")) {
                    ToastUtils.showTextToast(MoneyDetailCommonActivity.this, bean.getMessage());
                } else {
                    ToastUtils.showTextToast(MoneyDetailCommonActivity.this, "荐单失败:" + bean.getMessage());
                }
            }
        }
    }
}
