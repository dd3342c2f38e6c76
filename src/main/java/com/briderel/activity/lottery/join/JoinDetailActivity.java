/*
 * Shows the detail of one joint-purchase plan. onCreate wires the rank adapter, registers this
 * screen with JoinService, and requests the detail by plan id and the stored user number. The
 * service answers through onJoinDetailLoaded, which fills the text views and the ranking list. The
 * other two TrackQueryCallback methods are left empty. onDestroy unregisters the callback and
 * cancels outstanding requests.
 */
package com.briderel.activity.lottery.join;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.HeMaiInfoAdapter;
import com.briderel.adapter.PersonGainRankAdapter;
import com.briderel.bizhong.R;
import com.briderel.component.QmcListView;
import com.briderel.controller.service.JoinService;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.google.inject.Inject;

import java.util.List;

import callback.TrackQueryCallback;
import roboguice.inject.InjectView;
import storage.ShellRW;

/**
 * One joint-purchase plan: its figures and the starter's prize ranking per lottery. Opened with
 * the extra "HeMaiInfoBean" (the join list) or "hemaiid" (the joint bet records).
 */
public class JoinDetailActivity extends QmcBaseActivity implements TrackQueryCallback {
    @Inject
    JoinService joinService;
    @Inject
    ShellRW shellRW;
    @InjectView(R.id.lotteryName)
    TextView lotteryName;
    @InjectView(R.id.fangAnFaQiRen)
    TextView fangAnFaQiRen;
    @InjectView(R.id.fangAnAmount)
    TextView fangAnAmount;
    @InjectView(R.id.fangAnShengYu)
    TextView fangAnShengYu;
    @InjectView(R.id.heMaiPersonNum)
    TextView heMaiPersonNum;
    @InjectView(R.id.fangAnDetail)
    TextView fangAnDetail;
    @InjectView(R.id.qmcListView)
    QmcListView qmcListView;

    /**
     * Created in onCreate before the request is sent, so it already exists when onJoinDetailLoaded
     * hands it the person gain list.
     */
    PersonGainRankAdapter rankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_detail);
        HostTopBar.setUp(this, "合买详情");
        rankAdapter = new PersonGainRankAdapter(this);
        qmcListView.setAdapter(rankAdapter);
        // Registered before requestJoinDetail so the answer's callback has a receiver.
        joinService.registerTrackQueryCallback(this);
        HeMaiInfoBean plan = getIntent().getParcelableExtra("HeMaiInfoBean");
        // The parcelable bean takes precedence; without it the hemaiid string extra is used, and
        // that is null when neither extra was given.
        String planId = plan != null ? plan.getId() : getIntent().getStringExtra("hemaiid");
        // The user number is read from the addInfo store; it is an empty string when none is
        // stored.
        joinService.requestJoinDetail(planId, shellRW.getString("addInfo", "userno", ""));
    }

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean detail, String requestTag) {
        lotteryName.setText(detail.getLotName() + "  " + detail.getStateMemo());
        fangAnFaQiRen.setText("发起人：" + detail.getStarterName());
        fangAnAmount.setText("方案金额：" + HeMaiInfoAdapter.yuan(detail.getTotalAmt()));
        // Both amounts go through HeMaiInfoAdapter.yuan. The progress is shown as a percent:
        // progress 40 gives （进度40%）.
        fangAnShengYu.setText("剩余：" + HeMaiInfoAdapter.yuan(detail.getRemainingAmt()) + "（进度" + detail.getProgress() + "%）");
        heMaiPersonNum.setText(detail.getParticipantCount() + "人参与");
        fangAnDetail.setText(detail.getDescription());
        // The adapter's list is replaced first, and only then is the list view told to redraw.
        rankAdapter.setPersonGainList(detail.getPersonGainList());
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHeMaiInfoLoaded(List<HeMaiInfoBean> list, ReturnBean returnBean) {
    }

    @Override
    public void onReturnBeanLoaded(ReturnBean returnBean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling come after super.onDestroy.
        joinService.unregisterListener(this);
        joinService.cancelRequests();
    }
}
