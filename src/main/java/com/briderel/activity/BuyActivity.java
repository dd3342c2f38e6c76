/*
 * Builds the lottery purchase hall screen, a two-page sliding view. The first page is a list of
 * lotteries in a computed order with a footer icon grid. The second is a grid page with gold
 * lotteries, interest activities and prize sections. onCreate registers this activity as listener
 * and error callback with several injected services, then fires their requests. The replies come
 * back through callbacks and are dispatched in errorCode_SUCCESS by the request tag string that
 * was sent. Pull-to-refresh repeats most requests and runs HomeDataTask to re-fetch lottery info
 * in the background. lotteryOrderList and formatIcons are shared with the adapters, and onDestroy
 * unregisters from every service onCreate registered with.
 */
package com.briderel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.HelpCenterActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.adapter.BottomIconAdapter;
import com.briderel.adapter.InterestActivitiesAdapter;
import com.briderel.adapter.LotteryExtraAdapter;
import com.briderel.adapter.LotteryNewAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.AdvertSliderViewFlipper;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.QmcGridView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullToRefreshLayout;
import com.briderel.component.scrollrefresh.HeaderViewPager;
import com.briderel.component.scrollrefresh.ScrollableHelper;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.AdvertImageService;
import com.briderel.controller.service.GoldConfigService;
import com.briderel.controller.service.LotteryHallService;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.GoldLotteryBean;
import com.briderel.model.ImageUrl;
import com.briderel.model.InterestActivitiesBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.format.FormatIconDataBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.AnalyticsUtils;
import com.briderel.util.CheckUtil;
import com.briderel.util.DensityUtils;
import com.briderel.util.FileUtils2;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import imagecache.ImageCache;
import callback.AdvertImageListener;
import callback.GoldConfigCallback;
import callback.LotteryHallListener;
import callback.MainTabLayoutListener;
import callback.MainTabListener;
import callback.MarketingCallback;
import callback.QmcSystemListener;
import goldlottery.GoldLotteryListAdapter;
import handler.ErrorCallback;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import storage.ShellRW;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 购彩大厅
 * 
 */
