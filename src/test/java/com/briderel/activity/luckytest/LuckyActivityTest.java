/*
 * Plays the lucky test end to end through LuckyActivity, AnalysisActivity and RecommendActivity,
 * and checks the analysis rule on fixed dice. The screens hand their data on by intent.
 * LuckyActivity puts each round's system and user dice into extras named nums_sys[i] and
 * nums_user[i], and AnalysisActivity reads them and passes totalScore and totalStar to
 * RecommendActivity. open builds each activity from the given intent and records its controller in
 * opened, so close can tear every one of them down. Animations are driven by idling the main
 * looper, so apart from the server replies nothing here waits on real time.
 */
package com.briderel.activity.luckytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.common.CommonHelpActivity;
import com.briderel.bizhong.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The lucky test: three rounds of dice, the shake, the analysis and the recommendation. */
@RunWith(RobolectricTestRunner.class)
public class LuckyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * open adds controllers in the order their activities start, and close destroys them in that
     * same order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the animations to their end. */
    private static void animate() {
        // Two seconds of looper time is taken as enough for every animation in these tests to
        // finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void threeRoundsThenTheAnalysisAndTheRecommendation() {
        LuckyActivity lucky = open(LuckyActivity.class, new Intent());
        assertEquals("手气测试", text(lucky, R.id.topCenterTitle));
        assertEquals("第一局", text(lucky, R.id.text_times));
        // The bottom tip layout becomes visible only after the ticker reply has arrived.
        ServerRule.waitFor(() -> lucky.findViewById(R.id.bottomTiShiLayout).getVisibility() == View.VISIBLE);
        String ticker = ((TextView) ((ViewGroup) lucky.findViewById(R.id.marketMessageText)).getChildAt(0)).getText().toString();
        assertTrue(ticker, ticker.contains("手气好？摇一摇购彩去"));
        int[] userDice = { R.id.img_dice_user_1, R.id.img_dice_user_2, R.id.img_dice_user_3 };
        // Each user die is set by clicking the die and then a number: die 1 gets 2, die 2 gets 4
        // and die 3 gets 6.
        int[] numbers = { R.id.lucky_dice_2, R.id.lucky_dice_4, R.id.lucky_dice_6 };
        for (int round = 1; round <= 3; round++) {
            // In every round the open button stays disabled until all three user dice are set.
            assertFalse(lucky.findViewById(R.id.btn_open).isEnabled());
            for (int i = 0; i < 3; i++) {
                lucky.findViewById(userDice[i]).performClick();
                lucky.findViewById(numbers[i]).performClick();
            }
            assertTrue(lucky.findViewById(R.id.btn_open).isEnabled());
            lucky.findViewById(R.id.btn_open).performClick();
            animate();
            // After rounds 1 and 2 the button offers the next round, and clicking it moves the
            // round label on; after round 3 the analysis button appears instead.
            if (round < 3) {
                assertEquals("开始第" + (round + 1) + "局", text(lucky, R.id.btn_open));
                lucky.findViewById(R.id.btn_open).performClick();
                assertEquals("第" + (round + 1) + "局", text(lucky, R.id.text_times));
            }
        }
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.btn_analysis).getVisibility());
        lucky.findViewById(R.id.btn_analysis).performClick();
        Intent analysisIntent = shadowOf(lucky).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), analysisIntent.getComponent().getClassName());
        // The system dice are random, so only their range of 1 to 6 is checked.
        int[] system = analysisIntent.getIntArrayExtra("nums_sys[2]");
        assertTrue(system[0] >= 1 && system[0] <= 6 && system[2] >= 1 && system[2] <= 6);
        // nums_user[0][1] is 4, the number chosen for the second die in round one.
        assertEquals(4, analysisIntent.getIntArrayExtra("nums_user[0]")[1]);

        AnalysisActivity analysis = open(AnalysisActivity.class, analysisIntent);
        assertEquals("分析推荐", text(analysis, R.id.topCenterTitle));
        for (int id : new int[] { R.id.textIsWin_1, R.id.textIsWin_2, R.id.textIsWin_3 }) {
            // Each round shows 中 or 不中, depending on the random system dice.
            assertTrue(text(analysis, id).equals("中") || text(analysis, id).equals("不中"));
        }
        assertNotEquals("", text(analysis, R.id.textTip));
        analysis.findViewById(R.id.btnToRecommend).performClick();
        Intent recommendIntent = shadowOf(analysis).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), recommendIntent.getComponent().getClassName());
        assertTrue(recommendIntent.hasExtra("totalScore") && recommendIntent.hasExtra("totalStar"));

        RecommendActivity recommend = open(RecommendActivity.class, recommendIntent);
        ViewGroup frames = (ViewGroup) ((ViewGroup) recommend.findViewById(R.id.recommendLotteryList)).getChildAt(0);
        // At 130 ms the first frame of the recommendation's frame animation is shown and frame 12
        // is not yet; after the full animation every frame has been removed and the list items are
        // shown.
        ShadowLooper.idleMainLooper(130, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, frames.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, frames.getChildAt(12).getVisibility());
        animate();
        assertEquals(0, frames.getChildCount());
        ViewGroup items = (ViewGroup) ((ViewGroup) recommend.findViewById(R.id.recommendLotteryList)).getChildAt(1);
        assertEquals(View.VISIBLE, items.getChildAt(0).getVisibility());
        assertTrue(((ViewGroup) items.getChildAt(0)).getChildAt(0) instanceof TextView);
    }

    @Test
    public void repeatedNumbersCountOnlyAsOftenAsBothRowsHoldThem() {
        // Every round gets system dice 2, 2, 5 and user dice 3, 4, 2, so 2 is the only number the
        // rows share.
        Intent intent = new Intent();
        for (int row = 0; row < 3; row++) {
            intent.putExtra("nums_sys[" + row + "]", new int[] { 2, 2, 5 });
            intent.putExtra("nums_user[" + row + "]", new int[] { 3, 4, 2 });
        }
        AnalysisActivity analysis = open(AnalysisActivity.class, intent);
        assertEquals("中", text(analysis, R.id.textIsWin_1));
        // The system row holds 2 twice and the user row holds it once, so the match count is 1,
        // the smaller of the two counts, not 2.
        assertEquals("1", text(analysis, R.id.textWinNum_1));
        assertEquals("1", text(analysis, R.id.textWinNum_3));
        // With one match in every round, the analysis gives this low-luck tip.
        assertEquals("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试", text(analysis, R.id.textTip));
    }

    @Test
    public void shakePicksTheDiceAndHelpOpens() {
        LuckyActivity lucky = open(LuckyActivity.class, new Intent());
        lucky.findViewById(R.id.shakeLayout).performClick();
        // The shake shows the dice basket, which is hidden when its animation ends, and the dice
        // it picks must enable the open button.
        assertEquals(View.VISIBLE, lucky.findViewById(R.id.nmk_shaizihualan).getVisibility());
        animate();
        assertEquals(View.GONE, lucky.findViewById(R.id.nmk_shaizihualan).getVisibility());
        assertTrue(lucky.findViewById(R.id.btn_open).isEnabled());
        // On this screen the settings button opens help titled with the screen's name.
        lucky.findViewById(R.id.settingBtn).performClick();
        Intent help = shadowOf(lucky).getNextStartedActivity();
        assertEquals(CommonHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("手气测试", help.getStringExtra("title"));
    }
}
