/*
 * Exercises ZhuihaoQueryActivity and MoneyDetailZhuihaoActivity end to end under Robolectric, with
 * ServerRule answering the screens' requests. Each test first stores a user through UserUtils,
 * starts a screen and then polls with ServerRule.waitFor, because list and label loads finish
 * asynchronously. Rows are read by calling an adapter's getView directly, so no layout or
 * scrolling is needed. openRecord chains a list click into the detail screen by replaying the
 * exact intent the list started. Every controller started here is collected in opened so the
 * @After hook can tear it down.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.bizhong.R;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.UserUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class ZhuihaoQueryActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Collects the controllers started through start (and the one built in the personal-centre
     * test) so closeScreens can destroy them; a controller built without being added here is never
     * torn down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Steps each screen down in lifecycle order, pause then stop then destroy, so screens
            // from one test do not stay resumed into the next.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Saves a UserBean through the application's RoboGuice injector so screens that read UserUtils
     * see a stored login. The user holds only the user number and an empty UserAccountBean, so the
     * account object is never null; "999999" is the number the tests use for a login the server
     * rejects.
     */
    private static void login(String userno) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen has already
        // issued its first query when the caller gets it back.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * A null userno skips login, so the screen starts with no stored user in a fresh test. The
     * null intent makes Robolectric build a plain launch intent with no extras.
     */
    private ZhuihaoQueryActivity open(String userno) {
        if (userno != null) {
            login(userno);
        }
        return start(ZhuihaoQueryActivity.class, null);
    }

    private static void rows(ZhuihaoQueryActivity activity, int tab, int count) {
        // Waits for exactly count items, so a load that returns more rows than expected also keeps
        // the wait going.
        ServerRule.waitFor(() -> activity.adapters[tab].getCount() == count);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ZhuihaoQueryActivity activity, int tab, int index) {
        // Builds the row view afresh, with a null convertView and the tab's list as parent, so its
        // text can be read without the list being laid out.
        return activity.adapters[tab].getView(index, null, activity.listViews[tab]);
    }

    private static View period(MoneyDetailZhuihaoActivity detail, int index) {
        return detail.mAdapter.getView(index, null, detail.listView);
    }

    /**
     * Clicks a list position with a null view, using the position as the id too. Positions are one
     * past the adapter index: in the finished tab, adapter row 0 is the abnormal record, and
     * clicking position 1 is what gets refused.
     */
    private MoneyDetailZhuihaoActivity openRecord(ZhuihaoQueryActivity activity, int tab, int position) {
        activity.listViews[tab].performItemClick(null, position, position);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call does
        // not see it again.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneyDetailZhuihaoActivity.class.getName(), intent.getComponent().getClassName());
        // Starts the detail screen with the very intent the list built, so the extras the list
        // attached reach the detail screen.
        return start(MoneyDetailZhuihaoActivity.class, intent);
    }

    private static void switchTab(ZhuihaoQueryActivity activity, int tab) {
        // The tab titles are the first child of container_zhuihao_record_main, and tab picks the
        // child to click, so this depends on that layout order.
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container_zhuihao_record_main)).getChildAt(0);
        titles.getChildAt(tab).performClick();
    }

    @Test
    public void runningTabListsUserAsRunningChase() {
        ZhuihaoQueryActivity activity = open("100001");
        // Tab 0 holds the running records; the test waits for its single row before reading the
        // title, which is still the unfiltered label.
        rows(activity, 0, 1);
        assertEquals("全部彩种", activity.titleText.getText().toString());
        View first = row(activity, 0, 0);
        assertEquals("双色球", text(first, R.id.lotName));
        // The value column joins the period count and the amount into one string.
        assertEquals("追号5期 10.0元", text(first, R.id.person_text_zhuihao_value));
        assertEquals("追号中", text(first, R.id.person_lottery_message));
        assertEquals("剩余2期", text(first, R.id.person_zhuihao));
        assertEquals(View.GONE, activity.emptyLayouts[0].getVisibility());
    }

    @Test
    public void finishedTabListsFinishedAndAbnormalChases() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        // Switching tabs starts the finished tab's own load, which then brings in two rows: one
        // abnormal and one finished.
        switchTab(activity, 1);
        rows(activity, 1, 2);
        assertEquals("追号异常", text(row(activity, 1, 0), R.id.person_lottery_message));
        assertEquals("大乐透", text(row(activity, 1, 1), R.id.lotName));
        assertEquals("追号结束", text(row(activity, 1, 1), R.id.person_lottery_message));
    }

    @Test
    public void pickerFiltersByLottery() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        // The picker labels come from a separate response, so the test waits for all four. The
        // unfiltered label sits at index 0, and index 3 is the label picked below.
        ServerRule.waitFor(() -> activity.selectorLabels.size() == 4);
        assertEquals("[全部彩种, 福彩3D, 双色球, 大乐透]", activity.selectorLabels.toString());
        switchTab(activity, 1);
        rows(activity, 1, 2);
        activity.findViewById(R.id.container_all_kind).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((AdapterView<?>) popup.getContentView()).performItemClick(null, 3, 3);
        assertEquals("大乐透", activity.titleText.getText().toString());
        rows(activity, 1, 1);
        assertEquals("2001", activity.adapters[1].getDataList().get(0).getLotNo());
        // The filter carries over to the running tab: that tab now reloads to zero rows and shows
        // its empty layout.
        switchTab(activity, 0);
        ServerRule.waitFor(() -> activity.emptyLayouts[0].getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapters[0].getCount());
    }

    @Test
    public void abnormalChaseIsRefused() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        switchTab(activity, 1);
        rows(activity, 1, 2);
        // Position 1 maps to adapter row 0, the abnormal record. A toast is shown and no screen
        // starts.
        activity.listViews[1].performItemClick(null, 1, 1);
        assertEquals("暂不支持查看异常订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recordOpensItsPeriodsAndAPeriodOpensItsDetail() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        // Position 1 opens the running tab's only record, which has five periods in total.
        MoneyDetailZhuihaoActivity detail = openRecord(activity, 0, 1);
        ServerRule.waitFor(() -> detail.mAdapter.getCount() == 5);
        // The header combines the total count and the remaining count of periods.
        assertEquals("共5期，剩余2期", detail.periodsText.getText().toString());
        assertEquals("2026066期", text(period(detail, 0), R.id.person_text_kind));
        assertEquals("追号2.0元", text(period(detail, 0), R.id.person_text_zhuihao_value));
        // Rows 0, 1, 2 and 4 each show a different status text, so one record covers the full set
        // of status labels.
        assertEquals("已追号", text(period(detail, 0), R.id.person_lottery_message));
        assertEquals("取消出票", text(period(detail, 1), R.id.person_lottery_message));
        assertEquals("已取消出票", text(period(detail, 2), R.id.person_lottery_message));
        assertEquals("停止追号", text(period(detail, 4), R.id.person_lottery_message));

        // A click on a period starts MoneyDetailCommonActivity with a turnDirection extra and the
        // period's TrackListDetailBean as a parcelable.
        detail.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoneyDetailCommonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("zhuiHaoBet", intent.getStringExtra("turnDirection"));
        assertEquals("ZP0001", ((TrackListDetailBean) intent.getParcelableExtra("TrackListDetailBean")).getId());
    }

    @Test
    public void periodsPageByTen() {
        // Starts the detail screen directly with a TrackQueryBean that claims 12 periods, without
        // going through the query list.
        login("100001");
        TrackQueryBean chase = new TrackQueryBean();
        chase.setId("Z0002");
        chase.setTotalPeriods(12);
        MoneyDetailZhuihaoActivity detail = start(MoneyDetailZhuihaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyDetailZhuihaoActivity.class).putExtra("TrackQueryBean", chase));
        // The first page holds 10 periods, and loadNextPage appends the other 2 (10 + 2 = 12), the
        // last with id ZP0212.
        ServerRule.waitFor(() -> detail.mAdapter.getCount() == 10);
        assertEquals("15.0元", text(period(detail, 2), R.id.person_zhuihao));
        detail.loadNextPage();
        ServerRule.waitFor(() -> detail.mAdapter.getCount() == 12);
        assertEquals("ZP0212", detail.mAdapter.getTrackList().get(11).getId());
        // On a complete list, loadNextPage shows its toast before it returns, because the
        // assertion follows at once without any wait.
        detail.loadNextPage();
        assertEquals("已至尾页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void periodsOfAnExpiredLoginOpenTheLogin() {
        login("999999");
        TrackQueryBean chase = new TrackQueryBean();
        chase.setId("Z0001");
        MoneyDetailZhuihaoActivity detail = start(MoneyDetailZhuihaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyDetailZhuihaoActivity.class).putExtra("TrackQueryBean", chase));
        // The server refuses user 999999, so the detail screen starts the login screen and its
        // adapter stays empty. peek waits without taking the intent from the queue; get then takes
        // it.
        ServerRule.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, detail.mAdapter.getCount());
    }

    @Test
    public void waitingPeriodIsCancelledAfterTheConfirmation() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        MoneyDetailZhuihaoActivity detail = openRecord(activity, 0, 1);
        ServerRule.waitFor(() -> detail.mAdapter.getCount() == 5);
        // Row 1 is the period that shows the cancel action; clicking its message text opens a
        // confirmation popup naming the period and the lottery.
        period(detail, 1).findViewById(R.id.person_lottery_message).performClick();
        View popup = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("您是否确定取消2026070期双色球追号订单。", ((TextView) popup.findViewById(R.id.popContent)).getText().toString());
        assertEquals("注：一旦取消订单，将无法恢复", ((TextView) popup.findViewById(R.id.popMessage)).getText().toString());
        // The left button confirms. The test waits until the row's status in the adapter becomes
        // "3", and the remaining count drops from 2 to 1.
        popup.findViewById(R.id.popLeftButton).performClick();
        ServerRule.waitFor(() -> "3".equals(detail.mAdapter.getTrackList().get(1).getStatus()));
        assertEquals("取消出票成功", ShadowToast.getTextOfLatestToast());
        assertEquals("共5期，剩余1期", detail.periodsText.getText().toString());
        assertEquals("已取消出票", text(period(detail, 1), R.id.person_lottery_message));
        // Reads the stored balance while holding the data object's monitor, so code locking the
        // same object cannot change it mid-read.
        synchronized (server.server.data()) {
            assertEquals("122.50", server.server.data().user("100001").getString("drawBalance"));
        }
        // a period the server no longer holds as waiting is refused
        detail.mAdapter.getTrackList().get(3).setStatus("1");
        // Only the adapter's copy is rewritten, so the client offers the cancellation while the
        // server judges ZP0002 by its own record.
        detail.mAdapter.getTrackList().get(3).setId("ZP0002");
        period(detail, 3).findViewById(R.id.person_lottery_message).performClick();
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popLeftButton).performClick();
        ServerRule.waitFor(() -> "该期已出票或已取消，不能取消出票".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stoppedPeriodOnAReusedCancellableRowOpensNoCancellation() {
        ZhuihaoQueryActivity activity = open("100001");
        rows(activity, 0, 1);
        MoneyDetailZhuihaoActivity detail = openRecord(activity, 0, 1);
        ServerRule.waitFor(() -> detail.mAdapter.getCount() == 5);
        View row = period(detail, 1);
        detail.mAdapter.getView(4, row, detail.listView);
        TextView message = (TextView) row.findViewById(R.id.person_lottery_message);
        assertEquals("停止追号", message.getText().toString());
        ((ViewGroup) detail.findViewById(android.R.id.content)).addView(row);
        long t = SystemClock.uptimeMillis();
        // The down and up events are 50 ms apart at the same point, far below the long-press
        // timeout, so they count as a tap. idleMainLooper then runs the posted click.
        message.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        message.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(detail.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void loginGateOfThePersonalCentreEntries() {
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        opened.add(controller);
        PersonalActivity personal = controller.get();
        ExpandableListView list = (ExpandableListView) personal.findViewById(R.id.personal_center_function_list);
        // getChildView builds the entry's view fresh, and performClick fires that view's own
        // listener rather than the list's child-click callback.
        list.getExpandableListAdapter().getChildView(1, 1, false, null, list).performClick();
        ShadowActivity.IntentForResult login = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2011, login.requestCode);
        shadowOf(personal).receiveResult(login.intent, Activity.RESULT_OK, null);
        Intent cash = shadowOf(personal).getNextStartedActivity();
        assertEquals(ZhuihaoQueryActivity.class.getName(), cash.getComponent().getClassName());
        // A missing goldLottery extra reads as the false default, so the cash entry passes no true
        // flag.
        assertTrue(!cash.getBooleanExtra("goldLottery", false));

        // Once logged in, child 2/1 opens directly without a login round trip, and it carries
        // goldLottery true. The screen it opens shows amounts in 乐豆 and the
        // turnoldGoldZhuiHaoLayout.
        login("100001");
        list.getExpandableListAdapter().getChildView(2, 1, false, null, list).performClick();
        Intent gold = shadowOf(personal).getNextStartedActivity();
        assertEquals(ZhuihaoQueryActivity.class.getName(), gold.getComponent().getClassName());
        assertTrue(gold.getBooleanExtra("goldLottery", false));
        ZhuihaoQueryActivity happyBean = start(ZhuihaoQueryActivity.class, gold);
        rows(happyBean, 0, 1);
        assertEquals("追号2期 200乐豆", text(row(happyBean, 0, 0), R.id.person_text_zhuihao_value));
        assertEquals(View.VISIBLE, happyBean.findViewById(R.id.turnoldGoldZhuiHaoLayout).getVisibility());
    }

    @Test
    public void loggedOutOrExpiredUserIsSentToTheLogin() {
        // With no stored user, the query screen starts the login for result at once, with request
        // code 1001.
        ZhuihaoQueryActivity activity = open(null);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);

        // For user 999999 the screen starts, the server rejects it, UserUtils ends up with no
        // user, and a plain login start follows on that screen's own shadow.
        ZhuihaoQueryActivity stale = open("999999");
        ServerRule.waitFor(() -> RoboGuice.getInjector(stale).getInstance(UserUtils.class).getUserBean() == null);
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
    }
}
