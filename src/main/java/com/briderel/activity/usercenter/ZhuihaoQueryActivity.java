/*
 * Lists the user's chase (追号) records in two tabs, running and finished, and lets the user filter
 * them by lottery. The intent flags goldLottery and oldGoldLottery choose the listType, the name
 * maps, the picker labels and the status filters, and gold wins over old gold. onCreate requests
 * the lottery list for the picker, and onResume requests page 1 of records once a user number is
 * known. Service callbacks are matched against logTag or lotteryRequestCode, both suffixed with
 * this instance's hashCode, and are then posted as Messages to ZhuihaoHandler. Paging state
 * (pageIndex, totalPages, pendingAppend, pageAdvance, requestEnabled) is shared with the tab and
 * list listener classes and with that handler.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import callback.ErrorCallback;
import callback.MoneyTradeCallback;
import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.adapter.TrackQueryAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.LotteryPickerWindow;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.MoneyTradeService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.MoneyDetailLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;
import com.briderel.activity.buy.zixuan.CurrentSameBuy;
import storage.ShellRW;
import toast.ToastUtils;

/**
 * Receives MoneyTradeService results through MoneyTradeCallback and ErrorCallback, registered in
 * onResume. Only the track-query, lottery-list and error callbacks have bodies here.
 */
public class ZhuihaoQueryActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MoneyTradeCallback, ErrorCallback {

    @Inject
    private MoneyTradeService moneyTradeService;
    @InjectView(R.id.topTitleText)
    TextView titleText;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindLinearLayout;
    @InjectView(R.id.container_topbar)
    private RelativeLayout containerTopBar;
    @InjectView(R.id.container)
    private RelativeLayout container;
    @InjectView(R.id.container_zhuihao_record_main)
    private LinearLayout recordsContent;
    @Inject
    PublicMethod publicMethod;
    @InjectView(R.id.topSelectBtn)
    private TextView topBtn;
    @InjectView(R.id.topImageViewUp)
    ImageView upArrowImg;
    @InjectView(R.id.turnOldGoldZhuiHao)
    private TextView turnOldGoldZhuiHaoButton;
    @InjectView(R.id.turnoldGoldZhuiHaoLayout)
    private RelativeLayout turnoldGoldZhuiHaoLayout;

    @Inject
    private CurrentSameBuy currentSameBuy;

    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private GoldLotteryManager goldLotteryManager;
    @Inject
    private LotteryPickerWindow lotteryWindow;
    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    private CommonImgPopWindow commonImgPopWindow;
    @Inject
    private UserUtils userUtils;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    ShellRW shellRW;

    /**
     * Read from shellRW ("addInfo", "userno") when logged in or after login returns. It stays null
     * until then, and onResume sends no query while it is empty.
     */
    private String userNo;
    /**
     * Set only by resolveListType. It is passed to each tab adapter and to every query, so it must
     * be resolved before initTabs.
     */
    private String listType;
    private String[] lotteryCodes;

    /**
     * Alias for this. It is used for the inflater, toasts, event tracking and adapters.
     */
    Context context = this;

    /**
     * Index into selectorLabels that the picker shows as selected. Index 0 is "全部彩种".
     * buildLotteryLabels sets it to the matching entry or to -1 when lotNo is not in the list.
     */
    int selectedIndex = 0;
    private SlidingView slidingView = new SlidingView(this);
    public ProgressDialog progressDialog = null;
    /**
     * The adapters, list views and empty layouts are indexed by tab: 0 is "正在追号" and 1 is "追号结束".
     */
    TrackQueryAdapter[] adapters = new TrackQueryAdapter[2];
    int currentTab = 0;
    private boolean[] tabEnabled = {true, true};
    PullRefreshLoadListView[] listViews = new PullRefreshLoadListView[2];
    RelativeLayout[] emptyLayouts = new RelativeLayout[2];
    /**
     * Lottery code filter taken from the intent and normalized by convertLotNo. It is null or
     * empty for all lotteries.
     */
    String lotNo = "";
    /**
     * Server status filter for the current tab. It is "1" for tab 0, and "3" or "2,3" for tab 1
     * depending on mode, as set in switchTab.
     */
    private String statusFilter = "1";
    /**
     * pageIndex is 1-based. totalPages comes from the server in onTrackQueryLoaded, so it stays 0 until
     * the first page arrives.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    int totalPages = 0;
    /**
     * Set by loadNextPage while a load-more page is outstanding. appendRecords reads it to decide
     * between replacing and appending, then clears it.
     */
    boolean pendingAppend = false;
    //黄金购标志
    protected boolean goldLottery = false;
    //老金购标志
    private boolean oldGoldLottery = false;
    List<String> selectorLabels;
    boolean loadingMore = false;
    /**
     * loadNextPage bumps pageIndex only while pageAdvance is set, and sends a request only while
     * requestEnabled is set. Both flags are cleared when used, so repeated load-more gestures cannot
     * send the same page twice before the flags are set again.
     */
    boolean pageAdvance = false;
    boolean requestEnabled = true;

