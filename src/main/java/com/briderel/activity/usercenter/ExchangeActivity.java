/*
 * Shows a two-tab exchange screen: tab 0 turns account cash into 乐豆 beans (request type "22") and
 * tab 1 turns beans into prize money (type "21"). Both tabs are inflated from one layout, and
 * their views are held in parallel two-element arrays indexed by tab. onCreate builds the tabs,
 * paints balances from the cached user bean, asks for the marketing list and registers this
 * activity with the services; onResume then requests fresh account data and the exchange quota.
 * Replies are handed to a ResultHandler bound to this activity, and the errorCode_SUCCESS
 * overloads route them by request tag. Confirm validates the typed amount, sends the exchange, and
 * on success opens the result screen and closes this one.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.FreeSecretSettingActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.OptionListPopWindow;
import com.briderel.component.SlidingView;
import com.briderel.contansts.AppConfig;
import com.briderel.controller.service.GoldConfigService;
import com.briderel.controller.service.GoldService;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import handler.ErrorCallback;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import toast.ToastUtils;
import storage.ShellRW;
import callback.GoldCallback;
import callback.GoldConfigCallback;
import callback.MarketingCallback;
import callback.UserCenterCallback;
import com.briderel.data.net.interfaces.HttpCommonInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 兑换活动
 */
