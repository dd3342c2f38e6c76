/*
 * Lists the periods of one chase, ten per request. onCreate reads the TrackQueryBean and the gold
 * flags, picks the list type, sets up the adapter and pull list, registers for service callbacks
 * and requests page 1. The service callbacks check the request tag, record the total pages and
 * post to TrackDetailHandler. showTrackDetails and loadNextPage then merge pages through
 * pendingAppend, pageAdvance and requestEnabled, which this class and its listeners share.
 * onDestroy unregisters from the service and the activity manager.
 */
package com.briderel.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.TrackListAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.refeshlistview.PullRefreshLoadListView;
import com.briderel.controller.service.MoneyTradeService;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.PublicMethod;
import com.google.inject.Inject;

import java.util.Date;
import java.util.List;

import callback.ErrorCallback;
import callback.MoneyTradeCallback;
import roboguice.inject.InjectView;
import storage.ShellRW;
import toast.ToastUtils;

/**
 * The periods of one chase ("共N期，剩余M期"), ten per page. A waiting period can be cancelled
 * from its row ("取消出票"); a row opens the period in MoneyDetailCommonActivity.
 */
public class MoneyDetailZhuihaoActivity extends QmcBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, MoneyTradeCallback, ErrorCallback {

    @Inject
    MoneyTradeService moneyTradeService;
    @Inject
    TrackListAdapter mAdapter;
    @Inject
    PublicMethod publicMethod;
    @Inject
    QmcActivityManager qmcActivityManager;
    @Inject
    ShellRW shellRW;
    @InjectView(R.id.mainLayout)
    LinearLayout mainLayout;
    @InjectView(R.id.container_cash_zhuihao_list)
    PullRefreshLoadListView listView;
    @InjectView(R.id.zhuiHaoBatchDetail)
    TextView periodsText;
    @InjectView(R.id.topTitleText)
    TextView topTitleText;
    @InjectView(R.id.backFinishBtn)
    Button backFinishBtn;
    @InjectView(R.id.topImageViewUp)
    ImageView topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    TextView topSelectBtn;

