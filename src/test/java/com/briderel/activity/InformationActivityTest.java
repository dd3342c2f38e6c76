/*
 * Tests the information screen: the category strip fills from the server sorted by each entry's
 * move value, the more button opens a picker that selects a category, a pull-down refresh reloads
 * the strip while the header shows its state, and MainActivity holds the screen as tab 2. The
 * tests read the activity's own fields for the strip, the content text, the picker overlay and the
 * refresh layout, and wait with ServerRule.waitFor because answers arrive on worker threads.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.home.MainActivity;
import com.briderel.bizhong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Casts the child to TextView, so every strip and picker entry must be a TextView.
     */
    private static String text(ViewGroup group, int index) {
        return ((TextView) group.getChildAt(index)).getText().toString();
    }

    @Test
    public void categoriesArriveSortedByMoveAndThePickerSelectsOne() {
        final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // Four categories in the server data; the first one is also shown as the content right
        // after loading.
        ServerRule.waitFor(() -> activity.categoryStrip.getChildCount() == 4);
        assertEquals("头条", text(activity.categoryStrip, 0));
        assertEquals("大乐透", text(activity.categoryStrip, 1));
        assertEquals("竞彩足球", text(activity.categoryStrip, 3));
        assertEquals("头条", activity.contentText.getText().toString());

        activity.findViewById(R.id.categoryMore).performClick();
        // The picker's entries sit in the overlay's first child, in the same sorted order, so
        // entry 2 is 双色球.
        ViewGroup picker = (ViewGroup) activity.pickerOverlay.getChildAt(0);
        assertEquals("双色球", text(picker, 2));
        picker.getChildAt(2).performClick();
        assertEquals("双色球", activity.contentText.getText().toString());
        // Picking a category closes the picker and sets the overlay field to null.
        assertNull(activity.pickerOverlay);
    }

    @Test
    public void pullingDownAsksAgainAndTheHeaderShowsTheRefresh() {
        final InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.categoryStrip.getChildCount() == 4);
        // Removes a category on the server, so the refresh shows as the strip shrinking from four
        // to three.
        server.server.data().array("newsCategories").remove(0);
        TextView hint = (TextView) activity.findViewById(R.id.xlistview_header_hint_textview);
        long t = SystemClock.uptimeMillis();
        // A down, moves 100 and 300 px lower, then an up: a 300 px pull in 150 ms. The hint reads
        // 正在刷新... at once and back to 下拉刷新 once the answer has arrived.
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("正在刷新...", hint.getText().toString());
        ServerRule.waitFor(() -> activity.categoryStrip.getChildCount() == 3);
        assertEquals("下拉刷新", hint.getText().toString());
    }

    @Test
    public void mainActivityHoldsTheInformationTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag("2");
        assertEquals(InformationActivity.class.getName(),
                shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        assertEquals("资讯", ((TextView) shadowOf(spec).getIndicatorAsView()).getText().toString());
    }
}
