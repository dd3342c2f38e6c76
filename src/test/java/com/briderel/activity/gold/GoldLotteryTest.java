/*
 * Opens the 乐豆 hall, with a stored user or without one, and checks what it loads from the stub
 * server and where its buttons and menu lead. When open gets a user number, it saves a UserBean
 * through UserUtils before the activity is built, so the first setup already sees that user; null
 * opens the hall logged out. chooseMenuItem opens the settings popup and clicks a child of its
 * content view by position, so the tests also fix the order of the menu items. Every test must
 * call open, which sets controller, because close tears that controller down afterwards.
 */
package com.briderel.activity.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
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

import roboguice.RoboGuice;

/** The 乐豆 hall: its games, the user's 乐豆 and the menu. */
@RunWith(RobolectricTestRunner.class)
public class GoldLotteryTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set only by open; close would throw a NullPointerException for any test that never called
     * open.
     */
    private ActivityController<GoldLottery> controller;
    private GoldLottery activity;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * The user has to be saved before buildActivity, because setup runs the activity creation that
     * reads the stored user.
     */
    private void open(String userno) {
        if (userno != null) {
            UserBean user = new UserBean();
            user.setUserno(userno);
            // Only an empty UserAccountBean is attached, so the balance the screen shows has to
            // come from the server.
            user.setUserAccountBean(new UserAccountBean());
            RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        }
        controller = Robolectric.buildActivity(GoldLottery.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Relies on the settings popup being the latest popup shown; indexes 0, 1 and 2 are checked
     * below as money detail, ZhuihaoQueryActivity and a login request.
     */
    private void chooseMenuItem(int index) {
        activity.findViewById(R.id.settingBtn).performClick();
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(index).performClick();
    }

    @Test
    public void showsTheGamesAndTheBalance() {
        open("100001");
        GridView grid = (GridView) activity.findViewById(R.id.goldLotteryGridView);
        // The balance, the game grid and the ticker load separately, so the test waits until all
        // three are in: balance 2600, two games and a visible ticker.
        ServerRule.waitFor(() -> "2600".equals(text(R.id.goldBalance)) && grid.getAdapter().getCount() == 2
                && activity.findViewById(R.id.goldScrollTextLayout).getVisibility() == View.VISIBLE);
        assertEquals("乐豆加奖盘", text(R.id.topCenterTitle));
        String ticker = ((TextView) ((ViewGroup) activity.findViewById(R.id.goldScrollTextView)).getChildAt(0)).getText().toString();
        assertTrue(ticker, ticker.contains("乐豆加奖盘每日签到领乐豆"));
        chooseMenuItem(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoneyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("goldLottery", false));
        chooseMenuItem(1);
        assertEquals(ZhuihaoQueryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.getHappyBean).performClick();
        // The page opened for getting 乐豆 must receive a link that carries a channel parameter.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl").contains("&channel="));
    }

    @Test
    public void loggedOutAsksForTheLogin() {
        open(null);
        // When logged out, the balance shows the placeholder "--" at once, without waiting for the
        // server.
        assertEquals("--", text(R.id.goldBalance));
        activity.findViewById(R.id.getHappyBean).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);
        // Passing RESULT_OK back for the login request must resume the action that asked for it,
        // which here opens ActionDetailActivity.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(ActionDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The third menu item also asks for a login, but with its own request code.
        chooseMenuItem(2);
        login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1004, login.requestCode);
    }
}
