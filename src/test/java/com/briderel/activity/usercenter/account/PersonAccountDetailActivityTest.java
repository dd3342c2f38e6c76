/*
 * Checks PersonAccountDetailActivity's ledgers across its three tabs, each with its own list,
 * adapter, total view and empty layout, all indexed by tab. The goldLottery extra switches the
 * screen to 乐豆 ledgers, and from there a for-result start opens the 金币 ledgers. Tests also cover
 * the time-range popup, paging and pull-down reload, the recharge detail page, a one-time alert
 * keyed in ShellRW, and the login gating. The harness matches the chase-query tests: a stored
 * user, tracked controllers, and ServerRule.waitFor polling for asynchronous loads.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.bizhong.R;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;
import storage.ShellRW;

/** 账户明细 against the server replacement: user A's ledgers (data.json accountDetails, now 2026-06-18). */
@RunWith(RobolectricTestRunner.class)
public class PersonAccountDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Every controller opened through open is recorded here so closeScreens can destroy it after
     * each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static void login(String userno) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
    }

    /**
     * setup() resumes the screen, so its first ledger query is already under way on return.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private PersonAccountDetailActivity open(String userno, Intent intent) {
        login(userno);
        return open(PersonAccountDetailActivity.class, intent);
    }

    /**
     * Waits for an exact row count, so an over-long answer also keeps the wait going.
     */
    private static void rows(PersonAccountDetailActivity activity, int tab, int count) {
        ServerRule.waitFor(() -> activity.adapters[tab].getCount() == count);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so ids in the title bar are found as well as ids in the
     * content.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(PersonAccountDetailActivity activity, int tab, int index) {
        return activity.adapters[tab].getView(index, null, activity.listViews[tab]);
    }

    private static void tapTab(PersonAccountDetailActivity activity, int tab) {
        // The tab titles are the first child of personAccountDetailLayout, and the tab index picks
        // which title to click.
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.personAccountDetailLayout)).getChildAt(0);
        titles.getChildAt(tab).performClick();
    }

    private static void pickTime(PersonAccountDetailActivity activity, int index) {
        activity.findViewById(R.id.topSelectBtn).performClick();
        // The time popup's content view is itself a ListView, and index picks the range: 0 is 今天,
        // and 3 covers 12 records.
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, index, index);
    }

    @Test
    public void cashLedgerOfTheLastMonthWithTheBalance() {
        PersonAccountDetailActivity activity = open("100001", null);
        assertEquals("现金账户明细", text(activity, R.id.topCenterTitle));
        assertEquals("近一月", text(activity, R.id.topSelectBtn));
        // The default range holds 9 cash records.
        rows(activity, 0, 9);
        // The balance is filled by a separate response, so it needs its own wait after the rows
        // arrive.
        ServerRule.waitFor(() -> "150.50元".equals(activity.moneyValueViews[0].getText().toString()));
        // The list's grandparent is the tab page that also holds the money-kind label.
        View page = (View) activity.listViews[0].getParent().getParent();
        assertEquals("现金余额：", text(page, R.id.textMoneyKind));
        View first = row(activity, 0, 0);
        // Rows split the timestamp into month-day and hour:minute fields, and the amount carries a
        // sign and 元.
        assertEquals("06-18", text(first, R.id.accountDate));
        assertEquals("09:15", text(first, R.id.accountTime));
        assertEquals("充值", text(first, R.id.accountMemo));
        assertEquals("+100.00元", text(first, R.id.accountAmount));
        assertEquals("-50.00元", text(row(activity, 0, 1), R.id.accountAmount));
        assertEquals("乐豆兑换彩金", text(row(activity, 0, 4), R.id.accountMemo));
    }

    @Test
    public void tabsShowTheirRecordsAndTotals() {
        PersonAccountDetailActivity activity = open("100001", null);
        rows(activity, 0, 9);
        tapTab(activity, 1);
        // Tab 1 has 4 rows with a total of 370.00元, and tab 2 has 2 rows with 80.00元, one of them
        // a withdrawal.
        rows(activity, 1, 4);
        ServerRule.waitFor(() -> "370.00元".equals(activity.moneyValueViews[1].getText().toString()));
        tapTab(activity, 2);
        rows(activity, 2, 2);
        ServerRule.waitFor(() -> "80.00元".equals(activity.moneyValueViews[2].getText().toString()));
        assertEquals("提款", text(row(activity, 2, 1), R.id.accountMemo));
    }

    @Test
    public void happyBeanAndGoldLedgers() {
        PersonAccountDetailActivity beans = open("100001", new Intent(RuntimeEnvironment.getApplication(),
                PersonAccountDetailActivity.class).putExtra("goldLottery", true));
        assertEquals("乐豆账户明细", text(beans, R.id.topCenterTitle));
        rows(beans, 0, 3);
        ServerRule.waitFor(() -> "2600乐豆".equals(beans.moneyValueViews[0].getText().toString()));
        assertEquals("-200乐豆", text(row(beans, 0, 0), R.id.accountAmount));
        tapTab(beans, 1);
        rows(beans, 1, 2);
        ServerRule.waitFor(() -> "1500.00乐豆".equals(beans.moneyValueViews[1].getText().toString()));

        assertEquals(View.VISIBLE, beans.findViewById(R.id.account_GoldLayout).getVisibility());
        // The gold entry starts for result with request code 1002, and the test replays that
        // intent into a second screen that shows the 金币 ledger.
        beans.findViewById(R.id.account_turnOldGold).performClick();
        ShadowActivity.IntentForResult next = shadowOf(beans).getNextStartedActivityForResult();
        assertEquals(1002, next.requestCode);
        PersonAccountDetailActivity gold = open(PersonAccountDetailActivity.class, next.intent);
        assertEquals("金币账户明细", text(gold, R.id.topCenterTitle));
        rows(gold, 0, 2);
        ServerRule.waitFor(() -> "1500金币".equals(gold.moneyValueViews[0].getText().toString()));
        assertEquals("兑出彩金", text(row(gold, 0, 0), R.id.accountMemo));
    }

    @Test
    public void timeFilterQueriesAgain() {
        PersonAccountDetailActivity activity = open("100001", null);
        rows(activity, 0, 9);
        // Each pick re-queries the server: 今天 gives 2 rows, and index 1 gives 6.
        pickTime(activity, 0);
        assertEquals("今天", text(activity, R.id.topSelectBtn));
        rows(activity, 0, 2);
        pickTime(activity, 1);
        rows(activity, 0, 6);
    }

    @Test
    public void moreLoadsTheNextPageAndPullingDownReloads() {
        PersonAccountDetailActivity activity = open("100001", null);
        rows(activity, 0, 9);
        // The index-3 range holds 12 records; the first page brings 10.
        pickTime(activity, 3);
        rows(activity, 0, 10);
        ListView list = activity.listViews[0];
        // The list adapter's last item is the footer; clicking it appends the remaining 2, ending
        // with L0012.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        rows(activity, 0, 12);
        assertEquals("L0012", activity.adapters[0].getDataList().get(11).getId());
        // Past the last page, loadNextPage shows its toast before it returns.
        activity.loadNextPage();
        assertEquals("已至尾页", ShadowToast.getTextOfLatestToast());
        // The refresh listener reloads the first page and replaces the list, so 12 rows go back to
        // 10.
        new PersonAccountRefreshListener(activity).onRefresh();
        rows(activity, 0, 10);
    }

    @Test
    public void rechargeRowOpensTheDetailPage() {
        PersonAccountDetailActivity activity = open("100001", null);
        rows(activity, 0, 9);
        // In the cash tab a click on position 1 starts nothing; the same position in tab 1 opens
        // the recharge detail.
        activity.listViews[0].performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tapTab(activity, 1);
        rows(activity, 1, 4);
        activity.listViews[1].performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonAccountDetailInfoActivity.class.getName(), intent.getComponent().getClassName());
        PersonAccountDetailInfoActivity info = open(PersonAccountDetailInfoActivity.class, intent);
        assertEquals("充值详情", text(info, R.id.topTitleText));
        // The info screen hides the range button and the arrow, and its back button finishes it.
        assertEquals(View.GONE, info.findViewById(R.id.topSelectBtn).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.topImageViewUp).getVisibility());
        info.findViewById(R.id.backFinishBtn).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void alertOfItsKeyShowsOnce() {
        // Stores two alerts under different locations; only the accountCash one applies to this
        // screen.
        new ShellRW().putString("popInfoState", "alertPopMsg",
                "[{\"location\":\"accountGold\",\"type\":\"0\",\"title\":\"乐豆\",\"content\":\"乐豆说明\"},"
                        + "{\"location\":\"accountCash\",\"type\":\"0\",\"title\":\"提示\",\"content\":\"账户明细保留90天\"}]");
        PersonAccountDetailActivity activity = open("100001", null);
        // Calls the focus callback directly, because that callback is what shows the alert here.
        activity.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals("账户明细保留90天", text(popup.getContentView(), R.id.popContent));
        // Showing the alert records "1" under the key for its own location only, and leaves the
        // gold key unset.
        assertEquals("1", new ShellRW().getString("popInfoState", "accountCashMsgState", ""));
        assertEquals("", new ShellRW().getString("popInfoState", "accountGoldMsgState", ""));
    }

    @Test
    public void unknownUserIsSentToTheLogin() {
        PersonAccountDetailActivity activity = open("999999", null);
        // For an unknown user the empty layout shows its message, the login screen starts, and
        // UserUtils no longer reports a login.
        ServerRule.waitFor(() -> activity.noListDataLayouts[0].getVisibility() == View.VISIBLE);
        assertEquals("暂无账户明细!", text(activity.noListDataLayouts[0], R.id.noListDataText));
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(RoboGuice.getInjector(activity).getInstance(UserUtils.class).isLogin());
    }

    @Test
    public void personalCentreEntriesAskForTheLoginFirst() {
        PersonalActivity personal = open(PersonalActivity.class, null);
        ExpandableListView list = (ExpandableListView) personal.findViewById(R.id.personal_center_function_list);
        // Each pair is group and child. Request codes follow 2000 + 10×group + child, so 2012 and
        // 2022, and only group 2 passes goldLottery true.
        int[][] entries = {{1, 2}, {2, 2}};
        for (int[] entry : entries) {
            list.getExpandableListAdapter().getChildView(entry[0], entry[1], false, null, list).performClick();
            ShadowActivity.IntentForResult login = shadowOf(personal).getNextStartedActivityForResult();
            assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(2000 + 10 * entry[0] + entry[1], login.requestCode);
            login("100001");
            shadowOf(personal).receiveResult(login.intent, Activity.RESULT_OK, null);
            Intent intent = shadowOf(personal).getNextStartedActivity();
            assertEquals(PersonAccountDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(entry[0] == 2, intent.getBooleanExtra("goldLottery", false));
            // Clears the stored user so the next entry in the loop is gated by the login again.
            RoboGuice.getInjector(personal).getInstance(UserUtils.class).saveUserBean(null);
        }
    }
}
