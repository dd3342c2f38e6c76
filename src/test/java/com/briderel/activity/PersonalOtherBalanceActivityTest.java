/*
 * Checks the other-balance screen, which reads only the account stored in UserUtils and never
 * waits on a server. Each test stores a user with storeUser, or none for the logged-out case, then
 * builds one activity with open. It then checks the balance text, the relation row and where the
 * withdraw button leads. With no account, each balance shows "--"; otherwise each money balance is
 * shown with "元" appended and the gold balance is shown bare.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.BindUserInfoActivity;
import com.briderel.activity.usercenter.WithdrawMoneyActivity;
import com.briderel.bizhong.R;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

/** 其它余额: the three balances of the account stored by the personal centre, relation row, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class PersonalOtherBalanceActivityTest {

    /**
     * Always stores user number 100001 with the given account. The method is static and
     * package-visible, so other tests in this package can seed the same user.
     */
    static void storeUser(UserAccountBean account) {
        UserBean user = new UserBean();
        user.setUserno("100001");
        user.setUserName("13800138001");
        user.setUserAccountBean(account);
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
    }

    /**
     * The controller is not kept, so these activities are never moved past resumed.
     */
    private PersonalOtherBalanceActivity open() {
        return Robolectric.buildActivity(PersonalOtherBalanceActivity.class).setup().get();
    }

    private static String text(PersonalOtherBalanceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsDashes() {
        PersonalOtherBalanceActivity activity = open();
        assertEquals("其它余额", text(activity, R.id.topCenterTitle));
        assertEquals("--", text(activity, R.id.cash_balance));
        assertEquals("--", text(activity, R.id.handsel_balance));
        assertEquals("--", text(activity, R.id.gold_balance));
    }

    @Test
    public void emptyAccountShowsZerosAndNoRelationRow() {
        storeUser(new UserAccountBean());
        PersonalOtherBalanceActivity activity = open();
        // With an empty bean, the balances default to 0.00, and the relation row is GONE because
        // no pkgName is set.
        assertEquals("0.00元", text(activity, R.id.cash_balance));
        assertEquals("0.00元", text(activity, R.id.handsel_balance));
        assertEquals("0.00", text(activity, R.id.gold_balance));
        assertEquals(View.GONE, activity.findViewById(R.id.relationLayout).getVisibility());
    }

    @Test
    public void fullAccountShowsBalancesAndOpensTheRelationAccount() {
        UserAccountBean account = new UserAccountBean();
        account.setDrawBalance("120.50");
        account.setNoDrawBalance("30.00");
        account.setGoldBalance("1500");
        // A non-empty pkgName shows the relation row. With "lzcp", the opened linkUrl ends with
        // "&pkgName=lzcp".
        account.setPkgName("lzcp");
        storeUser(account);
        PersonalOtherBalanceActivity activity = open();
        assertEquals("120.50元", text(activity, R.id.cash_balance));
        assertEquals("30.00元", text(activity, R.id.handsel_balance));
        assertEquals("1500", text(activity, R.id.gold_balance));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relationLayout).getVisibility());
        assertEquals("连中关联账户信息>>", text(activity, R.id.relation_account));

        activity.findViewById(R.id.relation_account).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("linkUrl").endsWith("&pkgName=lzcp"));
    }

    @Test
    public void withdrawWithoutBankInfoOpensTheBindScreen() {
        UserAccountBean account = new UserAccountBean();
        // Name and ID are set but no bank details, so withdraw goes to the bind screen with
        // isWithdraw and a toast.
        account.setName("张明");
        account.setCertId("11010119900618123X");
        storeUser(account);
        PersonalOtherBalanceActivity activity = open();
        activity.findViewById(R.id.withdraw).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isWithdraw", false));
        assertEquals("请先绑定提款信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawWithBankInfoOpensTheWithdrawScreen() {
        UserAccountBean account = new UserAccountBean();
        account.setName("张明");
        account.setCertId("11010119900618123X");
        // Adding bank name and number is what switches withdraw over to WithdrawMoneyActivity.
        account.setBankName("招商银行");
        account.setBankNo("6225880112345678");
        storeUser(account);
        PersonalOtherBalanceActivity activity = open();
        activity.findViewById(R.id.withdraw).performClick();
        assertEquals(WithdrawMoneyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
