/*
 * Drives the bet-record screen under Robolectric against the server that ServerRule provides. Each
 * test stores a user through the RoboGuice-provided UserUtils, builds MoneyDetailActivity, and
 * waits until one tab's adapter holds an exact row count before it inspects anything. Tabs are
 * indexes into the activity's parallel arrays betAdapters, listViews and noDataLayouts. Rows are
 * rendered straight from the adapter, and popups are read through the application shadow. Rows
 * load asynchronously, so every assertion on rows has to follow a rows() call for that tab, or it
 * would see an empty or stale adapter.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.adapter.BetQueryAdapter;
import com.briderel.bizhong.R;
import com.briderel.contansts.LotteryManager;
import com.briderel.model.BetQueryBean;
import com.briderel.model.UserBean;
import com.briderel.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class MoneyDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A null userno saves no user, which is how notLoggedInOpensTheLogin reaches the login path.
     * Otherwise the user is saved before the activity is built, so it is already in place when
     * creation runs.
     */
    private MoneyDetailActivity open(String userno) {
        if (userno != null) {
            UserBean user = new UserBean();
            user.setUserno(userno);
            RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        }
        // setup() takes the activity through create, start, resume and visible, so the first query
        // has been issued when this returns.
        return Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
    }

    /**
     * Waits for the tab's adapter to reach exactly count rows, not at least count. Returning count
     * lets a call sit inline in an expression.
     */
    private static int rows(MoneyDetailActivity activity, int tab, int count) {
        ServerRule.waitFor(() -> activity.betAdapters[tab].getCount() == count);
        return count;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row with no convertView, parented to that tab's ListView. The test reads the
     * adapter's binding directly, without depending on which children the list has laid out.
     */
    private static View row(MoneyDetailActivity activity, int tab, int index) {
        return activity.betAdapters[tab].getView(index, null, activity.listViews[tab]);
    }

    @Test
    public void allTabShowsUserAsBetsOfTheLastMonth() {
        MoneyDetailActivity activity = open("100001");
        rows(activity, 0, 9);
        // Row 0 is a self-bought Shuangseqiu order of 4.0 yuan that is still waiting for the draw
        // and carries a coupon icon. Row 6 is a Fucai 3D order paid in gold coins, whose amount
        // appears in person_zhuihao.
        View first = row(activity, 0, 0);
        assertEquals("双色球", text(first, R.id.lotName));
        assertEquals("自购4.0元", text(first, R.id.person_text_zhuihao_value));
        assertEquals("待开奖", text(first, R.id.person_lottery_message));
        assertEquals(View.VISIBLE, first.findViewById(R.id.couponsIco).getVisibility());
        View paid = row(activity, 0, 6);
        assertEquals("福彩3D", text(paid, R.id.lotName));
        assertEquals("5.0金币", text(paid, R.id.person_zhuihao));
        // The bottom tip is filled by its own request, so it is waited for separately from the
        // rows. Its text sits in the first child of the marketMessageText container.
        ServerRule.waitFor(() -> activity.findViewById(R.id.bottomTiShiLayout).getVisibility() == View.VISIBLE);
        ViewGroup ticker = (ViewGroup) activity.findViewById(R.id.marketMessageText);
        assertEquals("投注记录保留90天，长按可删除已结束的订单", ((TextView) ticker.getChildAt(0)).getText().toString());
    }

    @Test
    public void tabsAndFiltersQueryAgain() {
        MoneyDetailActivity activity = open("100001");
        rows(activity, 0, 9);
        // The first child of container_main holds the tab titles, and child index i selects tab i,
        // so clicking child 2 fills betAdapters[2].
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container_main)).getChildAt(0);
        titles.getChildAt(2).performClick();
        rows(activity, 2, 4);
        assertEquals("已中奖", text(row(activity, 2, 1), R.id.person_lottery_message));
        titles.getChildAt(1).performClick();
        rows(activity, 1, 8);
        assertEquals("合买96.0元", text(row(activity, 1, 0), R.id.person_text_zhuihao_value));

        // The test switches back to tab 2 before filtering, so the lottery filter applies to that
        // tab. lotteryCodes must hold all 8 entries before the filter popup opens, or the grid
        // would be built without them.
        titles.getChildAt(2).performClick();
        rows(activity, 2, 4);
        ServerRule.waitFor(() -> activity.lotteryCodes.size() == 8);
        activity.findViewById(R.id.container_all_kind).performClick();
        AdapterView<?> grid = (AdapterView<?>) latestPopup(activity).getContentView();
        // Grid position 1 is Shuangseqiu. Picking it sets the title, and the requery leaves a
        // single row with lotNo 1001.
        grid.performItemClick(null, 1, 1);
        assertEquals("双色球", activity.topTitleText.getText().toString());
        rows(activity, 2, 1);
        assertEquals("1001", activity.betAdapters[2].getBetList().get(0).getLotNo());

        // Item 0 of the time popup is "today". It empties tab 2, and the empty state shows that
        // tab's no-data layout.
        activity.findViewById(R.id.topSelectBtn).performClick();
        ((ListView) latestPopup(activity).getContentView()).performItemClick(null, 0, 0);
        assertEquals("今天", activity.topSelectButton.getText().toString());
        rows(activity, 2, 0);
        ServerRule.waitFor(() -> activity.noDataLayouts[2].getVisibility() == View.VISIBLE);
    }

    @Test
    public void goldJointRowShowsTheAmountAsStored() {
        BetQueryAdapter adapter = new BetQueryAdapter(RuntimeEnvironment.getApplication(),
                RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryManager.class), "goldBetList");
        adapter.setShowBuyTime(true);
        BetQueryBean bean = new BetQueryBean();
        bean.setLotNo("1001");
        bean.setBuyTime("2026-06-09 09:00:00");
        bean.setBuyAmt("500");
        adapter.addBets(Collections.singletonList(bean));
        assertEquals("合买500.0金币", text(adapter.getView(0, null, null), R.id.person_text_zhuihao_value));
    }

    @Test
    public void moreLoadsTheNextPageAndPullingDownReloadsTheFirst() {
        MoneyDetailActivity activity = open("100001");
        rows(activity, 0, 9);
        // Time item 3 widens the range so the first page holds 10 rows, and that full page is what
        // makes a further page possible.
        activity.findViewById(R.id.topSelectBtn).performClick();
        ((ListView) latestPopup(activity).getContentView()).performItemClick(null, 3, 3);
        rows(activity, 0, 10);
        ListView list = activity.listViews[0];
        // Here the last position of the ListView's own adapter is the load-more row, not a bet.
        // Clicking it appends the next page: 10 rows become 12, and row 11 is order A0010.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        rows(activity, 0, 12);
        assertEquals("A0010", activity.betAdapters[0].getBetList().get(11).getId());

        // A synthetic drag: down at y 10, move to y 400, then up, all sharing one downTime. This
        // is the pull-down that reloads page one and drops the list back to 10 rows.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 400, 0));
        rows(activity, 0, 10);
    }

    @Test
    public void editModeDeletesAFinishedOrder() {
        MoneyDetailActivity activity = open("100001");
        rows(activity, 0, 9);
        ListView list = activity.listViews[0];
        // The long-click listener is called directly with a null view. This enters edit mode,
        // which the header tip shows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals(View.VISIBLE, activity.headerTip.getVisibility());
        // In edit mode a tap selects a row instead of opening it. Row 1 is unfinished, so it is
        // refused with a toast. Row 6 is order A0003, which is finished, so the selected count
        // becomes 1.
        list.performItemClick(null, 1, 1);
        assertEquals("订单尚未完成，暂无法删除", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 6, 6);
        assertEquals("已选择1项", activity.delCount.getText().toString());
        activity.findViewById(R.id.delete_order).performClick();
        PopupWindow popup = latestPopup(activity);
        assertEquals("确定将已选的1条订单删除吗？",
                ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString());
        // The left button of the confirm popup performs the delete. Afterwards the tab reloads
        // with 8 rows and the server flags A0003 as deleted "1" instead of removing it.
        popup.getContentView().findViewById(R.id.popLeftButton).performClick();
        rows(activity, 0, 8);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.server.data().array("orders").stream()
                .map(o -> (com.alibaba.fastjson.JSONObject) o).filter(o -> "A0003".equals(o.getString("id")))
                .findFirst().get().getString("deleted"));
        for (BetQueryBean bean : activity.betAdapters[0].getBetList()) {
            assertFalse("A0003".equals(bean.getId()));
        }
    }

    @Test
    public void rowsOpenTheOrderDetailAndTheJointPlan() {
        MoneyDetailActivity activity = open("100001");
        rows(activity, 0, 9);
        // Outside edit mode, row 1 opens the order detail screen. Its intent carries the order id,
        // the "puTongBet" direction and the whole bean as a parcelable.
        activity.listViews[0].performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneyDetailCommonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("A0001", intent.getStringExtra("id"));
        assertEquals("puTongBet", intent.getStringExtra("turnDirection"));
        assertEquals("A0001", ((BetQueryBean) intent.getParcelableExtra("betQueryBean")).getId());

        // The detail screen is built from the captured intent, so it gets exactly what the list
        // sent. It is read only after the server-filled status text arrives.
        MoneyDetailCommonActivity detail = Robolectric.buildActivity(MoneyDetailCommonActivity.class, intent).setup().get();
        TextView state = (TextView) detail.findViewById(R.id.textDDZTValue);
        ServerRule.waitFor(() -> "待开奖".equals(state.getText().toString()));
        assertEquals("双色球", ((TextView) detail.findViewById(R.id.lotteryName)).getText().toString());
        assertEquals("2倍，1注", ((TextView) detail.findViewById(R.id.xuanHaoDetailNums)).getText().toString());
        assertEquals("4.0元", ((TextView) detail.findViewById(R.id.formMoney)).getText().toString());
        assertEquals("加奖券 +2元", ((TextView) detail.findViewById(R.id.discountDetailShow)).getText().toString());
        assertEquals("继续买此号", ((TextView) detail.findViewById(R.id.oneSelfBetBtn)).getText().toString());

        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container_main)).getChildAt(0);
        // On the joint tab (index 1), a row opens the joint-plan page by its hemaiid instead of
        // the order detail.
        titles.getChildAt(1).performClick();
        rows(activity, 1, 8);
        activity.listViews[1].performItemClick(null, 1, 1);
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinDetailActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("HM0011", join.getStringExtra("hemaiid"));
        assertEquals("MoneyDetailActivity", join.getStringExtra("turnDirection"));
    }

    @Test
    public void notLoggedInOpensTheLogin() {
        MoneyDetailActivity activity = open(null);
        // With no saved user, the login screen is started for a result.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());

        // User 999999 is unknown to the server. The saved user is cleared, and login is started
        // with a plain startActivity, not for a result.
        MoneyDetailActivity stale = open("999999");
        ServerRule.waitFor(() -> RoboGuice.getInjector(stale).getInstance(UserUtils.class).getUserBean() == null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Popups are tracked application-wide, so this returns whichever popup was opened most
     * recently, in any screen.
     */
    private static PopupWindow latestPopup(MoneyDetailActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }
}
