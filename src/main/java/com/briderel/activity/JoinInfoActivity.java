/*
 * Shows a paged list of group-buy (合买) orders, filtered by lottery and sorted by progress,
 * participant count or total amount. Every query goes through joinService.queryHeMaiList with
 * currentPage, pageSize, lotteryCode, sortField, sortOrder and lotteryChannel, and results return
 * through onHeMaiInfoLoaded or errorCallBack, which post MSG_DATA or MSG_ERROR to messageHandler.
 * onCreate builds lotteryIndexMap and lotteryNames before onResume needs them to resolve
 * lotteryCode and request page 1. Sort taps and pull-to-refresh restart from page 1, while
 * load-more goes through requestNextPage using currentPage, totalPages and two pending flags.
 */
package com.briderel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.lottery.join.JoinWinExplainActivity;
import com.briderel.adapter.HeMaiInfoAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.LotteryPopupWindow;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.contansts.LotteryManager;
import com.briderel.controller.service.JoinService;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import callback.ErrorCallback;
import callback.TrackQueryCallback;
import storage.ShellRW;
import roboguice.inject.InjectView;

/**
 * 合买页
 *
 */
public class JoinInfoActivity extends QmcBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullRefreshLoadListView.RefreshLoadListener, ErrorCallback, TrackQueryCallback {
	/**
	 * Message codes for messageHandler: MSG_DATA carries the loaded list in obj, MSG_ERROR carries
	 * the error text in its data bundle under "message".
	 */
	static final int MSG_DATA = 0;
	static final int MSG_ERROR = 1;
	@InjectView(R.id.joinInfoList)
	PullRefreshLoadListView joinInfoList;

	@InjectView(R.id.container_topbar)
	private RelativeLayout topBarLayout;

	@InjectView(R.id.container_all_kind)
	RelativeLayout allKindLayout;

	@InjectView(R.id.topTitleTextRight)
	TextView topTitleRightText;

	@InjectView(R.id.progressOrderLayout)
	private LinearLayout progressOrderLayout;

	@InjectView(R.id.levelOrderLayout)
	private LinearLayout levelOrderLayout;

	@InjectView(R.id.MoneyOrderLayout)
	private LinearLayout moneyOrderLayout;

	@InjectView(R.id.imgProgressOrder)
	private ImageView progressOrderArrow;

	@InjectView(R.id.imgLevelOrder)
	private ImageView levelOrderArrow;

	@InjectView(R.id.imgMoneyOrder)
	private ImageView moneyOrderArrow;

	@Inject
	JoinService joinService;

	@InjectView(R.id.textLevel)
	private TextView levelText;

	@InjectView(R.id.textMoney)
	private TextView moneyText;
	/** 弹出框 */
	@Inject
	private LotteryPopupWindow lotteryWindow;
	
	@Inject
	private LotteryManager lotteryManager;

	@InjectView(R.id.textProgress)
	private TextView progressText;

	@Inject
	HeMaiInfoAdapter mAdapter;

	/** 合买说明 */
	@InjectView(R.id.heMaiExplainBtn)
	private Button heMaiExplainButton;

	@InjectView(R.id.parentLayout)
	private RelativeLayout parentLayout;

	@InjectView(R.id.topImageViewUp)
	ImageView topArrowImage;

	@Inject
	PublicMethod publicMethod;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;

	@Inject
	private QmcActivityManager qmcActivityManager;
	
	@InjectView(R.id.noBetDataLayout)
	RelativeLayout noBetDataLayout;

	@Inject
	ShellRW rwSharedPreferences;
	
	/**
	 * Sent unchanged as the last argument of every queryHeMaiList call.
	 */
	private final String lotteryChannel = "1000";

	/**
	 * Display names from R.array.hemai_lottery_selector; positions must line up with lotteryCodes,
	 * since one index selects both the filter code and the title.
	 */
	private List<String> lotteryNames;

	/**
	 * Per-column toggle state, true while that column sorts ascending; each column keeps its own
	 * flag, so switching columns leaves the others as they were.
	 */
	private boolean progressOrderAsc = false;

	private boolean levelOrderAsc = false;

	private boolean moneyOrderAsc = false;

	ProgressDialog progressDialog;
	/** 当前页 **/
	int currentPage = 1;
	/** 每页条数 **/
	int pageSize = 10;
	/** 总页数 **/
	int totalPages = 0;
	
