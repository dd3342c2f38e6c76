/*
 * Drives the login screen through its real views against the stub server in ServerRule. login
 * builds and starts the activity, types the phone and password, and clicks the button, and each
 * test then waits for or asserts on the result of that click. A correct password must finish the
 * activity with RESULT_OK and record the user number in UserUtils, ShellRW storage and AppConfig.
 * A wrong one must keep the screen open and show the server's message in the common popup, and an
 * empty field must be refused with a toast.
 */
package com.briderel.activity.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.ServerRule;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.briderel.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;
import storage.ShellRW;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns right after the click, so the server's reply may still be pending; callers that
     * depend on it poll with ServerRule.waitFor.
     */
    private UserLoginActivity login(String phone, String password) {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editUsername)).setText(phone);
        ((TextView) activity.findViewById(R.id.editPassword)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheUserAndReturnsOk() {
        final UserLoginActivity activity = login("13800138001", "abc12345");
        // The login reply arrives asynchronously, so the checks below only hold once the activity
        // has begun finishing.
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserUtils userUtils = RoboGuice.getInjector(activity).getInstance(UserUtils.class);
        assertTrue(userUtils.isLogin());
        // The same number is checked in three stores because a successful login is expected to
        // update all of them together.
        assertEquals("100001", new ShellRW().getString("addInfo", "userno", ""));
        assertEquals("100001", AppConfig.userNo);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageInThePopup() {
        final UserLoginActivity activity = login("13800138001", "wrong");
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        TextView content = (TextView) popup.getContentView().findViewById(R.id.popContent);
        assertEquals("用户名或密码错误", content.getText().toString());
        assertFalse(activity.isFinishing());

        // The popup's left button must clear the password field and dismiss the popup.
        popup.getContentView().findViewById(R.id.popLeftButton).performClick();
        assertEquals("", activity.editPassword.getText().toString());
        assertFalse(activity.commonPopWindow.isShowing());
    }

    @Test
    public void emptyPhoneOrPasswordIsCheckedBeforeAnyRequest() {
        // There is no wait here: the toast must appear on the click itself, which shows that the
        // check runs before any request.
        login("", "abc12345");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        UserLoginActivity activity = login("13800138001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The activity must stay open after an empty password is refused.
        assertFalse(activity.isFinishing());
    }
}