public class ExchangeActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, MarketingCallback, UserCenterCallback, GoldConfigCallback, GoldCallback, callback.ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageView;

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;

    @InjectView(R.id.settingBtn)
    private Button settingButton;

    @Inject
    private GoldConfigService goldConfigService;
    @Inject
    private GoldService goldService;

    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @Inject
    private HttpCommonInterface httpCommonInterface;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @InjectView(R.id.exchangeMainLayout)
    private LinearLayout mainLayout;
    
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;

    @Inject
    private MarketingService marketingService;

    @Inject
    private PublicMethod publicMethod;

    @Inject
    private QmcActivityManager qmcActivityManager;

    @Inject
    protected QmcErrorHandler qmcErrorHandler;

    @Inject
    ShellRW shellRW;
    @Inject
    private UserCenterService userCenterService;
    @Inject
    private UserUtils userUtils;

    private RelativeLayout confirmLayout;

    /**
     * Holds the two tab pages; it is built at field initialisation and only configured later in
     * initSlidingView.
     */
    private SlidingView slidingView = new SlidingView(this);

    protected ProgressDialog progressDialog;

    /**
     * Tab currently shown: 0 for cash to beans, 1 for beans to prize money. It picks the edit
     * field, the limits and the image view used by validation, confirm and image loading.
     */
    int selectedIndex = 0;
    /**
     * Each per-tab array has slot 0 for the cash tab and slot 1 for the bean tab, filled by
     * bindTabViews.
     */
    private TextView[] attentionOneViews = new TextView[2];
    private TextView[] attentionTwoViews = new TextView[2];
    private TextView[] unitViews = new TextView[2];
    private TextView[] canExchangeMoneyViews = new TextView[2];
    private TextView[] moneyViews = new TextView[2];
    EditText[] exchangeMoneyEdits = new EditText[2];
    private RelativeLayout[] exchangeAmountLayouts = new RelativeLayout[2];
    private TextView[] exchangeMoneyViews = new TextView[2];
    TextView[] exchangeMoneyPromptViews = new TextView[2];
    LinearLayout[] exchangeMoneyPromptLayouts = new LinearLayout[2];
    private ImageView[] exchangeAmountHelpViews = new ImageView[2];
    private TextView[] exchangeAmountViews = new TextView[2];
    private TextView[] userBalanceDescribeViews = new TextView[2];
    private ImageView[] marketImageViews = new ImageView[2];
    private String userNo;
    private String balance;
    /**
     * Strings copied from the account bean in showAccountInfo and parsed with Double.valueOf
     * during validation, so a non-numeric value makes the check throw and nothing is sent.
     */
    private String goldBalance = "0";
    private String exchangeAmount;
    private String goldExchange;
    /**
     * Must stay in step with selectedIndex; selectTab sets it, and the default "22" matches tab 0,
     * which is shown first.
     */
    private String exchangeType = "22";
    private OptionListPopWindow optionsPopWindow;
    /**
     * Built on this activity, so results it handles come back through the errorCode_SUCCESS
     * overloads below.
     */
    protected ResultHandler responseDispatcher = new ResultHandler(this);


    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
    @Inject
    private CommonImgPopWindow commonImgPopWindow;
    /**
     * This pop window is shared by the explanation popup and by the guide popups shown through
     * publicMethod.
     */
    @Inject
    CommonPopWindow commonPopWindow;
    /**
     * -1 means the quota reply has not arrived yet; onConsumptionLoaded replaces it with the quota
     * in yuan, and validation for tab 0 refuses to continue while it is still -1.
     */
    private double maxExchangeBalance = -1.0;//最大兑换金额


    /**
     * Order matches the cases in openDetailPage: 0 offer details page, 1 purchase records, 2
     * account detail, 3 small-amount password-free setting.
     */
    private String[] tabTitles = new String[]{"优惠详情", "购彩记录", "账户明细", "小额免密"};

    /**
     * 是否来自金彩厅
     */
    private boolean fromGoldLotteryHall = false;

    /**
     * Last marketing image URL found, kept so updateTabHint can load it again into whichever tab
     * becomes selected.
     */
    private String marketUrl;

    /**
     * 用户信息的接口请求参数
     */
    private String userInfoTag = "ExchangeActivityUserInfo";

    /**
     * Used both as the marketing list tag and as the literal tag of the quota query in onResume;
     * the single-bean and list overloads of errorCode_SUCCESS tell the two replies apart.
     */
    private String activityTag = "ExchangeActivity";

    /**
     * One filter instance is shared by both tabs' amount fields.
     */
    InputFilter amountInputFilter = new AmountInputFilter(this);

    /**
     * Order matters: the tabs must be bound before showAccountInfo writes into their views, and
     * userNo must be read before onResume sends the first requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_main);
        qmcActivityManager.addActivity(this);
        readIntentFlag();
        initTopBar();
        initSlidingView();
        showAccountInfo();
        loadMarketing();
        // An empty string is the fallback when no user number is stored, and it is then sent as-is
        // in every request.
        userNo = shellRW.getString("addInfo", "userno", "");
        //兑换请求接口回调
        goldService.registerGoldCallback(this);
        goldService.registerErrorCallback(this);

        goldConfigService.registerGoldConfigCallback(this);
        goldConfigService.registerErrorCallback(this);
        //用户信息接口回调
        userCenterService.registerUserCenterCallback(this);
    }

    /**
     * Registers the marketing callback just before the query, so the reply for this tag can reach
     * onMarketListResult.
     */
    private void loadMarketing() {
        marketingService.registerMarketingCallback(this);
        marketingService.queryMarketList(activityTag, "12");
    }

    /**
     * Runs on every return to this screen, for instance after the recharge screen, so balances and
     * quota are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 请求账户资金接口
         */
        requestUserInfo(userNo);
        // The quota reply is expected under the "ExchangeActivity" tag, which errorCode_SUCCESS
        // sends to onConsumptionLoaded to fill maxExchangeBalance.
        goldConfigService.queryExchangeQuota(userNo, "ExchangeActivity"); //获取兑换彩金额度

    }

    /**
     * 读取意图标志位
     */
    private void readIntentFlag() {
        // Kept only to be passed on to the success screen.
        fromGoldLotteryHall = this.getIntent().getBooleanExtra("goldLotteryHall", false);
    }

    /**
     * 头部标题栏
     */
    private void initTopBar() {
        // Switches the header to the centred title style and turns the right-hand text into a
        // detail link handled by onClick.
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText("兑换");
        topImageView.setVisibility(View.GONE);
        topSelectText.setText("明细");
        backButton.setOnClickListener(this);
        topSelectText.setOnClickListener(this);
    }

    /**
     * 初始化滑动容器
     */
    private void initSlidingView() {
        // Two pages come from the same layout, so every view id exists once per page and must be
        // looked up on each page rather than on the activity.
        List<View> viewList = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(ExchangeActivity.this);
        View beanExchangeTab = inflater.inflate(R.layout.exchange_detail_layout, null);
        View prizeExchangeTab = inflater.inflate(R.layout.exchange_detail_layout, null);
        bindTabViews(beanExchangeTab, 0);
        bindTabViews(prizeExchangeTab, 1);
        viewList.add(beanExchangeTab);
        viewList.add(prizeExchangeTab);
        String[] titles = new String[]{"兑换乐豆", "兑换彩金"};
        // Tab titles and pages are matched by position, so titles[0] belongs to index 0 (cash to
        // beans) and titles[1] to index 1.
        slidingView.setupViews(titles, viewList, mainLayout, 15, new int[]{getResources().getColor(R.color.jc_xi_data_text), getResources().getColor(R.color.slidingView_title_color)});
        slidingView.setTitleHeight(40.0F);
        // Cursor width is one tab width: screen width divided by the two titles.
        slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        slidingView.setTitleLineColor(R.color.gray);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
        slidingView.setCurrentItem(0);
        bindSlidingListeners();
    }

    /**
     * Tab taps and page swipes each get their own listener object built on this activity.
     */
    private void bindSlidingListeners() {
        slidingView.setOnTabSelectListener(new SlidingViewListener(this));
        slidingView.setOnPageChangeListener(new SlidingPageListener(this));
    }

    /**
     * 绑定每个分页Views
     *
     * @param parentView
     * @param index
     */
    private void bindTabViews(View parentView, int index) {
        // Reads this page's views into slot index of each array; the same ids resolve to different
        // views on the two pages.
        attentionOneViews[index] = (TextView) parentView.findViewById(R.id.attentionOne);
        attentionTwoViews[index] = (TextView) parentView.findViewById(R.id.attentionTwo);
        unitViews[index] = (TextView) parentView.findViewById(R.id.unitText);
        canExchangeMoneyViews[index] = (TextView) parentView.findViewById(R.id.canExchangeMoney);
        moneyViews[index] = (TextView) parentView.findViewById(R.id.moneyView);
        // Reassigned on each call, so afterwards the field refers to the second page's button;
        // each page's button gets the click listener right below while it is current.
        confirmLayout = (RelativeLayout) parentView.findViewById(R.id.confirmLayout);
        exchangeMoneyEdits[index] = (EditText) parentView.findViewById(R.id.exchangeMoney);
        // Replaces any filters from the layout with the shared amount filter.
        exchangeMoneyEdits[index].setFilters(new InputFilter[] { amountInputFilter });
        exchangeAmountLayouts[index] = (RelativeLayout) parentView.findViewById(R.id.exchangeAmountLayout);
        exchangeMoneyPromptViews[index] = (TextView) parentView.findViewById(R.id.exchangeMoneyPrompt);
        exchangeAmountHelpViews[index] = (ImageView) parentView.findViewById(R.id.exchangeAmountHelp);
        exchangeMoneyPromptLayouts[index] = (LinearLayout) parentView.findViewById(R.id.exchangeMoneyPromptLayout);
        exchangeAmountViews[index] = (TextView) parentView.findViewById(R.id.exchangeAmountView);
        exchangeMoneyViews[index] = (TextView) parentView.findViewById(R.id.exchangeMoneyView);
        userBalanceDescribeViews[index] = (TextView) parentView.findViewById(R.id.userBalanceDescribe);
        marketImageViews[index] = (ImageView) parentView.findViewById(R.id.marketImage);

        confirmLayout.setOnClickListener(this);
        exchangeAmountHelpViews[index].setOnClickListener(this);

        addAmountWatcher(index);

        // Placeholder shown until the quota reply arrives, after which onConsumptionLoaded
        // overwrites slot 0.
        exchangeAmountViews[index].setText("--元");
        updateTabHint(index);
    }

    /**
     * 显示账户信息，主要是兑换所需的余额
     */
    private void showAccountInfo() {
        // Fills both tabs from the cached user bean; any exception, such as no cached user, is
        // printed and leaves the current texts as they are.
        try {
            UserBean userBean = this.userUtils.getUserBean();
            UserAccountBean bean = userBean.getUserAccountBean();
            //乐豆
            goldBalance = bean.getGoldBalance();
            if (!TextUtils.isEmpty(goldBalance)) {
                String goldBalanceText = goldBalance + "乐豆";
                // Colours only the number and not the two-character bean unit; for "350" the text
                // "350乐豆" is coloured from 0 to 3.
                publicMethod.setPartTextColor(canExchangeMoneyViews[1], goldBalanceText, 0, goldBalanceText.length() - 2, this.getResources().getColor(R.color.jc_xi_data_text));
            }
            //账户余额
            balance = bean.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                String balanceText = balance + "元";
                // The cash unit is one character, so the coloured range is length minus 1;
                // "12.50元" colours characters 0 to 5.
                publicMethod.setPartTextColor(canExchangeMoneyViews[0], balanceText, 0, balanceText.length() - 1, this.getResources().getColor(R.color.jc_xi_data_text));
            }
            //彩金兑换余额
            goldExchange = bean.getGoldExchange();
            if (!TextUtils.isEmpty(goldExchange)) {
                // Slot 1 shows how many beans may be exchanged now; an empty value shows "--".
                exchangeAmountViews[1].setText("" + goldExchange + "乐豆");
            } else {
                exchangeAmountViews[1].setText("--乐豆");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给金额输入框加上监听器
     *
     * @param index
     */
    private void addAmountWatcher(final int index) {
        // The watcher is built on the activity, not on index, so the index parameter is not passed
        // to it.
        exchangeMoneyEdits[index].addTextChangedListener(new AmountTextWatcher(this));
    }

    /**
     * 更新兑换信息提示
     *
     * @param index
     */
    void updateTabHint(final int index) {
        // Rebuilds one tab's prompt and labels from the typed amount; a non-numeric entry throws,
        // is caught and printed, and leaves the prompt as it was.
        try {
            String amountStr = exchangeMoneyEdits[index].getText().toString().trim();
            // Empty input counts as 0, so the prompt reads 0.00 instead of failing.
            double exchange = Double.valueOf(TextUtils.isEmpty(amountStr) ? "0.00" : amountStr);
            String desStr = null;
            DecimalFormat df = new DecimalFormat("0.00");
            switch (index) {
                case 0:
                    // Cash to beans is 1 yuan to 100 beans: typing 1.5 gives "150.00".
                    desStr = "本次兑换可获得" + (df.format(exchange * 100) + "" + "乐豆");
                    break;
                case 1:
                    // Beans to prize money is 100 beans to 1 yuan: typing 200 gives "2.00".
                    desStr = "本次兑换可获得" + (df.format(exchange / 100) + "" + "彩金");
                    break;
            }
            exchangeMoneyPromptViews[index].setText(desStr);
            switch (index) {
                case 0:
                    attentionOneViews[index].setText(this.getResources().getString(R.string.money_exchange_gold_one));
                    unitViews[index].setText("元");
                    moneyViews[index].setText("账户余额：");
                    exchangeAmountHelpViews[index].setVisibility(View.VISIBLE);
                    exchangeMoneyViews[index].setText("兑换额度：");
                    userBalanceDescribeViews[index].setBackgroundResource(0);
                    userBalanceDescribeViews[index].setText("现金+彩金"); //账户后面的描述
                    userBalanceDescribeViews[index].setEnabled(false);
                    break;
                case 1:
                    attentionOneViews[index].setText(this.getResources().getString(R.string.gold_exchange_money_one));
                    unitViews[index].setText("乐豆");
                    moneyViews[index].setText("乐豆总额：");
                    exchangeAmountHelpViews[index].setVisibility(View.GONE);
                    userBalanceDescribeViews[index].setBackgroundResource(R.drawable.gold_recharge_help);
                    userBalanceDescribeViews[index].setText(""); //乐豆后的箭头
                    exchangeMoneyViews[index].setText("可兑换乐豆：");
                    userBalanceDescribeViews[index].setEnabled(true);
                    userBalanceDescribeViews[index].setOnClickListener(this);
                    break;
                default:
                    break;
            }
            // Loads into the selected tab's image, not into tab index; while the tabs are first
            // bound marketUrl is still null and nothing loads.
            loadMarketImage(marketUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择事件
     *
     * @param index
     */
    void selectTab(int index) {
        // Keeps selectedIndex and exchangeType in step, then refreshes that tab's hint and image.
        try {
            this.selectedIndex = index;
            //兑换类型:22-现金兑换乐豆;21-乐豆兑换彩金
            switch (index) {
                case 0:
                    exchangeType = "22";
                    break;
                case 1:
                    exchangeType = "21";
                    break;
                default:
                    break;
            }
            updateTabHint(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // All failures in these actions are caught and printed, so a bad parse during
            // validation simply sends no request.
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    this.finish();
                    break;
                case R.id.topSelectBtn:
                    openAccountDetail();
                    break;
                case R.id.userBalanceDescribe:
                    Intent consumptionIntent = new Intent();
                    consumptionIntent.setClass(this, ActionDetailActivity.class);
                    // The help URL already carries a query, so channel and version are appended
                    // with "&".
                    consumptionIntent.putExtra("linkUrl", AppConfig.goldHelpUrl + "&channel=" + shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
                    startActivity(consumptionIntent);
                    break;
                case R.id.exchangeAmountHelp:
                    showCommonPopWindow("兑换额度说明", this.getResources().getString(R.string.gold_exchange_limit_tips), true, "优惠明细", "我知道了");
                    break;
                case R.id.confirmLayout:
                    // checkExchangeEnabled is true when a guide popup appeared; the exchange is
                    // then held back, and validation runs only when no popup showed.
                    if (!checkExchangeEnabled(selectedIndex) && validateExchangeInput()) {
                        // The server amount is in yuan on both tabs: 400 beans becomes 4.00, and a
                        // cash entry of 12.5 becomes "12.50" after formatting.
                        double amount = selectedIndex == 1 ? Double.valueOf(exchangeAmount) / 100 : Double.valueOf(exchangeAmount);
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Kept in the field so the success branch of errorCode_SUCCESS and the
                        // error handler can dismiss it; it also marks an exchange as pending.
                        progressDialog = publicMethod.showProgressDialog(this);
                        goldService.exchangeGold(userNo, df.format(amount), exchangeType); //请求兑换接口
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any open popup is closed first so the shared window is refilled with this title and content
     * instead of stacking.
     */
    private void showCommonPopWindow(String title, String content, boolean cancelable, String gotoBtnStr, String closeBtnStr) {
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        // cancelable sets whether the window shows two buttons, and the listener gets the same
        // flag.
        commonPopWindow.setTwoButtons(cancelable);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.setParentView(parentLayout);
        commonPopWindow.setLeftButtonText(gotoBtnStr);
        commonPopWindow.setRightButtonText(closeBtnStr);
        commonPopWindow.show();
        // The listener is attached after show(), so it replaces any listener left by an earlier
        // use of the shared window.
        commonPopWindow.setOnButtonClickListener(new ExchangeDialogListener(this, cancelable));
    }

    /**
     * A fresh option list is created on each call, anchored under the settings button and filled
     * with tabTitles.
     */
    private void showOptionsPopup() {
        try {
            optionsPopWindow = new OptionListPopWindow();
            optionsPopWindow.showPopWindow(ExchangeActivity.this, settingButton, tabTitles, false, false);
            optionsPopWindow.setOnItemSelectedListener(new OptionSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开下一层详情界面
     *
     * @param index
     */
    void openDetailPage(int index) {
        // Each index opens one destination; an index outside 0 to 3 builds an intent but starts
        // nothing.
        Intent intent = new Intent();
        switch (index) {
            case 0:
                intent.setClass(this, ActionDetailActivity.class);
                // This base URL gets its query started with "?", unlike the help URL in onClick.
                intent.putExtra("linkUrl", AppConfig.quotaDataUrl + "?channel=" + shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(this, MoneyDetailActivity.class);
                intent.putExtra("goldLottery", true);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(this, PersonAccountDetailActivity.class);
                intent.putExtra("goldLottery", true);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(this, FreeSecretSettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 打开账户明细界面
     */
    private void openAccountDetail() {
        // Opens account detail on the page matching the current tab, passing selectedIndex plus 1
        // under "slindingIndex": tab 0 sends 1, tab 1 sends 2.
        Intent intent = new Intent();
        intent.setClass(this, PersonAccountDetailActivity.class);
        intent.putExtra("goldLottery", true);
        intent.putExtra("slindingIndex", selectedIndex + 1);
        startActivity(intent);
    }

    /**
     * Checks the digits after the first dot: "1.234" gives true, "1.23" false, and "1." false
     * because split drops the empty tail.
     */
    private boolean hasMoreThanTwoDecimals(String number) {
        if (number.contains(".")) {
            String[] strs = number.split("\\.");
            if (strs.length > 1 && strs[1].length() > 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验兑换输入
     *
     * @return
     */
    private boolean validateExchangeInput() {
        // Returns true only when every check for the selected tab passes; each failure shows a
        // toast and returns false at once.
        boolean proceed = false;
        // Stores the trimmed text in exchangeAmount, which onClick then converts for the request
        // and onExchangeSuccess passes on.
        exchangeAmount = exchangeMoneyEdits[selectedIndex].getText().toString().trim();
        if (TextUtils.isEmpty(exchangeAmount)) {
            if (selectedIndex == 1) {
                ToastUtils.showTextToast(this, "兑换乐豆不能为空！");
            } else {
                ToastUtils.showTextToast(this, "兑换金额不能为空！");
            }
        } else {
            if (selectedIndex == 1) {
                // Bean tab: below 200 is refused before the multiple check.
                if (Double.valueOf(exchangeAmount) < 200) {
                    ToastUtils.showTextToast(this, "每次最少兑换200乐豆！");
                    return proceed;
                }
                // Needs a whole hundred and an even count of hundreds, i.e. a multiple of 200: 300
                // fails because 3 is odd, and 400 passes.
                if ((Double.valueOf(exchangeAmount) % 100 != 0) || ((Double.valueOf(exchangeAmount) / 100) % 2 != 0)) {
                    ToastUtils.showTextToast(this, "每次只能以200的倍数进行兑换，单次兑换最少为200乐豆。");
                    return proceed;
                }
            } else {
                // Only these exact spellings of zero are caught here; others such as "0.000" are
                // then stopped by the decimal check below.
                if("0".equals(exchangeAmount)||"0.0".equals(exchangeAmount)||"0.".equals(exchangeAmount)||"0.00".equals(exchangeAmount)){
                    ToastUtils.showLongToast(this,"请输入大于0的金额");
                    return proceed;
                }

                // The quota check comes before the decimal check, so an over-quota amount is
                // reported as over quota even with too many decimals.
                if (maxExchangeBalance == -1) {//-1代表还在加载中
                    ToastUtils.showTextToast(this, "兑换额度加载中。");
                    return proceed;
                }else if(maxExchangeBalance<Double.valueOf(exchangeAmount)){
                    ToastUtils.showTextToast(this, "兑换额度不足。");
                    return proceed;
                }
                // Cash amounts may have at most two decimals, matching the "0.00" format used for
                // the request.
                if(hasMoreThanTwoDecimals(exchangeAmount)){
                    ToastUtils.showTextToast(this, "最多可输入两位小数。");
                    return proceed;
                }

            }
            // Bean tab is checked against both the exchangeable amount and the total bean balance,
            // and must fit within both.
            if (selectedIndex == 1) {
                if (Double.valueOf(exchangeAmount) > Double.valueOf(goldExchange)) {
                    ToastUtils.showTextToast(this, "您的可兑换乐豆不足！");
                    return proceed;
                }
                if (Double.valueOf(exchangeAmount) > Double.valueOf(goldBalance)) {
                    ToastUtils.showTextToast(this, "您的乐豆余额不足！");
                    return proceed;
                }
            } else {
                // Cash tab short of balance opens the recharge screen with the shortfall instead
                // of only refusing.
                if (Double.valueOf(exchangeAmount) > Double.valueOf(balance)) {
                    ToastUtils.showLongToast(this, "您的账户余额不足！");
                    openRechargeForResult();
                    return proceed;
                }
            }

            proceed = true;
        }
        return proceed;
    }

    /**
     * 打开充值界面
     */
    private void openRechargeForResult() {
        // Builds the recharge request for the missing cash; the current entry must parse as a
        // number, and balance must already be set.
        Intent intent = new Intent(ExchangeActivity.this, RechargeActivity.class);
        DecimalFormat df = new DecimalFormat("0.00");
        String amountStr = exchangeMoneyEdits[selectedIndex].getText().toString().trim();

        // Shortfall is the entered amount minus the current balance.
        double exchange = Double.valueOf(amountStr) - Double.valueOf(balance);
        intent.putExtra("goldExchangeAmount", amountStr);
        // Rounds the shortfall up to whole yuan: entering 50.3 with balance 20 gives 30.3, sent as
        // "31.00".
        intent.putExtra("orderAmount", df.format(Math.ceil(exchange)));
        intent.putExtra("goldLottery", true);
        // After recharging, onResume on return requests the account again so the new balance
        // shows.
        startActivityForResult(intent, 1000);
    }

    /**
     * 兑换成功回调
     */
    private void onExchangeSuccess() {
        // Passes the tab, the amount as typed (beans or yuan) and the balance held before this
        // exchange.
        Intent intent = new Intent();
        intent.setClass(this, ExchangeSuccessActivity.class);
        intent.putExtra("exchangeIndex", selectedIndex);
        intent.putExtra("exchangeAmt", exchangeAmount);
        // Tab 1 reports the bean balance; tab 0 reports the cash balance.
        if (selectedIndex == 1) {
            intent.putExtra("balance", goldBalance);
        } else {
            intent.putExtra("balance", balance);
        }
        intent.putExtra("goldLotteryHall", fromGoldLotteryHall);
        startActivity(intent);
        // Closes this screen so going back from the success screen skips the old form.
        this.finish();
    }

    /**
     * Quota reply: the balance field is in hundredths of a yuan, so "12345" becomes 123.45, shown
     * in tab 0 and stored as the validation limit.
     */
    private void onConsumptionLoaded(ReturnBean returnBean){
        String info = returnBean.getResult();
        UserConsumptionBean bean = JsonUtils.parseObject(info,UserConsumptionBean.class);
        // A missing or non-numeric balance throws here, and the caller's catch leaves
        // maxExchangeBalance unchanged.
        double consumptionBalance = Double.valueOf(bean.getBalance());
        DecimalFormat df = new DecimalFormat("0.00");
        String consumptionBalanceStr =df.format(consumptionBalance/100);
        // Once set, the "loading" state in validateExchangeInput no longer applies.
        maxExchangeBalance=(consumptionBalance/100);
        exchangeAmountViews[0].setText(consumptionBalanceStr + "元");//当月金额
    }

    /**
     * 请求用户信息接口
     *
     * @param userno
     */
    private void requestUserInfo(final String userno) {
        // The reply returns under userInfoTag, which errorCode_SUCCESS sends to
        // onUserAccountLoaded.
        userCenterService.queryUserInfo(userno, userInfoTag);
    }

    @Override
    public void updatePersonalInfo(ReturnBean beans, String method) {
        // Forwards the user info reply with its tag so the dispatcher can route it as a single
        // result.
        responseDispatcher.handleResult(beans, method, "single");
    }


    /**
     * 成功的回调
     *
     * @param returnBean      请求结果bean
     */
    private void onUserAccountLoaded(ReturnBean returnBean) {
        // Updates only an existing cached user; with no cached user the reply is dropped and the
        // display stays as it was.
        UserBean userBean = userUtils.getUserBean();
        // Replaces the cached account part, saves it, then repaints both tabs from the saved data.
        if (userBean != null) {
            String dataJson = returnBean.getResult();
            UserAccountBean userAccountBean = JsonUtils.parseObject(dataJson, UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUserBean(userBean);
            showAccountInfo();
        }
    }

    /**
     * 活动接口
     *
     * @param markets
     */
    private void handleMarketList(List<MarketBean> markets) {
        // Takes the URL of each entry whose type is "1"; when several match, the last one is the
        // one kept and shown.
        if (markets != null) {
            for (MarketBean bean : markets) {
                // Null entries are skipped.
                if (bean != null && "1".equals(bean.getType())) {
                    marketUrl = bean.getUrl();
                    loadMarketImage(bean.getUrl());
                }
            }
        }
    }

    /**
     * 加载主图片
     *
     * @param url
     */
    private void loadMarketImage(String url) {
        // Empty or null URLs are ignored so the image stays hidden; only the selected tab's image
        // view is filled and made visible.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(marketImageViews[selectedIndex]);
            marketImageViews[selectedIndex].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each focus change asks publicMethod whether to show the "exchangeForGo" guide; any
        // failure is printed and ignored.
        super.onWindowFocusChanged(hasFocus);
        try {
            checkPopWindowOnFocus("exchangeForGo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查弹窗信息
     */
    private boolean checkPopWindowOnFocus(String popupKey) {
        // Returns whatever showGuidePopWindow reports for this key, and false if it throws.
        boolean shown = false;
        try {
            shown = publicMethod.showGuidePopWindow(this, parentLayout, commonPopWindow, commonImgAndTextPopWindow, commonImgPopWindow, shellRW,popupKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shown;
    }

    /**
     * Maps the tab to its confirm-time guide key: 0 uses "cash2GoldForOK", 1 uses
     * "gold2lotteryForOK", and any other index returns false.
     */
    private boolean checkExchangeEnabled(int index) {
        if(index == 0){
            return checkPopWindowOnFocus("cash2GoldForOK");
        }else if(index == 1){
           return checkPopWindowOnFocus("gold2lotteryForOK");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from every service it registered with and cancels pending exchange
        // requests, so late replies do not reach a destroyed screen.
        super.onDestroy();
        goldService.unregisterListener(this);
        goldService.cancelRequests();
        userCenterService.unregisterListener(this);
        goldConfigService.unregisterListener(this);
        marketingService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // Gives the shared error handler the current dialog (null when no exchange is pending) and
        // this context before it handles the error.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
    }

    @Override
    public void onExchangeResult(ReturnBean returnBean) {
        // The exchange reply has an empty tag, so errorCode_SUCCESS sends it to its final branch.
        responseDispatcher.handleResult(returnBean, "", "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean returnBean, String method) {
        try {
            // User info and quota are told apart by tag; any other tag, including the empty
            // exchange tag, is treated as an exchange result.
            if(userInfoTag.equals(method)){
                onUserAccountLoaded((ReturnBean)returnBean);
            }else if(activityTag.equals(method)){
                onConsumptionLoaded((ReturnBean) returnBean);
            }else {
                // Acts only while a confirm-started dialog is open, so an exchange success with no
                // pending request does not navigate away.
                if (progressDialog != null) {
                    publicMethod.dismissProgressDialog(progressDialog);
                    progressDialog = null;
                    onExchangeSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String method) {
        try {
            // Only the marketing list comes in as a list, under activityTag; the raw cast passes
            // the beans to handleMarketList.
            if (activityTag.equals(method)) {
                handleMarketList((List) beans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are handled through errorCallBack, so this is left empty.
     */
    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {

    }

    @Override
    public Context getContext() {
        // Lets callers get this activity as a context.
        return this;
    }

    /**
     * The remaining gold and marketing callbacks have no work on this screen and are left empty.
     */
    @Override
    public void onGoldStatusResult(ReturnBean returnBean, String method) {
    }

    @Override
    public void onGoldQuotaResult(ReturnBean returnBean, String method) {

    }

    @Override
    public void onConsumptionResult(ReturnBean returnBean, String method) {
        // Quota results are passed on with their tag, which is how onConsumptionLoaded is reached.
        responseDispatcher.handleResult(returnBean, method, "single");
    }

    @Override
    public void onMarketListResult(List<MarketBean> marketBeans, String method) {
        // Only lists for this screen's tag are forwarded, as list results.
        if(activityTag.equals(method)){
            responseDispatcher.sendListResult(marketBeans, method, "list");
        }
    }

    /**
     * Config and marketing detail replies are not used here.
     */
    @Override
    public void onGoldConfigResult(ReturnBean returnBean, String method) {

    }

    @Override
    public void onMarketingResult(ReturnBean returnBean, String method) {

    }
}
