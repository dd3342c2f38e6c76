/*
 * Shows the gold lottery grid, the user's happy-bean balance, a scrolling marketing message and a
 * menu of record pages. Replies from the gold-config, marketing and user-center services reach
 * resultHandler with a request code. The single-bean errorCode_SUCCESS then routes by that code:
 * marketingTag to the scrolling text, "GoldLottery" to the grid, and userInfoTag to the balance.
 * Actions that need login start UserLoginActivity for a result, and onActivityResult resumes them
 * on RESULT_OK. Services are registered in onCreate and unregistered in onDestroy.
 */
package com.briderel.activity.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.OptionListPopWindow;
import com.briderel.component.QmcGridView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.component.scrollview.StretchScollview;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.GoldLotteryManager;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.GoldConfigService;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.UserCenterService;
import com.briderel.model.BaseBean;
import com.briderel.model.GoldLotteryBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.AnalyticsUtils;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import goldlottery.GoldLotteryListAdapter;
import callback.ErrorCallback;
import callback.GoldConfigCallback;
import callback.MarketingCallback;
import callback.UserCenterCallback;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import storage.ShellRW;
import toast.ToastUtils;

import java.util.List;

import roboguice.inject.InjectView;

public class GoldLottery extends QmcBaseActivity implements View.OnClickListener, handler.ErrorCallback, MarketingCallback, UserCenterCallback, GoldConfigCallback,ErrorCallback {

	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;
	@InjectView(R.id.container_all_kind)
	private RelativeLayout containerAllKind;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@Inject
	private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
	@Inject
	private CommonImgPopWindow commonImgPopWindow;
	@Inject
	private CommonPopWindow commonPopWindow;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.settingBtn)
	private Button settingButton;
	/** 返回按钮 */
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@Inject
	private GoldConfigService goldConfigService;
	@Inject
	private GoldLotteryManager goldLotteryManager;
	/**走马灯TextView **/
	@InjectView(R.id.goldScrollTextView)
	private ScrollTextViewLayout goldScrollTextView;
	@Inject
	private HttpCommonInterface httpCommonInterface;
	@InjectView(R.id.goldBalance)
	private TextView goldBalance;
	@InjectView(R.id.getHappyBean)
	private TextView happyBeanButton;
	/**
	 * Refilled from ShellRW on every refreshUserAccount call, so it follows the most recent login.
	 */
	private String userno;

	@Inject
	private LotteryManager lotteryManager;

	@Inject
	private MarketingService marketingService;

	@InjectView(R.id.goldLotteryGridView)
	private QmcGridView lotteryGrid;

	@InjectView(R.id.scrollViewLayout)
	private StretchScollview scrollView;

	@InjectView(R.id.goldScrollTextLayout)
	private LinearLayout scrollTextLayout;


	@Inject
	private PublicMethod publicMethod;

	@InjectView(R.id.goldHallTitleImage)
	private ImageView goldHallTitleImage;

	/**
	 * activity的统一管理
	 */
	@Inject
	private QmcActivityManager qmcActivityManager;

	@Inject
	protected QmcErrorHandler qmcErrorHandler;

	@InjectView(R.id.parentLayout)
	private RelativeLayout parentLayout;

	@InjectView(R.id.goldPalyDescribe)
	private TextView playDescribeText;

	@Inject
	private ShellRW shellRW;
	/**
	 * Created in initViews with the local list; updateLotteryList later swaps in the server list.
	 */
	private GoldLotteryListAdapter lotteryAdapter;

	@Inject
	private UserCenterService userCenterService;

	private OptionListPopWindow popMenu;
	@Inject
	com.briderel.util.UserUtils userUtils;

	/**
	 * Request code that identifies marketing replies in onMarketingResult and errorCode_SUCCESS.
	 */
	private String marketingTag = "goldLotteryRequestCode";

	private ResultHandler resultHandler = new ResultHandler(this);

	/**
	 * The three positions 0, 1 and 2 line up with the three cases of openRecordPage.
	 */
	private String[] menuItems = { "购彩记录", "追号记录", "账户明细" };
	/**
	 * Request code that routes the user-info reply to updateAccountBalance.
	 */
	private String userInfoTag = "GoldLotteryUserInfo";
	/**
	 * Initialised at construction to this activity; used for toasts, analytics and the adapter.
	 */
	private Context context = this;
	/**
	 * Stays false until showGuidePopWindow reports success, so the guide is retried on each focus
	 * change until then.
	 */
	private boolean popupShown = false;

	// 供菜单选择监听打开记录页面
	static void startRecordPage(GoldLottery lottery, int pageIndex) {
		lottery.openRecordPage(pageIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any setup exception is printed and the activity stays open.
		try {
			setContentView(R.layout.gold_lottery_new_layout);
			// initViews runs first because it uses the views injected by setContentView.
			initViews();
			requestMarketing();
			checkNetwork();
			// The callback is registered before requestGoldConfig, so the "GoldLottery" reply has
			// a listener when it arrives.
			goldConfigService.registerGoldConfigCallback(this);
			goldConfigService.setContext(this);
			goldConfigService.requestGoldConfig(AppConfig.plusStatusSecondUrl,"GoldLottery");
			goldConfigService.setContext(this);
			// Only registration happens here; the user-info query is sent from onResume, which
			// follows onCreate.
			userCenterService.registerUserCenterCallback(this);
			userCenterService.setContext(this);
			qmcActivityManager.addActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only shows a toast; the requests in onCreate are still sent without a network.
	 */
	private void checkNetwork() {
		if (!PublicMethod.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, "暂无网络", Toast.LENGTH_SHORT);
		}
	}

	private void initViews() {
		this.topTextureImage.setVisibility(View.GONE);
		this.containerAllKind.setVisibility(View.GONE);
		this.topCenterLayout.setVisibility(View.VISIBLE);
		this.topCenterTitle.setText("乐豆加奖盘");
		this.topSelectBtn.setVisibility(View.GONE);
		this.settingButton.setVisibility(View.VISIBLE);
		this.settingButton.setBackgroundResource(R.drawable.gold_title_help);
		this.settingButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		happyBeanButton.setOnClickListener(this);
		playDescribeText.setOnClickListener(this);
		goldHallTitleImage.setOnClickListener(this);
		
		// A logged-out user sees "--". Otherwise the balance waits for updateAccountBalance.
		if (!userUtils.isLogin()) {
			this.goldBalance.setText("--");
		}
		// Starts from the manager's local list; a server list that parses to at least one entry
		// replaces it later.
		List<GoldLotteryBean> lotteryList = goldLotteryManager.getGoldLotteryList();
		lotteryAdapter = new GoldLotteryListAdapter(this.context);
		lotteryAdapter.setGoldLotteryManager(goldLotteryManager);
		lotteryAdapter.setLotteryList(lotteryList);
		this.lotteryGrid.setAdapter(lotteryAdapter);
		scrollView.fling(0);

		cacheLotteries(lotteryList);
	}


	/**
	 * Fills goldLotteryMap keyed by lot number, so a duplicate lot number keeps the last entry.
	 * Only this initial list is cached; updateLotteryList does not add to the map.
	 */
	private void cacheLotteries(List<GoldLotteryBean> lotteryList) {
		for (int i = 0; i < lotteryList.size(); i++) {
			GoldLotteryBean lotteryBean = lotteryList.get(i);
			goldLotteryManager.goldLotteryMap.put(lotteryBean.getLotNo(), lotteryBean);
		}
	}

	/**
	 * The reply is tagged with marketingTag and arrives in onMarketingResult.
	 */
	private void requestMarketing() {
		try {
			marketingService.registerMarketingCallback(this);
			marketingService.requestMarketMessage(marketingTag, "11");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes on every resume while logged in, which includes returning from the login
		// screen.
		if (userUtils.isLogin()) {
			this.refreshUserAccount();
		}
		MobclickAgent.onResume(this);
		AnalyticsUtils.onPageResume(this);
	}

	private void refreshUserAccount() {
		// Reads "userno" from the "addInfo" store; the default is "" when nothing is stored.
		userno = shellRW.getString("addInfo", "userno", "");
		userCenterService.queryUserInfo(userno, userInfoTag);
	}

	@Override
	public void onGoldConfigResult(ReturnBean returnBean, String requestCode) {
		// All three service results are passed on with mode "single", so they return through the
		// single-bean errorCode_SUCCESS.
		resultHandler.handleResult(returnBean, requestCode,"single");
	}

	@Override
	public void onConsumptionResult(ReturnBean returnBean, String requestCode) {
		resultHandler.handleResult(returnBean, requestCode,"single");
	}

	@Override
	public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
		// Points the shared error handler at this activity before each error, since other screens
		// use the same handler.
		qmcErrorHandler.setErrorCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
	}

	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String requestCode) {
		resultHandler.handleResult(returnBean, requestCode,"single");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored. 1001 refreshes the balance and then opens the
		// happy-bean page; 1002, 1003 and 1004 open record pages 0, 1 and 2.
		if(resultCode == RESULT_OK){
			if (requestCode == 1001) {
				refreshUserAccount();
				openHappyBeanHelp();
			} else if (requestCode == 1002) {
				openRecordPage(0);
			} else if (requestCode == 1003) {
				openRecordPage(1);
			} else if (requestCode == 1004) {
				openRecordPage(2);
			}

		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backFinishBtn:
				finish();
				break;
			case R.id.settingBtn:
				showSettingMenu();
				AnalyticsUtils.trackEvent(context,"jbp_syzs");
				break;
			case R.id.goldHallTitleImage:
			// The title image and the description text share one action: open ActionDetailActivity
			// on goldDetailUrl with channel and version appended. A missing channel gives
			// "&channel=" with an empty value.
			case R.id.goldPalyDescribe:
				Intent mIntent = new Intent();
				mIntent.setClass(this, ActionDetailActivity.class);
				mIntent.putExtra("linkUrl", AppConfig.goldDetailUrl + "&channel=" + shellRW.getString("addInfo", "channel", "")
						+ "&version=" + AppConfig.appVersion);
				startActivity(mIntent);
				break;
			case R.id.getHappyBean:
				// A logged-out user is sent to login with code 1001, and onActivityResult
				// continues the action after success.
				if (!userUtils.isLogin()) {
					startActivityForResult(new Intent(GoldLottery.this, UserLoginActivity.class), 1001);
				} else {
					openHappyBeanHelp();
				}

				break;

		}
	}

	private void openHappyBeanHelp() {
		Intent mIntent = new Intent(this, ActionDetailActivity.class);
		mIntent.putExtra("linkUrl", AppConfig.getJinDouUrl + "&channel=" + shellRW.getString("addInfo", "channel", "")
				+ "&version=" + AppConfig.appVersion);
		startActivity(mIntent);
	}

	/**
	 * A null or empty parsed list leaves the current grid unchanged.
	 */
	private void updateLotteryList(ReturnBean returnBean) {
		try {
			List<GoldLotteryBean> resultLotteryList = goldLotteryManager.parseGoldLotteryList(returnBean, false);
			if (resultLotteryList == null || resultLotteryList.size() == 0) {
				return;
			}
			lotteryAdapter.setLotteryList(resultLotteryList);
			lotteryAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each tap creates a new OptionListPopWindow anchored to settingButton; the selection listener
	 * is attached after the popup is shown.
	 */
	private void showSettingMenu() {
		try {
			popMenu = new OptionListPopWindow();
			popMenu.showPopWindow(GoldLottery.this, settingButton, menuItems, false, false);
			popMenu.setOnItemSelectedListener(new OptionSelectListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every page is opened with the extra goldLottery=true. Any index other than 0, 1 or 2 starts
	 * nothing.
	 */
	private void openRecordPage(int pageIndex) {
		Intent intent = new Intent();
		switch (pageIndex) {
			case 0:
				intent.setClass(GoldLottery.this, MoneyDetailActivity.class);
				intent.putExtra("goldLottery", true);
				startActivity(intent);
				break;
			case 1:
				intent.setClass(GoldLottery.this, ZhuihaoQueryActivity.class);
				intent.putExtra("goldLottery", true);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(GoldLottery.this, PersonAccountDetailActivity.class);
				intent.putExtra("goldLottery", true);
				startActivity(intent);
				break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Detaches from all three services and the activity manager; any exception is only
			// printed.
			goldConfigService.unregisterListener(this);
			marketingService.unregisterListener(this);
			userCenterService.unregisterListener(this);
			qmcActivityManager.removeActivity(this);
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
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		try {
			if(marketingTag.equals(requestCode)){
				scrollTextLayout.setVisibility(View.VISIBLE);
				publicMethod.showMarketMessage(baseBean,goldScrollTextView);
			} else if ("GoldLottery".equals(requestCode)) {
				updateLotteryList((ReturnBean)baseBean);
			}else if(userInfoTag.equals(requestCode)){
				updateAccountBalance((ReturnBean)baseBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if no user is stored or the result does not parse. Otherwise it saves the
	 * account into the stored user and shows its happy-bean balance.
	 */
	private void updateAccountBalance(ReturnBean returnBean) {
		UserBean userBean = userUtils.getUserBean();
		if (userBean != null) {
			UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
			if (userAccountBean != null) {
				userBean.setUserAccountBean(userAccountBean);
				userUtils.saveUserBean(userBean);
				goldBalance.setText(userAccountBean.getHappyBeanBalance());
			}
		}
	}
	/**
	 * List results and the ERROR variant are ignored here; service errors are handled in
	 * errorCallBack.
	 */
	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestCode) {

	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {

	}

	@Override
	public Context getContext() {
		return GoldLottery.this;
	}

	/**
	 * List-form marketing results are ignored; this screen reads only onMarketingResult.
	 */
	@Override
	public void onMarketListResult(List<MarketBean> marketBeanList, String requestCode) {

	}

	@Override
	public void onMarketingResult(ReturnBean resultBean, String requestCode) {
		// Replies from other screens' marketing requests are dropped.
		if (marketingTag.equals(requestCode)) {
			resultHandler.handleResult(resultBean, requestCode,"single");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			// Tried on window focus so the guide can anchor to parentLayout once it is attached;
			// "happybean" is passed to showGuidePopWindow as given.
			if(!popupShown){
				popupShown = publicMethod.showGuidePopWindow(GoldLottery.this,  parentLayout,commonPopWindow,commonImgAndTextPopWindow,
						commonImgPopWindow,shellRW,"happybean");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
