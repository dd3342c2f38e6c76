/*
 * Opens MySsqActivity for users in two subscription states and checks what the server's answer
 * makes visible. open saves the user before building, and keeps the controller so that @After can
 * pause, stop and destroy the activity in lifecycle order. Every test must call open, because
 * destroy uses the controller it sets.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.bizhong.R;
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

import roboguice.RoboGuice;

/** 我的双色球 as EntertainmentActivity opens it for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MySsqActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set by open and used only by destroy, so it always holds the activity of the current test.
     */
    private ActivityController<MySsqActivity> controller;

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    private MySsqActivity open(String userno) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        controller = Robolectric.buildActivity(MySsqActivity.class).setup();
        return controller.get();
    }

    @Test
    public void expiredSubscriptionShowsTheGreyButton() {
        MySsqActivity activity = open("100002");
        // For user 100002 the server returns an expired subscription. The grey layout appears,
        // with the status "已到期", an inactive button and the end time.
        ServerRule.waitFor(() -> activity.expiredLayout.getVisibility() == View.VISIBLE);
        assertEquals("已到期", activity.expireStatusText.getText().toString());
        assertEquals("未激活", activity.activateButton.getText().toString());
        assertEquals("有效期至：2026-05-31 23:59:59", activity.effectiveTimeText.getText().toString());
    }

    @Test
    public void noSubscriptionShowsTheServersMessage() {
        // For user 100003 the server has no subscription. Its message appears in a single-button
        // popup (the right button is gone), and the expired layout stays hidden.
        MySsqActivity activity = open("100003");
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("暂无数据", ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.popRightButton).getVisibility());
        assertEquals(View.GONE, activity.expiredLayout.getVisibility());
        // The left button closes the popup, which the activity's own commonPopWindow reflects.
        popup.getContentView().findViewById(R.id.popLeftButton).performClick();
        assertFalse(activity.commonPopWindow.isShowing());
    }
}
