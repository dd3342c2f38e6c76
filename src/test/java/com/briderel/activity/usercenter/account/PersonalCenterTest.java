/*
 * Drives the account screens (personal centre, set pay password, change pay password, security
 * question) under Robolectric against the rule's server and checks which screen each row starts
 * and what ends up in the server's stored user record. Each test logs a user in through open(),
 * which saves a UserBean with the given userno via RoboGuice's UserUtils and then builds the
 * activity up to resumed. Every controller it builds is kept in opened and torn down after the
 * test. Results are read back three ways: the intent a click started, the text of the latest
 * popup, and the server's user record through serverUser.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;
import storage.ShellRW;

/** 个人信息 rows, 设置支付密码, 修改支付密码 and 安全问题 against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Holds every controller open() built, including both activities in
     * payPasswordRowFollowsTheLoggedInUser, so destroy() can end them all after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void destroy() {
        for (ActivityController<?> controller : opened) {
            // setup() left each activity resumed, so it is taken back down in lifecycle order:
            // pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    /**
     * The user is saved before the activity is built, so the logged-in userno is already in place
     * when setup() runs onCreate, onStart and onResume. A second call replaces the saved user,
     * which payPasswordRowFollowsTheLoggedInUser relies on.
     */
    private <T extends Activity> T open(Class<T> type, String userno) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    private void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the record straight from the server's data rather than through the app protocol; an
     * unknown userno gives no record, so the getString calls in the tests would throw.
     */
    private JSONObject serverUser(String userno) {
        return server.server.data().user(userno);
    }

    /**
     * Clicks the row at index and returns the class of the activity that click started.
     * getNextStartedActivity takes the intent off Robolectric's queue, so repeated taps each read
     * their own intent; a click that starts nothing gives null here and a NullPointerException.
     */
    private String tapRow(PersonalCenterActivity activity, int index) {
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.userInfoLayout);
        rows.getChildAt(index).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void payPasswordRowOpensSetOrChangeByHasPayPwd() {
        PersonalCenterActivity activity = open(PersonalCenterActivity.class, "100002");
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.userInfoLayout);
        assertEquals("支付密码", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("安全问题", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals(BindPayInfoActivity.class.getName(), tapRow(activity, 0));
        // The flag is written after the screen is already up, so the second tap proves the row
        // checks hasPayPwd when it is clicked, not when the screen was built.
        new ShellRW().putString("addInfo", "hasPayPwd", "1");
        assertEquals(BindPayPwdActivity.class.getName(), tapRow(activity, 0));
        assertEquals(BindQuestionActivity.class.getName(), tapRow(activity, 1));
    }

    @Test
    public void setPayPasswordWritesHasPayPwd() {
        BindPayInfoActivity activity = open(BindPayInfoActivity.class, "100002");
        // Opens the question list; the latest popup's content is a ViewGroup whose direct children
        // are the question rows, so child 0 is the first question.
        activity.findViewById(R.id.questionLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        assertEquals("您母亲的姓名是？", activity.payInfoText.getText().toString());
        type(activity, R.id.editPayPassword, "654321");
        type(activity, R.id.editPayPasswordConfirm, "654321");
        type(activity, R.id.editAnswer, "王芳");
        activity.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes only after the answer comes back, so waiting for isFinishing puts
        // the asserts after the server has stored the password and answer.
        ServerRule.waitFor(activity::isFinishing);
        assertEquals("1", new ShellRW().getString("addInfo", "hasPayPwd", ""));
        assertEquals("654321", serverUser("100002").getString("payPassword"));
        assertEquals("王芳", serverUser("100002").getString("answer"));
    }

    @Test
    public void payPasswordRowFollowsTheLoggedInUser() {
        // A hasPayPwd flag left behind by another user (100002) must not make 100003's row open
        // the change screen.
        new ShellRW().putString("addInfo", "userno", "100002");
        new ShellRW().putString("addInfo", "hasPayPwd", "1");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class, "100003");
        assertEquals(BindPayInfoActivity.class.getName(), tapRow(centre, 0));
        // Logs in as 100001 instead, replacing the saved user while centre stays open. Only the
        // two password fields are filled, and the confirm still succeeds.
        BindPayInfoActivity bind = open(BindPayInfoActivity.class, "100001");
        type(bind, R.id.editPayPassword, "654321");
        type(bind, R.id.editPayPasswordConfirm, "654321");
        bind.findViewById(R.id.btn_confirm).performClick();
        ServerRule.waitFor(bind::isFinishing);
        assertEquals(BindPayPwdActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Same centre row as before, now with 100001 logged in and bound, so the row follows the
        // current user rather than the one it was opened for.
        assertEquals(BindPayPwdActivity.class.getName(), tapRow(centre, 0));
    }

    @Test
    public void changePayPasswordShowsTheAnswerInThePopup() {
        BindPayPwdActivity activity = open(BindPayPwdActivity.class, "100001");
        // 000000 is not 100001's stored pay password, while the second attempt with 123456
        // succeeds; the new-password fields keep their text between the attempts.
        type(activity, R.id.editOldPayPassword, "000000");
        type(activity, R.id.editPayPassword, "112233");
        type(activity, R.id.editPayPasswordConfirm, "112233");
        activity.findViewById(R.id.btn_confirm).performClick();
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        assertEquals("支付密码错误", popupText());
        // Dismissed so that the next waitFor can only pass once the second answer reopens the
        // popup; left showing, it would pass at once and popupText would read the old message.
        activity.commonPopWindow.dismiss();
        type(activity, R.id.editOldPayPassword, "123456");
        activity.findViewById(R.id.btn_confirm).performClick();
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        assertEquals("修改成功", popupText());
        assertEquals("112233", serverUser("100001").getString("payPassword"));
    }

    @Test
    public void securityQuestionIsStored() {
        BindQuestionActivity activity = open(BindQuestionActivity.class, "100003");
        activity.findViewById(R.id.questionLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(3).performClick();
        type(activity, R.id.editAnswer, "上海");
        activity.findViewById(R.id.btnConfirm).performClick();
        ServerRule.waitFor(activity::isFinishing);
        assertEquals("您最喜欢的球队是？", serverUser("100003").getString("question"));
        assertTrue(!popup.isShowing());
    }

    /**
     * Relies on the message popup being the most recently shown PopupWindow in the application.
     */
    private String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString();
    }
}
