/*
 * Exchanges cash for 乐豆 on tab 0 of ExchangeActivity for user 100001, against the stub server's
 * data. open saves a UserBean for that user before building the activity. It then finds the tab's
 * page by climbing from the first amount field to the enclosing ScrollView, because ids are looked
 * up inside that page, and it waits until the quota and the exchangeable amount have loaded.
 * user() reads the server's record for 100001 while holding the lock on the data object, and the
 * tests use it to set balances beforehand and check them afterwards.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.usercenter.account.PersonAccountDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

/** 金币兑换, tab 0 (cash → 乐豆), user A of data.json (balance 150.50, quota 50.00). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<ExchangeActivity> controller;
    private ExchangeActivity activity;
    /**
     * The ScrollView holding tab 0; text and exchange look ids up inside it rather than across the
     * whole activity.
     */
    private View page;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private JSONObject user() {
        // Holds the lock on the data object so the read does not interleave with the server
        // handling the activity's requests.
        synchronized (server.server.data()) {
            return server.server.data().user("100001");
        }
    }

    private void open() {
        UserBean user = new UserBean();
        user.setUserno("100001");
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        controller = Robolectric.buildActivity(ExchangeActivity.class).setup();
        activity = controller.get();
        // Climbs one parent at a time from the first amount field and stops only at a ScrollView,
        // so that field must sit inside one.
        View view = activity.exchangeMoneyEdits[0];
        while (!(view instanceof ScrollView)) {
            view = (View) view.getParent();
        }
        page = view;
        // Waits for the 50.00元 quota and for the exchangeable amount to be more than the bare 元
        // unit.
        ServerRule.waitFor(() -> text(R.id.exchangeAmountView).equals("50.00元") && text(R.id.canExchangeMoney).endsWith("元")
                && text(R.id.canExchangeMoney).length() > 1);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void exchange(String amount) {
        activity.exchangeMoneyEdits[0].setText(amount);
        page.findViewById(R.id.confirmLayout).performClick();
    }

    @Test
    public void cashForBeans() {
        open();
        assertEquals("兑换", ((TextView) activity.findViewById(R.id.topCenterTitle)).getText().toString());
        assertEquals("150.50元", text(R.id.canExchangeMoney));
        exchange("10");
        // 10元 is shown as 1000.00 乐豆, 100 乐豆 per 元.
        assertEquals("本次兑换可获得1000.00乐豆", text(R.id.exchangeMoneyPrompt));
        ServerRule.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("exchangeAmt"));
        // Starting from the server's 1500 乐豆, adding 1000 must give 2500, and the quota record
        // must read 4000.
        assertEquals("2500", user().getString("goldBalance"));
        assertEquals("4000", user().getString("exchangeQuota"));
    }

    @Test
    public void tooSmallBalanceOpensTheRecharge() {
        // Both balances are changed under the lock before open, so the screen loads with only 5.00
        // available.
        synchronized (server.server.data()) {
            user().put("drawBalance", "0.00");
            user().put("noDrawBalance", "5.00");
        }
        open();
        // 60 is above the 50.00 quota, so the quota check fires first.
        exchange("60");
        assertEquals("兑换额度不足。", ShadowToast.getTextOfLatestToast());
        // 20.5 fits within the quota but exceeds the 5.00 balance, so the recharge screen must
        // open with 16.00 as the order amount.
        exchange("20.5");
        assertEquals("您的账户余额不足！", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult recharge = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());
        assertEquals(1000, recharge.requestCode);
        assertEquals("16.00", recharge.intent.getStringExtra("orderAmount"));
        // A refused exchange must leave the server's goldBalance at 1500.
        assertEquals("1500", user().getString("goldBalance"));
        // The top button must open the account detail at sliding index 1.
        activity.findViewById(R.id.topSelectBtn).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonAccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("slindingIndex", 0));
    }
}
