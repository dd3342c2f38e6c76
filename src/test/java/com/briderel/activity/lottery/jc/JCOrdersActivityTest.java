/*
 * Follows a bet from the 竞彩足球 screen to the order screen. Clicking mOkBuyBtn on ZqMainActivity
 * must start JCOrdersActivity, and that same intent is used to build the order activity. The order
 * screen asks the stub server for a preview, and the reply fills the prize line and the bet
 * summary. setOnSale edits the lotteryHall entry for lotNo J00001 in the server's data, so a test
 * can make the preview fail and then succeed on retry. Both controllers are kept so destroy can
 * tear down both activities after each test, the order screen first.
 */
package com.briderel.activity.lottery.jc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.briderel.ServerRule;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.bizhong.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 竞彩足球投注 → 确认投注 → the order screen: the multiple dialog and the retry after a failed preview. */
@RunWith(RobolectricTestRunner.class)
public class JCOrdersActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Both controllers are set in open, and destroy relies on both being set.
     */
    private ActivityController<ZqMainActivity> zq;
    private ActivityController<JCOrdersActivity> orders;

    @After
    public void destroy() {
        orders.pause().stop().destroy();
        zq.pause().stop().destroy();
    }

    private JCOrdersActivity open() {
        zq = Robolectric.buildActivity(ZqMainActivity.class).setup();
        zq.get().findViewById(R.id.mOkBuyBtn).performClick();
        // Reusing the intent the bet screen sent gives the order screen the same selection extras.
        Intent next = shadowOf(zq.get()).getNextStartedActivity();
        assertEquals(JCOrdersActivity.class.getName(), next.getComponent().getClassName());
        orders = Robolectric.buildActivity(JCOrdersActivity.class, next).setup();
        return orders.get();
    }

    private void setOnSale(String onSale) {
        // Changes the server's live data, so the change applies to the next request, including a
        // retry within the same test.
        JSONArray hall = server.server.data().array("lotteryHall");
        for (int i = 0; i < hall.size(); i++) {
            if ("J00001".equals(hall.getJSONObject(i).getString("lotNo"))) {
                hall.getJSONObject(i).put("onSale", onSale);
            }
        }
    }

    @Test
    public void multipleDialogSetsTheMultipleAndTheAmount() {
        JCOrdersActivity activity = open();
        // The prize line stays empty until the preview reply arrives, so its length serves as the
        // ready signal.
        ServerRule.waitFor(() -> activity.mOlderPrizeInfoTextView.length() > 0);
        assertEquals("竞彩足球 第20260618期  截止 2026-06-18 22:00:00", activity.mOlderPrizeInfoTextView.getText().toString());
        // One bet at multiple 1 costs 2元; once the multiple is set to 5, the summary becomes 5 × 2
        // = 10元.
        assertEquals("1注 1倍 共2元", activity.mOlderInfoTextView.getText().toString());

        activity.findViewById(R.id.beishuLayout).performClick();
        assertTrue(activity.popWindow.isShowing());
        ViewGroup content = (ViewGroup) activity.popWindow.getContentView();
        ((EditText) content.getChildAt(1)).setText("5");
        ((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
        assertFalse(activity.popWindow.isShowing());
        assertEquals("5", activity.mBeiShuEdit.getText().toString());
        assertEquals("1注 5倍 共10元", activity.mOlderInfoTextView.getText().toString());

        activity.findViewById(R.id.beishuLayout).performClick();
        ((ViewGroup) content.getChildAt(2)).getChildAt(0).performClick();
        assertFalse(activity.popWindow.isShowing());
        assertEquals("5", activity.mBeiShuEdit.getText().toString());
    }

    @Test
    public void failedPreviewOffersARetry() {
        // Set before open so that the very first preview fails with the server's sale-paused
        // message.
        setOnSale("0");
        JCOrdersActivity activity = open();
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("该彩种暂停销售", ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString());
        assertEquals("重试", ((TextView) popup.getContentView().findViewById(R.id.popLeftButton)).getText().toString());

        // Sale is restored before the retry click, so the repeated request succeeds and fills the
        // prize line.
        setOnSale("1");
        popup.getContentView().findViewById(R.id.popLeftButton).performClick();
        ServerRule.waitFor(() -> activity.mOlderPrizeInfoTextView.length() > 0);
        assertEquals("竞彩足球 第20260618期  截止 2026-06-18 22:00:00", activity.mOlderPrizeInfoTextView.getText().toString());
    }
}