    /**
     * True while a load-more page is awaited, so showTrackDetails appends instead of clearing; it
     * is reset after each shown page.
     */
    boolean pendingAppend = false;
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set from each answer's totalPage. It is 0 until the first answer, so a load more before then
     * finds pageIndex 1 not below 0 and reports the last page.
     */
    int totalPages = 0;
    String trackId;
    /**
     * One of happyBeanBuyList, goldBuyList or buyList, chosen from the gold flags; the adapter and
     * every request use it.
     */
    String listType;
    /**
     * Only when this is true does loadNextPage move pageIndex forward; it is cleared on each use
     * here.
     */
    boolean pageAdvance = false;
    /**
     * Acts as a gate on requests: it is cleared whenever a request is sent, and loadNextPage sends
     * one only while it is true.
     */
    boolean requestEnabled = true;
    int remainingPeriods;
    int totalPeriods;
    private boolean goldLottery;
    private boolean oldGoldLottery;
    /**
     * Created with the field, so it exists before onCreate passes it to the adapter.
     */
    private Handler handler = new TrackDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_detail_zhuihao);
        // The bean is required: without the extra it is null and getId below throws.
        TrackQueryBean bean = getIntent().getParcelableExtra("TrackQueryBean");
        goldLottery = getIntent().getBooleanExtra("goldLottery", false);
        oldGoldLottery = getIntent().getBooleanExtra("oldGoldLottery", false);
        trackId = bean.getId();
        // Example: goldLottery true gives happyBeanBuyList even when oldGoldLottery is also true;
        // both false give buyList.
        listType = goldLottery ? "happyBeanBuyList" : oldGoldLottery ? "goldBuyList" : "buyList";
        totalPeriods = bean.getTotalPeriods();
        remainingPeriods = bean.getRemainingPeriods();
        topTitleText.setText("追号详情");
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        backFinishBtn.setOnClickListener(this);
        periodsText.setText("共" + totalPeriods + "期，剩余" + remainingPeriods + "期");

        mAdapter.setBuyType(listType);
        mAdapter.setUserId(shellRW.getString("addInfo", "userno", ""));
        mAdapter.setHandler(handler);
        mAdapter.setContainer(mainLayout);
        listView.setAdapter(mAdapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(this);

        // Registered before the first request so that both its answer and any error have a
        // receiver.
        moneyTradeService.registerMoneyTradeCallback(this);
        moneyTradeService.registerErrorCallback(this);
        // Cleared so that a load-more gesture sends no second request while page 1 is pending.
        requestEnabled = false;
        // The tag req plus the track id is what onTrackListDetailLoaded checks before it accepts
        // an answer.
        moneyTradeService.queryTrackDetail(trackId, "1", "" + pageSize, listType, "req" + trackId);
        qmcActivityManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moneyTradeService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backFinishBtn) {
            finish();
        }
    }

    /** Row 0 is the list header; period i is at position i + 1. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores the header row and any position past the adapter's count.
        if (position < 1 || position > mAdapter.getCount()) {
            return;
        }
        Intent intent = new Intent(this, MoneyDetailCommonActivity.class);
        // position - 1 turns the list position back into an adapter index.
        intent.putExtra("TrackListDetailBean", mAdapter.getTrackList().get(position - 1));
        intent.putExtra("turnDirection", "zhuiHaoBet");
        intent.putExtra("goldLottery", goldLottery);
        intent.putExtra("oldGoldLottery", oldGoldLottery);
        startActivity(intent);
    }

    void showTrackDetails(List<TrackListDetailBean> list) {
        // A page 1 answer that is not an append replaces the list, for example after a pull
        // refresh; every other answer is added to the end.
        if (!pendingAppend && pageIndex == 1) {
            mAdapter.getTrackList().clear();
        }
        // Reset before adding, so the next answer is treated as fresh unless another load more
        // sets the flag again.
        pendingAppend = false;
        mAdapter.addTracks(list);
        mAdapter.notifyDataSetChanged();
    }

    void loadNextPage() {
        // Example: at pageIndex 2 of totalPages 5 a request goes out for page 2 or 3; at pageIndex
        // 5 the spinners stop and the last-page toast shows.
        if (pageIndex < totalPages) {
            pendingAppend = true;
            // Without pageAdvance, the same pageIndex is requested again.
            if (pageAdvance) {
                pageAdvance = false;
                pageIndex++;
            }
            // If a request is already out, only pendingAppend is set and nothing is sent.
            if (requestEnabled) {
                requestEnabled = false;
                moneyTradeService.queryTrackDetail(trackId, "" + pageIndex, "" + pageSize, listType, "req" + trackId);
            }
        } else {
            stopRefreshing();
            ToastUtils.showTextToast(this, "已至尾页");
        }
    }

    void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Stops both spinners and stamps the refresh time with the current time.
        listView.setRefreshTime(publicMethod.formatDate(new Date(System.currentTimeMillis())));
    }

    @Override
    public void onTrackListDetailLoaded(List<TrackListDetailBean> list, ReturnBean returnBean, String requestTag) {
        // Answers whose tag is not req plus this track id are ignored.
        if (!("req" + trackId).equals(requestTag)) {
            return;
        }
        try {
            // A non-numeric or null total page is printed and leaves totalPages unchanged; the
            // list is still posted.
            totalPages = Integer.valueOf(returnBean.getTotalPage());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The list is posted as what 0, so the adapter is updated on the handler's thread.
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = list;
        message.sendToTarget();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // Errors are posted as what 2 with the code and message in the Bundle; unlike the list
        // answer, the request tag is not checked.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMessage);
        bundle.putString("code", errorCode);
        message.setData(bundle);
        message.what = 2;
        message.sendToTarget();
    }

    /**
     * The remaining MoneyTradeCallback methods are empty; this screen only uses the track list
     * answer.
     */
    @Override
    public void onBetQueryLoaded(List<BetQueryBean> list, ReturnBean returnBean, String tabIndex, String requestTag) {
    }

    @Override
    public void onTrackQueryLoaded(List<TrackQueryBean> list, ReturnBean returnBean, String tabIndex, String requestTag) {
    }

    @Override
    public void onAccountDetailLoaded(List<AccountDetailQureyBean> list, ReturnBean returnBean, String tabIndex,
            String requestTag) {
    }

    @Override
    public void onBetQueryPageLoaded(List<BetQueryBean> list, ReturnBean returnBean, String tabIndex) {
    }

    @Override
    public void onTrackDetailLoaded(ReturnBean returnBean, String orderId) {
    }

    @Override
    public void onTradeResult(ReturnBean returnBean, String requestTag) {
    }

    @Override
    public void onLotteryListQuery(ReturnBean returnBean, String requestTag) {
    }
}
