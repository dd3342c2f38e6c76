/*
 * Exercises the order-detail screen MoneyDetailCommonActivity in three ways. One test feeds it a
 * hand-built BetQueryBean for a competitive order, one a TrackListDetailBean for a chase period,
 * and one opens it from real rows of the bet-record screen. Each test saves user 100001 first and
 * waits for server-filled text before asserting. The detail's buttons start betting screens, which
 * are checked through the shadow's next started intent and, for Ssq, by building that screen from
 * the intent.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.bizhong.R;
import com.briderel.model.BetQueryBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.UserBean;
import com.briderel.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;
import storage.ShellRW;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailCommonActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void competitiveOrderShowsItsMatchesLiveScoresAndCanBeRecommended() {
        UserBean user = new UserBean();
        user.setUserno("100001");
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        // Written before the activity is built, so the detail's reads during setup already see
        // this recommendLottery entry.
        new ShellRW().putString("recommendLottery", "historyLocation", "1");
        // The bean carries only a few fields; the rest of the order comes from the server, looked
        // up by the "id" extra A0005.
        BetQueryBean bean = new BetQueryBean();
        bean.setId("A0005");
        bean.setLotNo("3011");
        bean.setAmount("200");
        bean.setBatchCode("20260612");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDetailCommonActivity.class)
                .putExtra("id", "A0005").putExtra("betQueryBean", bean).putExtra("turnDirection", "puTongBet");
        MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class, intent).setup().get();

        TextView recommend = (TextView) detail.findViewById(R.id.jianDanBtn);
        // The recommend button turns visible only once the order is loaded, so it doubles as the
        // load signal for the assertions that follow.
        ServerRule.waitFor(() -> recommend.getVisibility() == View.VISIBLE);
        assertEquals("已中奖", ((TextView) detail.findViewById(R.id.textDDZTValue)).getText().toString());
        assertEquals("50元", ((TextView) detail.findViewById(R.id.winMoney)).getText().toString());
        assertEquals("竞足投注", ((TextView) detail.findViewById(R.id.backBetBtn)).getText().toString());
        ListView matches = (ListView) detail.findViewById(R.id.pickNumberDetailList);
        assertEquals(2, matches.getCount());

        // Live scores load after the order itself, and topRightCustomLayout becomes visible once
        // they arrive. Row 1 of the score list is a single TextView that holds both team names and
        // the score, separated by two spaces.
        ServerRule.waitFor(() -> detail.findViewById(R.id.topRightCustomLayout).getVisibility() == View.VISIBLE);
        ListView scores = (ListView) detail.findViewById(R.id.teamEventDetailList);
        TextView score = (TextView) scores.getAdapter().getView(1, null, scores);
        assertEquals("英格兰  1:0  意大利", score.getText().toString());

        // A successful recommend relabels the button and disables it, so the same order cannot be
        // recommended twice from this screen.
        recommend.performClick();
        ServerRule.waitFor(() -> "已荐单".equals(recommend.getText().toString()));
        assertEquals("荐单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(recommend.isEnabled());
    }

    @Test
    public void chasePeriodShowsItsDetailAndStopRule() {
        UserBean user = new UserBean();
        user.setUserno("100001");
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        // A chase period is passed under the "TrackListDetailBean" key with direction "zhiHaoBet"
        // and no "id" extra. Its amount "200" shows as "2.0元", that is, divided by 100.
        TrackListDetailBean period = new TrackListDetailBean();
        period.setId("ZP0001");
        period.setLotNo("1001");
        period.setBatchCode("2026066");
        period.setAmount("200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDetailCommonActivity.class)
                .putExtra("TrackListDetailBean", period).putExtra("turnDirection", "zhuiHaoBet");
        MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class, intent).setup().get();

        TextView stop = (TextView) detail.findViewById(R.id.textStopReason);
        // The stop rule is the last text to arrive, so waiting on it covers the status, the
        // winning code and the amount.
        ServerRule.waitFor(() -> "中奖后停止追号".equals(stop.getText().toString()));
        assertEquals("未中奖", ((TextView) detail.findViewById(R.id.textDDZTValue)).getText().toString());
        assertEquals("02 08 11 19 25 31|09", ((TextView) detail.findViewById(R.id.wincodeText)).getText().toString());
        assertEquals("2.0元", ((TextView) detail.findViewById(R.id.formMoney)).getText().toString());
    }

    @Test
    public void betButtonsOpenTheOrdersBettingPage() {
        UserBean user = new UserBean();
        user.setUserno("100001");
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        // The bet-record list is built first so that the detail screens below are opened with the
        // intents the list itself produces.
        MoneyDetailActivity records = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        ServerRule.waitFor(() -> records.betAdapters[0].getCount() == 9);

        MoneyDetailCommonActivity detail = detail(records, 1);
        assertEquals("双色球投注", ((TextView) detail.findViewById(R.id.backBetBtn)).getText().toString());
        detail.findViewById(R.id.backBetBtn).performClick();
        // Ssq is built from the intent the back-to-bet button started. plainScreenText lists the
        // flags it received, one "name: value" per line.
        Ssq ssq = Robolectric.buildActivity(Ssq.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("双色球", ((TextView) ssq.findViewById(R.id.topTitleText)).getText().toString());
        assertEquals("goldLottery: false\nisGoldForCash: true\n",
                ((TextView) ssq.findViewById(R.id.plainScreenText)).getText().toString());
        // "继续买此号" starts Ssq again, carrying the order's numbers in betCode and the bet count as
        // the string "1".
        detail.findViewById(R.id.oneSelfBetBtn).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(Ssq.class.getName(), again.getComponent().getClassName());
        assertEquals("01,05,12,18,23,30|07", again.getStringExtra("betCode"));
        assertEquals("1", again.getStringExtra("zhushu"));

        // Rows 2 and 3 lead to Dlt and to the football page, so the back-to-bet target follows
        // each order's lottery.
        detail = detail(records, 2);
        detail.findViewById(R.id.backBetBtn).performClick();
        assertEquals(Dlt.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail = detail(records, 3);
        detail.findViewById(R.id.backBetBtn).performClick();
        assertEquals(ZqMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens row position of tab 0 and builds the detail from the next started intent. Each call
     * consumes that intent, so calls must not overlap. The helper returns only after the status
     * text is non-empty, which marks the order as loaded.
     */
    private static MoneyDetailCommonActivity detail(MoneyDetailActivity records, int position) {
        records.listViews[0].performItemClick(null, position, position);
        MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        TextView state = (TextView) detail.findViewById(R.id.textDDZTValue);
        ServerRule.waitFor(() -> state.getText().length() > 0);
        return detail;
    }
}
