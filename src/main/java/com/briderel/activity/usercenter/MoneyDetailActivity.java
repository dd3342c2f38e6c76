/*
 * Shows the logged-in user's bet records in swipeable tabs, pages through them from the trade
 * service, and lets the user select finished orders and delete them. onCreate reads the mode flags
 * from the intent (happy-bean, old gold, double-color ball), builds the tab pages, then either
 * asks for login or requests page one, and also requests the bought-lottery list and a marketing
 * message. The trade-service callbacks this screen uses do not touch views; they post a Message to
 * handler, keyed by what: 0 for a page of bets, 1 for a bet error, 2 for a delete result, 3 for a
 * delete error, 4 for the lottery list and MSG_ERROR_TAG for a lottery-list error. Paging fields,
 * the filters in lotNoArray and stateFilter, and currentIndex are shared state that requestBets
 * reads, so callers set them before requesting. Edit mode swaps the long-click trigger for
 * tap-to-select and enables deletion only while selectedBets is non-empty.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.adapter.BetQueryAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.SlidingView;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.LotteryPickerWindow;
import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.MoneyTradeService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.MarketBean;
import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * The activity is its own click listener and its own service callback, so onClick dispatches by
 * view id and each callback compares a request code or tag before acting on a reply.
 */
public class MoneyDetailActivity extends QmcBaseActivity implements View.OnClickListener, handler.ErrorCallback, callback.MarketingCallback, callback.MoneyTradeCallback, callback.ErrorCallback {


    /**
     * Tab indexes double as slots in the per-page arrays sized by TAB_COUNT; the constant names do
     * not match the screen order, which loadBetsForType maps explicitly.
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_WIN = 1;
    private static final int TAB_WAITING = 2;
    private static final int TAB_COOPERATION = 3;
    private static final int TAB_COUNT = 4;
    /**
     * Message what used when the lottery-list request fails; errorCallBack puts the return code in
     * obj.
     */
    private static final int MSG_ERROR_TAG = 5;
    
