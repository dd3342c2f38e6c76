/*
 * Tests the 合买 list screen against the server replacement, which holds twelve open plans served
 * ten a page. open() builds the screen and waits for its first rows; row() turns one list row into
 * its texts joined by '|', which tests match directly or parse with regular expressions to check
 * sort order; drawn() tells which drawable resource a background came from, to check the arrow
 * states. Tests drive the screen by clicks, footer taps, touch streams and direct calls, then wait
 * on mAdapter's count.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.lottery.join.JoinWinExplainActivity;
import com.briderel.ServerRule;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.LotteryManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import roboguice.RoboGuice;

/** The 合买 tab against the server replacement: 12 open plans, 10 a page. */
@RunWith(RobolectricTestRunner.class)
public class JoinInfoTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Short name so every wait reads the same way.
     */
    static void await(BooleanSupplier condition) {
        ServerRule.waitFor(condition);
    }

    private static JoinInfoActivity open() {
        JoinInfoActivity activity = Robolectric.buildActivity(JoinInfoActivity.class).setup().get();
        await(() -> activity.mAdapter.getCount() > 0);
        return activity;
    }

    /** The texts of list row i (0 = first plan), as the list shows them. */
    static String row(ListView list, int i) {
        // getView(i + 1) skips the list's position 0, which comes before the plans, so row(list,
        // -1) reads position 0 itself.
        StringBuilder texts = new StringBuilder();
        collect(list.getAdapter().getView(i + 1, null, list), texts);
        return texts.toString();
    }

    /**
     * TextViews are read whether shown or not, but a ViewGroup is only entered when it is itself
     * VISIBLE, so hidden blocks drop out; a plan row gives "10%|竞彩篮球|1人参与|…|".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                collect(((ViewGroup) view).getChildAt(c), texts);
            }
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The resource id Robolectric recorded when the background drawable was loaded.
     */
    private static int drawn(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * What mAdapter holds, the plans only; the list's own count, used by tapFooter, also covers
     * the rows around them.
     */
    private static int rows(JoinInfoActivity activity) {
        return activity.mAdapter.getCount();
    }

    @Test
    public void tabShowsFirstPageAndRetapReloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost.TabSpec tab = shadowOf(main.getTabHost()).getSpecByTag("1");
        TextView indicator = (TextView) shadowOf(tab).getIndicatorAsView();
        assertEquals("合买", indicator.getText().toString());
        ActivityController<JoinInfoActivity> child = Robolectric.buildActivity(JoinInfoActivity.class,
                shadowOf(tab).getContentAsIntent());
        shadowOf(child.get()).setParent(main);
        JoinInfoActivity join = child.setup().get();
        await(() -> rows(join) == 10);
        assertEquals("全部彩种", join.topTitleRightText.getText().toString());
        assertEquals(View.GONE, join.noBetDataLayout.getVisibility());
        // Row 9 is the tenth and last plan of page one.
        assertEquals("10%|竞彩篮球|1人参与|发起人：幸运星|方案金额：600.00元|剩余：540.00元|", row(join.joinInfoList, 9));

        // onLoadMore is called directly, without scrolling, and adds page two's two plans.
        join.onLoadMore();
        await(() -> rows(join) == 12);
        indicator.performClick(); // 购彩大厅 is tab 0: the first tap shows 合买, the second one reloads it
        indicator.performClick();
        // The reload goes back to page 1 and its ten rows.
        await(() -> rows(join) == 10);
        assertEquals(1, join.currentPage);
    }

    @Test
    public void eachColumnSortsUpThenDown() throws Exception {
        JoinInfoActivity activity = open();
        View[] columns = { activity.findViewById(R.id.levelOrderLayout), activity.findViewById(R.id.MoneyOrderLayout),
                activity.findViewById(R.id.progressOrderLayout) };
        View[] arrows = { activity.findViewById(R.id.imgLevelOrder), activity.findViewById(R.id.imgMoneyOrder),
                activity.findViewById(R.id.imgProgressOrder) };
        // Each pattern keeps one number of a row: participants for the level column, the plan
        // amount for money, the percentage for progress.
        String[] patterns = { ".*\\|(\\d+)人参与\\|.*", ".*方案金额：(\\d+)\\.00元.*", "(\\d+)%\\|.*" };
        for (int c = 0; c < 3; c++) {
            // The first click on a column sorts up, the second down; that column's arrow must show
            // the direction and the next column's arrow, (c + 1) % 3, must be off.
            for (int direction : new int[] { 1, -1 }) {
                columns[c].performClick();
                // The progress dialog closing marks the sorted answer as shown.
                await(() -> !activity.progressDialog.isShowing());
                assertEquals(direction > 0 ? R.drawable.join_info_order_arrow_up : R.drawable.join_info_order_arrow_down,
                        drawn(arrows[c]));
                assertEquals(R.drawable.join_info_order_arrow_off, drawn(arrows[(c + 1) % 3]));
                // previous starts at the far end, so the first row always passes; going up, values
                // 1, 3, 3 pass while 1, 3, 2 fail.
                long previous = direction > 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
                for (int i = 0; i < rows(activity); i++) {
                    // replaceAll with the whole-row pattern leaves only the captured number; a row
                    // that does not match keeps its full text and parseLong throws.
                    long value = Long.parseLong(row(activity.joinInfoList, i).replaceAll(patterns[c], "$1"));
                    assertTrue(direction > 0 ? value >= previous : value <= previous);
                    previous = value;
                }
            }
        }
    }

    private static void tapFooter(ListView list) {
        // The footer is the list's last position; tapping it asks for the next page.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }

    @Test
    public void moreLoadsSecondPageThenStopsAtLastPage() throws Exception {
        JoinInfoActivity activity = open();
        tapFooter(activity.joinInfoList);
        await(() -> rows(activity) == 12);
        assertEquals(2, activity.currentPage);
        tapFooter(activity.joinInfoList);
        // A footer tap after the last page only toasts and the rows stay at twelve.
        assertEquals("已至尾页", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(activity));
    }

    @Test
    public void pullDownReloadsFirstPage() throws Exception {
        JoinInfoActivity activity = open();
        tapFooter(activity.joinInfoList);
        await(() -> rows(activity) == 12);
        long t = SystemClock.uptimeMillis();
        // A 150 px downward drag on the list starts its pull refresh, which returns to page 1 with
        // ten rows.
        activity.joinInfoList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.joinInfoList.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        activity.joinInfoList.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 250, 0));
        await(() -> rows(activity) == 10);
        assertEquals(1, activity.currentPage);
    }

    @Test
    public void unknownLotteryShowsEmptyState() throws Exception {
        // Sets the lottery filter through the injected LotteryManager before the screen is built,
        // to a number without plans in the server data, so the empty state shows with no rows.
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryManager.class).setJoinLotno("5001");
        JoinInfoActivity activity = Robolectric.buildActivity(JoinInfoActivity.class).setup().get();
        await(() -> activity.noBetDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(activity));
    }

    @Test
    public void filterPicksOneLotteryAndKeepsIt() throws Exception {
        JoinInfoActivity activity = open();
        activity.findViewById(R.id.container_all_kind).performClick();
        // Opening the filter turns the title arrow up; picking a lottery closes it, turns the
        // arrow down, loads that lottery's two plans and stores 1 under joinLotno.
        assertEquals(R.drawable.comm_arrow_up, drawn(activity.topArrowImage));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each popup row holds the lottery names from child 1 on; child 1 of the first row is 双色球.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals("双色球", ((TextView) firstRow.getChildAt(1)).getText().toString());
        firstRow.getChildAt(1).performClick();
        await(() -> rows(activity) == 2);
        assertEquals("双色球", activity.topTitleRightText.getText().toString());
        assertTrue(row(activity.joinInfoList, 1).contains("|双色球|"));
        assertEquals(R.drawable.comm_arrow_down, drawn(activity.topArrowImage));
        assertEquals(1, activity.rwSharedPreferences.getInt("lottery_play_cache", "joinLotno", 0));
    }

    @Test
    public void explainAndPlanDetailWithRanking() throws Exception {
        JoinInfoActivity activity = open();
        activity.findViewById(R.id.heMaiExplainBtn).performClick();
        Intent explain = shadowOf(activity).getNextStartedActivity();
        JoinWinExplainActivity page = Robolectric.buildActivity(JoinWinExplainActivity.class, explain).setup().get();
        assertEquals("合买", text(page, R.id.topTitleText));
        assertEquals(activity.getString(R.string.join_hemai_explain), text(page, R.id.mainMessageShowText));

        // Position 1 is the first plan, past position 0; the started intent names this screen in
        // turnDirection.
        activity.joinInfoList.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("JoinInfoActivity", open.getStringExtra("turnDirection"));
        JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, open).setup().get();
        ListView ranking = detail.findViewById(R.id.qmcListView);
        await(() -> ranking.getCount() > 0);
        assertEquals("发起人：幸运星", text(detail, R.id.fangAnFaQiRen));
        // Reads position 0 of the ranking list, which carries the amount checked below.
        String rank = row(ranking, -1);
        assertTrue(rank, rank.contains("1285.00元"));
    }

    @Test
    public void networkErrorIsToasted() throws Exception {
        // Points the app at port 1 on the loopback address instead of the server replacement, so
        // requests fail to connect and the error toast shows.
        System.setProperty(AppConfig.serverUrlProperty, "http://127.0.0.1:1");
        try {
            JoinInfoActivity activity = Robolectric.buildActivity(JoinInfoActivity.class).setup().get();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络"));
            assertEquals(0, rows(activity));
        } finally {
            // Puts the server replacement's URL back for anything later in this test; after()
            // clears the property at the end anyway.
            System.setProperty(AppConfig.serverUrlProperty, rule.server.getBaseUrl());
        }
    }
}
