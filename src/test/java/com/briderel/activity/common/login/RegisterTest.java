/*
 * Walks the sign-up path from login to the phone and code screen to the set-password screen,
 * against the local server from ServerRule. register() chains the screens by opening each one from
 * the Intent the previous one started, so the phone and code extras carry through. The tests then
 * wait for the server's answers. They check the stored login, the password the server recorded,
 * the free-secret settings in ShellRW and whether each screen finished. All controllers are kept
 * in opened and destroyed after each test.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.briderel.ServerRule;
import com.briderel.bizhong.R;
import com.briderel.util.UserUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import roboguice.RoboGuice;
import storage.ShellRW;

/** 登录 → 注册 (phone + SMS code) → 设置密码: the user is stored and both login screens close. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Holds every controller built; the first test also checks that each one is finishing.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void destroy() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the screen with the given Intent, which may be null, and records its controller.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns right after the confirm click without waiting for the server. The password
     * "pass1234" is typed into both fields and is 8 characters, inside the 6 to 16 length rule.
     */
    private SetPasswordActivity register(UserLoginActivity login, String phone, String code) {
        login.findViewById(R.id.btn_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivityPhoneNumber.class.getName(), next.getComponent().getClassName());
        RegisterActivityPhoneNumber register = open(RegisterActivityPhoneNumber.class, next);
        ((TextView) register.findViewById(R.id.editPhone)).setText(phone);
        ((TextView) register.findViewById(R.id.editVerifyCode)).setText(code);
        register.findViewById(R.id.btnNext).performClick();
        // The set-password screen is started for a result, so it is taken from the for-result
        // queue, and its extras must repeat the phone and code.
        Intent setPassword = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(phone, setPassword.getStringExtra("phoneNumber"));
        assertEquals(code, setPassword.getStringExtra("code"));
        SetPasswordActivity activity = open(SetPasswordActivity.class, setPassword);
        ((TextView) activity.findViewById(R.id.editPassword)).setText("pass1234");
        ((TextView) activity.findViewById(R.id.editConfirmPassword)).setText("pass1234");
        activity.findViewById(R.id.btnConfirm).performClick();
        return activity;
    }

    @Test
    public void newUserIsStoredAndBothLoginScreensClose() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        SetPasswordActivity activity = register(login, "13900139000", "246810");
        // Success must finish both the set-password screen and the login screen that started the
        // flow.
        ServerRule.waitFor(() -> activity.isFinishing() && login.isFinishing());
        UserUtils userUtils = RoboGuice.getInjector(activity).getInstance(UserUtils.class);
        assertTrue(userUtils.isLogin());
        // The new account gets number 100004 from the server.
        assertEquals("100004", userUtils.getUserBean().getUserno());
        // The phone is stored under the Account key of addInfo.
        assertEquals("13900139000", new ShellRW().getString("addInfo", "Account", ""));
        for (ActivityController<?> controller : opened) {
            assertTrue(controller.get().isFinishing());
        }
        assertEquals("pass1234", server.server.data().user("100004").getString("password"));
        ShellRW shellRW = new ShellRW();
        // Waits for the gold free setting to become "0", then checks the plain free setting
        // directly.
        ServerRule.waitFor(() -> "0".equals(shellRW.getString("freeSecret", "currentGoldFreeSetting", "")));
        assertEquals("0", shellRW.getString("freeSecret", "currentFreeSetting", ""));
    }

    @Test
    public void smsCodeButtonGetsACodeThatRegistersANewPhone() {
        RegisterActivityPhoneNumber screen = open(RegisterActivityPhoneNumber.class, null);
        // With an empty phone, the code button only shows a toast.
        screen.findViewById(R.id.btnYanZhengMa).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.editPhone)).setText("13700137000");
        screen.findViewById(R.id.btnYanZhengMa).performClick();
        View countdown = screen.findViewById(R.id.countdownLayout);
        ServerRule.waitFor(() -> {
            // Each poll advances the main looper by one second so delayed tasks run and the reply
            // is handled.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return countdown.getVisibility() == View.VISIBLE;
        });
        // After a further 60 seconds the countdown is over and the resend text is visible.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textResend).getVisibility());
        // Takes the code the server recorded last for this phone and uses it to register that
        // phone.
        JSONArray codes = server.server.data().array("verifyCodes");
        assertEquals("13700137000", codes.getJSONObject(codes.size() - 1).getString("phone"));
        String code = codes.getJSONObject(codes.size() - 1).getString("code");

        UserLoginActivity login = open(UserLoginActivity.class, null);
        SetPasswordActivity activity = register(login, "13700137000", code);
        ServerRule.waitFor(() -> activity.isFinishing());
        assertEquals("pass1234", server.server.data().user("100004").getString("password"));
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndNothingCloses() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        // "000000" is rejected by the server; its message appears as a toast, no screen finishes
        // and no one is logged in.
        SetPasswordActivity activity = register(login, "13900139000", "000000");
        ServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(RoboGuice.getInjector(activity).getInstance(UserUtils.class).isLogin());
    }

    @Test
    public void shortPasswordIsCheckedBeforeAnyRequestAndBackAnswers101() {
        // Opens the set-password screen directly with the extras the phone screen would pass.
        Intent intent = new Intent().putExtra("phoneNumber", "13900139000").putExtra("code", "246810");
        SetPasswordActivity activity = open(SetPasswordActivity.class, intent);
        ((TextView) activity.findViewById(R.id.editPassword)).setText("12345");
        activity.findViewById(R.id.btnConfirm).performClick();
        assertEquals("密码长度应为6-16位", ShadowToast.getTextOfLatestToast());
        // Going back sets result code 101 and finishes the screen.
        activity.findViewById(R.id.backFinishBtn).performClick();
        assertEquals(101, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