    // ====== Views ======
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.container)
    private RelativeLayout container;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topTitleText)
    TextView topTitleText;
    @InjectView(R.id.topSelectBtn)
    TextView topSelectButton;
    @InjectView(R.id.edit_finish)
    private TextView editFinish;
    @InjectView(R.id.container_topbar)
    private RelativeLayout containerTopbar;
    @InjectView(R.id.container_main)
    private LinearLayout containerMain;
    // no-data placeholders and tab lists
    RelativeLayout[] noDataLayouts = new RelativeLayout[TAB_COUNT];
    TextView[] noDataTexts = new TextView[TAB_COUNT];
    // edit-mode header
    @InjectView(R.id.header_tip)
    FrameLayout headerTip;
    @InjectView(R.id.del_count)
    TextView delCount;
    // edit-mode bottom bar
    @InjectView(R.id.delete_order)
    FrameLayout deleteOrderLayout;
    @InjectView(R.id.delete_order_txt)
    private TextView deleteOrderText;
    
    Context context = this;
    private SlidingView slidingView = new SlidingView(this);
    /**
     * The starting time index 2 points at timeQueryTypes[2], which is "1", the same value
     * queryType starts with.
     */
    int[] selectorIndexes = {0, 0, 2};// [lottery spinner, hemai spinner, time spinner]
    protected boolean goldLottery = false; // opened from the happy-bean lottery
    private boolean goldSsq = false;// opened for the double-color ball record
    boolean oldGoldLottery;
    // ====== Dialogs & Popups ======
    ProgressDialog progressDialog = null;
    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
    @Inject
    private CommonImgPopWindow commonImgPopWindow;
    @Inject
    CommonPopWindow commonPopWindow;
    @Inject
    LotteryManager lotteryManager;

    
    
    private String userNo;
    @Inject
    private LotteryPickerWindow lotteryWindow;
    @Inject
    private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;
    /** Marketing scroll bar (server message) */
    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageText;
    @Inject
    private MarketingService marketingService;
    @Inject
    private MoneyTradeService moneyTradeService;
    BetQueryAdapter[] betAdapters = new BetQueryAdapter[TAB_COUNT]; // per-tab adapters

    int currentIndex = 0; // current tab index
    PullRefreshLoadListView[] listViews = new PullRefreshLoadListView[TAB_COUNT]; // per-tab ListViews
    /**
     * One-based page number; loadBetsForType resets it to 1 and loadNextPage advances it while it
     * is below totalPage.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Taken from the server's totalPage in each bet reply; while it is 0, loadNextPage treats the
     * list as already at its last page.
     */
    int totalPage = 0;


    String[] lotNoArray = new String[2]; // [0]=lottery filter, [1]=joint-purchase lottery filter

    private String stateFilter = ""; // order state filter of the current tab
    /**
     * Time-range code sent with every bet query.
     */
    String queryType = "1";
    /**
     * initRequestTags appends this instance's hashCode to these three tags, so a reply is handled
     * only when it carries this instance's tag.
     */
    private String requestTag = "MoneyDetailActivity"; // tag of the marketing request
    private String lotteryRequestCode = "AllLotteryRequestCode";
    private String recordRequestCode = "MoneyDetailReCordList";
    private List<String> matchIds = new ArrayList<String>();
    private HashMap<String, String> lotteryNameMap = null;
    private int[] colors = new int[2]; // [0]=inactive tab color, [1]=active tab color
    /**
     * Receives marketing replies from onMarketingResult, built with this activity as its error
     * callback.
     */
    private handler.ResultHandler resultHandler = new handler.ResultHandler(this);
    @Inject
    private QmcActivityManager qmcActivityManager;
    /**
     * After buildLotteryOptions the two lists are parallel: slot 0 is the empty code for all
     * lotteries and slot i+1 is the i-th lottery the user bought.
     */
    List<String> lotteryNames;
    List<String> lotteryCodes;
    private String[] lotteryNoArray;
    /**
     * Both flags are consumed once by loadNextPage: the first advances pageIndex, the second sends
     * the request; each is cleared when used.
     */
    boolean pendingPageIncrement = false;
    boolean pendingReload = false;
    /**
     * Time-range query codes.
     */
    String[] timeQueryTypes = {"5", "4", "1", "3"};
    /**
     * Only titles[0] is changed in this class, by initLotteryTitle, loadUserData and
     * buildLotteryOptions.
     */
    String[] titles = {"全部彩种", "全部彩种"}; // [0]=self-bought title, [1]=joint-purchase title
    boolean[] tabEnabled = {true, true, true, true};
    /**
     * Stays null until the first order is tapped in edit mode; each bean in it also has its
     * isSelect flag set to 1.
     */
    List<BetQueryBean> selectedBets;
    @Inject
    private com.briderel.activity.buy.zixuan.CurrentSameBuy currentSameBuy;
    /**
     * While true, taps on list items toggle selection instead of opening the order detail, and
     * back leaves this mode.
     */
    private boolean editMode = false;
    boolean autoRefresh = true;
    private LongClickListener[] longClickListeners = new LongClickListener[TAB_COUNT]; // long-click listeners for entering edit mode

    @Inject
    PublicMethod publicMethod;
    @Inject
    storage.ShellRW shellRW;
    /**
     * Becomes true only once showGuidePopWindow reports that the guide was shown.
     */
    private boolean popupShown = false;
    @Inject
    private UserUtils userUtils;
    @Inject
    private GoldLotteryManager goldLotteryManager;


    @InjectView(R.id.turnoldGoldLayout)
    private RelativeLayout turnOldGoldLayout;
    @InjectView(R.id.turnOldGold)
    private TextView turnOldGold;
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTiShiLayout;

    /**
     * Chosen in initTabs before any adapter is built, because each BetQueryAdapter, the long-click
     * setup and every bet query read it.
     */
    private String betListType = "betList";

    /**
     * Handler that applies the request results on the UI thread.
     */
    private Handler handler = new MessageHandler(this);

    
    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.personal_cash);

            // Missing extras default to false, which gives the normal cash record with four tabs.
            goldLottery = getIntent().getBooleanExtra("goldLottery", false);
            goldSsq = getIntent().getBooleanExtra("isGoldSsq", false);
            oldGoldLottery = getIntent().getBooleanExtra("oldGoldLottery", false);
            // The first page request in checkLoginAndLoad filters by this code, so it is converted
            // here, like the title and the picker code in initLotteryTitle.
            lotNoArray[0] = PublicMethod.convertLotNo(getIntent().getStringExtra("lotNo"));
            // Registered here and removed in onDestroy.
            qmcActivityManager.addActivity(this);

            // initTabs runs first because it sets betListType, which the first query in
            // checkLoginAndLoad sends, and it creates the adapters that the reply fills.
            initTabs();

            bindClickListeners();
            // The tags must already carry the instance suffix before any request is sent, since
            // replies are matched against them.
            initRequestTags();
            // Either starts the login screen or, when already logged in, reads userNo and sends
            // the page-one query.
            checkLoginAndLoad();

            // Runs after checkLoginAndLoad, so when the goldSsq branch in loadUserData has
            // replaced lotNoArray[0] with "1001", the title is derived from that code.
            initLotteryTitle();

            // Before login userNo is still null here; after a successful login onActivityResult
            // sends this request again with the user number.
            requestLotteryList();

            loadMarketing();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the request tags unique to this activity instance.
     */
    private void initRequestTags(){
        // Must run only once per instance, since every call appends the hash again; for example
        // "MoneyDetailReCordList" with a hash of 12345 becomes "MoneyDetailReCordList12345".
        requestTag = requestTag + hashCode();
        lotteryRequestCode = lotteryRequestCode + hashCode();
        recordRequestCode = recordRequestCode + hashCode();
    }

    /**
     * Sets the top title from the incoming lottery code and loads the default picker entries for
     * the current mode.
     */
    private void initLotteryTitle() {
        try {
            if(TextUtils.isEmpty(lotNoArray[0])){
                topTitleText.setText("全部彩种");
            }else{
                // The code is passed through convertLotNo before any lookup, and
                // buildLotteryOptions later compares codes against this formatted value.
                lotNoArray[0] = PublicMethod.convertLotNo(lotNoArray[0]);

                String defaultTitle;
                // Each mode looks the code up in its own name map; resolveLotteryName then
                // replaces the name for the night-session and double-color codes in the gold
                // modes.
                if(goldLottery){
                    defaultTitle = goldLotteryManager.happyBeanLotteryNames.get(lotNoArray[0]);
                }else if(oldGoldLottery){
                    defaultTitle = goldLotteryManager.goldLotteryNames.get(lotNoArray[0]);
                }else{
                    defaultTitle = lotteryManager.lotteryNames.get(lotNoArray[0]);
                }

                defaultTitle = resolveLotteryName(defaultTitle, lotNoArray[0]);

                titles[0] = defaultTitle;
                topTitleText.setText(defaultTitle);
            }

            // These resource-based entries are only defaults; buildLotteryOptions replaces
            // lotteryNames and lotteryCodes once the lottery-list reply arrives.
            if(goldLottery){
                lotteryNoArray = goldLotteryManager.betRecordLotNos;
                lotteryNames = Arrays.asList(getResources().getStringArray(R.array.person_center_ledou_lottery_selector));
            }else if(oldGoldLottery){
                lotteryNoArray = goldLotteryManager.betRecordLotNos;
                lotteryNames = Arrays.asList(getResources().getStringArray(R.array.person_center_oldgold_lottery_selector));
            }else{
                lotteryNoArray = lotteryManager.betRecordLotNos;
                lotteryNames = Arrays.asList(getResources().getStringArray(R.array.person_center_lottery_selector));
            }
            // Arrays.asList gives a fixed-size list backed by the manager's array, so this list is
            // only read, never grown.
            lotteryCodes = Arrays.asList(lotteryNoArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags the same-buy state as active while this screen is shown.
     */
    private void refreshSameBuy() {
        currentSameBuy.setActive(true);
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        refreshSameBuy();
    }

    /**
     * Back key closes an open popup first; in edit mode it returns to normal mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning before super.onKeyDown keeps the screen open: back first closes the popup,
        // then leaves edit mode, and only when neither applies does the default back handling
        // finish the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(commonPopWindow != null && commonPopWindow.isShowing()){
                commonPopWindow.dismiss();
                return false;
            }else if(editMode){
                exitEditMode();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for login first if the user is not logged in, otherwise loads the records.
     */
    private void checkLoginAndLoad(){
        if (!userUtils.isLogin()){
            // Request code 1001 is checked in onActivityResult, which loads the data after a
            // successful login and finishes the screen otherwise.
            startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
        }else{
            loadUserData();
        }
    }

    /**
     * Reads the user number and requests the first page of bets.
     */
    private void loadUserData(){
        // Falls back to an empty string when no user number is stored.
        userNo = shellRW.getString("addInfo", "userno", "");

        progressDialog = publicMethod.showProgressDialog(context);

        // The bet callback is registered before the query is sent so that the reply can reach
        // onBetQueryLoaded.
        moneyTradeService.registerMoneyTradeCallback(this);

        // The double-color entry point forces the filter to "1001" and sets a fixed title for its
        // mode, overriding any lotNo extra.
        if(goldLottery && goldSsq) {
            lotNoArray[0] = "1001";
            titles[0] = "乐豆双色球";
            topTitleText.setText("乐豆双色球");
        } else if (oldGoldLottery && goldSsq) {
            lotNoArray[0] = "1001";
            titles[0] = "金币双色球";
            topTitleText.setText("金币双色球");
        }
        // With pageIndex 1, an empty stateFilter and currentIndex 0 this fetches the first page of
        // the first tab; currentIndex is sent as the query index, which onBetQueryLoaded and
        // errorCallBack parse back into msg.arg1.
        moneyTradeService.queryBetList(userNo, pageIndex + "", pageSize + "", lotNoArray[0], stateFilter, queryType, currentIndex + "", betListType, recordRequestCode);
        moneyTradeService.registerErrorCallback(this);
    }

    /**
     * Requests the marketing message shown in the bottom banner.
     */
    private void loadMarketing() {
        marketingService.registerMarketingCallback(this);
        // The second argument is picked by mode: "2" for the old-gold record and "3" for all
        // others.
        marketingService.requestMarketMessage(requestTag, oldGoldLottery ? "2" : "3");
    }

    /** {@inheritDoc} */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that does not return RESULT_OK, and any other non-OK result, closes this screen,
        // since no records can be loaded without a user.
        if(resultCode == RESULT_OK){
            if(requestCode == 1001){
                loadUserData();
                requestLotteryList();
            }else if(requestCode == 1002){
                // The old-gold screen started with 1002 is this same class, whose finish always
                // sets RESULT_OK; while open it registered itself as the error callback, so this
                // instance registers itself again on return.
                moneyTradeService.registerErrorCallback(MoneyDetailActivity.this);
            }
        }else{
            finish();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with currentSameBuy.setActive(true) in onResume, which runs on every resume; the flag
        // is only set back to false here.
        currentSameBuy.setActive(false);
        // Removes this activity from both services so their later replies no longer call back into
        // it.
        moneyTradeService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
        marketingService.unregisterListener(this);
    }

    /**
     * Notifies the trade service and sets an OK result before finishing.
     */
    @Override
    public void finish() {
        // Pending trade requests are cancelled first, and every finish reports RESULT_OK, which
        // onActivityResult relies on for request 1002.
        moneyTradeService.cancelRequests();
        setResult(RESULT_OK);
        super.finish();
    }
    
    /**
     * Binds click listeners for the title bar, edit mode and the delete button.
     * The delete button starts disabled.
     */
    private void bindClickListeners(){
        backFinishButton.setOnClickListener(this);
        containerAllKind.setOnClickListener(this);
        topSelectButton.setOnClickListener(this);
        editFinish.setOnClickListener(this);
        deleteOrderLayout.setOnClickListener(this);
        turnOldGold.setOnClickListener(this);

        // Initially disable delete button
        deleteOrderLayout.setEnabled(false);
        deleteOrderText.setEnabled(false);
    }

    /**
     * Builds the tab pages. Happy-bean and gold records show three tabs
     * (self-bought, won, pending); the normal record adds a joint-purchase tab.
     *
     * Each tab has its own ListView, see {@link #initListView(View, int)}.
     */
    private void initTabs(){
        // colors[0] is used for inactive tab titles and also restores the titles when edit mode
        // ends; colors[1] marks the active tab.
        colors[0] = context.getResources().getColor(R.color.text_gray);
        colors[1] = context.getResources().getColor(R.color.slidingView_title_color);

        betListType = resolveBetListType(goldLottery, oldGoldLottery);

        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // All four pages are inflated and bound in every mode, but the cooperation page is added
        // only in the normal record, so the screen order there is 自购, 合买, 中奖, 待开 while the gold
        // modes show 自购, 中奖, 待开.
        View allTab = inflater.inflate(R.layout.person_cash_query, null);
        View winTab = inflater.inflate(R.layout.person_cash_query, null);
        View waitingTab = inflater.inflate(R.layout.person_cash_query, null);
        View cooperationTab = inflater.inflate(R.layout.person_cash_query, null);

        initListView(allTab, TAB_ALL);
        initListView(winTab, TAB_WIN);
        initListView(waitingTab, TAB_WAITING);
        initListView(cooperationTab, TAB_COOPERATION);

        views.add(allTab);
        views.add(winTab);
        views.add(waitingTab);
        if(goldLottery) {
            turnOldGoldLayout.setVisibility(View.VISIBLE);
            String[] titles = {"自购", "中奖", "待开"};
            slidingView.setupViews(titles, views, containerMain, 15, colors);
            // The cursor width is publicMethod.getScreenWidth() split evenly among the tabs: three in the gold
            // modes, four otherwise.
            slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        }else if(oldGoldLottery) {
            turnOldGoldLayout.setVisibility(View.GONE);
            String[] titles = {"自购", "中奖", "待开"};
            slidingView.setupViews(titles, views, containerMain, 15, colors);
            slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        }else {
            turnOldGoldLayout.setVisibility(View.GONE);
            views.add(cooperationTab);
            String[] titles = {"自购", "合买", "中奖", "待开"};
            slidingView.setupViews(titles, views, containerMain, 15, colors);
            // For a 1080-pixel-wide screen the cursor is 270 pixels here and 360 pixels in the
            // three-tab modes.
            slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        }
        // Starts on the first page, matching the initial currentIndex of 0.
        slidingView.setCurrentTab(0);
        slidingView.setTitleHeight(40.0F);
        slidingView.setTitleLineColor(R.color.gray);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);

        bindSlidingListeners();
    }

    /**
     * @return the bet list type for the happy-bean, gold or normal record
     */
    private String resolveBetListType(boolean goldLottery, boolean isOldGold) {
        if(goldLottery){
            return "happyBeanBetList";
        }else if(isOldGold){
            return "goldBetList";
        }else{
            return "betList";
        }
    }

    private void bindSlidingListeners() {
        // Both listeners get this activity so tab taps and swipes can reach onTabChanged.
        slidingView.setOnTabSelectListener(new TabSwitchListener(this));
        slidingView.setOnPageChangeListener(new TabSlideListener(this));
    }
    
    
    /**
     * Empties the whole loaded bet list of the current page, not selectedBets, and redraws it; a
     * missing adapter is skipped.
     */
    final void clearSelection() {
        try {
            if(betAdapters[currentIndex] != null){
                betAdapters[currentIndex].getBetList().clear();
                betAdapters[currentIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the bets for the selected tab and updates the title.
     */
    void onTabChanged(int which) {
        // In the gold modes there is no 合买 page, so every page after the first is shifted by one
        // to reach the same filter as in the normal record: screen page 1 (中奖) becomes 2, giving
        // stateFilter "4", and page 2 (待开) becomes 3, giving "0".
        int screenIndex = which;
        if((oldGoldLottery || goldLottery) && which != TAB_ALL){
            screenIndex += 1;
        }
        // The request and the title both read currentIndex, which this method does not change, so
        // it must already hold the new page's index.
        loadBetsForType(screenIndex);
        topTitleText.setText(betAdapters[currentIndex].getShowBuyTime() ? titles[1] : titles[0]);
    }

    /**
     * Sets the state filter of the given tab type and requests its first page.
     * @param which
     */
    private void loadBetsForType(int which) {
        // Resetting to page 1 makes onBetsLoaded replace the list rather than append to it when
        // the reply arrives.
        pageIndex = 1;
        // In screen order type 1 is 合买, 2 is 中奖 (filter "4") and 3 is 待开 (filter "0"); the
        // events follow that order, not the constant names.
        switch (which){
            case TAB_ALL:
                ActionTracker.onEvent(context, "record_all");
                stateFilter = "";
                break;

            case TAB_WIN:
                ActionTracker.onEvent(context, "record_cooperation");
                stateFilter = "";
                break;

            case TAB_WAITING:
                ActionTracker.onEvent(context, "record_win");
                stateFilter = "4";
                break;

            case TAB_COOPERATION:
                ActionTracker.onEvent(context, "record_waiting");
                stateFilter = "0";
                break;
        }

        // requestBets ignores stateFilter on the joint-purchase page, which uses its own query.
        progressDialog = publicMethod.showProgressDialog(context);
        requestBets();
    }

    /**
     * Initializes the list view, adapter and listeners of a tab page.
     *
     * @param allTab
     */
    private void initListView(View allTab, int index) {
        // Each lookup searches only this page's inflated layout, because all pages share the same
        // layout ids.
        listViews[index] = (PullRefreshLoadListView) allTab.findViewById(R.id.cashQueryListView);
        noDataLayouts[index] = (RelativeLayout) allTab.findViewById(R.id.noListDataLayout);
        noDataTexts[index] = (TextView) allTab.findViewById(R.id.noListDataText);

        // Every page gets its own adapter, so switching tabs keeps each page's loaded rows.
        betAdapters[index] = new BetQueryAdapter(context, lotteryManager, betListType);

        // the second page lists joint purchases in the normal record
        if(index == 1 && !goldLottery && !oldGoldLottery){
            // getShowBuyTime on this adapter is what later sends requestBets, the lottery picker,
            // the title and item clicks down their joint-purchase paths.
            betAdapters[index].setShowBuyTime(true);
        }

        listViews[index].setAdapter(betAdapters[index]);
        listViews[index].setPullLoadEnable(true);
        // Pull-to-refresh and load-more events of every page go to one listener built with this
        // activity.
        listViews[index].setXListViewListener(new ListRefreshListener(this));
        listViews[index].setOnItemClickListener(new ItemClickListener(index));

        // Only pages whose adapter getShowBuyTime() is false in the "betList" record get a long-click listener.
        // It is kept in longClickListeners so exitEditMode can attach it again.
        if("betList".equals(betListType) && !betAdapters[index].getShowBuyTime()){
            longClickListeners[index] = new LongClickListener();
            listViews[index].setOnItemLongClickListener(longClickListeners[index]);
        }
    }

    /**
     * Enters the multi-select delete mode: slides in the delete bar and fades in the header.
     */
    private void enterEditMode() {
        editMode = true;
        // Paging is locked so currentIndex cannot change while orders of the current page are
        // being selected; exitEditMode unlocks it.
        slidingView.setScrollEnabled(false);
        // The animation and its listener are created on first use and reused on later entries.
        if(slideInAnim == null){
            slideInAnim = AnimationUtils.loadAnimation(this, R.anim.silde_in_bottom);
            slideInAnim.setAnimationListener(new SlideInAnimationListener(this));
        }
        deleteOrderLayout.setVisibility(View.VISIBLE);
        deleteOrderLayout.startAnimation(slideInAnim);

        // Alpha is set to 0 before the view becomes visible, so the fade starts from fully
        // transparent.
        headerTip.setAlpha(0f);
        headerTip.setVisibility(View.VISIBLE);
        headerTip.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new FadeInListener(this));

        // Grey out sliding view headers
        slidingView.setTitleTextColor(getResources().getColor(R.color.money_detail_tab_disable));

        delCount.setText("已选择0项");
        // The delete button starts disabled because no order is selected yet.
        setDeleteEnabled(false);

        // Switch the adapter into edit mode
        betAdapters[currentIndex].setDeletable(editMode);
        betAdapters[currentIndex].notifyDataSetChanged();
    }

    /**
     * Leaves the delete mode: slides out the delete bar and restores the tabs.
     */
    void exitEditMode() {
        editMode = false;
        if(slideOutAnim == null){
            slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.silde_out_bottom);
            slideOutAnim.setAnimationListener(new SlideOutAnimationListener(this));
        }
        // exitEditMode loads and reuses its slide-out animation the same way enterEditMode loads
        // its slide-in.
        deleteOrderLayout.startAnimation(slideOutAnim);

        headerTip.animate()
                .alpha(0f)
                .setDuration(150)
                .setListener(new FadeOutListener(this));

        // Restore the tab title color and enable the tabs again
        slidingView.setTitleTextColor(colors[0]);
        // Tabs can be swiped again once edit mode ends.
        slidingView.setScrollEnabled(true);

        betAdapters[currentIndex].setDeletable(editMode);
        betAdapters[currentIndex].notifyDataSetChanged();

        // Re-enables long click to enter edit mode
        listViews[currentIndex].setOnItemLongClickListener(longClickListeners[currentIndex]);

        // Resets all previous selections
        if(selectedBets != null){
            for(BetQueryBean bean : selectedBets){
                bean.setIsSelect(0);
            }
            betAdapters[currentIndex].notifyDataSetChanged();
            selectedBets.clear();
        }
    }

    /**
     * Enables or disables the delete button and sets its colors.
     * @param on
     */
    private void setDeleteEnabled(boolean on) {
        // The layout and its text are switched together so the whole bar responds to clicks and
        // draws in the same state.
        deleteOrderLayout.setEnabled(on);
        deleteOrderText.setEnabled(on);
        if(on){
            deleteOrderLayout.setBackgroundColor(getResources().getColor(R.color.sliding_title_color));
            deleteOrderText.setTextColor(getResources().getColor(R.color.white));
        }else{
            deleteOrderLayout.setBackgroundColor(getResources().getColor(R.color.new_qiu_gray));
            deleteOrderText.setTextColor(getResources().getColor(R.color.common_edit_text_gray_color));
        }
    }

    /**
     * Unlike the other tags it has no instance suffix; errorCallBack checks it first to send a
     * delete failure as what 3.
     */
    private String deleteTag = "delete_order"; // request tag of the delete call

    /**
     * Deletes the selected orders.
     */
    final void deleteSelectedOrders() {
        // An empty or null selection sends nothing, which also keeps deleteCharAt from running on
        // an empty builder.
        if(selectedBets != null && selectedBets.size() > 0){
            StringBuilder orderIds = new StringBuilder();
            for(BetQueryBean bean : selectedBets){
                // Ids 11 and 12 produce "11,12,", and the trailing comma is removed below to give
                // "11,12".
                orderIds.append(bean.getId()).append(",");
            }

            orderIds.deleteCharAt(orderIds.length() - 1);
            // Reset before each delete request.
            orderDeleted = false;
            progressDialog = publicMethod.showProgressDialog(this);
            moneyTradeService.deleteOrders(userNo, orderIds.toString(), deleteTag);
            
            // OrderDeleteTipTask runs one second after the request is sent, on the thread that
            // called this method.
            new Handler().postDelayed(new OrderDeleteTipTask(this), 1000);
        }
    }

    /**
     * Loads the next page, or stops the list when the last page is reached.
     */
    final void loadNextPage() {
        // With totalPage 3 and pageIndex 1 a pending increment moves to page 2 and a pending
        // reload requests it; loadingMore makes onBetsLoaded append those rows. At pageIndex 3
        // nothing is requested, the list stops loading, and a pending reload only shows the
        // last-page toast.
        if (pageIndex < totalPage) {
            loadingMore = true;
            if (pendingPageIncrement) {
                pendingPageIncrement = false;
                pageIndex++;
            }
            if (pendingReload) {
                pendingReload = false;
                progressDialog = publicMethod.showProgressDialog(context);
                requestBets();
            }
        } else {
            finishRefresh();
            if (pendingReload) {
                toast.ToastUtils.showTextToast(context, "已至尾页");
            }
        }
    }

    private void back() {
        finish();
    }

    /**
     * Handles event of on-click on a view.
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn: // back to previous layer
                back();
                break;
            
            case R.id.container_all_kind: // top right show lottery type drop down
                // The arrow points up while the lottery picker is open.
                topImageViewUp.setBackgroundResource(R.drawable.comm_arrow_up);
                showLotteryPicker();
                break;
            
            case R.id.topSelectBtn:     // Top right show time interval drop down
                showTimeSelector();
                break;

            case R.id.edit_finish: // top right edit
                exitEditMode();
                break;

            case R.id.turnOldGold:
                openOldGoldActivity();
                break;

            case R.id.delete_order: // delete confirm
                // This button is enabled only after a tap makes selectedBets non-empty, so the
                // count here reflects the current selection.
                showCommonPopup("温馨提示", "确定将已选的"+ selectedBets.size() +"条订单删除吗？", true, "删除", "取消");
                break;
        }
    }

    /**
     * Opens another instance of this screen in old-gold mode; request code 1002 is handled in
     * onActivityResult.
     */
    private void openOldGoldActivity() {
        Intent intent = new Intent(this, MoneyDetailActivity.class);
        intent.putExtra("oldGoldLottery", true);
        startActivityForResult(intent, 1002);
    }

    /**
     * The joint-purchase page lists names from its own resource array and keeps its selection in
     * selectorIndexes[1]; other pages show lotteryNames with selectorIndexes[0].
     */
    private void showLotteryPicker() {
        List<String> names = null;
        // The picker's selection index is kept separately for the joint-purchase list ([1]) and the other
        // lists ([0]).
        if(betAdapters[currentIndex].getShowBuyTime()){
            names = Arrays.asList(getResources().getStringArray(R.array.hemai_lottery_selector));
            lotteryWindow.setSelectedPosition(selectorIndexes[1]);
        }else{
            lotteryWindow.setSelectedPosition(selectorIndexes[0]);
        }
        lotteryWindow.setType(0);
        lotteryWindow.show(context, containerTopbar, betAdapters[currentIndex].getShowBuyTime() ? names : lotteryNames, container);
        lotteryWindow.setLotterySelectListener(new LotterySelectHandler(this));
    }
    
    /**
     * An open popup is dismissed first, so repeated calls replace the dialog rather than showing
     * two.
     */
    private void showCommonPopup(String title, String content, boolean twoButtons, String confirm, String cancel) {
        if(commonPopWindow.isShowing()){
            commonPopWindow.dismiss();
        }
        
        commonPopWindow.setTwoButtons(twoButtons);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.setParentView(container);
        // The left button carries the confirm text and the right button the cancel text.
        commonPopWindow.setLeftButtonText(confirm);
        commonPopWindow.setRightButtonText(cancel);
        commonPopWindow.show();
        commonPopWindow.setOnButtonClickListener(new CommonPopListener(this));
    }

    /**
     * Set by loadNextPage and cleared by onBetsLoaded; while true a reply is appended to the list
     * even when pageIndex is 1.
     */
    boolean loadingMore = false;
    /**
     * Sends the current page request for the current tab, using the current page number, lottery
     * filter, time range and, outside the joint-purchase page, the state filter.
     */
    final void requestBets() {
        // The joint-purchase tab uses its own query
        if(betAdapters[currentIndex].getShowBuyTime()){
            // The joint-purchase query uses lotNoArray[1] and sends neither stateFilter,
            // betListType nor recordRequestCode.
            moneyTradeService.queryHeMaiBetList(userNo, pageIndex +"", pageSize +"", lotNoArray[1], queryType, currentIndex +"");
        }else{
            moneyTradeService.queryBetList(userNo, pageIndex +"", pageSize +"", lotNoArray[0], stateFilter, queryType, currentIndex +"", betListType, recordRequestCode);
        }
    }

    /**
     * Shows a list of pre-defined time intervals.
     */
    private void showTimeSelector() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.person_center_time_selector));
        // Restores the last chosen time range as the selected row.
        lotteryTimeSelectorWindow.setSelectedIndex(selectorIndexes[2]);
        lotteryTimeSelectorWindow.showPopWindow(context, topSelectButton, names);
        lotteryTimeSelectorWindow.setOnItemSelectListener(new TimeSelectorListener(this));
    }

    /**
     * Cleared whenever a page of bets is shown.
     */
    boolean pendingUpdate = false;
    boolean orderDeleted = false;

    /**
     * Displays the latest list of results to the current tab.
     * @param betObjs
     * @param index
     */
    void onBetsLoaded(List<BetQueryBean> betObjs, int index) {
        // Replies are applied to the page given by index, which comes from the query index sent
        // with the request.
        pendingUpdate = false;
        // A fresh first page replaces the rows and drops any selection, since the selected beans
        // may no longer be listed; load-more and later pages are appended.
        if (!loadingMore && pageIndex == 1) {
            betAdapters[index].getBetList().clear();

            if(selectedBets != null){
                selectedBets.clear();
                setDeleteEnabled(false);
                delCount.setText("已选择0项");
            }
        }
        betAdapters[index].addBets(betObjs);
        betAdapters[index].notifyDataSetChanged();
        loadingMore = false;
    }

    /**
     * Stops refresh and load-more of the current list and updates its refresh time.
     */
    final void finishRefresh() {
        // Stops both the pull-to-refresh and the load-more indicators of the current page and
        // stamps the refresh time.
        listViews[currentIndex].stopRefresh();
        listViews[currentIndex].stopLoadMore();
        listViews[currentIndex].setRefreshTime(publicMethod.formatDate(new Date(System.currentTimeMillis())));
    }

    /**
     * Passes a page of bets of this screen's record request to the handler.
     *
     * @param betObjs
     */
    @Override
    public void onBetQueryLoaded(List<BetQueryBean> betObjs, ReturnBean returnObj, String queryIndex, String flag) {
        try {
            // Replies whose flag is not this instance's record code are ignored; a non-numeric
            // total page or query index throws and is only printed.
            if(recordRequestCode.equals(flag)){
                totalPage = Integer.valueOf(returnObj.getTotalPage());
                Message msg = this.handler.obtainMessage();
                msg.obj = betObjs;
                msg.arg1 = Integer.valueOf(queryIndex);
                // what 0 tells the handler that msg.obj holds a page of bets for the tab in arg1.
                msg.what = 0;
                msg.sendToTarget();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountDetailLoaded(List<AccountDetailQureyBean> accountDetails, ReturnBean returnBean, String flag, String requestCode) {
        // N/A
    }

    @Override
    public void onTrackListDetailLoaded(List<TrackListDetailBean> ratioBeans, ReturnBean returnBean, String flag) {
        // N/A
    }

    @Override
    public void onTrackDetailLoaded(ReturnBean returnObj, String flag) {
        // N/A
    }

    /**
     * Orders were deleted.
     */
    @Override
    public void onTradeResult(ReturnBean returnObj, String flag) {
        // Every trade result is posted as what 2, without checking flag.
        try {
            Message msg = this.handler.obtainMessage();
            msg.obj = returnObj;
            msg.what = 2;
            msg.sendToTarget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request failed.
     * @param returnCode error code
     * @param message error message
     * @param requestNo
     */
    @Override
    public void errorCallBack(String requestNo, String returnCode, String message, String queryIndex) {
        // The error message and code travel in the Message data bundle for every kind of failure.
        try {
            Message msg = this.handler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("message", message);
            b.putString("code", returnCode);
            msg.setData(b);

            // The delete tag is tested first because it is not a number and would fail
            // Integer.valueOf in the last branch; a null queryIndex throws here and is only
            // printed.
            if(queryIndex.equals(deleteTag)){
                msg.what = 3;
            }else if (lotteryRequestCode.equals(queryIndex)) {
                msg.what = MSG_ERROR_TAG;
                msg.obj = returnCode;
            } else {
                // Any other tag is taken as the tab index sent with a bet query.
                msg.arg1 = Integer.valueOf(queryIndex);
                msg.what = 1;
            }
            msg.sendToTarget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackQueryLoaded(List<TrackQueryBean> accountDetails, ReturnBean returnBean, String flag, String requestCode) {
        //N/A
    }

    /** {@inheritDoc} */
    @Override
    public void onLotteryListQuery(ReturnBean lotteryReturnBean, String requestCode) {
        try {
            List<MoneyDetailLotteryBean> results;
            // The JSON result is parsed into lottery beans only for this instance's lottery-list
            // request and posted as what 4.
            if (lotteryRequestCode.equals(requestCode)) {
                results = JsonUtils.parseList(lotteryReturnBean.getResult(), MoneyDetailLotteryBean.class);
                Message msg = this.handler.obtainMessage();
                msg.obj = results;
                msg.what = 4;
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onBetQueryPageLoaded(List<BetQueryBean> betQuery, ReturnBean returnBean, String flag) {
        // Unlike the onBetQueryLoaded reply, this one is not filtered by request code. flag is parsed
        // directly as the tab index.
        try {
            // Overwrites totalPage just as onBetQueryLoaded does, so loadNextPage always uses the
            // total from the latest reply of either kind.
            totalPage = Integer.valueOf(returnBean.getTotalPage());
            Message msg = this.handler.obtainMessage();
            msg.obj = betQuery;
            msg.arg1 = Integer.valueOf(flag);
            msg.what = 0;
            msg.sendToTarget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onMarketListResult(final List<MarketBean> response, String flag) {
        // N/A
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        // Shows the marketing text in the scroll bar; the happy-bean record hides the bottom tip
        // bar and all other modes show it.
        try {
            publicMethod.showMarketMessage(baseBean, marketMessageText);
            if (goldLottery) { // the happy-bean record hides the bottom tip bar
                bottomTiShiLayout.setVisibility(View.GONE);
            } else {
                bottomTiShiLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeen, String requestCode) {

    }

    /**
     * Returns the activity itself as the context for callers of this callback.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMarketingResult(ReturnBean returnBean, String requestCode) {
        // Only marketing replies tagged with this instance's requestTag are passed on, with
        // "single" as the mode.
        if(requestTag.equals(requestCode)){
            resultHandler.handleResult(returnBean, requestCode, "single");
        }
    }

    /**
     * Gives the night-session and the happy-bean/gold double-color ball lotteries their own names.
     */
    private String resolveLotteryName(String name, String lotNo) {
        // For example, in the gold modes "2801" becomes "夜场11选5" and "1007" becomes "夜场时时彩";
        // "1001" is named by mode, and in the normal record the name is returned unchanged.
        if(goldLottery && "1001".equals(lotNo)){
            name = "乐豆双色球";
        }else if(goldLottery || oldGoldLottery){
            if("2801".equals(lotNo)){
                name = "夜场11选5";
            }else if("1007".equals(lotNo)){
                name = "夜场时时彩";
            }else if(oldGoldLottery && "1001".equals(lotNo)){
                name = "金币双色球";
            }
        }
        return name;
    }

    private void requestLotteryList(){
        // The list type follows the mode: "happyBean", "gold" or "queryLot".
        String goldType = goldLottery ? "happyBean" : oldGoldLottery ? "gold" : "queryLot";
        moneyTradeService.queryLotteryList(goldType, userNo, "1", lotteryRequestCode);
    }

    /**
     * Builds the lottery picker entries from the lotteries the user has bought.
     * @param moneyDetailLotteryBeans
     */
    void buildLotteryOptions(List<MoneyDetailLotteryBean> moneyDetailLotteryBeans) {
        // Rebuilds the picker from the lotteries in the reply and selects the incoming lottery if
        // the user has bought it; a null list throws and is only printed.
        try {
            HashMap<String, String> currentLotteryNoMap;
            if(goldLottery){
                currentLotteryNoMap = goldLotteryManager.happyBeanLotteryNames;
            }else if(oldGoldLottery){
                currentLotteryNoMap = goldLotteryManager.goldLotteryNames;
            }else{
                currentLotteryNoMap = lotteryManager.lotteryNames;
            }

            lotteryNames = new ArrayList<String>();
            lotteryCodes = new ArrayList<String>();

            // Slot 0 is always the 全部彩种 entry with an empty code, so list positions are shifted by
            // one against the reply.
            lotteryCodes.add("");
            lotteryNames.add("全部彩种");

            for(int i = 0; i < moneyDetailLotteryBeans.size(); i++){
                String lotNo = moneyDetailLotteryBeans.get(i).getLotNo();
                lotteryCodes.add(lotNo);

                // Fall back to the server's name when there is no local one
                String title = currentLotteryNoMap.get(lotNo);
                title = resolveLotteryName(title, lotNo);
                // When neither the local map nor resolveLotteryName gives a name, the server's
                // lottery name is used.
                lotteryNames.add(TextUtils.isEmpty(title) ? moneyDetailLotteryBeans.get(i).getLotName() : title);

                // Pre-select the lottery passed in by the caller
                if(!TextUtils.isEmpty(lotNoArray[0]) && lotNo.equals(lotNoArray[0])){
                    // With reply codes [A, B] and lotNoArray[0] equal to B, B is found at loop
                    // index 1, so selectorIndexes[0] becomes 2 and the title becomes
                    // lotteryNames[2].
                    selectorIndexes[0] = i +1;
                    titles[0] = lotteryNames.get(i + 1);
                    topTitleText.setText(titles[0]);
                }
            }
            // When the incoming lottery is not among the bought ones, the selection is set to -1
            // and a toast tells the user it has not been bought.
            if(!TextUtils.isEmpty(lotNoArray[0]) && !lotteryCodes.contains(lotNoArray[0])){
                selectorIndexes[0] = -1;
                String lotName = currentLotteryNoMap.get(lotNoArray[0]);
                lotName = resolveLotteryName(lotName, lotNoArray[0]);
                toast.ToastUtils.showToast(context, "您暂未购买"+ lotName, Toast.LENGTH_SHORT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the guide popup once, when the window first gets focus.
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        // Each focus change retries the guide until showGuidePopWindow returns true; the flag
        // names the gold or cash guide by mode.
        super.onWindowFocusChanged(hasFocus);
        try {
            if(!popupShown){
                String flag = (oldGoldLottery || goldLottery) ? "buyHallGold" : "buyHallCash";
                popupShown = publicMethod.showGuidePopWindow(this, container,commonPopWindow, commonImgAndTextPopWindow, commonImgPopWindow, shellRW, flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ====== Animations ======
    private Animation slideInAnim, slideOutAnim;
    @InjectView(R.id.topImageViewUp)
    ImageView topImageViewUp;
    
    /**
     * Handles taps on rows of every page; the selection and the detail both use the current page's
     * adapter.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener{
        
        private int index;

        ItemClickListener(int index) {
            this.index = index;
        }
        /**
         * Opens the order detail, or toggles the order's selection in edit mode.
         * @param parent
         * @param view
         * @param position
         * @param id
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the list header
            int index = position - 1;
            // Position 0 is the header and is skipped; position 3, for example, maps to bet index
            // 2.
            if (index != -1) {
                try {
                    BetQueryBean bean = betAdapters[currentIndex].getBetList().get(index);

                    // In edit mode only beans whose state equals one of the six AppConfig codes
                    // listed can be selected; any other state shows a toast and changes nothing.
                    if(editMode){
                        // only finished orders can be deleted
                        if(!AppConfig.codeValueC1.equals(bean.getState()) && !AppConfig.codeValueC4.equals(bean.getState())
                                && !AppConfig.codeValueC5.equals(bean.getState())&& !AppConfig.codeValueC10.equals(bean.getState())
                                && !AppConfig.codeValueC12.equals(bean.getState()) && !AppConfig.codeValueC8.equals(bean.getState())
                                ){
                            toast.ToastUtils.showTextToast(MoneyDetailActivity.this, "订单尚未完成，暂无法删除");
                        }else{
                            if(selectedBets == null){
                                selectedBets = new ArrayList<BetQueryBean>();
                            }

                            // isSelect toggles between 0 and 1 and selectedBets follows it, so the
                            // list holds exactly the beans marked 1.
                            if(bean.getIsSelect() == 0){
                                bean.setIsSelect(1);
                                selectedBets.add(bean);
                            }else{
                                bean.setIsSelect(0);
                                selectedBets.remove(bean);
                            }

                            // The delete button is enabled exactly while at least one order is
                            // selected.
                            if(selectedBets.size() > 0){
                                setDeleteEnabled(true);
                            }else{
                                setDeleteEnabled(false);
                            }

                            delCount.setText("已选择"+ selectedBets.size() +"项");
                            betAdapters[MoneyDetailActivity.this.currentIndex].notifyDataSetChanged();
                        }
                    }else{
                        // An order whose lottery resolves to the name 所有彩种 has no detail view, so
                        // only a toast is shown.
                        String lotname = lotteryManager.getLotteryName(betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index).getLotNo(), betListType);

                        if (!TextUtils.isEmpty(lotname) && lotname.equals("所有彩种")) {
                            toast.ToastUtils.showTextToast(context, "暂不支持查看此彩种订单详情。");

                        } else {
                            // Own bets open MoneyDetailCommonActivity with the id and the full
                            // bean; joint purchases open JoinDetailActivity with the lottery code,
                            // state memo and purchase id.
                            if (!betAdapters[MoneyDetailActivity.this.currentIndex].getShowBuyTime()) {
                                Intent intent = new Intent(context, MoneyDetailCommonActivity.class);
                                intent.putExtra("id", betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index).getId());
                                intent.putExtra("betQueryBean", (Parcelable) betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index));
                                intent.putExtra("turnDirection", "puTongBet");

                                // The gold flag is forwarded so the detail screen uses the same
                                // mode.
                                if("happyBeanBetList".equals(betListType)){
                                    intent.putExtra("goldLottery", goldLottery);

                                }else if("goldBetList".equals(betListType)){
                                    intent.putExtra("oldGoldLottery", oldGoldLottery);
                                }

                                startActivity(intent);
                            } else { // joint purchase
                                Intent intent = new Intent(context, JoinDetailActivity.class);
                                intent.putExtra("turnDirection","MoneyDetailActivity");
                                intent.putExtra("lotno", betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index).getLotNo());
                                intent.putExtra("stateMemo", betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index).getStateMemo());
                                intent.putExtra("hemaiid", betAdapters[MoneyDetailActivity.this.currentIndex].getBetList().get(index).getId());
                                startActivity(intent);
                            }
                        }
                        
                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Enters edit mode on a long press; exitEditMode reattaches the listener from
     * longClickListeners afterwards.
     */
    private class LongClickListener implements AdapterView.OnItemLongClickListener{
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // disable long click while in edit mode
            MoneyDetailActivity.this.listViews[MoneyDetailActivity.this.currentIndex].setOnItemLongClickListener(null);
            // The long-click listener is removed first so another long press cannot enter edit
            // mode again while it is active.
            enterEditMode();
            return false;
        }

    }

}