public class BuyActivity extends RoboActivity implements View.OnClickListener,
		ErrorCallback, HeaderViewPager.HeaderViewPagerListener, ScrollableHelper.ScrollChildListener,
		AdvertImageListener, MarketingCallback, MainTabListener,
		MainTabLayoutListener, QmcSystemListener, GoldConfigCallback,
		callback.ErrorCallback, LotteryHallListener {
	
	/**
	 * Request codes compared only in onActivityResult, and only when the result is RESULT_OK; the
	 * if-chain there takes the first match, so every value must stay distinct.
	 */
	private final int loginRequestCode = 1000;
	private final int rechargeRequestCode = 1001;
	private final int moneyDetailRequestCode = 1002;
	private final int signRequestCode = 1003;
    private final int couponRequestCode = 1004;
	
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it starts at zero,
	 * so 0 + 3000 is far below the clock and the first press can never exit.
	 */
	private long lastBackPressTime;
	
	private LayoutInflater inflater;

	@InjectView(R.id.text_title)
	ImageView titleText;
	@InjectView(R.id.titleBarLayout)
	RelativeLayout titleBarLayout;
	
	@InjectView(R.id.buyLotterySetting)
	private ImageView settingButton;
	
	@InjectView(R.id.buyLotteryHelp)
	private ImageView helpButton;
	
	@InjectView(R.id.buyMainLayout)
	private LinearLayout mainLayout;
	
	@InjectView(R.id.scrollableLayout)
	private HeaderViewPager scrollableLayout;
	
	@InjectView(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	
	@InjectView(R.id.parentLayout)
	FrameLayout parentLayout;
	
	@InjectView(R.id.marketMessageText)
	private ScrollTextViewLayout marketMessageText;

	@InjectView(R.id.adverViewFlipper)
	private AdvertSliderViewFlipper advertViewFlipper;
	
	@InjectView(R.id.lotteryGridView)
	private QmcGridView lotteryGridView;
	
	/**
	 * Inflated in initListAndGrids as page 0 of the sliding view; it is also the view handed to
	 * HeaderViewPager through getHeaderView.
	 */
	private ListView mainListView;
	
	/**
	 * Returned by getHeaderView; stays null until initListAndGrids sets it to mainListView.
	 */
	View headerView;
	
	/**
	 * Holds whichever guide overlay was inflated last; both create methods overwrite it.
	 */
	View guideView;
	
	// 彩种排序列表
	private List<Map<String, String>> lotteryOrderList = new ArrayList<Map<String, String>>();

	@Inject
	private AdvertImageService advertImageService;
	
	@Inject
	private MarketingService marketingService;
	
	@Inject
	private GoldConfigService goldConfigService;

	/**
	 * Built around this activity; most service callbacks below forward their bean and tag to it in
	 * "single" mode instead of handling them directly.
	 */
	private ResultHandler responseHandler = new ResultHandler(this);

	@Inject
	private LotteryHallService lotteryHallService;

	@Inject
	private QmcErrorHandler errorHandler;
	
	@Inject
	private LotteryManager lotteryManager;
	
	@Inject
	private LotteryExtraAdapter lotteryExtraAdapter;
	
	@Inject
	private LotteryNewAdapter lotteryNewAdapter;
	
	@Inject
	private GoldLotteryManager goldLotteryManager;
	
	/**
	 * Created in loadGoldLotteries; refreshGoldLotteries calls it without a null check, so
	 * loadGoldLotteries must have run first.
	 */
	private GoldLotteryListAdapter goldLotteryAdapter;
	
	private GridView goldLotteryGridView;
	
	/**
	 * These keys double as request codes. "advertImage" is matched literally in errorCode_SUCCESS,
	 * and marketingKey is matched in onMarketingResult and errorCode_SUCCESS, so a rename must change
	 * both sides.
	 */
	private String advertImageKey = "advertImage";
	/**
	 * Set by loadAdvertMessage only when a "buyHall" bean is found and never cleared here, so the
	 * last match is kept across later calls.
	 */
	private AlertMsgBean alertMsg = null;
	
	private String marketingKey = "buyActivityMarcket";
	
	@Inject
	private PublicMethod publicMethod;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@Inject
	private CheckUtil checkUtil;
	@Inject
	private QmcSystemService qmcSystemService;
	@Inject
	private FormatSettingManager formatSettingManager;
	
	private List<FormatIconDataBean> formatIcons;
	
	private BottomIconAdapter bottomIconAdapter;
	
	@Inject
	private HttpCommonInterface httpCommonInterface;
	
	@Inject
	private CommonPopWindow commonPopWindow;
	@Inject
	private CommonImgPopWindow commonImgPopWindow;
	@Inject
	private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
	
	int[] titleImageIds = { R.drawable.lottery_main_title_text001,
			R.drawable.lottery_main_title_text002, R.drawable.lottery_main_title_text003,
			R.drawable.lottery_main_title_text004, R.drawable.lottery_main_title_text005,
			R.drawable.lottery_main_title_text006, R.drawable.lottery_main_title_text007};
	/**
	 * Its pages come from slidingViews, which initListAndGrids fills before initSlidingView passes
	 * them to setupViews; that is why initViews calls them in that order.
	 */
	SlidingView slidingView = new SlidingView(this);
	List<View> slidingViews = new ArrayList<View>();
	/**
	 * The array length sets both the page count and the cursor width in initSlidingView (screen
	 * width divided by 2).
	 */
	private String[] slidingTitles = new String[] { "购彩大厅", "娱乐广场" };

	private GridView interestActivitiesGridView, prizesGridView;
	private InterestActivitiesAdapter interestActivitiesAdapter, prizesAdapter;
	private LinearLayout activityConfigLayout;
	private LinearLayout interestActivitiesLayout;
	private RelativeLayout prizesLayout;
	private View lineView, secondLineView;

	@Inject
	ShellRW shellRW;
	@Inject
	private UserUtils userUtils;

	String[] slidingTags = { "sy_gcdt", "sy_ylgc" };

	/**
	 * setContentView must run first because roboguice binds the InjectView fields only once the
	 * content view is set. Listeners are registered with each service before that service's
	 * request goes out, so the reply has somewhere to land.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The whole setup shares one try; an exception in any step silently skips every later step
		// while the activity stays open.
		try {
			setContentView(R.layout.lottery);
			
			inflater = LayoutInflater.from(this);
			
			initViews();

			registerTabLayoutListener();

			registerTabEventListener();
			
			qmcActivityManager.addActivity(this);
			
			qmcSystemService.registerSystemListener(this);
			
			lotteryHallService.registerLotteryHallListener(this);

			lotteryHallService.registerErrorCallback(this);

			bindButtonListeners();
			
			// The "lotteryInfo" tag is what errorCode_SUCCESS matches to rebuild the lottery list
			// once this reply arrives.
			lotteryHallService.requestLotteryInfo("lotteryInfo");
			
			advertImageService.registerAdvertImageListener(this);

			advertImageService.registerErrorCallback(this);

			goldConfigService.registerGoldConfigCallback(this);
			
			goldConfigService.registerErrorCallback(this);
			
			// The "BuyMainGoldLottery" tag routes the reply to refreshGoldLotteries in
			// errorCode_SUCCESS; refreshData sends the same request with the same tag.
			goldConfigService.requestGoldConfig(AppConfig.plusStatusThirdUrl, "BuyMainGoldLottery");
			
			loadAdvertImage();
			
			createShortcutIfNeeded();
			
			loadMarketingMessage();

			setTitleClickListener();
			
			showStartGuide();
			
			loadTopIcons();
			
			loadTopImages();
			
			// Top and bottom icon requests pass this activity as the listener and are gated by
			// FileUtils2.shouldRequest, so they may not be sent on every launch.
			loadBottomIcons();

		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * Order matters: initAdapters sets formatIcons before initFooterView reads it, and
	 * initListAndGrids fills slidingViews before initSlidingView uses them.
	 */
	private void initViews() {
		try {
			initAdapters();
			initListAndGrids();
			initSlidingView();
			setRefreshListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 protected void setRefreshListener() {
	        pullToRefreshLayout.setOnRefreshListener(new BuyPullRefreshListener(this));
	 }
	 
	 /**
	  * Repeats the startup requests on pull-to-refresh. Unlike loadAdvertImage, the advert request
	  * here skips the shouldRequest check, and the marketing message is not requested again.
	  * HomeDataTask ends the refresh indicator when its result is posted.
	  */
	 final void refreshData() {
		 try {
			 new HomeDataTask().execute("");
			 advertImageService.requestAdvertImages(advertImageKey, "advert");
			 loadTopIcons();
			 loadBottomIcons();
			 goldConfigService.requestGoldConfig(AppConfig.plusStatusThirdUrl, "BuyMainGoldLottery");
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	private void initListAndGrids() {

		// This activity supplies both the scrollable container and the sub-view container, so
		// HeaderViewPager reaches the list through getHeaderView and page swiping through
		// setSlidingEnabled.
		scrollableLayout.setCurrentScrollableContainer(this);
		scrollableLayout.setSubViewScrollableContainer(this);

		// The 48 dp top offset is converted to pixels for the current screen density before it is
		// passed on.
		scrollableLayout.setTopOffset(DensityUtils.dp2px(48.0F, this));
		scrollableLayout.setOnScrollListener(new BuyScrollAlphaListener(this));
		mainListView = (ListView) inflater.inflate(R.layout.buy_main_listview, null);
		View gridViewLayout = inflater.inflate(R.layout.buy_main_gridview, null);
		goldLotteryGridView = (QmcGridView) gridViewLayout.findViewById(R.id.goldLotteryGridView);
		interestActivitiesGridView = (QmcGridView) gridViewLayout.findViewById(R.id.interestActivitiesGridView);
		prizesGridView = (QmcGridView) gridViewLayout.findViewById(R.id.prizesGridView);
		activityConfigLayout = (LinearLayout) gridViewLayout.findViewById(R.id.activityConfig);
		interestActivitiesLayout = (LinearLayout) gridViewLayout.findViewById(R.id.interestActivitiesLayout);
		prizesLayout = (RelativeLayout) gridViewLayout.findViewById(R.id.prizesLayout);
		lineView = gridViewLayout.findViewById(R.id.lineView);
		secondLineView = gridViewLayout.findViewById(R.id.secondLineView);
		TextView morePrizesTextView = (TextView) gridViewLayout.findViewById(R.id.morePrizes);
		morePrizesTextView.setOnClickListener(new BuyActionDetailClickListener(this));
		// Page order is list first, grid second, matching the order of slidingTitles.
		slidingViews.add(mainListView);
		slidingViews.add(gridViewLayout);
		headerView = mainListView;
		
		// The footer is added before setAdapter below; older Android versions reject addFooterView
		// on a ListView that already has an adapter.
		initFooterView();
		
		// Startup uses only the saved or default order, because the hall info that fetchOrderList
		// prefers has not arrived yet.
		List<Map<String, String>> orderList = fetchDefaultOrderList();
		// Later refreshes clear and refill this same list object instead of assigning a new one,
		// and then notify lotteryNewAdapter.
		lotteryOrderList.clear();
		lotteryOrderList.addAll(orderList);
		lotteryNewAdapter.setData(lotteryOrderList);
		lotteryNewAdapter.setContext(this);
		mainListView.setAdapter(lotteryNewAdapter);
		
		// Fills the gold grid from the list the manager already holds; refreshGoldLotteries
		// replaces it when the gold config reply arrives.
		loadGoldLotteries();
	}
	
	private void loadGoldLotteries() {
		try {
			List<GoldLotteryBean> goldLotteries = goldLotteryManager.getGoldLotteryList();
			goldLotteryAdapter = new GoldLotteryListAdapter(this);
			goldLotteryAdapter.setGoldLotteryManager(goldLotteryManager);
			goldLotteryAdapter.setLotteryList(goldLotteries);
			goldLotteryGridView.setAdapter(goldLotteryAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSlidingView() {
		try {
			slidingView.setupViews(slidingTitles, slidingViews, mainLayout, 15, getResources().getColor(R.color.slidingView_title_color));
			setSlidingListener();
			slidingView.setTitleHeight(40.0F);
			// Each cursor spans an equal share of the screen; on a 1080 px wide screen with two
			// titles, that is 540 px.
			slidingView.setCursor(publicMethod.getScreenWidth() / slidingTitles.length, 0,
					R.drawable.comm_corsor);
			slidingView.setTitleBackground(R.drawable.home_slidingview_title_bg);
			slidingView.setCurrentTab(0);
			// The opening page comes from the stored "home_show_index" and falls back to 0, the
			// lottery list page.
			int index = shellRW.getInt("addInfo", "home_show_index", 0);
			slidingView.setCurrentItem(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 private void setSlidingListener() {
		 slidingView.setOnPageChangeListener(new BuyPageChangeListener(this));
	}
	
	private void adjustTitleBarHeight() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBarLayout.getLayoutParams();
		layoutParams.height = DensityUtils.dp2px(68.0F, this);
		titleBarLayout.setLayoutParams(layoutParams);
	}
	
	/**
	 * Picks the set of four top images all-or-nothing. The birth-page set (fifth to eighth) is
	 * used only when its folder has files, the stored type is "8" and all four bitmaps load.
	 * Otherwise it falls back to loadDefaultTopImages.
	 */
	private void loadTopImages() {
		String path = FileUtils2.getFilePath(this, "/birthPageTopImage/");
		String[] filePath = FileUtils2.listFileNames(path);
		String imgType = shellRW.getString("addInfo", "homeImageTypefifth1", "");
		Bitmap[] bitmapArr = {null,null,null,null};
		if (filePath != null && filePath.length > 0 && "8".equals(imgType)) {
			bitmapArr[0] = loadTopBitmap("fifth", path, true);
			bitmapArr[1] = loadTopBitmap("sixth", path, true);
			bitmapArr[2] = loadTopBitmap("seventh", path, true);
			bitmapArr[3] = loadTopBitmap("eighth", path, true);
			// A single missing bitmap discards the whole set, so the header never mixes custom and
			// default images.
			if (bitmapArr[0] == null || bitmapArr[1] == null 
					|| bitmapArr[2] == null || bitmapArr[3] == null) {
				loadDefaultTopImages();
			} else {
				lotteryExtraAdapter.setTopImages(bitmapArr, false);
			}
		} else {
			loadDefaultTopImages();
		}
	}
	
	/**
	 * Same all-or-nothing rule for the first to fourth images; if any is missing or the folder is
	 * empty, the adapter is told to use its built-in images.
	 */
	private void loadDefaultTopImages() {
		String path = FileUtils2.getFilePath(this, "/homePageTopImage/");
		String[] filePath = FileUtils2.listFileNames(path);
		if (filePath != null && filePath.length > 0) {
			Bitmap[] defaultBitmaps = {null,null,null,null};
			defaultBitmaps[0] = loadTopBitmap("first", path, false);
			defaultBitmaps[1] = loadTopBitmap("second", path, false);
			defaultBitmaps[2] = loadTopBitmap("third", path, false);
			defaultBitmaps[3] = loadTopBitmap("fourth", path, false);
			if (defaultBitmaps[0] == null || defaultBitmaps[1] == null 
					|| defaultBitmaps[2] == null || defaultBitmaps[3] == null) {
				lotteryExtraAdapter.setUseDefaultTopImages(true);
			} else {
				lotteryExtraAdapter.setTopImages(defaultBitmaps, false);
			}
		} else {
			lotteryExtraAdapter.setUseDefaultTopImages(true);
		}
	}
	
	/**
	 * Returns the cached bitmap whose file name is stored under "homeImgName" plus the text
	 * suffix, but only while the current time lies inside the stored replace and end window. In
	 * every other case it returns null.
	 */
	private Bitmap loadTopBitmap(String text, String path,
			boolean isBirthTop) {
		try {
			long currentTime = System.currentTimeMillis();
	        Date date = new Date(currentTime);
	        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String now = formatter.format(date);
			String replaceTime = shellRW.getString("addInfo", "homeImgReplaceTime" + text, "");
			String endTime = shellRW.getString("addInfo", "homeImgEndTime" + text, "");
			String imgName = shellRW.getString("addInfo", "homeImgName" + text, "");
			if (!TextUtils.isEmpty(now)) {
				// The timestamps are compared as strings, which matches time order only because
				// every field is zero-padded and ordered from the largest unit down; padded month
				// 09 sorts before 10, while an unpadded 9 would sort after it. Both bounds are
				// inclusive. An empty endTime makes the first comparison positive, so an unset
				// window never matches.
				if (now.compareTo(endTime) <= 0 && now.compareTo(replaceTime) >= 0 && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(replaceTime)) {
					return ImageCache.getInstance().getBitmap(path + imgName);
				} else if (isBirthTop) {
					loadDefaultTopImages();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void setTitleClickListener() {
		titleBarLayout.setOnClickListener(new BuyBlankClickListener(this));
	}

	/**
	 * getParent is a MainActivity only when this screen is hosted inside it; when the screen is
	 * started on its own the cast is skipped and nothing happens.
	 */
	private void switchMainTab(int index) {
		Activity activity = getParent();
		if (activity instanceof MainActivity) {
			((MainActivity) activity).switchTab(index);
		}
	}

	/**
	 * Sent only when FileUtils2.shouldRequest allows it, with the same arguments as the icon
	 * loads; the reply is matched by advertImageKey.
	 */
	private void loadAdvertImage() {
		if (FileUtils2.shouldRequest(this, 4, false)) {
			advertImageService.requestAdvertImages(advertImageKey, "advert");
		}
	}
	
	private void loadTopIcons() {
		if (FileUtils2.shouldRequest(this, 4, false)) {
			qmcSystemService.requestTopIcons("topIcon", this);
		}
	}
	
	private void loadBottomIcons() {
		if (FileUtils2.shouldRequest(this, 4, false)) {
			qmcSystemService.requestBottomIcons("bottomIcon", this);
		}
	}

	/**
	 * Tab layout and tab event callbacks reach this activity only when the parent is MainActivity;
	 * otherwise these listeners are never attached.
	 */
	private void registerTabLayoutListener() {
		Activity activity = getParent();
		if (activity instanceof MainActivity) {
			((MainActivity) activity).setTabLayoutListener(this);
		}
	}

	private void registerTabEventListener() {
		Activity activity = getParent();
		if (activity instanceof MainActivity) {
			((MainActivity) activity).setTabListener(this);
		}
	}
	
	private void bindButtonListeners() {
		this.settingButton.setOnClickListener(this);
		this.helpButton.setOnClickListener(this);
	}

	/**
	 * Same steps as refreshLotteryList except that checked lotteries are kept; it runs after a
	 * login result.
	 */
	private void refreshOrderList() {
		lotteryOrderList.clear();
		lotteryOrderList.addAll(fetchOrderList());
		lotteryNewAdapter.reset();
		lotteryNewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Tries three sources in turn: the order built from the current hall info, then the saved
	 * order, then the default lotteries. A null or empty list at any step falls through to the
	 * next.
	 */
	private List<Map<String, String>> fetchOrderList() {
		List<Map<String, String>> orderList = lotteryManager.getOrderList(lotteryManager.lotteryHallInfos, lotteryManager.lotteryMap, "caizhongorder");
		return orderList == null || orderList.size() == 0 ? fetchDefaultOrderList() : orderList; 
	}
	
	private List<Map<String, String>> fetchDefaultOrderList() {
		List<Map<String, String>> orderList = lotteryManager.getSavedOrderList("caizhongorder", lotteryManager.lotteryMap);
		return orderList == null || orderList.size() <= 0 ? lotteryManager.getDefaultOrderList(lotteryManager.defaultLotteries) : orderList; 
	}

	private void loadMarketingMessage() {
		
		try {
		
			marketingService.registerMarketingCallback(this);
			marketingService.requestMarketMessage(marketingKey, "8");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**引导页
	 */
	public void showStartGuide(){
		// The flag is stored before the view is built, so the guide is attempted at most once per
		// install, even if inflating fails.
		if( false == shellRW.getBoolean("addInfo", "mainStartGuid", false ) ){
			shellRW.putBoolean("addInfo", "mainStartGuid", true );
			View view = createStartGuideView();
			parentLayout.addView(view);
		}
	}
	
	/**
	 * Setting any click listener makes the overlay clickable, so it swallows touches meant for the
	 * views beneath it until the next button handles it.
	 */
	private View createStartGuideView(){
		guideView = inflater.inflate(R.layout.new_message_guid_layout, null);
		ImageView nextLayout = (ImageView) guideView.findViewById(R.id.nextLayout);
		nextLayout.setOnClickListener( new BuyAddViewClickListener( this ) );
		guideView.setOnClickListener(new BuyNoopClickListener( this ) );
		return guideView;
	}
	
	/**
	 * Builds the second guide layout and replaces the guideView reference, so only the newest
	 * overlay can be found through that field.
	 */
	final View createMainStartGuideView(){
		guideView = inflater.inflate(R.layout.main_activity_start_guid, null);
		ImageView nextLayout = (ImageView) guideView.findViewById(R.id.nextStepLayout);
		nextLayout.setOnClickListener(new BuyRemoveViewClickListener(this) );
		guideView.setOnClickListener(new BuyNoopClickListener(this)  );
		return guideView;
	}
	
	/**
	 * Two presses within 3000 ms exit through qmcActivityManager.exitAll. For example, a toast
	 * press at time t followed by a press at t+2000 exits, while a press at t+3500 only shows the
	 * toast again and restarts the timer.
	 */
	@Override
	public void onBackPressed() {
		try
		{
			if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
				qmcActivityManager.exitAll();
				super.onBackPressed();
			} else {
				try {
					// When a popup is open, this press only closes all three windows and returns
					// before lastBackPressTime is updated, so exiting still takes two more
					// presses.
					if (hasPopupShowing()) {
						commonPopWindow.dismiss();
						commonImgPopWindow.dismiss();
						commonImgAndTextPopWindow.dismiss();
						// showPopupIfNeeded shows an alert only while its location plus "MsgState"
						// holds "0", and for location "buyHall" that key is "buyHallMsgState";
						// storing "1" keeps this alert from returning.
						shellRW.putString("popInfoState", "buyHallMsgState", "1");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				ToastUtils.showToastById(this, R.string.exit_app);			
				lastBackPressTime = System.currentTimeMillis();		
			}	
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private boolean hasPopupShowing() {
		return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
	}
	
	/**
	 * Custom icons are used only when exactly seven bitmaps come back and none is null. Then both
	 * the grid adapter and the footer adapter receive them; any other count or a single null
	 * switches both to the default icons. bottomIconAdapter must already exist.
	 */
	private void loadFormatIcons() {
		try {
			Bitmap[] formatBitmaps = formatSettingManager.loadIconBitmaps(this, formatIcons);
			if (formatBitmaps.length == 7) {
				for (int i = 0; i < formatBitmaps.length; i++) {
					if (formatBitmaps[i] == null) {
						loadDefaultFormatIcons();
						return;
					}
				}
				lotteryExtraAdapter.setIconBitmaps(formatBitmaps);
				bottomIconAdapter.setIconBitmaps(formatBitmaps);
				return;
			} else {
				loadDefaultFormatIcons();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Also overwrites the formatIcons field, so callers that read it afterwards see the default
	 * set.
	 */
	private void loadDefaultFormatIcons() {
		try {
			formatIcons = formatSettingManager.getDefaultFormatIcons();
			lotteryExtraAdapter.setFormatIcons(formatIcons);
			bottomIconAdapter.setFormatIcons(formatIcons);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * loadFormatIcons may replace formatIcons with the defaults, which is why the field is read
	 * again below rather than the value fetched here; both adapters are then redrawn.
	 */
	private void refreshFormatIcons() {
		try {
			formatIcons = formatSettingManager.getFormatIcons();
			loadFormatIcons();
			if( null != lotteryExtraAdapter){
				lotteryExtraAdapter.setFormatIcons(formatIcons);
				lotteryExtraAdapter.notifyDataSetChanged();
			}
			if( null != bottomIconAdapter){
				bottomIconAdapter.setFormatIcons(formatIcons);
				bottomIconAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets formatIcons, which initFooterView reads later, and fixes the advert flipper at 135 dp
	 * converted to pixels.
	 */
	private void initAdapters() {
		try {
			lotteryExtraAdapter.setContext(this);
			formatIcons = formatSettingManager.getFormatIcons();
			lotteryExtraAdapter.setFormatIcons(formatIcons);
			lotteryGridView.setAdapter(lotteryExtraAdapter);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) advertViewFlipper.getLayoutParams();
			layoutParams.height = DensityUtils.dp2px(135.0F, this);
			advertViewFlipper.setLayoutParams(layoutParams);

			advertViewFlipper.setShellRW(shellRW);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initFooterView() {
		try {
			View footerView = inflater.inflate(R.layout.lottery_main_listview_footer, null);
			mainListView.addFooterView(footerView);
			
			bottomIconAdapter = new BottomIconAdapter(this);
			bottomIconAdapter.setFormatIcons(formatIcons);
			bottomIconAdapter.setHelpers(userUtils, formatSettingManager, publicMethod);
			QmcGridView lotteryFooterGridView = (QmcGridView) footerView.findViewById(R.id.lotteryBottomGridView);
				
			// Runs only after bottomIconAdapter is created above, because loadFormatIcons writes
			// bitmaps or defaults into it.
			loadFormatIcons();
				
			lotteryFooterGridView.setAdapter(bottomIconAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Acts only on RESULT_OK. A login result rebuilds the lottery order and the icons; the other
	 * codes open their follow-up screen once the result comes back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (resultCode == RESULT_OK) { 
				
				if (requestCode == loginRequestCode) {
					refreshOrderList();
					refreshFormatIcons();
				}else if(requestCode == rechargeRequestCode) {
					startActivity(new Intent(BuyActivity.this, RechargeActivity.class));
				} else if (requestCode == moneyDetailRequestCode) {
					startActivity(new Intent(BuyActivity.this, MoneyDetailActivity.class));
				} else if (requestCode == signRequestCode) {
					Intent intent = new Intent(BuyActivity.this, ActionDetailActivity.class);
					intent.putExtra("linkUrl", AppConfig.signInUrl);
					intent.putExtra("actionTitle", "每日签到");
					startActivity(intent);
				} else if (requestCode == couponRequestCode) {
					Intent intent = new Intent(BuyActivity.this, ActionDetailActivity.class);
					intent.putExtra("linkUrl", AppConfig.youHuiUrl);
					intent.putExtra("actionTitle", "我的优惠券");
					intent.putExtra("couponSign", "1");
                    intent.putExtra("showSign", true);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		refreshData();
	}

	@Override
	public void onMarketListResult(List<MarketBean> marketingList, String task_name) {
		
	}

	@Override
	public void onMarketingResult(ReturnBean returnBean, String requestTag) {
		
		// Only the reply to this screen's own marketing request is forwarded; other tags sent to
		// the shared service are ignored here.
		if (marketingKey.equals(requestTag)) {		
			this.responseHandler.handleResult(returnBean, requestTag, "single");		
		}
	}

	@Override
	public void onFormatIconsUpdated() {
		try {
			refreshFormatIcons();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each unregister pairs with a registration made in onCreate or loadMarketingMessage; the
	 * advert flipper is shut down last, inside its own try.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		lotteryHallService.unregisterListener(this);
		lotteryHallService.cancelRequests();
		advertImageService.unregisterListener(this);
		advertImageService.cancelRequests();
		qmcActivityManager.removeActivity(this);
		marketingService.unregisterListener(this);
		goldConfigService.unregisterListener(this);
		goldConfigService.cancelRequests();
		qmcSystemService.unregisterListener(this);
		try {
			advertViewFlipper.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on both gaining and losing focus; showPopupIfNeeded checks hasPopupShowing first, so
	 * repeated calls do not stack alerts.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);	
		showPopupIfNeeded();
	}
	
	/**
	 * Reads the stored alert list as JSON and keeps the first bean whose location is "buyHall"; a
	 * parse failure is printed and leaves alertMsg unchanged.
	 */
	private void  loadAlertMessage(){
    	try {
    		String alertMsgStr = shellRW.getString("popInfoState", "alertPopMsg", "");
        	if(alertMsgStr != ""){
        		List<AlertMsgBean> alertMsgBeans = JsonUtils.parseList(alertMsgStr, AlertMsgBean.class);
            	if((alertMsgBeans != null) && (alertMsgBeans.size() != 0)){
        			for (AlertMsgBean alertMsgBean : alertMsgBeans) {
        				if(("buyHall").equals(alertMsgBean.getLocation())){
        					this.alertMsg = alertMsgBean;
        					break;
        				}
        			}
            	}
        	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		try {
			// Each branch casts the bean to ReturnBean; the tags match the strings passed when the
			// requests were sent.
			if("advertImage".equals(requestCode)){
				
				ReturnBean returnBean = (ReturnBean) baseBean;
				
				List<ImageUrl> imageUrls = JsonUtils.parseList(
						returnBean.getResult(), ImageUrl.class);
				// Drops that one banner from the list while the stored "isRecharge" flag is true.
				imageUrls = filterAdvertImages(imageUrls, "activity_big1_06.jpg");
				
				advertViewFlipper.initViewFlipper(imageUrls);
			} else if("lotteryInfo".equals(requestCode)) {
				refreshLotteryList();
			} else if (marketingKey.equals(requestCode)) {
				// A non-empty result shows the marketing text and ends the refresh indicator; an
				// empty one writes fallback text into the first child of marketMessageText.
				if (baseBean != null && !TextUtils.isEmpty(((ReturnBean)baseBean).getResult().trim())) {
					publicMethod.showMarketMessage(baseBean, marketMessageText);
					pullToRefreshLayout.refreshFinish(0);	
				} else {
					TextView msgTextView = (TextView)marketMessageText.getChildAt(0);
					msgTextView.setText("常用彩票");
				}
			} else if("BuyMainGoldLottery".equals(requestCode)){
				refreshGoldLotteries(baseBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates three sections from one gold config result. The gold list is replaced only when the
	 * parse is non-empty, so an empty reply keeps the old list. The interest and prize sections
	 * are each shown or hidden together with their divider. The outer container is hidden only
	 * when both are empty, e.g. 0 interest items and 2 prizes still show it.
	 */
	private void refreshGoldLotteries(BaseBean baseBean) {
		ReturnBean returnBean = (ReturnBean) baseBean;
		List<GoldLotteryBean> goldLotteryList = goldLotteryManager.parseGoldLotteryList(returnBean, true);
		if( null != goldLotteryList && 0 != goldLotteryList.size() ){
			goldLotteryAdapter.setLotteryList(goldLotteryList);
			goldLotteryAdapter.notifyDataSetChanged();
		}
		// The same result JSON is parsed again by key, "insertActive" here and "prizeConfig"
		// below.
		List<InterestActivitiesBean> interestActivitiesBeans = JsonUtils.parseListByKey(returnBean.getResult(), InterestActivitiesBean.class, "insertActive");
		if (interestActivitiesBeans != null && interestActivitiesBeans.size() != 0) {
			// The adapter is created on the first non-empty result and reused later, so the grid
			// keeps a single adapter instance.
			if (interestActivitiesAdapter == null) {
				interestActivitiesAdapter = new InterestActivitiesAdapter(this, userUtils, false);
				interestActivitiesAdapter.setData(interestActivitiesBeans);
				interestActivitiesGridView.setAdapter(interestActivitiesAdapter);
			} else {
				interestActivitiesAdapter.setData(interestActivitiesBeans);
				interestActivitiesAdapter.notifyDataSetChanged();
			}
			interestActivitiesLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			interestActivitiesGridView.setVisibility(View.VISIBLE);
		} else {
			interestActivitiesLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			interestActivitiesGridView.setVisibility(View.GONE);
		}
		List<InterestActivitiesBean> prizesBeans = JsonUtils.parseListByKey(returnBean.getResult(), InterestActivitiesBean.class, "prizeConfig");
		if (prizesBeans != null && prizesBeans.size() != 0) {
			if (prizesAdapter == null) {
					prizesAdapter = new InterestActivitiesAdapter(this, userUtils, true);
					prizesAdapter.setData(prizesBeans);
					prizesGridView.setAdapter(prizesAdapter);
			} else {
				prizesAdapter.setData(prizesBeans);
				prizesAdapter.notifyDataSetChanged();
			}
			prizesLayout.setVisibility(View.VISIBLE);
			prizesGridView.setVisibility(View.VISIBLE);
			secondLineView.setVisibility(View.VISIBLE);
		} else {
			prizesLayout.setVisibility(View.GONE);
			prizesGridView.setVisibility(View.GONE);
			secondLineView.setVisibility(View.GONE);
		}
		if (activityConfigLayout != null) {
			if ((interestActivitiesBeans == null || interestActivitiesBeans.size() == 0) 
					&& (prizesBeans == null || prizesBeans.size() == 0)) {
				activityConfigLayout.setVisibility(View.GONE);
			} else {
				activityConfigLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Unlike refreshOrderList, this first clears the check state of every known lottery, since a
	 * new lottery list may no longer contain them.
	 */
	private void refreshLotteryList() {
		clearCheckedLotteries();
		lotteryOrderList.clear();
		lotteryOrderList.addAll(fetchOrderList());
		lotteryNewAdapter.reset();
		lotteryNewAdapter.notifyDataSetChanged();
	}
	
	private void clearCheckedLotteries() {
		
		try {
		
			// Walks every key of lotteryMap; an exception stops the loop part-way and is only
			// printed.
			for (Map.Entry entry : lotteryManager.lotteryMap.entrySet()) {
				
				checkUtil.clearCheck(entry.getKey().toString());
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes every image whose URL contains filterUrl, only when the stored "isRecharge" flag is
	 * true. The index steps back after each removal so the shifted element is checked too: [a, x,
	 * x, b] becomes [a, b] rather than [a, x, b].
	 */
	private List<ImageUrl> filterAdvertImages(List<ImageUrl> imageUrls, String filterUrl) {
		if (shellRW.getBoolean("addInfo", "isRecharge", false)) {
			for (int i = 0; i < imageUrls.size(); i++) {
				if (imageUrls.get(i).getUrl().contains(filterUrl)) {
					imageUrls.remove(i); i--;
				}
			}
		}
		return imageUrls;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void errorCallBack(String requestNo, String errorCode,
			String errorMessage, String requestTag) {
		
		// Errors with code "1001" are dropped silently; any other code goes to errorHandler, which
		// is given this context first.
		if(!"1001".equals(errorCode)){
			errorHandler.setContext(this);
			errorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buyLotteryHelp:
			startActivity(new Intent(BuyActivity.this, HelpCenterActivity.class));
			ActionTracker.onEvent(this, "home_assistance");
			break;
		case R.id.buyLotterySetting:
			startActivity(new Intent(BuyActivity.this, SettingActivity.class));
			ActionTracker.onEvent(this, "home_settings");
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AnalyticsUtils.onPageResume(this);
		showPopupIfNeeded();
	}
	
	/**
	 * Shows an alert only when all of these hold: "fromHandLogin" is true (missing counts as
	 * true), a user number is stored, no popup is open, a "buyHall" alert exists, its state is "0"
	 * (missing counts as "1") and publicMethod does not report it as handled.
	 */
	private void showPopupIfNeeded() {
		try {
			boolean isChange = true;
			String userno = shellRW.getString("addInfo", "userno","");
			if(shellRW.getBoolean("addInfo", "fromHandLogin", true) == false || TextUtils.isEmpty(userno)){
				return;
			}
			if (!hasPopupShowing()) {
				loadAlertMessage();
				if (alertMsg != null) {
					if ("0".equals(shellRW.getString("popInfoState", alertMsg.getLocation()+"MsgState", "1"))
							&& publicMethod.isAlertHandled(this, alertMsg) == false) {
						// A modify flag of "0" passes isChange false to the show call; every other
						// value passes true.
						if ("0".equals(alertMsg.getModifyFlag())) {
							isChange = false;
						} else {
							isChange = true;
						}
						// Type "0" shows text, "1" an image, and "2" image with text, each in its
						// own window; any other type shows nothing.
						if ("0".equals(alertMsg.getType())) {
							publicMethod.showTextAlert(this, parentLayout, commonPopWindow, alertMsg, isChange);
						} else if ("1".equals(alertMsg.getType())) {
							publicMethod.showImageAlert(this, parentLayout, commonImgPopWindow, alertMsg, isChange);
						} else if ("2".equals(alertMsg.getType())) {
							publicMethod.showImageTextAlert(this, parentLayout, commonImgAndTextPopWindow, alertMsg, isChange);
						}
					}		
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		AnalyticsUtils.onPagePause(this);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> returnBeanList,
			String requestCode) {
		
	}

	/**
	 * This callback, onTransferChannelResult, dispatchSuccess, onDirectionResult and
	 * onGoldConfigResult all hand their bean to responseHandler with the same "single" mode.
	 */
	@Override
	public void onSingleResult(ReturnBean returnBean, String requestCode) {
		responseHandler.handleResult(returnBean, requestCode, "single");
	}
	
	/**
	 * The flag is stored before the broadcast, so the shortcut is requested once per install even
	 * if the launcher ignores it.
	 */
	private void createShortcutIfNeeded() {
		if(!shellRW.getBoolean("addInfo", "isShortcut", false)){
			shellRW.putBoolean("addInfo", "isShortcut", true);
			createShortcut();
		}
	}

	private void createShortcut() {
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
	    shortcutIntent.putExtra("duplicate", false);//不允许创建重复快捷方式

	    // The shortcut opens StartActivity as a MAIN/LAUNCHER intent, the same way the app icon
	    // does.
	    Intent intent = new Intent(this,StartActivity.class);
	    intent.setAction(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_LAUNCHER);
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
	    Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon_2);
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
	    sendBroadcast(shortcutIntent);
	}

	/**
	 * Any failed request ends the pull-to-refresh indicator, so a failed refresh does not leave it
	 * spinning.
	 */
	@Override
	public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail,
			String requestTag) {
		try {
			pullToRefreshLayout.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * doInBackground runs off the main thread and only fetches the raw string; onPostExecute runs
	 * on the main thread, where it is allowed to touch views and the shared lotteryManager fields.
	 */
	private class HomeDataTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			return httpCommonInterface.fetchLotteryInfo();
		}

		@Override
		protected void onPostExecute(String result) {							
			try {
				if(!TextUtils.isEmpty(result)){
					ReturnBean returnBean = JsonUtils.parseObject(result,ReturnBean.class);
					if (null != returnBean) {
						// Replaces the hall info that fetchOrderList reads, so refreshLotteryList
						// right after picks up the new order.
						lotteryManager.lotteryHallInfos = JsonUtils.parseLotteryHallInfo(returnBean.getResult(), LotteryHallInfo.class, lotteryManager.lotteryMap);
						refreshLotteryList();
					}
				}
				// Ends the refresh indicator even when the result is empty; an exception thrown
				// earlier in this block skips it.
				pullToRefreshLayout.refreshFinish(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onEmptyCallback() {
		
	}

	@Override
	public void onTransferChannelResult(ReturnBean returnBean,
			String requestCode) {
		responseHandler.handleResult(returnBean, requestCode, "single");
	}

	@Override
	public void dispatchSuccess(BaseBean baseBean, String listenerId) {
		responseHandler.handleResult(baseBean, listenerId, "single");
	}

	@Override
	public void onDirectionResult(ReturnBean returnBean, String requestCode) {
		responseHandler.handleResult(returnBean, requestCode, "single");
	}

	/**
	 * HeaderViewPager reads this as its scrollable view; it is null until initListAndGrids has
	 * run.
	 */
	@Override
	public View getHeaderView() {		
		return headerView;
	}

	@Override
	public void onGoldConfigResult(ReturnBean returnBean, String requestCode) {
		responseHandler.handleResult(returnBean, requestCode, "single");
	}

	@Override
	public void onConsumptionResult(ReturnBean returnBean, String requestCode) {
		
	}

	/**
	 * Lets the scrolling container switch page swiping of the sliding view on or off.
	 */
	@Override
	public void setSlidingEnabled(boolean enabled) {
		
		slidingView.setScrollEnabled(enabled);
	}
	
}
