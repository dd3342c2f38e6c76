/*
 * Drives the personal-centre screen under Robolectric against the local server that ServerRule
 * runs, both with no stored user and with users seeded by number. Each test first seeds state: a
 * user through UserUtils, or popup and time settings through ShellRW. It then builds the activity
 * with open(). Because the server answers asynchronously, the test waits with ServerRule.waitFor
 * until those answers show in the views. Only then does it click rows and buttons and check which
 * screen the next Intent targets. Every controller built is kept in opened, so closeScreens can
 * tear all of them down after each test.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.HelpCenterActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.BindUserInfoActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.activity.usercenter.WithdrawMoneyActivity;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;
import storage.ShellRW;

/** The 个人中心 tab against the server replacement: logged out, logged in (users A and B of data.json). */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * Gives each test its own server; tests read or check what it recorded through
     * server.server.data().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Holds the activity most recently built by open; text, shown, list, tapEntry, next and ticker
     * all read from it, so open must run before any of them.
     */
    private PersonalActivity activity;
    /**
     * Keeps every controller a test builds, including the MainActivity one built directly, so that
     * none outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroyed screens drop their listeners, so no late answer reaches a later test. */
    @After
    public void closeScreens() {
        // Moves each screen through pause, stop and destroy in lifecycle order, since destroy is
        // the step that drops the listeners.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The user is stored before the build so that onCreate already finds it; null stores nothing.
     * A second call in the same test builds a new activity and replaces the activity field.
     */
    private PersonalActivity open(String userno) {
        if (userno != null) {
            UserBean user = new UserBean();
            user.setUserno(userno);
            // Attaches an empty account so the screen has an account object; the balances checked
            // later are awaited from the server rather than taken from this bean.
            user.setUserAccountBean(new UserAccountBean());
            RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        }
        // setup() runs the lifecycle up to resumed and visible, so the views exist when the
        // helpers look them up.
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        opened.add(controller);
        activity = controller.get();
        return activity;
    }

    /**
     * The cast assumes the id names a TextView; a wrong id ends in a ClassCastException or
     * NullPointerException rather than a failed assertion.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private ExpandableListView list() {
        return (ExpandableListView) activity.findViewById(R.id.personal_center_function_list);
    }

    /**
     * Asks the adapter for a new child view with no view to reuse and clicks it. This relies on
     * the click handling being attached to the view the adapter returns, and it does not need the
     * list to lay the row out.
     */
    private void tapEntry(int group, int child) {
        list().getExpandableListAdapter().getChildView(group, child, false, null, list()).performClick();
    }

    /**
     * Each call takes one Intent off the shadow's queue of started activities, so every click must
     * be matched by exactly one check; null means nothing was started.
     */
    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Reads under the data object's lock because the server thread may be writing the same object.
     */
    private JSONObject userData(String userno) {
        synchronized (server.server.data()) {
            return server.server.data().user(userno);
        }
    }

    /**
     * The message currently shown is the TextView at child 0 of the ticker view.
     */
    private String ticker() {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.marketMessageText)).getChildAt(0)).getText().toString();
    }

    @Test
    public void loggedOutAsksForTheLogin() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(mainController);
        MainActivity main = mainController.get();
        // Tab tag "3" must carry the personal-centre label and an Intent whose target is
        // PersonalActivity.
        TabHost.TabSpec tab = shadowOf(main.getTabHost()).getSpecByTag("3");
        assertEquals("个人中心", ((TextView) shadowOf(tab).getIndicatorAsView()).getText().toString());
        assertEquals(PersonalActivity.class.getName(), shadowOf(tab).getContentAsIntent().getComponent().getClassName());
        open(null);
        assertEquals("登录/注册", text(R.id.userName));
        assertEquals("--", text(R.id.text_account_cash_money));
        // With no user, groups 3 and 4 start expanded and group 0 starts collapsed.
        assertTrue(list().isGroupExpanded(3) && list().isGroupExpanded(4) && !list().isGroupExpanded(0));
        ServerRule.waitFor(() -> shown(R.id.bottomTiShiLayout));
        // The ticker must hold the current draw message and not the ended-activity one; the first
        // argument prints the ticker text if the check fails.
        assertTrue(ticker(), ticker().contains("双色球第2026070期今晚开奖") && !ticker().contains("五月活动已结束"));
        // Waits until child 0 of group 3 is a map whose personalCenterTitle is the expected title,
        // which shows the server's rows have arrived; until then getChild may return null.
        ServerRule.waitFor(() -> "幸运转盘".equals(list().getExpandableListAdapter().getChild(3, 0) == null ? null
                : ((java.util.Map<?, ?>) list().getExpandableListAdapter().getChild(3, 0)).get("personalCenterTitle")));
        // A logged-out user gets four rows in group 3; the logged-in test below expects five.
        assertEquals(4, list().getExpandableListAdapter().getChildrenCount(3));

        // Each of these four views, clicked with no user, must start the login screen through
        // plain startActivity.
        for (int id : new int[] {R.id.userName, R.id.btn_coupon, R.id.btn_withdrawals, R.id.ledouBalanceLayuot}) {
            activity.findViewById(id).performClick();
            assertEquals(UserLoginActivity.class.getName(), next());
        }
        // Row 0 of group 1 instead starts login for a result with request code 2010. Answering
        // RESULT_OK lets the activity go on to MoneyDetailActivity.
        tapEntry(1, 0);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2010, login.requestCode);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(MoneyDetailActivity.class.getName(), next());
        // The other-balance entry does not start login when logged out; it only shows a toast.
        activity.findViewById(R.id.otherBalanceLayout).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInShowsTheAccount() {
        open("100001");
        // The account data arrives asynchronously, so the test waits on the cash figure only. The
        // other balances and the name are then checked without waiting, so they must be filled in
        // by the same update.
        ServerRule.waitFor(() -> "120.50".equals(text(R.id.text_account_cash_money)));
        assertEquals("30.00", text(R.id.textExchangeCashMoney));
        assertEquals("1500", text(R.id.text_account_points_money));
        assertEquals("2600", text(R.id.text_account_ledou_money));
        assertEquals("幸运星", text(R.id.userName));
        // The coupon badge reads 2, while the coupon click below passes couponSign "1".
        ServerRule.waitFor(() -> shown(R.id.lottery_gift_layout) && shown(R.id.personal_rank) && shown(R.id.coupon_sign));
        assertEquals("2", text(R.id.coupon_sign));
        // The head picture is cached under the cache dir in a folder named by the user number, and
        // exactly one file must appear there.
        java.io.File heads = new java.io.File(activity.getCacheDir(), "userheadpic/100001");
        ServerRule.waitFor(() -> heads.list() != null && heads.list().length == 1);
        assertTrue(shown(R.id.userTopImage));
        assertFalse(shown(R.id.newUserTask));
        assertTrue(list().isGroupExpanded(0) && list().isGroupExpanded(1));
        // Once logged in, group 3 grows to five rows; row 4 opens ActionDetailActivity with the
        // task page in linkUrl.
        ServerRule.waitFor(() -> list().getExpandableListAdapter().getChildrenCount(3) == 5);

        tapEntry(3, 4);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.briderel.example/feature/task.html", page.getStringExtra("linkUrl"));
        activity.findViewById(R.id.btn_coupon).performClick();
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConfig.youHuiUrl, coupons.getStringExtra("linkUrl"));
        assertEquals("1", coupons.getStringExtra("couponSign"));
        activity.findViewById(R.id.personal_rank).performClick();
        assertEquals(AppConfig.yhtxMainUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));
        // Row 0 of group 2 opens MoneyDetailActivity with goldLottery set to true.
        tapEntry(2, 0);
        Intent goldRecords = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneyDetailActivity.class.getName(), goldRecords.getComponent().getClassName());
        assertTrue(goldRecords.getBooleanExtra("goldLottery", false));
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), next());
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), next());
        activity.findViewById(R.id.btn_withdrawals).performClick();
        assertEquals(WithdrawMoneyActivity.class.getName(), next());
    }

    @Test
    public void personalAndServiceRowsOpenTheirScreens() {
        open(null);
        // Each pair is {group, child} and matches the screen at the same index. For example, {1,
        // 3} goes through login for a result and then to MoneyDetailActivity.
        int[][] rows = {{0, 0}, {0, 1}, {1, 3}};
        Class<?>[] screens = {PersonalCenterActivity.class, PersonAccountDetailActivity.class, MoneyDetailActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tapEntry(rows[i][0], rows[i][1]);
            ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
            assertEquals(screens[i].getName(), next());
        }
        // Row 2 of group 0 opens its page without asking for login; row 2 of group 4 opens
        // HelpCenterActivity.
        tapEntry(0, 2);
        assertEquals(AppConfig.yhtxMainUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));
        tapEntry(4, 2);
        assertEquals(HelpCenterActivity.class.getName(), next());
    }

    @Test
    public void moreGamesOpensEntertainmentLoggedOutAndIn() {
        // Runs first with no user and then as 100001. The expected row count is 4 or 5, but the
        // more-games row sits at index 3 in both cases and always opens EntertainmentActivity.
        for (String userno : new String[] {null, "100001"}) {
            open(userno);
            ServerRule.waitFor(() -> list().getExpandableListAdapter().getChildrenCount(3) == (userno == null ? 4 : 5));
            assertEquals("推荐更多游戏", ((java.util.Map<?, ?>) list().getExpandableListAdapter().getChild(3, 3)).get("personalCenterTitle"));
            tapEntry(3, 3);
            assertEquals(EntertainmentActivity.class.getName(), next());
        }
    }

    @Test
    public void giftIsReceived() {
        open("100001");
        ServerRule.waitFor(() -> shown(R.id.lottery_gift_layout));
        activity.findViewById(R.id.receiveFreeLotteryBtn).performClick();
        // The gift panel hides at once on click, before the server answers; the toast and the
        // "received" state are awaited afterwards.
        assertFalse(shown(R.id.lottery_gift_layout));
        ServerRule.waitFor(() -> "领取成功，可在购彩记录查询！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("received", userData("100001").getJSONObject("gift").getString("state"));
    }

    @Test
    public void giftIsClosed() {
        open("100001");
        ServerRule.waitFor(() -> shown(R.id.lottery_gift_layout));
        activity.findViewById(R.id.cancelButton).performClick();
        assertFalse(shown(R.id.lottery_gift_layout));
        // Closing the gift is sent to the server asynchronously, so the test waits until the
        // stored gift state becomes "declined".
        ServerRule.waitFor(() -> "declined".equals(userData("100001").getJSONObject("gift").getString("state")));
    }

    @Test
    public void ledouAccountWithoutBankInfo() {
        // User 100002 has no bank information and gets the ledou layout; the transfer and recharge
        // blocks stay hidden.
        open("100002");
        ServerRule.waitFor(() -> shown(R.id.ledouLayout));
        assertFalse(shown(R.id.transferBeforeLayout) || shown(R.id.container_recharge));
        assertEquals("0", text(R.id.ledou_balance));
        assertEquals("赌神小白", text(R.id.userName));
        assertTrue(shown(R.id.newUserTask));
        activity.findViewById(R.id.newUserTask).performClick();
        assertEquals(AppConfig.newPeopleTaskUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));
        activity.findViewById(R.id.ledouBalanceLayuot).performClick();
        // The ledou link must start with the configured base URL followed by empty channel and
        // version parameters.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl")
                .startsWith(AppConfig.getJinDouUrl + "&channel=&version="));

        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        // The guide overlay is the container's last child. Tapping next replaces the first page
        // with a second one, and tapping next again removes the guide entirely.
        View first = container.getChildAt(container.getChildCount() - 1);
        first.findViewById(R.id.ledou_guide_next).performClick();
        View second = container.getChildAt(container.getChildCount() - 1);
        assertTrue(first != second && second.findViewById(R.id.ledou_second_guide_text) != null);
        second.findViewById(R.id.ledou_guide_next).performClick();
        assertNull(container.findViewById(R.id.ledou_guide_next));

        // With no bank information, withdraw opens BindUserInfoActivity with isWithdraw set and
        // shows a toast.
        activity.findViewById(R.id.btn_withdrawals).performClick();
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindUserInfoActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isWithdraw", false));
        assertEquals("请先绑定提款信息", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.otherBalanceLayout).performClick();
        assertEquals(PersonalOtherBalanceActivity.class.getName(), next());
    }

    @Test
    public void hotLineOutsideServiceHoursShowsTheNotice() {
        // The timeSet value is a time window and a message separated by "/". The popup must show
        // the message part with the rest of the sentence appended.
        new ShellRW().putString("addInfo", "timeSet", "00:00-23:59/客服工作时间为：8:00-24:00");
        open(null);
        tapEntry(4, 0);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("我知道了", ((TextView) popup.getContentView().findViewById(R.id.popLeftButton)).getText().toString());
        assertEquals("温馨提示", ((TextView) popup.getContentView().findViewById(R.id.popTitle)).getText().toString());
        assertEquals("客服工作时间为：8:00-24:00，请在工作时间内拨打客服热线",
                ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString());
        // After the tap, the time setting is written to serialization/timeSet.bin in the files
        // dir; the test waits for that file.
        ServerRule.waitFor(() -> new java.io.File(activity.getFilesDir(), "serialization/timeSet.bin").exists());
    }

    @Test
    public void onlineServiceWithoutTheSdkShowsANotice() {
        open(null);
        // Row 1 of group 4 shows an alert dialog instead of opening online service.
        tapEntry(4, 1);
        assertEquals("未成功绑定 AppKey 无法联系客服",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void alertPopupAndBackTwice() {
        // The message is for location userCenter, and userCenterMsgState "0" marks it unseen; both
        // are stored before open so the activity reads them.
        new ShellRW().putString("popInfoState", "alertPopMsg",
                "[{\"location\":\"userCenter\",\"type\":\"0\",\"modifyFlag\":\"0\",\"title\":\"公告\",\"content\":\"端午节期间正常出票\"}]");
        new ShellRW().putString("popInfoState", "userCenterMsgState", "0");
        open("100001");
        // Calling the focus change directly is what makes the popup appear.
        activity.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals("端午节期间正常出票", ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString());
        // The first back press closes the popup and stores state "1". The second only shows the
        // exit toast, and the third finishes the activity.
        activity.onBackPressed();
        assertFalse(popup.isShowing());
        assertEquals("1", new ShellRW().getString("popInfoState", "userCenterMsgState", ""));
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageAndTextAlertPopup() {
        // Type "2" with modifyFlag "1" gives the image-and-text popup, which must not close on an
        // outside touch.
        new ShellRW().putString("popInfoState", "alertPopMsg",
                "[{\"location\":\"userCenter\",\"type\":\"2\",\"modifyFlag\":\"1\",\"content\":\"充值送彩金\"}]");
        new ShellRW().putString("popInfoState", "userCenterMsgState", "0");
        open("100001");
        activity.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && !popup.isOutsideTouchable());
        // The text sits at child 1 of the popup's content view.
        assertEquals("充值送彩金", ((TextView) ((ViewGroup) popup.getContentView()).getChildAt(1)).getText().toString());
        // A second focus change must not open another popup; the latest popup is still the same
        // instance.
        activity.onWindowFocusChanged(true);
        assertTrue(popup == shadowOf(activity.getApplication()).getLatestPopupWindow());
    }
}
