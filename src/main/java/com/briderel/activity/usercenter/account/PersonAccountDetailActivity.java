/*
 * Shows one of three account ledgers (cash, gold or happy-bean, chosen from the goldLottery and
 * oldGoldLottery intent extras) as three swipeable tabs: all records plus two business types. Each
 * tab has its own adapter, list view and amount label, held in arrays indexed by tab. onCreate
 * fixes the mode-dependent detailType, unitName and per-instance request tags before building
 * views, then either sends the user to login or queries the user's balance and the first page.
 * Each page request sends currentTab as its tag. Money-trade replies carrying this instance's
 * requestTag are handed to uiHandler with the tab index in arg1. The package-visible methods such
 * as onTabSelected, onAccountDataLoaded and loadNextPage share the paging state: pageNo,
 * totalPages, loadingMore and the two pending flags.
 */
package com.briderel.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.adapter.AccountDetailAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.SlidingView;
import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.MoneyTradeService;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 我的账户明细
 */
public class PersonAccountDetailActivity extends QmcBaseActivity implements
		View.OnClickListener, callback.MoneyTradeCallback,
		callback.UserCenterCallback, callback.ErrorCallback, handler.ErrorCallback {
    /**
     * Posted by onAccountDetailLoaded as msg.what 0; the handler receives it with the tab index
     * in arg1.
     */
    static final int MSG_LOAD_SUCCESS = 0;

    /**
     * Posted by errorCallBack with the tab index in arg1 and the error message and code in the
     * data bundle under "message" and "code".
     */
    static final int MSG_LOAD_ERROR = 1;

    @Inject
    MoneyTradeService moneyTradeService;

    @Inject
    com.briderel.util.PublicMethod publicMethod;

    @Inject
    private storage.ShellRW shellRW;

    @Inject
    UserBean userBean;

    @Inject
    private UserUtils userUtils;

    @Inject
    private UserCenterService userCenterService;

    @InjectView(R.id.topTitleText)
    private TextView topTitleText;

    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;

    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;

    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;

    @InjectView(R.id.personAccountDetailLayout)
    private LinearLayout personAccountDetailLayout;

    @InjectView(R.id.container)
    private LinearLayout container;

    @InjectView(R.id.topSelectBtn)
    TextView topSelectBtn;

    @InjectView(R.id.container_topbar)
    private RelativeLayout containerTopbar;

    @Inject
    private QmcActivityManager qmcActivityManager;

    @InjectView(R.id.account_GoldLayout)
    private RelativeLayout accountGoldLayout;

    @InjectView(R.id.account_turnOldGold)
    private TextView oldGoldButton;

    @Inject
    private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;
	/**
	 * Refers to this activity itself and is used wherever a Context is passed, including inside
	 * the inner click listener.
	 */
	Context context = this;

	/**
	 * Position in the time selector list; the default 2 maps through updateTimeRange to the
	 * initial timeRange "1", so the two start in step.
	 */
	int timeSelectorIndex = 2;

	/**
	 * Created in a field initializer with this activity, before onCreate; its pages and titles are
	 * only set up later in initTabTitles.
	 */
	private SlidingView slidingView = new SlidingView(this);

	/**
	 * This and the other per-tab arrays (moneyValueViews, noListDataLayouts, listViews) are
	 * indexed 0 for all records and 1 and 2 for the business types set in setBusinessType;
	 * initListItem fills each slot.
	 */
	AccountDetailAdapter[] adapters = new AccountDetailAdapter[3];

	TextView moneyValueViews[] = new TextView[3];

	RelativeLayout noListDataLayouts[] = new RelativeLayout[3];

	/**
	 * Taken from the third tab's page only.
	 */
	TextView noListDataText;


	public ProgressDialog progressDialog = null;

	/**
	 * Sent with every request as the tab tag; replies return it as the tag or tabIndex string,
	 * which is parsed back to pick the adapter.
	 */
	int currentTab = 0;

	/**
	 * 1-based page to request; reset to 1 by onTabSelected and advanced only in loadNextPage.
	 */
	int pageNo = 1;

	int pageSize = 10;

	/**
	 * Filled from each reply's total page count; loadNextPage stops asking once pageNo reaches it.
	 */
	int totalPages = 0;

	/**
	 * Code sent as the time range, rewritten from timeSelectorIndex by updateTimeRange.
	 */
	String timeRange = "1";

	/**
	 * Empty for the all-records tab, otherwise a mode-specific code chosen by setBusinessType.
	 */
	String businessType = "";

    String totalAmt = "";

	/**
	 * When true, the next loaded page is appended rather than replacing the list; cleared after
	 * each load.
	 */
	boolean loadingMore = false;

	/**
	 * Label for each tab's amount line: tab 0 shows a balance, tabs 1 and 2 a total.
	 */
	private String[] balanceLabelsCash = { "现金余额：", "合计：", "合计：" };
	private String[] balanceLabelsGold = { "金币余额：", "合计：", "合计：" };
    private String[] balanceLabelsHappyBean = {"乐豆余额：", "合计：", "合计：",};
	/**
	 * Text colors per tab for the label and the amount; only tab 2 differs, and the cash and other
	 * arrays hold the same values.
	 */
	private int[] incomeColorsCash = {
			R.color.person_account_income_text_color,
			R.color.person_account_income_text_color,
			R.color.common_item_text_red_color };
	private int[] incomeColorsOther = {
			R.color.person_account_income_text_color,
			R.color.person_account_income_text_color,
			R.color.common_item_text_red_color };

	PullRefreshLoadListView[] listViews = new PullRefreshLoadListView[3];

    @Inject
    private LotteryManager lotteryManager;

    /**
     * 判断是否金币彩种
     */
    protected boolean goldLottery = false;

	/**
	 * 由于多个历史流水账户页面使用，该参数用于控制显示单位 如：元， 金币, 乐豆
	 */
	String unitName = "元";
    /**
     * 请求唯一标识
     */
	String requestTag = "PersonAccountDetailActivity";

	/**
	 * Cleared whenever a page arrives in onAccountDataLoaded.
	 */
	boolean refreshing = false;

	/**
	 * When set, the next loadNextPage call advances pageNo once and clears it.
	 */
	boolean pageIncrementPending = false;

	/**
	 * Starts true; loadNextPage sends a request, or shows the last-page toast, only while it is
	 * set, and clears it when sending.
	 */
	boolean loadPending = true;

    /**
     * Gets this instance's hashCode appended in onCreate, so errorCode_SUCCESS ignores user-info
     * replies meant for other screens.
     */
    private String userInfoTag = "PersonAccountDetailActivityUserInfo";
    /**
     * Receives the replies passed to updatePersonalInfo; built with this activity in a field
     * initializer.
     */
    private handler.ResultHandler personalInfoUpdater = new handler.ResultHandler(this);

    /**
     * Holds the result of showGuidePopWindow, so the guide is tried again on each focus change
     * until a call returns true.
     */
    private boolean popWindowShown = false;


	/**
	 * 显示老版金币的标记
	 */
    boolean oldGoldLottery = false;

    /**
     * 账户明细类型, 取值: accountDetail, goldAccountDetail, happyBeanAccountDetail
     */
    String detailType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.person_account_detail_main);

        try {
            // Both flags default to false, which selects the cash ledger; goldLottery takes
            // precedence over oldGoldLottery in resolveDetailType, initViews and initListItem.
            goldLottery = getIntent().getBooleanExtra("goldLottery", false);
            oldGoldLottery = getIntent().getBooleanExtra("oldGoldLottery", false);

            // The identity hash makes both tags unique per instance; openOldGoldDetail starts a
            // second instance of this same class, and replies are matched against these tags.
            requestTag = requestTag + hashCode();
            userInfoTag = userInfoTag + hashCode();

            userBean = userUtils.getUserBean();

            // detailType and unitName must be set before initViews, because initListItem passes
            // both to each adapter and uses unitName in the amount text.
            resolveDetailType(goldLottery, oldGoldLottery);

            resolveUnitName(detailType);

            initViews();

            // Not logged in: the login screen returns through onActivityResult with request 1001,
            // which then loads the first page.
            if (!userUtils.isLogin()) {
                Intent loginIntent = new Intent(PersonAccountDetailActivity.this, UserLoginActivity.class);

                startActivityForResult(loginIntent, 1001);
            } else {
                // Logged in: the reply for userInfoTag is handled in errorCode_SUCCESS, which
                // updates the tab 0 balance, while the first page loads.
                userCenterService.registerUserCenterCallback(this);
                userCenterService.queryUserInfo(userBean.getUserno(), userInfoTag);

                requestFirstPage();
            }

            // Runs on both paths; the start tab comes from the "slindingIndex" extra, default 0.
            initSlidingIndex();
            qmcActivityManager.addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    private void initSlidingIndex() {
        int slidingIndex = getIntent().getIntExtra("slindingIndex", 0);
        slidingView.setCurrentItem(slidingIndex);
    }

    /**
     * Shows a progress dialog and registers for data callbacks before the request and for error
     * callbacks after it. Then asks for page pageNo of the current tab with the current time range
     * and business type.
     */
    private void requestFirstPage() {
        progressDialog = publicMethod.showProgressDialog(context);
        moneyTradeService.registerMoneyTradeCallback(this);
        moneyTradeService.queryAccountDetail(userBean.getUserno(), "" + pageNo, "" + pageSize, timeRange, businessType, "" + currentTab, detailType, requestTag);
        moneyTradeService.registerErrorCallback(this);
    }

    /**
     * Undoes the registrations made in onCreate and requestFirstPage with both services and the
     * activity manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        moneyTradeService.unregisterListener(this);
        userCenterService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results act. 1001 is the login request from onCreate, and 1002 is the
        // nested old-gold ledger from openOldGoldDetail, whose finish always reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                userBean = userUtils.getUserBean();
                requestFirstPage();
            } else if (requestCode == 1002) {
                // The nested instance registers itself with the same service, so this instance
                // registers its error callback again when it returns.
                moneyTradeService.registerErrorCallback(this);
            }
        }

    }

	private void initViews() {
		backFinishBtn.setOnClickListener(this);
		topSelectBtn.setOnClickListener(this);
		oldGoldButton.setOnClickListener(this);
		topImageViewUp.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);

        topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);

        if (goldLottery) {
            accountGoldLayout.setVisibility(View.VISIBLE);
        } else {
            accountGoldLayout.setVisibility(View.GONE);
        }

        // Tab titles and the page title depend on the mode, with goldLottery checked first.
        String[] titles = null;
        if (goldLottery) {
            titles = new String[]{"账户", "获取", "使用"};
            topCenterTitle.setText("乐豆账户明细");
        } else if (oldGoldLottery) {
            titles = new String[]{"账户明细", "兑换金币", "兑换彩金"};
            topCenterTitle.setText("金币账户明细");
        } else {
            titles = new String[]{"账户", "充值", "提现"};
            topCenterTitle.setText("现金账户明细");
        }
        initTabTitles(titles);
	}

    /**
     * All three pages inflate the same layout and initListItem wires each with its tab index. The
     * sliding view then gets the pages and titles, a cursor one third of the screen wide (screen
     * width / titles length), and tab 0 as current.
     */
    private void initTabTitles(String[] accounts) {
        List<View> listView = new ArrayList<View>();

        LayoutInflater mInflater = LayoutInflater.from(context);

        View view_0 = mInflater.inflate(R.layout.person_account_detail, null);
        View view_1 = mInflater.inflate(R.layout.person_account_detail, null);
        View view_2 = mInflater.inflate(R.layout.person_account_detail, null);

        noListDataText = (TextView) view_2.findViewById(R.id.noListDataText);

        initListItem(view_0, 0);
        initListItem(view_1, 1);
        initListItem(view_2, 2);

        listView.add(view_0);
        listView.add(view_1);
        listView.add(view_2);

        slidingView.setupViews(accounts, listView, personAccountDetailLayout, 15, new int[]{getResources().getColor(R.color.jc_xi_data_text), getResources().getColor(R.color.slidingView_title_color)});
        slidingView.setTitleHeight(40.0F);
        slidingView.setCursor(publicMethod.getScreenWidth() / accounts.length, 0, R.drawable.comm_corsor);
        slidingView.setTitleLineColor(R.color.gray);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
        slidingView.setCurrentTab(0);

        initSlidingListeners();
    }

    /**
     * Both listeners are built with this activity.
     */
    private void initSlidingListeners() {
        slidingView.setOnPageChangeListener(new PersonAccountPageChangeListener(this));
        slidingView.setOnTabSelectListener(new PersonAccountTabSelectListener(this));
    }

	/**
	 * Same request as requestFirstPage but without registering callbacks, so it relies on those
	 * registrations already being in place.
	 */
	private void requestAccountDetailPage() {
		progressDialog = publicMethod.showProgressDialog(context);
        moneyTradeService.queryAccountDetail(userBean.getUserno(), "" + pageNo, "" + pageSize,
				timeRange, businessType, "" + currentTab, detailType, requestTag);
	}

    /**
     * Restarts at page 1 and sets the business type for the chosen tab; the request's tab tag is
     * read from currentTab, so currentTab must already hold the new tab.
     */
    void onTabSelected(int tabIndex) {
		pageNo = 1;
		setBusinessType(tabIndex);
		requestAccountDetailPage();
	}

    /**
     * Labels and colors come from the per-mode arrays at this tab index. Tab 0 shows the stored
     * balance for the mode followed by unitName, or 0.00 when none is stored; an empty cash
     * balance shows "0.00元". Tabs 1 and 2 always start at 0.00 plus the unit.
     */
    private void initListItem(View view, int index) {
		TextView textMoneyKind = (TextView) view.findViewById(R.id.textMoneyKind);
		moneyValueViews[index] = (TextView) view.findViewById(R.id.textMoneyValue);
		noListDataLayouts[index] = (RelativeLayout) view.findViewById(R.id.noListDataLayout);

		if (goldLottery) {
			textMoneyKind.setText(balanceLabelsHappyBean[index]);
			textMoneyKind.setTextColor(getResources().getColor(incomeColorsOther[index]));
			moneyValueViews[index]
					.setTextColor(getResources().getColor(incomeColorsOther[index]));
		} else if (oldGoldLottery) {
			textMoneyKind.setText(balanceLabelsGold[index]);
			textMoneyKind.setTextColor(getResources().getColor(incomeColorsOther[index]));
			moneyValueViews[index]
					.setTextColor(getResources().getColor(incomeColorsOther[index]));
		} else {
			textMoneyKind.setText(balanceLabelsCash[index]);
			textMoneyKind.setTextColor(getResources().getColor(incomeColorsCash[index]));
			moneyValueViews[index]
					.setTextColor(getResources().getColor(incomeColorsCash[index]));
		}
		
		Double moneyValue = 0.00;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		if (index == 0) {
            String balance;
            if (goldLottery) {
                balance = userBean.getUserAccountBean().getHappyBeanBalance();
            } else if (oldGoldLottery) {
                balance = userBean.getUserAccountBean().getGoldBalance();
            } else {
                balance = userBean.getUserAccountBean().getBalance();
            }
			if (!TextUtils.isEmpty(balance)) {
                moneyValueViews[index].setText(balance + unitName);
			} else {
                moneyValueViews[index].setText(decimalFormat.format(moneyValue) + unitName);
			}
		} else if (index == 1) {
            moneyValueViews[index].setText(decimalFormat.format(moneyValue) + unitName);
		} else {
            moneyValueViews[index].setText(decimalFormat.format(moneyValue) + unitName);
		}
		
		// Each tab gets its own adapter built with detailType and unitName, with load-more
		// enabled.
		listViews[index] = (PullRefreshLoadListView) view.findViewById(R.id.cashQueryListView);
        adapters[index] = new AccountDetailAdapter(context, detailType, lotteryManager, unitName);
		listViews[index].setAdapter(adapters[index]);
		listViews[index].setPullLoadEnable(true);
		// Only the cash ledger's tab 1 opens a detail screen on item click; every other list gets
		// a listener that does nothing.
		if (index == 1 && !goldLottery && !oldGoldLottery) {
			listViews[index].setOnItemClickListener(new RechargeDetailClickListener());
		} else {
			listViews[index].setOnItemClickListener(new EmptyItemClickListener());
		}
		listViews[index].setXListViewListener(new PersonAccountRefreshListener(this));
	}

    /**
     * Parses the reply into a UserAccountBean, replaces it on userBean and saves it. Then rewrites
     * only tab 0's amount by the same rules as initListItem.
     */
    private void updateBalance(ReturnBean returnBean) {
        UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUserBean(userBean);

		Double moneyValue = 0.00;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String balance;
        if (goldLottery) {
            balance = userBean.getUserAccountBean().getHappyBeanBalance();
        } else if (oldGoldLottery) {
            balance = userBean.getUserAccountBean().getGoldBalance();
        } else {
            balance = userBean.getUserAccountBean().getBalance();
        }
		if (!TextUtils.isEmpty(balance)) {
            moneyValueViews[0].setText(balance + unitName);
		} else {
            moneyValueViews[0].setText(decimalFormat.format(moneyValue) + unitName);
		}

	}


	@SuppressWarnings({ "unchecked" })
    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String tag) {
        // Delegates to personalInfoUpdater with the "single" mode string and the reply's tag.
        personalInfoUpdater.handleResult(returnBean, tag, "single");
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public void errorCode_SUCCESS(BaseBean obj, String tag) {
        try {
            // Only replies carrying this instance's user-info tag update the balance; any cast or
            // parse failure is only printed.
            if (userInfoTag.equals(tag)) {
                updateBalance((ReturnBean) obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void errorCode_SUCCESS(List<BaseBean> obj, String tag) {
		
	}

	@Override
	public void onBetQueryLoaded(List<BetQueryBean> beans, ReturnBean returnBean, String tag,
            String message) {

	}

	@Override
	public void onTrackQueryLoaded(List<TrackQueryBean> beans, ReturnBean returnBean,
            String tag, String message) {

	}

	@Override
	public void onAccountDetailLoaded(List<AccountDetailQureyBean> beans, ReturnBean returnBean,
			  String tag, String message) {
		try {
			// Here message carries the request tag and tag carries the tab index string; replies
			// for other instances are dropped. totalPages and totalAmt are stored before the list
			// is posted to uiHandler with the tab in arg1. A non-numeric total page or tab index
			// throws, is printed, and posts nothing.
			if (requestTag.equals(message)) {
				totalPages = Integer.valueOf(returnBean.getTotalPage());
                totalAmt = returnBean.getTotalAmt();
				Message msg = uiHandler.obtainMessage();
				msg.obj = beans;
				msg.arg1 = Integer.valueOf(tag);
				msg.what = MSG_LOAD_SUCCESS;
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTradeResult(ReturnBean returnBean, String tag) {

	}

	@Override
	public void errorCallBack(String errorNo, String errorCode,
			String errorMessage, String tabIndex) {
		// Unlike data replies, errors are not filtered by requestTag; tabIndex must parse as an
		// integer or nothing is posted.
		try {
			Message msg = uiHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("message", errorMessage);
			bundle.putString("code", errorCode);
			msg.setData(bundle);
			msg.arg1 = Integer.valueOf(tabIndex);
			msg.what = MSG_LOAD_ERROR;
			msg.sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialized with the other fields when the activity is constructed, before any callback can
	 * arrive.
	 */
	private Handler uiHandler = new PersonAccountDetailHandler(this);

	@Override
	public void errorCode_ERROR(String errorCode, String message,
			String errorDetail, String tag) {

	}

	@Override
	public void onTrackListDetailLoaded(List<TrackListDetailBean> beans, ReturnBean returnBean, String tag) {

	}

	@Override
	public void onTrackDetailLoaded(ReturnBean obj, String tag) {

	}

    @Override
    public Context getContext() {
        return this;
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.topSelectBtn:
			showTimeSelector();
			break;
		case R.id.account_turnOldGold:
			openOldGoldDetail();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
        // Cancels outstanding money-trade requests and always sets RESULT_OK, whatever the reason
        // for closing.
        moneyTradeService.cancelRequests();
		setResult(RESULT_OK);
		super.finish();
	}

	/**
	 * Opens a second instance of this activity in old-gold mode; its return is handled as request
	 * 1002.
	 */
	private void openOldGoldDetail() {
		Intent intent = new Intent(PersonAccountDetailActivity.this,
                PersonAccountDetailActivity.class);
		intent.putExtra("oldGoldLottery", true);
		startActivityForResult(intent, 1002);
	}

	@Override
	public void onLotteryListQuery(ReturnBean obj, String tag) {

	}

	@Override
	public void onBetQueryPageLoaded(List<BetQueryBean> beans, ReturnBean returnBean, String tag) {

	}

	class EmptyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
        }
    }

	class RechargeDetailClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            // Position 0 does not open the detail screen, which is started without extras.
            if (position >= 1) {
                startActivity(new Intent(context, PersonAccountDetailInfoActivity.class));
            }
        }
    }

	/**
	 * Reads the choices from the time selector string array and opens the popup under topSelectBtn
	 * with timeSelectorIndex preselected; PersonAccountSelectListener handles the selection.
	 */
	private void showTimeSelector() {
		List<String> listData = Arrays.asList(getResources().
                getStringArray(R.array.person_center_time_selector));
		lotteryTimeSelectorWindow.setSelectedIndex(timeSelectorIndex);
		lotteryTimeSelectorWindow.showPopWindow(context, topSelectBtn, listData);
		lotteryTimeSelectorWindow.setOnItemSelectListener(new PersonAccountSelectListener(this));
	}


	/**
	 * Empties only the current tab's adapter; exceptions are printed.
	 */
	final void clearAdapter() {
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
	 * Maps the selector index to the timeRange code: 0 gives "5", 1 gives "4", 2 gives "1", 3
	 * gives "3", and any other index leaves timeRange unchanged. Requests read timeRange, so this
	 * must run after timeSelectorIndex changes for the change to reach them.
	 */
	final void updateTimeRange() {
        switch (timeSelectorIndex) {
        case 0:
            timeRange = "5";
            break;
        case 1:
            timeRange = "4";
            break;
        case 2:
            timeRange = "1";
            break;
        case 3:
            timeRange = "3";
            break;
        default:
            break;
        }
    }
	
	/**
	 * Tab 0 clears the business type to ask for all records; tabs 1 and 2 take a mode-specific
	 * code, checking oldGoldLottery before goldLottery. For example, cash mode on tab 2 gives "5".
	 * Each known tab records an analytics event; any other index clears the type without one.
	 */
	private void setBusinessType(int i){
        switch (i) {
        case 0:
            businessType = "";
            ActionTracker.onEvent(context, "specific_account");
            break;
        case 1:
            if (oldGoldLottery) {
				businessType = "22";
            } else if (goldLottery) {
                businessType = "37";
            } else {
				businessType = "2";
            }
            ActionTracker.onEvent(context, "specific_recharge");
            break;
        case 2:
            if (oldGoldLottery) {
                businessType = "21";
            } else if (goldLottery) {
                businessType = "999";
            } else {
				businessType = "5";
            }
            ActionTracker.onEvent(context, "specific_withdrawal");
            break;
        default:
			businessType = "";
            break;
        }
	}

    /**
     * Fills adapters[tag], where tag is the tab index from the reply, not necessarily currentTab.
     * Unless loadingMore is set the old rows are cleared first, so a first page or refresh
     * replaces the list and a later page appends; both flags are reset afterwards.
     */
    void onAccountDataLoaded(List<AccountDetailQureyBean> beans, int tag) {
		refreshing = false;
		if (!loadingMore) {
            adapters[tag].getDataList().clear();
		}

		publicMethod.dismissProgressDialog(progressDialog);
        adapters[tag].addList(beans);
        adapters[tag].notifyDataSetChanged();
		loadingMore = false;

	}
	
	/**
	 * 停止刷新updateTime：刷新时间提示
	 */
	final void stopRefreshing(){
        // Acts only on the current tab's list: stops both indicators and stamps the refresh time
        // with now.
        listViews[currentTab].stopRefresh();
        listViews[currentTab].stopLoadMore();
        listViews[currentTab].setRefreshTime(publicMethod.formatDate(new Date(System.currentTimeMillis())));
	}
	
	/**
	 * While pageNo is below totalPages it marks the load as an append. It advances pageNo only if
	 * pageIncrementPending is set and sends only if loadPending is set, clearing each flag as it
	 * is used. For example, with pageNo 2, totalPages 3 and both flags set, page 3 is requested;
	 * the next call finds 3 < 3 false and stops the indicators.
	 */
	final void loadNextPage() {
		if (pageNo < totalPages) {
			loadingMore = true;
			if (pageIncrementPending) {
				pageIncrementPending = false;
				pageNo++;
			}
            if (loadPending) {
                loadPending = false;
                progressDialog = publicMethod.showProgressDialog(context);
                moneyTradeService.queryAccountDetail(userBean.getUserno(), "" + pageNo, "" + pageSize,
                        timeRange, businessType, "" + currentTab, detailType, requestTag);

            }
		} else {
			stopRefreshing();
			if (loadPending) {
                toast.ToastUtils.showTextToast(context, "已至尾页");
            }
		}
	}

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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        try {
            // Uses the guide key "accountGold" for either coin mode and "accountCash" otherwise.
            if (!popWindowShown) {
                String checkType = "accountCash";
                if (oldGoldLottery || goldLottery) {
                    checkType = "accountGold";
                }
                popWindowShown = publicMethod.showGuidePopWindow(this, container, commonPopWindow, commonImgAndTextPopWindow,
                        commonImgPopWindow, shellRW, checkType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * goldLottery arrives as isLeDou and oldGoldLottery as isJinBi; the first flag wins if both
     * are set.
     */
    private void resolveDetailType(boolean isLeDou, boolean isJinBi) {
        if (isLeDou) {
            detailType = "happyBeanAccountDetail";
        } else if (isJinBi) {
            detailType = "goldAccountDetail";
        } else {
            detailType = "accountDetail";
        }
    }

    /**
     * Unit follows detailType; any other value falls back to "元".
     */
    private void resolveUnitName(String detailType) {
        if ("happyBeanAccountDetail".equals(detailType)) {
            unitName = "乐豆";
        } else if ("goldAccountDetail".equals(detailType)) {
            unitName = "金币";
        } else {
            unitName = "元";
        }
    }

    /**
     * These injected popups are passed to showGuidePopWindow in onWindowFocusChanged.
     */
    @Inject
    private CommonPopWindow commonPopWindow;

    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;

    @Inject
    private CommonImgPopWindow commonImgPopWindow;

}
