/*
 * Tests the 推荐更多游戏 screen's rows and the two personal-centre entries that lead to it and to 金币兑换,
 * against the server replacement. Each test adds the controllers it builds to opened, and close()
 * takes them through pause, stop and destroy after the test, so no activity outlives it. next()
 * pops the oldest started intent and returns its class name, so each call has to follow the click
 * it checks.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.gold.GoldLottery;
import com.briderel.activity.luckytest.LuckyActivity;
import com.briderel.activity.usercenter.ExchangeActivity;
import com.briderel.activity.usercenter.MySsqActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.RoboGuice;

/** The personal centre's entries 金币兑换 and 推荐更多游戏, and the rows of 推荐更多游戏. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Pause, stop and destroy in that order are the steps of leaving a resumed activity.
            controller.pause().stop().destroy();
        }
    }

    /**
     * If nothing was started, getNextStartedActivity returns null and this throws
     * NullPointerException, failing the test at the click that should have started something.
     */
    private String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        ActivityController<EntertainmentActivity> controller = Robolectric.buildActivity(EntertainmentActivity.class).setup();
        opened.add(controller);
        EntertainmentActivity activity = controller.get();
        assertEquals("推荐更多游戏", ((TextView) activity.findViewById(R.id.topCenterTitle)).getText().toString());
        activity.findViewById(R.id.myLuckTest).performClick();
        assertEquals(LuckyActivity.class.getName(), next(activity));
        activity.findViewById(R.id.goldLottery).performClick();
        assertEquals(GoldLottery.class.getName(), next(activity));
        activity.findViewById(R.id.myGoldSsq).performClick();
        // Without a saved user the 我的双色球 row leads to login; after saveUserBean the same row opens
        // MySsqActivity directly.
        assertEquals(UserLoginActivity.class.getName(), next(activity));
        UserBean user = new UserBean();
        user.setUserno("100001");
        user.setUserAccountBean(new UserAccountBean());
        // Goes through the application's injector, where the app gets its UserUtils, so the
        // activity sees the saved user.
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        activity.findViewById(R.id.myGoldSsq).performClick();
        assertEquals(MySsqActivity.class.getName(), next(activity));
        activity.findViewById(R.id.backFinishBtn).performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personalCentreEntries() {
        // A fourth server feature without a link is the 推荐更多游戏 entry (quanminFeatures3).
        synchronized (server.server.data()) {
            // The list is replaced while holding the data object's lock, as the server reads the
            // data from its own threads.
            server.server.data().root().put("personalCenter", JSON.parseArray("[{\"name\":\"a\"},{\"name\":\"b\"},"
                    + "{\"name\":\"c\"},{\"name\":\"推荐更多游戏\"}]"));
        }
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        opened.add(controller);
        PersonalActivity personal = controller.get();
        ExpandableListView list = (ExpandableListView) personal.findViewById(R.id.personal_center_function_list);
        // Group 3 holds the four server features once the answer arrives; child 3 is the one
        // without a link.
        ServerRule.waitFor(() -> list.getExpandableListAdapter().getChildrenCount(3) == 4);
        list.getExpandableListAdapter().getChildView(3, 3, false, null, list).performClick();
        assertEquals(EntertainmentActivity.class.getName(), next(personal));

        assertEquals("金币兑换", ((Map<?, ?>) list.getExpandableListAdapter().getChild(2, 3)).get("personalCenterTitle"));
        // While logged out, 金币兑换 (group 2, child 3) starts login for result with request code
        // 2023.
        list.getExpandableListAdapter().getChildView(2, 3, false, null, list).performClick();
        ShadowActivity.IntentForResult login = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2023, login.requestCode);
        // receiveResult matches the request by its intent and calls onActivityResult with code
        // 2023 and RESULT_OK, which opens the exchange screen.
        shadowOf(personal).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(ExchangeActivity.class.getName(), next(personal));
    }
}