    /**
     * Base request tags. initRequestTags appends hashCode(), for example "ZhuihaoQueryActivity"
     * becomes "ZhuihaoQueryActivity12345", so each instance only reacts to its own callbacks.
     */
    private String logTag = "ZhuihaoQueryActivity";
    private String lotteryRequestCode = "AllLotteryRequestCode";

    /**
     * Parallel to selectorLabels: entry i holds the lottery code for label i. It is first filled
     * from manager arrays and rebuilt by buildLotteryLabels with "" for "全部彩种" at index 0.
     */
    List<String> labelValues = null;
    /**
     * Holds the result of showGuidePopWindow. Until it is true, each window focus change tries
     * again.
     */
    private boolean popShown = false;

    /**
     * Message codes for handler. MSG_PAGE_LOADED comes from onTrackQueryLoaded and MSG_LOAD_FAILED
     * from errors with other tags. MSG_RECORDS_LOADED comes from onLotteryListQuery and
     * MSG_REQUEST_ERROR from lottery-list errors.
     */
    static final int MSG_PAGE_LOADED = 0;
    static final int MSG_LOAD_FAILED = 1;

    static final int MSG_RECORDS_LOADED = 5;
    private static final int MSG_REQUEST_ERROR = 6;

    /**
     * Built during field initialization with this activity, so every callback message is handled
     * by ZhuihaoHandler.
     */
    private Handler handler = new ZhuihaoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_zhuihao_record_mian);
        // The mode flags must be read before initViews, which uses them for listType and the
        // old-gold switch. lotNo is null when the extra is absent.
        goldLottery = getIntent().getBooleanExtra("goldLottery", false);
        lotNo = getIntent().getStringExtra("lotNo");
        oldGoldLottery = getIntent().getBooleanExtra("oldGoldLottery", false);
        // initViews must run first because it resolves listType before the tab adapters capture
        // it. initRequestTags must run before fetchRecords so the request carries the suffixed
        // lotteryRequestCode that onLotteryListQuery matches against.
        initViews();
        initRequestTags();
        initLotteryTitle();
        // Without a login, the login screen opens with request 1001. fetchRecords below still runs
        // immediately with userNo null, and runs again after login returns RESULT_OK.
        if (!userUtils.isLogin()) {
            //跳转登录界面
            startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
        } else {
            userNo = shellRW.getString("addInfo", "userno", "");
        }
        fetchRecords();
        // Registers this screen with the activity manager, and onDestroy removes it.
        qmcActivityManager.addActivity(this);
    }

    //设置彩种名称
    private void initLotteryTitle() {
        // Sets the title from the name map for the active mode, then applies resolveLotteryName
        // overrides. It also seeds the picker labels and codes from static resources until the
        // server list arrives. Exceptions are printed and swallowed.
        try {
            if (TextUtils.isEmpty(lotNo)) {
                titleText.setText("全部彩种");
            } else {
                // The converted code replaces the field, so every later query and label match uses
                // the normalized form.
                lotNo = PublicMethod.convertLotNo(lotNo);
                String name = "";
                if (goldLottery) {
                    name = goldLotteryManager.happyBeanLotteryNames.get(lotNo);
                } else if (oldGoldLottery) {
                    name = goldLotteryManager.goldLotteryNames.get(lotNo);
                } else {
                    name = lotteryManager.lotteryNames.get(lotNo);
                }
                String nameString = resolveLotteryName(name, lotNo);
                titleText.setText(nameString);
            }
            if (goldLottery) {
                labelValues = Arrays.asList(goldLotteryManager.happyBeanTrackLotNos);
                selectorLabels = Arrays.asList(getResources().getStringArray(R.array.person_center_happybean_zhuihao_selector));
            } else if (oldGoldLottery) {
                labelValues = Arrays.asList(goldLotteryManager.goldTrackLotNos);
                selectorLabels = Arrays.asList(getResources().getStringArray(R.array.person_center_oldgoldlottery_zhuihao_selector));
            } else {
                labelValues = Arrays.asList(lotteryManager.trackLotNos);
                selectorLabels = Arrays.asList(getResources().getStringArray(R.array.person_center_lottery_zhuihao_selector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the shared CurrentSameBuy active on each resume, and onDestroy marks it inactive.
     */
    private void refreshSameBuy() {
        currentSameBuy.setActive(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first page load happens here, not in onCreate, because onResume follows onCreate.
        // Each resume re-registers the callbacks and reloads page 1 of the current tab with the
        // current filters.
        if (!TextUtils.isEmpty(userNo)) {
            moneyTradeService.registerMoneyTradeCallback(this);
            moneyTradeService.registerErrorCallback(this);
            progressDialog = publicMethod.showProgressDialog(this);
            pageIndex = 1;
            moneyTradeService.queryTrackList(userNo, lotNo, statusFilter, "" + pageIndex, "" + pageSize, "" + currentTab, listType, logTag);
        }
        refreshSameBuy();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 1001 is the login screen, and 1002 is the nested old-gold instance. That
        // instance's finish always sets RESULT_OK, so closing it reaches the 1002 branch, which
        // registers only the error callback again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) { //登录返回
                userNo = shellRW.getString("addInfo", "userno", "");
                fetchRecords();
            } else if (requestCode == 1002) {
                moneyTradeService.registerErrorCallback(this);
            }
        } else if (resultCode == RESULT_CANCELED) {//取消登录
            // Cancelling login leaves nothing to show, so this screen closes. A cancelled 1002
            // does nothing.
            if (requestCode == 1001) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentSameBuy.setActive(false);
        moneyTradeService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void finish() {
        // Outstanding service requests are cancelled before closing, and the caller always
        // receives RESULT_OK.
        moneyTradeService.cancelRequests();
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 构造请求的TAG标识
     */
    private void initRequestTags() {
        // Must run before fetchRecords and before any query so that requests carry the suffixed
        // tags the callbacks compare against.
        logTag = logTag + hashCode();
        lotteryRequestCode = lotteryRequestCode + hashCode();
    }

    /**
     * The old-gold switch is visible only in goldLottery mode. resolveListType runs before
     * initTabs because setupTabList hands listType to each new adapter.
     */
    private void initViews() {
        topBtn.setVisibility(View.GONE);
        if (goldLottery) {
            turnoldGoldZhuiHaoLayout.setVisibility(View.VISIBLE);
        } else {
            turnoldGoldZhuiHaoLayout.setVisibility(View.GONE);
        }
        resolveListType(goldLottery, oldGoldLottery);

        initTabs();
        bindClicks();
    }

    private void bindClicks() {
        backButton.setOnClickListener(this);
        allKindLinearLayout.setOnClickListener(this);
        turnOldGoldZhuiHaoButton.setOnClickListener(this);
    }

    /**
     * Both tabs inflate the same record layout, each with its own list view and adapter. The
     * cursor is one tab wide: screen width divided by the two titles, for example 1080 becomes
     * 540.
     */
    private void initTabs() {
        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        View firstTabView = inflater.inflate(R.layout.personal_zhuihao_record, null);
        View secondTabView = inflater.inflate(R.layout.personal_zhuihao_record, null);
        setupTabList(firstTabView, 0);
        setupTabList(secondTabView, 1);
        views.add(firstTabView);
        views.add(secondTabView);

        String[] titles = {"正在追号", "追号结束"};
        slidingView.setupViews(titles, views, recordsContent, 15,
                getResources().getColor(R.color.slidingView_title_color));
        slidingView.setCurrentTab(0);
        slidingView.setTitleHeight(40f);
        slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        slidingView.setTitleLineColor(R.color.gray);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
        bindTabListeners();
    }

    private void bindTabListeners() {
        slidingView.setOnTabSelectListener(new TabClickListener(this));
        slidingView.setOnPageChangeListener(new TabSlideListener(this));
    }

    /**
     * Clears only the current tab's adapter. A missing adapter or any exception leaves the list
     * untouched.
     */
    final void clearCurrentList() {
        try {
            if (adapters[currentTab] != null) {
                adapters[currentTab].getDataList().clear();
                adapters[currentTab].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a tab to its status filter and reloads page 1. The request sends the field currentTab,
     * not the tab argument. A tab other than 0 or 1 keeps the previous filter but still queries.
     */
    void switchTab(int tab) {
        switch (tab) {
            case 0:
                statusFilter = "1";
                ActionTracker.onEvent(context, "chase_chasing");
                break;
            case 1:
                if (goldLottery || oldGoldLottery) {
                    statusFilter = "3";
                } else {
                    statusFilter = "2,3";
                }
                ActionTracker.onEvent(context, "chase_chased");
                break;
        }
        pageIndex = 1;
        progressDialog = publicMethod.showProgressDialog(this);
        moneyTradeService.queryTrackList(userNo, lotNo, statusFilter, "" + pageIndex, "" + pageSize, "" + currentTab, listType, logTag);
    }

    /**
     * Wires one tab's list view to its own adapter. Item taps go to this activity, and pull
     * gestures go to a ListLoadListener that shares this activity's paging state.
     */
    private void setupTabList(View view, int index) {
        listViews[index] = view.findViewById(R.id.container_zhuihao_record);
        emptyLayouts[index] = view.findViewById(R.id.noListDataLayout);
        adapters[index] = new TrackQueryAdapter(context, lotteryManager, listType);
        listViews[index].setAdapter(adapters[index]);
        listViews[index].setOnItemClickListener(this);
        listViews[index].setPullLoadEnable(true);
        listViews[index].setXListViewListener(new ListLoadListener(this));
    }

    /*
     * 查询彩种记录
     */
    void queryByLotNo(String lotNo) {
        // The lotNo parameter shadows the field of the same name, so this request uses the
        // argument and the field keeps its value.
        pageIndex = 1;
        progressDialog = publicMethod.showProgressDialog(this);
        moneyTradeService.queryTrackList(userNo, lotNo, statusFilter, "" + pageIndex, "" + pageSize, "" + currentTab, listType, logTag);
    }

    /**
     * Once pageIndex reaches totalPages, no request is sent and only the refresh indicators stop.
     * For example, with 3 pages while on page 3, nothing is sent. The "已至尾页" toast appears only
     * while requestEnabled is still set.
     */
    final void loadNextPage() {
        if (pageIndex < totalPages) {
            // pendingAppend makes appendRecords add the next page rather than clear the list. For
            // example, with pageIndex 1, totalPages 3 and pageAdvance set, page 2 is requested. A
            // second gesture before the reply finds both flags cleared and sends nothing. While
            // totalPages is still 0, the else branch runs.
            pendingAppend = true;
            if (pageAdvance) {
                pageAdvance = false;
                pageIndex++;
            }
            if (requestEnabled) {
                requestEnabled = false;
                progressDialog = publicMethod.showProgressDialog(this);
                moneyTradeService.queryTrackList(userNo, lotNo, statusFilter, "" + pageIndex, "" + pageSize, "" + currentTab, listType, logTag);
            }
        } else {
            stopRefreshing();
            if (requestEnabled) {
                ToastUtils.showTextToast(context, "已至尾页");
            }
        }
    }

    /*
     * 弹出全部彩种选取界面
     */
    private void showLotteryPicker() {
        // selectedIndex may be -1 when lotNo was not in the server list. The select listener is
        // attached after the window is shown.
        lotteryWindow.setSelectedPosition(selectedIndex);
        lotteryWindow.setType(0);
        lotteryWindow.show(context, containerTopBar, selectorLabels, container);
        lotteryWindow.setLotterySelectListener(new LotteryPickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.container_all_kind:
                // The arrow points up while the lottery picker is open.
                upArrowImg.setBackgroundResource(R.drawable.comm_arrow_up);
                showLotteryPicker();
                break;
            case R.id.turnOldGoldZhuiHao:
                openOldGoldZhuihao();
                break;
        }
    }

    //打开老金购的追号记录
    private void openOldGoldZhuihao() {
        // Opens another instance of this screen in old-gold mode only, since goldLottery is not
        // passed and defaults to false. Its result comes back as request 1002.
        Intent intent = new Intent(this, ZhuihaoQueryActivity.class);
        intent.putExtra("oldGoldLottery", true);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored, and adapter item i sits at position i + 1. For example, a tap at
        // position 3 opens record index 2.
        if ((position - 1) != -1) {
            try {
                String lotNoString = lotteryManager.getLotteryName(adapters[currentTab].getDataList().get(position - 1).getLotNo(), listType);
                String state = adapters[currentTab].getDataList().get(position - 1).getState();
                // Records whose lottery name resolves to "所有彩种", or whose state is "2", only get a
                // toast. Other records open MoneyDetailZhuihaoActivity with the bean as a
                // Parcelable and both mode flags.
                if (!TextUtils.isEmpty(lotNoString) && lotNoString.equals("所有彩种")) {
                    ToastUtils.showTextToast(context, "暂不支持查看此彩种订单详情。");
                } else if ("2".equals(state)) {
                    ToastUtils.showTextToast(context, "暂不支持查看异常订单");
                } else {
                    Intent intent = new Intent(this, MoneyDetailZhuihaoActivity.class);
                    intent.putExtra("TrackQueryBean", (Parcelable) adapters[currentTab].getDataList().get(position - 1));
                    intent.putExtra("goldLottery", goldLottery);
                    intent.putExtra("oldGoldLottery", oldGoldLottery);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the list only for a fresh page 1, such as a resume, tab switch or filter change. A
     * load-more reply is appended. For example, page 1 after a resume clears and refills the list,
     * while page 2 after load-more extends it.
     */
    void appendRecords(List<TrackQueryBean> records, int tabIndex) {
        loadingMore = false;
        if (!pendingAppend && pageIndex == 1) {
            adapters[tabIndex].getDataList().clear();
        }
        pendingAppend = false;
        adapters[tabIndex].addDataList(records);
        adapters[tabIndex].notifyDataSetChanged();
    }

    /**
     * Rebuilds the picker from the server list. Index 0 is "" and "全部彩种". Each bean adds its code
     * and a label taken from the mode's name map plus overrides, or from the bean's own getLotName
     * when that name is empty. A bean matching lotNo at loop index 2 sets selectedIndex 3 and
     * retitles the screen.
     */
    void buildLotteryLabels(List<MoneyDetailLotteryBean> beans) {
        labelValues = new ArrayList<String>();
        selectorLabels = new ArrayList<String>();
        HashMap<String, String> nameMap;
        if (goldLottery) {
            nameMap = goldLotteryManager.happyBeanLotteryNames;
        } else if (oldGoldLottery) {
            nameMap = goldLotteryManager.goldLotteryNames;
        } else {
            nameMap = lotteryManager.lotteryNames;
        }

        labelValues.add("");
        selectorLabels.add("全部彩种");
        int i = 0;
        String value = "", label = "", name = "";
        for (MoneyDetailLotteryBean bean : beans) {
            value = bean.getLotNo();
            labelValues.add(value);
            name = nameMap.get(value);
            name = resolveLotteryName(name, value);
            label = (TextUtils.isEmpty(name)) ? bean.getLotName() : name;
            selectorLabels.add(label);
            if (!TextUtils.isEmpty(lotNo) && value.equals(lotNo)) {
                selectedIndex = i + 1;
                titleText.setText(label);
            }
            i++;
        }
        // A requested lottery that is absent from the user's list clears the picker selection to
        // -1 and tells the user they have not bought it.
        if (!TextUtils.isEmpty(lotNo) && !labelValues.contains(lotNo)) {
            name = nameMap.get(lotNo);
            name = resolveLotteryName(name, lotNo);
            selectedIndex = -1;
            ToastUtils.showToast(context, "你暂未购买" + name, Toast.LENGTH_SHORT);
        }
    }

    /*
     * 修正彩种名称
     */
    private String resolveLotteryName(String name, String lotno) {
        // Overrides apply only in gold or old-gold mode and only for the listed codes. Any other
        // name comes back unchanged, including null.
        if (goldLottery && "1001".equals(lotno)) {
            name = "乐豆双色球";
        } else if (goldLottery && "2801".equals(lotno)) {
            name = "夜场11选5";
        } else if (goldLottery && "1007".equals(lotno)) {
            name = "夜场时时彩";
        } else if (oldGoldLottery && "1001".equals(lotno)) {
            name = "金币双色球";
        }
        return name;
    }

    /**
     * Acts only on the current tab's list: it stops both indicators and stamps the refresh time
     * with the current date.
     */
    final void stopRefreshing() {
        listViews[currentTab].stopRefresh();
        listViews[currentTab].stopLoadMore();
        listViews[currentTab].setRefreshTime(publicMethod.formatDate(new Date(
                System.currentTimeMillis())));
    }


    @Override
    public void onBetQueryLoaded(List<BetQueryBean> betQueryBeanList,
                  ReturnBean returnBean, String currentPage, String logTag) {

    }

    @Override
    public void onTrackQueryLoaded(List<TrackQueryBean> trackQueryBeanList,
                  ReturnBean returnBean, String currentPage, String logTag) {
        try {
            // Replies with another instance's tag are ignored. totalPages is stored before posting
            // so loadNextPage sees the new bound. A non-numeric total page or current page throws,
            // and the message is not sent.
            if (this.logTag.equals(logTag)) {
                totalPages = Integer.valueOf(returnBean.getTotalPage());
                Message message = handler.obtainMessage();
                message.obj = trackQueryBeanList;
                message.arg1 = Integer.valueOf(currentPage);
                message.what = MSG_PAGE_LOADED;
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccountDetailLoaded(List<AccountDetailQureyBean> accountDetailQureyBeanList,
                  ReturnBean returnBean, String currentPage, String logTag) {

    }

    @Override
    public void onTradeResult(ReturnBean returnBean, String logTag) {

    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String logTag) {
        try {
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", errorMessage);
            bundle.putString("code", errorCode);
            message.setData(bundle);
            // Errors tagged with lotteryRequestCode belong to the lottery-list request. Other tags are
            // parsed as an integer into arg1.
            if (lotteryRequestCode.equals(logTag)) {
                message.what = MSG_REQUEST_ERROR;
                message.obj = errorCode;
            } else {
                message.arg1 = Integer.valueOf(logTag);
                message.what = MSG_LOAD_FAILED;
            }
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackListDetailLoaded(List<TrackListDetailBean> trackListDetailBeanList,
                  ReturnBean returnBean, String logTag) {

    }

    @Override
    public void onLotteryListQuery(ReturnBean returnBean, String logTag) {
        try {
            if (lotteryRequestCode.equals(logTag)) {
                // The JSON result is parsed into lottery beans and posted for buildLotteryLabels.
                // A parse failure is printed and nothing is posted.
                List<MoneyDetailLotteryBean> lotteryBeansList = JsonUtils.parseList(returnBean.getResult(),
                        MoneyDetailLotteryBean.class);
                Message message = handler.obtainMessage();
                message.obj = lotteryBeansList;
                message.what = MSG_RECORDS_LOADED;
                message.sendToTarget();
            }
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrackDetailLoaded(ReturnBean returnBean, String logTag) {

    }

    @Override
    public void onBetQueryPageLoaded(List<BetQueryBean> betQueryBeans, ReturnBean returnBean,
                  String logTag) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*
     * 按优先级选取彩种来源：黄金购、老金购，都未打开时使用公版本
     */
    private void fetchRecords() {
        // The list request is tagged with lotteryRequestCode so that onLotteryListQuery and
        // errorCallBack can tell it apart from record queries.
        String lotteryPlan = "queryLot";
        if (goldLottery) {
            lotteryPlan = "happyBean";
        } else if (oldGoldLottery) {
            lotteryPlan = "gold";
        }
        String type = "2";
        moneyTradeService.queryLotteryList(lotteryPlan, userNo, type, lotteryRequestCode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // Tries on every focus change until showGuidePopWindow reports that it showed. Both
            // gold modes use the "chaseGold" guide type, and the regular mode uses "chaseCash".
            if (!popShown) {
                String type = "chaseCash";
                if (oldGoldLottery || goldLottery) {
                    type = "chaseGold";
                }
                popShown = publicMethod.showGuidePopWindow(this, container,
                        commonPopWindow, commonImgAndTextPopWindow,
                        commonImgPopWindow, shellRW, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets listType for the mode, and gold wins when both flags are true. It must run before the
     * adapters are created because they capture the value.
     */
    public void resolveListType(boolean goldLottery, boolean oldGoldLottery) {
        if (goldLottery) {
            listType = "happyBeanList";
        } else if (oldGoldLottery) {
            listType = "goldList";
        } else {
            listType = "list";
        }
    }
}
