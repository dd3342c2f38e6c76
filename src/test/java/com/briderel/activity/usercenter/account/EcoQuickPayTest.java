/*
 * Drives RechargeActivity's quick-pay path into whichever card screen the server's answer selects,
 * then checks what ServerRule recorded in its payments array. User 100001 has a stored card and
 * gets CommonBankCardListActivity; user 100003 has none and gets CommonBindBankCardAndPayActivity.
 * b_2.result is a static string: a test sets it before paying, and the @After hook puts back a
 * fixed value so nothing leaks into the next test.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.bizhong.R;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.UserUtils;
import com.payeco.android.plugin.b_2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import roboguice.RoboGuice;

/** The ecoQuickPay path of the recharge screen: stored cards, or binding a card, then the plugin. */
@RunWith(RobolectricTestRunner.class)
public class EcoQuickPayTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void notPaidAgain() {
        // Static state outlives the test instance, so this value is restored after every test,
        // whether or not the test changed it.
        b_2.result = "{\"respCode\":\"W101\"}";
    }

    /** Recharges 50 yuan with ecoQuickPay and returns the screen the card query opened. */
    private ShadowActivity.IntentForResult recharge(String userno) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Polls until the balance text is longer than one character, so the recharge starts only
        // after the screen's first load has filled it.
        ServerRule.waitFor(() -> ((TextView) activity.findViewById(R.id.personBalance)).getText().length() > 1);
        activity.findViewById(R.id.quickPayBtn).performClick();
        ((EditText) activity.findViewById(R.id.edit_recharge_num)).setText("50");
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        // Builds row 0 of the recharge-type list and fires that view's own click listener, not the
        // list's item click.
        list.getAdapter().getView(0, null, list).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ServerRule.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Both the stored-card path and the bind path are started with request code 1012, so the
        // code alone does not show which screen opened.
        assertEquals(1012, started.requestCode);
        return started;
    }

    @Test
    public void aStoredCardPaysThroughThePluginAndShowsTheResult() {
        Intent intent = recharge("100001").intent;
        assertEquals(CommonBankCardListActivity.class.getName(), intent.getComponent().getClassName());
        CommonBankCardListActivity cards = Robolectric.buildActivity(CommonBankCardListActivity.class, intent).setup().get();
        ListView list = (ListView) cards.findViewById(R.id.cardInfoListView);
        // The card label is the bank name, two spaces, and the masked last four digits.
        assertEquals("招商银行  **** 5678", list.getAdapter().getItem(0));

        // The result string must be in place before the click, because paying starts from that
        // click.
        b_2.result = "{\"respCode\":\"0000\",\"amount\":\"50.00\",\"payTime\":\"20260618103000\",\"merchOrderId\":\"M1\"}";
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The password dialog is read by child index: child 1 is the input field and child 2 is
        // the confirm button.
        ViewGroup password = (ViewGroup) cards.dialog.getContentView();
        ((EditText) password.getChildAt(1)).setText("123456");
        password.getChildAt(2).performClick();
        ShadowActivity shadow = shadowOf(cards);
        ServerRule.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent result = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EcoQuickPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("50.00", result.getStringExtra("amount"));
        // The recorded payment holds the stored card's bindId, and the amount scaled by 100 (50 →
        // "5000").
        JSONObject payment = server.server.data().array("payments").getJSONObject(0);
        assertEquals("B0001", payment.getString("bindId"));
        assertEquals("5000", payment.getString("amount"));

        // Returning RESULT_OK from the result screen finishes the card list and sets its result to
        // rechargeSuccess, plus the transactionId the server recorded.
        shadow.receiveResult(result, Activity.RESULT_OK, null);
        assertTrue(cards.isFinishing());
        assertTrue(shadow.getResultIntent().getBooleanExtra("rechargeSuccess", false));
        assertEquals(payment.getString("transactionId"), shadow.getResultIntent().getStringExtra("transactionId"));
    }

    @Test
    public void withoutACardTheBindScreenSendsTheCardWithThePayment() {
        Intent intent = recharge("100003").intent;
        assertEquals(CommonBindBankCardAndPayActivity.class.getName(), intent.getComponent().getClassName());
        CommonBindBankCardAndPayActivity bind = Robolectric.buildActivity(CommonBindBankCardAndPayActivity.class, intent).setup().get();
        ((TextView) bind.findViewById(R.id.bankNameText)).setText("工商银行");
        bind.bankCardIdEdit.setText("6222020200112233445");
        bind.userMobileEdit.setText("13800138003");
        bind.findViewById(R.id.completeBinding).performClick();
        // Binding and paying go out as one recorded payment that carries rechargeType and the full
        // card number.
        ServerRule.waitFor(() -> server.server.data().array("payments").size() == 1);
        JSONObject payment = server.server.data().array("payments").getJSONObject(0);
        assertEquals("ecoQuickPay", payment.getString("rechargeType"));
        assertEquals("6222020200112233445", payment.getString("cardNo"));
    }

    @Test
    public void aCreditCardIsSentWithItsTypeValidityAndSafetyCode() {
        Intent intent = recharge("100003").intent;
        CommonBindBankCardAndPayActivity bind = Robolectric.buildActivity(CommonBindBankCardAndPayActivity.class, intent).setup().get();
        // Choosing creditCard adds the validity month, validity year and safety code to the
        // request, and the recorded cardType becomes "02".
        bind.findViewById(R.id.creditCard).performClick();
        ((TextView) bind.findViewById(R.id.bankNameText)).setText("招商银行");
        bind.bankCardIdEdit.setText("4392260012345678");
        bind.userMobileEdit.setText("13800138003");
        ((TextView) bind.findViewById(R.id.monthText)).setText("08");
        ((TextView) bind.findViewById(R.id.yearText)).setText("2029");
        ((EditText) bind.findViewById(R.id.safetyCodeText)).setText("123");
        bind.findViewById(R.id.completeBinding).performClick();
        ServerRule.waitFor(() -> server.server.data().array("payments").size() == 1);
        JSONObject payment = server.server.data().array("payments").getJSONObject(0);
        assertEquals("02", payment.getString("cardType"));
        assertEquals("08", payment.getString("validMonth"));
        assertEquals("2029", payment.getString("validYear"));
        assertEquals("123", payment.getString("safetyCode"));
    }
}