	/**
	 * Lottery filter sent with each query, resolved again in syncLotteryCodeFromCache on every
	 * resume.
	 */
	String lotteryCode = "";

	String[] lotteryCodes;
	
	/**
	 * Maps an incoming lottery code to its position in lotteryCodes and lotteryNames.
	 */
	private Map<String, Integer> lotteryIndexMap = new HashMap<String, Integer>();
	/** 排序字段 **/
	String sortField = "progress";
	/** 排序方式 ASC or DESC **/
	String sortOrder = "DESC";
	/** 标记是否有更多数据 **/
	boolean hasMore = false;
	/** 标记是否需要前进页码 **/
	boolean pageAdvancePending = false;
	/** 标记是否需要发出加载更多请求 **/
	boolean loadMoreRequested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Everything after setContentView shares one try, so a failure in any step skips the steps
		// after it and is only printed.
		try {
			setContentView(R.layout.join_info);

			// lotteryCodes must have indices 0 to 9, since lotteryIndexMap values reach 9 and the
			// saved index defaults to 0.
			lotteryCodes = lotteryManager.joinLotteryCodes;
			
			bindClickListeners();
			bindToMainActivity();
			joinInfoList.setAdapter(mAdapter);
			// Registers this activity for list results and errors; onDestroy undoes this through
			// unregisterListener.
			joinService.registerTrackQueryCallback(this);
			joinService.registerErrorCallback(this);
			qmcActivityManager.addActivity(this);

			// 初始化彩种索引表
			initLotteryIndexMap();
			// 初始化彩种列表及标题
			initLotterySelector();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 读取彩种列表并显示当前彩种名称
	private void initLotterySelector() {
		Resources res = getResources();
		lotteryNames = Arrays.asList(res.getStringArray(R.array.hemai_lottery_selector));
		// The title uses the index saved under lottery_play_cache/joinLotno, 0 when nothing is
		// saved.
		topTitleRightText.setText(lotteryNames.get(rwSharedPreferences.getInt("lottery_play_cache", "joinLotno", 0)));
	}

	/**
	 * 关联到主页面
	 */
	private void bindToMainActivity() {
		// getParent returns a hosting activity only when this one is embedded in another, so
		// registration with MainActivity happens only in that case.
		Activity activity = getParent();
		if (activity instanceof MainActivity) {
			MainActivity mainActivity = (MainActivity) activity;
			mainActivity.registerChild(this);
		}
	}

	private void initLotteryIndexMap() {
		// Indices start at 1, leaving 0 as the default that syncLotteryCodeFromCache and
		// initLotterySelector fall back to when no index is saved.
		lotteryIndexMap.put("1001", 1);
		lotteryIndexMap.put("2001", 2);
		lotteryIndexMap.put("jczq", 3);
		lotteryIndexMap.put("4001", 4); 
		lotteryIndexMap.put("4002", 5);
		lotteryIndexMap.put("jclq", 6);
		lotteryIndexMap.put("1002", 7);
		lotteryIndexMap.put("2002", 8);
		lotteryIndexMap.put("2003", 9); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		joinService.unregisterListener(this);
		joinService.cancelRequests();
		qmcActivityManager.removeActivity(this);
	}

	private void bindClickListeners() {
		allKindLayout.setOnClickListener(this);
		joinInfoList.setOnItemClickListener(this);
		progressOrderLayout.setOnClickListener(this);
		levelOrderLayout.setOnClickListener(this);
		moneyOrderLayout.setOnClickListener(this);
		heMaiExplainButton.setOnClickListener(this);
		backFinishButton.setOnClickListener(this);
		// Enables load-more and routes pull-to-refresh and load-more gestures to onRefresh and
		// onLoadMore.
		joinInfoList.setPullLoadEnable(true);
		joinInfoList.setXListViewListener(this);
	}


	/**
	 * Ends both the refresh and load-more animations and stamps the list with the current time
	 * formatted by publicMethod.formatDate.
	 */
	final void onLoadComplete() {
		joinInfoList.stopRefresh();
		joinInfoList.stopLoadMore();
		joinInfoList.setRefreshTime(publicMethod.formatDate(new Date(System
						.currentTimeMillis())));
	}
	
	private void showLotteryFilterPopup() {
		// The arrow turns up before the popup opens, and a new LotteryPopupCallback is attached
		// each time it opens.
		topArrowImage.setBackgroundResource(R.drawable.comm_arrow_up);
		lotteryWindow.setButtonBackgrounds(new int[] { R.drawable.common_btn_normal, R.drawable.common_btn_click });
		lotteryWindow.show(parentLayout, topBarLayout, lotteryNames);
		lotteryWindow.setOnSelectListener(new LotteryPopupCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.container_all_kind:
			showLotteryFilterPopup();
			break;
		// All three sort cases highlight the tapped label, switch every arrow off, then set this
		// column's arrow and flip its flag. The first tap sorts ascending, the next descending:
		// progressOrderAsc false gives ASC with the up arrow, then DESC with the down arrow.
		case R.id.progressOrderLayout:
			// 重置排序箭头
			resetOrderArrows();
			progressText.setTextColor(getResources().getColor(R.color.popwindow_filter_text_color));
			levelText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			moneyText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			if (progressOrderAsc) {
				progressOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_down);
				progressOrderAsc = false;
				sortField = "progress";
				sortOrder = "DESC";
			} else {
				progressOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_up);
				progressOrderAsc = true;
				sortField = "progress";
				sortOrder = "ASC";
			}
			reloadJoinList();
			break;
		case R.id.levelOrderLayout:
			progressText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			levelText.setTextColor(getResources().getColor(R.color.popwindow_filter_text_color));
			moneyText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			// Arrows are reset before this column's arrow is set; the reverse order would switch
			// the new arrow off again.
			resetOrderArrows();
			if (levelOrderAsc) {
				levelOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_down);
				levelOrderAsc = false;
				sortField = "participantCount";
				sortOrder = "DESC";
			} else {
				levelOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_up);
				levelOrderAsc = true;
				sortField = "participantCount";
				sortOrder = "ASC";
			}
			reloadJoinList();
			break;
		case R.id.MoneyOrderLayout:
			progressText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			levelText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			moneyText.setTextColor(getResources().getColor(R.color.popwindow_filter_text_color));
			resetOrderArrows();
			if (moneyOrderAsc) {
				moneyOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_down);
				moneyOrderAsc = false;
				sortField = "totalAmt";
				sortOrder = "DESC";
			} else {
				moneyOrderArrow
						.setBackgroundResource(R.drawable.join_info_order_arrow_up);
				moneyOrderAsc = true;
				sortField = "totalAmt";
				sortOrder = "ASC";
			}
			reloadJoinList();
			break;

		case R.id.heMaiExplainBtn:
			Intent it = new Intent();
			it.setClass(JoinInfoActivity.this, JoinWinExplainActivity.class);
			// The explanation text comes from the join_hemai_explain string resource and is shown
			// by JoinWinExplainActivity under the title passed here.
			it.putExtra("content", getResources().getString(R.string.join_hemai_explain));
			it.putExtra("title", "合买");
			startActivity(it);
			break;
		}
	}

	// 重置页码,其他参数不变加载数据
	void reloadJoinList() {
		// hasMore is cleared together with the page reset, so a new sort or refresh starts as if
		// no later pages were known.
		progressDialog = publicMethod.showProgressDialog(this);
		hasMore = false;
		currentPage = 1;
		joinService.queryHeMaiList(Integer.toString(currentPage),
				Integer.toString(pageSize), lotteryCode, sortField,
				sortOrder, lotteryChannel);
	}

	// 加载下一页
	private void requestNextPage() {
		// Advances at most one page per call: currentPage increments only while pageAdvancePending
		// is set, clearing it, and a request goes out only while loadMoreRequested is set. With
		// totalPages 3, currentPage 1 and both flags set, page 2 is requested.
		if (currentPage < totalPages) {
			hasMore = true;
			if (pageAdvancePending) {
				pageAdvancePending = false;
				currentPage++;
			}
			if (loadMoreRequested) {
				loadMoreRequested = false;
				progressDialog = publicMethod.showProgressDialog(this);
				joinService.queryHeMaiList(Integer.toString(currentPage),
						Integer.toString(pageSize), lotteryCode, sortField,
						sortOrder, lotteryChannel);
			}
		} else {
			// No later page: the load animations stop, and a load request gets the last-page
			// toast. totalPages stays 0 until a response reports it, so loading more before then
			// lands here too.
			onLoadComplete();
			if (loadMoreRequested) {
				ToastUtils.showTextToast(this, "已至尾页");
			}
		}
	}

	private void resetOrderArrows() {
		progressOrderArrow.setBackgroundResource(R.drawable.join_info_order_arrow_off);
		levelOrderArrow.setBackgroundResource(R.drawable.join_info_order_arrow_off);
		moneyOrderArrow.setBackgroundResource(R.drawable.join_info_order_arrow_off);
	}

	// 监听listview点击事件，进入详情页
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is skipped and rows map to position - 1 in the adapter data, so tapping row 1
		// opens item 0; nothing opens while the data list is empty.
		if (position - 1 == -1 || mAdapter.getDataList().size() == 0) {
			return;
		}
		Intent intent = new Intent(this, JoinDetailActivity.class);
		// The cast requires each data item to be Parcelable so it can travel in the Intent.
		intent.putExtra("HeMaiInfoBean", (Parcelable) mAdapter.getDataList().get(
				position - 1));
		intent.putExtra("turnDirection", "JoinInfoActivity");
		startActivity(intent);
	}

	// 合买列表数据回调，交给Handler处理
	@Override
	public void onHeMaiInfoLoaded(List<HeMaiInfoBean> list, ReturnBean returnBean) {
		try {
			// totalPages updates only for a non-empty TotalPage: "3" gives 3, while non-numeric
			// text throws, is caught and keeps the old count.
			if (returnBean != null
					&& !TextUtils.isEmpty(returnBean.getTotalPage())) {
				totalPages = Integer.valueOf(returnBean.getTotalPage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The list is posted as MSG_DATA even when totalPages was not updated; messageHandler does
		// the processing.
		Message msg = messageHandler.obtainMessage();
		msg.obj = list;
		msg.what = MSG_DATA;
		msg.sendToTarget();
	}

	@Override
	public void onJoinDetailLoaded(JoinDetatilBean lotteryDetatilBean, String statusCode) {
	}

	@Override
	public void onReturnBeanLoaded(ReturnBean submitResultBean) {
	}

	@Override
	public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
		// Only errorMessage is passed on; the request number, error code and tag are dropped.
		Message msg = messageHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMessage);
		msg.setData(bundle);
		msg.what = MSG_ERROR;
		msg.sendToTarget();
	}

	@Override
	public void onRefresh() {
		reloadJoinList();
	}

	@Override
	public void onLoadMore() {
		requestNextPage();
	}

	/**
	 * Field initializer, so messageHandler exists from construction, before onCreate registers the
	 * callbacks that post to it.
	 */
	private Handler messageHandler = new JoinInfoHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, so lotteryCode is resolved again and page 1 is requested with
			// the current sort each time the screen returns.
			syncLotteryCodeFromCache();

			progressDialog = publicMethod.showProgressDialog(this);
			currentPage = 1;
			joinService.queryHeMaiList(Integer.toString(currentPage), Integer.toString(pageSize), lotteryCode, sortField, sortOrder, lotteryChannel);
			MobclickAgent.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 同步彩种编码：优先读manager缓存，否则读SharedPreferences持久化值 */
	private void syncLotteryCodeFromCache() {
		// A code left in lotteryManager wins over the saved index and is cleared so it applies
		// once. A known code becomes its index, e.g. "jczq" gives 3, so lotteryCodes[3], title
		// entry 3 and saved index 3; an unknown code is used as the filter as it is, leaving the
		// title and saved index alone.
		if (!TextUtils.isEmpty(lotteryManager.getJoinLotno())) {
			lotteryCode = lotteryManager.getJoinLotno();
			lotteryManager.setJoinLotno("");

			if (lotteryIndexMap.containsKey(lotteryCode)) {
				int lotteryIndex = lotteryIndexMap.get(lotteryCode);
				lotteryCode = lotteryCodes[lotteryIndex];
				topTitleRightText.setText(lotteryNames.get(lotteryIndex));
				rwSharedPreferences.putInt("lottery_play_cache", "joinLotno", lotteryIndex);
			}
		} else {
			// With nothing pending, the filter comes from the saved index, 0 when none is saved.
			int savedIndex = rwSharedPreferences.getInt("lottery_play_cache", "joinLotno", 0);
			lotteryCode = lotteryCodes[savedIndex];
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
