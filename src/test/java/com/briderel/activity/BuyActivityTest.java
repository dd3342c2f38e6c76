/*
 * Tests the lottery hall as tab 0 of MainActivity against the server replacement, whose data a
 * test may change before opening the screen. open() stores the guide flag, builds MainActivity,
 * then builds the hall from the tab's content intent with MainActivity as parent, and keeps both
 * in fields for the back-key tests. Answers come from worker threads, so tests wait with
 * ServerRule.waitFor, and settle() runs delayed view work; helpers read list rows and grid cells
 * through their adapters and replay drags as touch streams. Settings written through ShellRW stay
 * across open() calls within one test.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.setting.HelpCenterActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.bizhong.R;
import com.briderel.component.scrollrefresh.HeaderViewPager;
import com.briderel.contansts.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import storage.ShellRW;

/** The lottery hall (tab 0 of MainActivity) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyActivityTest {
    /**
     * JUnit makes a new test instance, and so a new server with freshly loaded data, for every
     * test.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Reads and writes stored settings by group and key; tests seed state through it before open()
     * and check what the screen saved.
     */
    private final ShellRW shellRW = new ShellRW();
    /**
     * Set by every open(); the back-key tests check that leaving the hall also finishes this
     * parent.
     */
    private MainActivity main;
    private BuyActivity buy;

    /**
     * The flag is stored before MainActivity is built, so the hall reads it while being created;
     * false makes the hall show its two-step guide and set the flag.
     */
    private BuyActivity open(boolean guideSeen) {
        shellRW.putBoolean("addInfo", "mainStartGuid", guideSeen);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost.TabSpec tab = shadowOf(main.getTabHost()).getSpecByTag("0");
        // Checks that tag "0" really is the hall before building it, so a reordered tab set fails
        // here and not in a later assertion.
        assertEquals("购彩大厅", ((TextView) shadowOf(tab).getIndicatorAsView()).getText().toString());
        ActivityController<BuyActivity> child = Robolectric.buildActivity(BuyActivity.class, shadowOf(tab).getContentAsIntent());
        // The parent is set before setup(), so the hall's callbacks already see MainActivity, as
        // inside a tab host.
        shadowOf(child.get()).setParent(main);
        buy = child.setup().get();
        return buy;
    }

    /**
     * Ten rounds of 100 ms, about one second of scheduled work.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static ListView list(BuyActivity buy) {
        return (ListView) buy.findViewById(R.id.listView);
    }

    /**
     * Settles, then builds a fresh view for the row through the adapter, so the name reflects the
     * adapter's current data whether or not the list has laid that row out.
     */
    private static String rowName(BuyActivity buy, int row) {
        settle();
        View view = list(buy).getAdapter().getView(row, null, list(buy));
        return ((TextView) view.findViewById(R.id.hallLotteryName)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the string, whether
     * shown or not; null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cell titles of a grid, built through its adapter (a hidden page is not laid out). */
    private static String cells(View grid) {
        // A grid without an adapter gives an empty string.
        ListAdapter adapter = ((GridView) grid).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView title = (TextView) adapter.getView(i, null, (ViewGroup) grid).findViewById(R.id.iconTitle);
            // Every title is followed by a comma and a cell without a title adds an empty entry,
            // so callers match a whole title as ",name,"; for cells 充值 and 优惠券 the result is
            // "充值,优惠券,", which contains ",优惠券,", while the first cell has no comma before it.
            titles.append(title == null ? "" : title.getText()).append(',');
        }
        return titles.toString();
    }

    /**
     * A down at (x0,y0), eight evenly spaced moves 10 ms apart and an up at (x1,y1) at 100 ms;
     * from y=300 to y=800 the moves land at 362.5, 425, … 800.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void hallShowsLotteriesAdvertsMarketingIconsAndGoldConfig() throws Exception {
        final BuyActivity buy = open(true);
        // The server data holds four lotteries and the list reports one row more after them, so 4
        // + 1 means the hall has loaded; rows 0 and 3 are the first and last lottery.
        ServerRule.waitFor(() -> list(buy).getAdapter().getCount() == 4 + 1);
        assertEquals("双色球", rowName(buy, 0));
        assertEquals("福彩3D", rowName(buy, 3));
        final ViewGroup flipper = (ViewGroup) buy.findViewById(R.id.adverViewFlipper);
        // One flipper child per advert kept, three with the unchanged data.
        ServerRule.waitFor(() -> flipper.getChildCount() == 3);
        final TextView market = (TextView) ((ViewGroup) buy.findViewById(R.id.marketMessageText)).getChildAt(0);
        // The market line must carry the current message and leave out the expired one.
        ServerRule.waitFor(() -> market.getText().toString().contains("双色球奖池12.6亿"));
        assertFalse(market.getText().toString().contains("过期的活动"));
        // the downloaded icons replace the default titles (我的优惠券 → 优惠券) in both grids
        ServerRule.waitFor(() -> !shellRW.getString("formatSetting", "formatIcons", "").isEmpty());
        // The top grid is only asserted after the bottom one has switched, so both must show the
        // downloaded set by then.
        ServerRule.waitFor(() -> cells(buy.findViewById(R.id.lotteryBottomGridView)).contains(",优惠券,"));
        assertTrue(cells(buy.findViewById(R.id.lotteryGridView)).contains(",优惠券,"));
        ServerRule.waitFor(() -> cells(buy.findViewById(R.id.goldLotteryGridView)).contains("乐豆快三"));
        // With the unchanged gold config the activity block shows;
        // goldConfigWithoutActivitiesHidesTheBlock covers the hidden case.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.activityConfig).getVisibility());
        settle();
        View root = buy.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // A fixed file name, so each run replaces the last capture.
        try (FileOutputStream out = new FileOutputStream("target/screens/BuyActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void hallRowOpensItsBettingScreen() {
        final BuyActivity buy = open(true);
        ServerRule.waitFor(() -> list(buy).getAdapter().getCount() == 4 + 1);
        // The row is built by the adapter and clicked directly, so the betting screen must be
        // started by a listener the row view itself carries.
        list(buy).getAdapter().getView(0, null, list(buy)).performClick();
        Intent bet = shadowOf(buy).getNextStartedActivity();
        assertEquals(Ssq.class.getName(), bet.getComponent().getClassName());
        // The extra is compared as a string.
        assertEquals("1001", bet.getStringExtra("lotNo"));
    }

    @Test
    public void incompleteDownloadedIconsKeepTheDefaultSet() {
        // Points the seventh icon (index 6) of both the top and the bottom list at an image path
        // named none.png, so the downloaded set is incomplete.
        for (String location : new String[] {"top", "bottom"}) {
            serverRule.server.data().root().getJSONObject("formatIcons").getJSONArray(location)
                    .getJSONObject(6).put("imageUrl", serverRule.server.getBaseUrl() + "/images/none.png");
        }
        // Clears the stored icon list, so the screen has to fetch and store a new one.
        shellRW.putString("formatSetting", "formatIcons", "");
        final BuyActivity buy = open(true);
        // Once the list is stored, the bottom grid must still show the default title 我的优惠券 rather
        // than the downloaded 优惠券.
        ServerRule.waitFor(() -> !shellRW.getString("formatSetting", "formatIcons", "").isEmpty());
        settle();
        assertTrue(cells(buy.findViewById(R.id.lotteryBottomGridView)).contains(",我的优惠券,"));
    }

    @Test
    public void loggedOutIconTapLogsInThenOpensItsTarget() {
        BuyActivity buy = open(true);
        GridView grid = (GridView) buy.findViewById(R.id.lotteryBottomGridView);
        // While logged out, the first bottom cell starts the login screen for result with request
        // code 1001.
        grid.getAdapter().getView(0, null, grid).performClick();
        ShadowActivity.IntentForResult login = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);
        // Drops the entry the login start also left in the plain started queue, so the next read
        // returns what the result handler starts.
        shadowOf(buy).getNextStartedActivity();
        // Each request code picks its own target after login: 1001 opens recharge, 1004 opens the
        // coupon page with AppConfig.youHuiUrl as linkUrl, and a cancelled 1002 starts nothing.
        buy.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        buy.onActivityResult(1004, Activity.RESULT_OK, null);
        Intent coupons = shadowOf(buy).getNextStartedActivity();
        assertEquals(AppConfig.youHuiUrl, coupons.getStringExtra("linkUrl"));
        buy.onActivityResult(1002, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshReloadsTheHall() {
        final BuyActivity buy = open(true);
        ServerRule.waitFor(() -> list(buy).getAdapter().getCount() == 5);
        // Changes the server's data after the first load, so only a real reload can show the new
        // name in row 0.
        serverRule.server.data().root().getJSONArray("lotteryHall").getJSONObject(0).put("lotName", "双色球加奖");
        settle();
        // A 500 px downward drag, y=300 to 800, on the refresh layout starts the pull refresh.
        drag(buy.findViewById(R.id.pullToRefreshLayout), 200, 300, 200, 800);
        ServerRule.waitFor(() -> "双色球加奖".equals(rowName(buy, 0)));
    }

    @Test
    public void pageSwitchByTitleAndSwipeIsRemembered() {
        BuyActivity buy = open(true);
        View mainLayout = buy.findViewById(R.id.buyMainLayout);
        // Switches page by tapping the page title, found by its text anywhere in the layout.
        findText(mainLayout, "娱乐广场").performClick();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.entertainmentScrollView).getVisibility());
        assertEquals(View.GONE, list(buy).getVisibility());
        // The chosen page is stored at once: 1 for the entertainment page, 0 for the hall.
        assertEquals(1, shellRW.getInt("addInfo", "home_show_index", 0));
        buy.findViewById(R.id.morePrizes).performClick();
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.exchangeMallUrl, next.getStringExtra("linkUrl"));

        settle();
        // The list's parent holds the pages; a 350 px left-to-right drag on it brings the hall
        // back.
        View pages = (View) list(buy).getParent();
        drag(pages, 50, 100, 400, 110);
        assertEquals(View.VISIBLE, list(buy).getVisibility());
        assertEquals(0, shellRW.getInt("addInfo", "home_show_index", 0));

        // Reopening with index 1 stored checks that the saved page is restored on create.
        shellRW.putInt("addInfo", "home_show_index", 1);
        buy = open(true);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.entertainmentScrollView).getVisibility());
    }

    @Test
    public void titleBarFadesInWhileTheHeaderScrollsAway() {
        final BuyActivity buy = open(true);
        ServerRule.waitFor(() -> list(buy).getAdapter().getCount() == 5);
        settle();
        View titleBar = buy.findViewById(R.id.titleBarLayout);
        // Alpha is exactly 0 while the header is fully shown; the 0.001 delta only absorbs float
        // error.
        assertEquals(0f, titleBar.getAlpha(), 0.001f);
        // Dragging up 100 px scrolls the header partly away, which raises the title bar's alpha
        // and leaves the header off its top position.
        drag(buy.findViewById(R.id.scrollableLayout), 200, 400, 200, 300);
        assertTrue(titleBar.getAlpha() > 0f);
        assertFalse(((HeaderViewPager) buy.findViewById(R.id.scrollableLayout)).isHeadTop());
    }

    @Test
    public void settingHelpAndTheShortcutOnce() {
        BuyActivity buy = open(true);
        buy.findViewById(R.id.buyLotterySetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        buy.findViewById(R.id.buyLotteryHelp).performClick();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // The first open sends one install-shortcut broadcast; the second open must not send
        // another, so the count stays 1.
        assertEquals(1, shortcuts());
        open(true);
        assertEquals(1, shortcuts());
    }

    /**
     * Counts every broadcast the application sent during the test with the launcher's
     * install-shortcut action.
     */
    private static int shortcuts() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void goldConfigWithoutActivitiesHidesTheBlock() {
        // The hall's gold config is keyed in the server data by its request path; emptying both
        // its activity list and its prize list is the case that hides the block.
        JSONObject config = serverRule.server.data().root().getJSONObject("goldConfigs").getJSONObject("goldConfig/lotteryHall");
        config.put("insertActive", new JSONArray());
        config.put("prizeConfig", new JSONArray());
        final BuyActivity buy = open(true);
        // The gold grid filling shows the gold answer has arrived before the visibility is
        // checked.
        ServerRule.waitFor(() -> cells(buy.findViewById(R.id.goldLotteryGridView)).contains("乐豆快三"));
        assertEquals(View.GONE, buy.findViewById(R.id.activityConfig).getVisibility());
    }

    @Test
    public void advertFilteringDropsTheRechargeAdvertForRechargedUsers() {
        // A user marked as recharged sees one advert fewer, two instead of three, and no slide's
        // tag names the recharge picture.
        shellRW.putBoolean("addInfo", "isRecharge", true);
        final BuyActivity buy = open(true);
        final ViewGroup flipper = (ViewGroup) buy.findViewById(R.id.adverViewFlipper);
        ServerRule.waitFor(() -> flipper.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertFalse(flipper.getChildAt(i).getTag().toString().contains("activity_big1_06.jpg"));
        }
    }

    @Test
    public void guideShowsTwoStepsOnce() {
        BuyActivity buy = open(false);
        assertTrue(shellRW.getBoolean("addInfo", "mainStartGuid", false));
        View next = buy.findViewById(R.id.nextLayout);
        assertNotNull(next);
        next.performClick();
        assertNull(buy.findViewById(R.id.nextLayout));
        View close = buy.findViewById(R.id.nextStepLayout);
        assertNotNull(close);
        close.performClick();
        assertNull(buy.findViewById(R.id.nextStepLayout));

        buy = open(true);
        assertNull(buy.findViewById(R.id.nextLayout));
    }

    private PopupWindow popupFor(String type, String content) {
        // A stored user number, a message list whose first entry is for userCenter and must be
        // passed over, and state 0 for the hall let the hall show its alert on open.
        shellRW.putString("addInfo", "userno", "100001");
        shellRW.putString("popInfoState", "alertPopMsg", "[{\"location\":\"userCenter\",\"type\":\"0\",\"content\":\"x\"},"
                + "{\"location\":\"buyHall\",\"type\":\"" + type + "\",\"modifyFlag\":\"0\",\"title\":\"公告\",\"content\":\"" + content + "\",\"imageUrl\":\"\"}]");
        shellRW.putString("popInfoState", "buyHallMsgState", "0");
        open(true);
        settle();
        // The latest popup the application created, which is the alert when open() showed one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void alertPopupFollowsItsType() {
        // Type 0 shows the text in popContent; type 1 makes a new, showing popup without the text;
        // type 2 shows image and text; an unknown type 3 creates no popup, so the latest one is
        // still the type 2 popup.
        PopupWindow text = popupFor("0", "文字公告");
        assertEquals("文字公告", ((TextView) text.getContentView().findViewById(R.id.popContent)).getText().toString());
        PopupWindow image = popupFor("1", "图片公告");
        assertTrue(image != text && image.isShowing());
        assertNull(findText(image.getContentView(), "图片公告"));
        PopupWindow imageText = popupFor("2", "图文公告");
        assertNotNull(findText(imageText.getContentView(), "图文公告"));
        assertTrue(imageText == popupFor("3", "未知类型"));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        BuyActivity buy = open(true);
        buy.onBackPressed();
        // The first back only toasts; neither the hall nor MainActivity is finishing.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        buy.onBackPressed();
        // A second back inside the window finishes both the hall and its parent.
        assertTrue(buy.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesAnOpenAlertFirst() {
        PopupWindow popup = popupFor("1", "关闭公告");
        // With an alert open, back closes it and stores state 1 instead of counting toward
        // leaving.
        buy.onBackPressed();
        assertFalse(popup.isShowing());
        assertEquals("1", shellRW.getString("popInfoState", "buyHallMsgState", ""));
        assertFalse(main.isFinishing());
    }

    @Test
    public void serverErrorsAreToastedExceptNoData() {
        // Empty adverts produce a no-data answer, and the gold request goes to a path the server
        // lacks, which answers with an error message.
        serverRule.server.data().root().put("adverts", new JSONArray());
        String hall = AppConfig.plusStatusThirdUrl;
        // plusStatusThirdUrl is a static shared by every test, so it is restored in finally even
        // when an assertion fails.
        AppConfig.plusStatusThirdUrl = "goldConfig/none";
        try {
            open(true);
            ServerRule.waitFor(() -> "配置不存在".equals(ShadowToast.getTextOfLatestToast()));
            settle();
            // After the error toast, settling must not bring a no-data toast; that case stays
            // silent.
            assertFalse("暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConfig.plusStatusThirdUrl = hall;
        }
    }
}
