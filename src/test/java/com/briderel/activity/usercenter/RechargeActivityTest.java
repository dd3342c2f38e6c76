/*
 * Tests the recharge screen under Robolectric against the ServerRule server. open saves the user,
 * builds RechargeActivity, and returns only after the balance text has been filled. The three tab
 * buttons share one rechargeTypeList, and the tests tap rows by rendering and clicking them.
 * Whether a payment was created is checked in the server's "payments" array. After a payment
 * starts, a pause/resume cycle makes the screen query the transaction and show the not-paid popup.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briderel.ServerRule;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity;
import com.briderel.activity.usercenter.account.VerifiedRealNameActivity;
import com.briderel.bizhong.R;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.PayTypeBean;
import com.briderel.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<RechargeActivity> open(String userno) {
        return open(userno, new Intent());
    }

    private ActivityController<RechargeActivity> open(String userno, Intent intent) {
        UserBean user = new UserBean();
        user.setUserno(userno);
        // An empty account bean is attached. The balance the tests assert arrives later from the
        // server, which is why open waits on personBalance.
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
        final RechargeActivity activity = controller.get();
        // Rejects empty or one-character text and anything starting with "null", so tests begin
        // only after a real balance such as "150.50元" is shown.
        ServerRule.waitFor(() -> text(activity, R.id.personBalance).length() > 1 && !text(activity, R.id.personBalance).startsWith("null"));
        return controller;
    }

    private static String text(RechargeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the first pay-type row of the tab shown. */
    private static void tapPayType(RechargeActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        // A freshly rendered row is clicked directly, so selection goes through the row's own
        // click handler rather than the ListView's item clicks.
        list.getAdapter().getView(0, null, list).performClick();
    }

    /**
     * Produces List.toString output, such as "[a, b]", to compare whole tab contents in one
     * assertion.
     */
    private static String names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((PayTypeBean) list.getAdapter().getItem(i)).getChargeName());
        }
        return names.toString();
    }

    /**
     * Reads the message of the latest popup window anywhere in the application.
     */
    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.popContent)).getText().toString();
    }

    @Test
    public void showsTheDefaultPayTypesTheBalanceAndTheServerTexts() {
        // With rechargeTypes removed from the server data, each tab shows a single entry in the
        // screen's default list. The loop checks one name per tab, in tab order.
        server.server.data().root().remove("rechargeTypes");
        RechargeActivity activity = open("100001").get();
        assertEquals("账户余额", text(activity, R.id.yueTextView));
        assertEquals("150.50元", text(activity, R.id.personBalance));
        ServerRule.waitFor(() -> text(activity, R.id.rechargeDescription).length() > 0
                && text(activity, R.id.marketText).length() > 0);
        assertEquals("充值说明：充值金额最低10元，充值成功后即时到账，充值资金不可提现。", text(activity, R.id.rechargeDescription));
        assertEquals("充值满100元送5元彩金", text(activity, R.id.marketText));
        String[] names = {"易联快捷", "京东支付", "QQ扫码"};
        int[] tabs = {R.id.quickPayBtn, R.id.oftenPayBtn, R.id.morePayBtn};
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(names[i], ((PayTypeBean) list.getAdapter().getItem(0)).getChargeName());
        }
        activity.findViewById(R.id.cash_btn_100).performClick();
        assertEquals("200", text(activity, R.id.edit_recharge_num));
    }

    @Test
    public void theServersOpenPayTypesAreListedAndAlipayUnionPayAndWechatAnswerNotPaid() {
        ActivityController<RechargeActivity> controller = open("100001");
        RechargeActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        // With the server's pay types, the first tab lists 5 entries and the more tab 4.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("[京东支付, 支付宝, 银联支付, 微信支付, 微信扫码]", names(list));
        activity.findViewById(R.id.morePayBtn).performClick();
        assertEquals("[QQ扫码, 支付宝扫码, 先锋支付, 中信实时到账]", names(list));
        activity.findViewById(R.id.oftenPayBtn).performClick();
        // Rows 1 to 3 of the often tab are Alipay, UnionPay and WeChat. Each one starts a payment,
        // gets a transactionId and, after resume, shows the not-paid popup.
        for (int row = 1; row <= 3; row++) {
            activity.rechargeAmountEdit.setText("50");
            list.getAdapter().getView(row, null, list).performClick();
            ServerRule.waitFor(() -> !activity.transactionId.isEmpty());
            // pause().resume() stands for returning from the payment app. The resume path queries
            // the pending transaction.
            controller.pause().resume();
            ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
            assertEquals(activity.getString(R.string.recharge_fail_pop_content), popupText());
            // Dismissed so that the next round's wait on isShowing sees a new popup, not this one.
            // Three rounds leave 3 payments on the server.
            activity.commonPopWindow.dismiss();
        }
        assertEquals(3, server.server.data().array("payments").size());
    }

    @Test
    public void aPayTypeClosedSinceItWasListedShowsItsNotice() {
        // Opening llPay before the build lists it at position 2 of the more tab (5 entries instead
        // of 4). It is then closed on the server, so the tap meets the server's refusal, shown as
        // a maintenance toast, and no payment is recorded.
        JSONObject llPay = server.server.data().root().getJSONObject("rechargeTypes").getJSONObject("llPay");
        llPay.put("open", "1");
        RechargeActivity activity = open("100001").get();
        activity.findViewById(R.id.morePayBtn).performClick();
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("连连网银", ((PayTypeBean) list.getAdapter().getItem(2)).getChargeName());
        llPay.put("open", "0");
        activity.rechargeAmountEdit.setText("50");
        list.getAdapter().getView(2, null, list).performClick();
        ServerRule.waitFor(() -> "连连网银维护中，请使用其他充值方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.server.data().array("payments").size());
    }

    @Test
    public void theUcfConfirmGetsTheServersNotPaidAnswer() {
        RechargeActivity activity = open("100001").get();
        activity.findViewById(R.id.morePayBtn).performClick();
        ListView list = (ListView) activity.findViewById(R.id.rechargeTypeList);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 4);
        activity.rechargeAmountEdit.setText("200");
        // Position 2 of the more tab, with the default 4 entries, is the UCF type. It starts
        // UcfQuickPayConfirmActivity for a result, and that screen is built from the captured
        // intent.
        list.getAdapter().getView(2, null, list).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ServerRule.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        UcfQuickPayConfirmActivity confirm = Robolectric.buildActivity(UcfQuickPayConfirmActivity.class, intent).setup().get();
        ((EditText) confirm.findViewById(R.id.editTextCode)).setText("123456");
        // Confirming with a code leaves the payment at status "1" on the server and shows the
        // not-paid popup.
        confirm.findViewById(R.id.confirmPay).performClick();
        ServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("支付未完成，请稍后查询充值结果", popupText());
        assertEquals("1", server.server.data().array("payments").getJSONObject(0).getString("status"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        RechargeActivity activity = open("100001").get();
        // Both refusals happen before any request: an empty amount, then "5", which is below the
        // 10-yuan minimum.
        tapPayType(activity);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        activity.rechargeAmountEdit.setText("5");
        tapPayType(activity);
        assertEquals("充值金额不能低于10元", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server.data().array("payments").size());
    }

    @Test
    public void aJdPaymentIsQueriedOnResumeAndNotPaidShowsTheRetryPopup() throws Exception {
        ActivityController<RechargeActivity> controller = open("100001");
        RechargeActivity activity = controller.get();
        activity.findViewById(R.id.oftenPayBtn).performClick();
        activity.rechargeAmountEdit.setText("50");
        tapPayType(activity);
        ServerRule.waitFor(() -> !activity.transactionId.isEmpty());
        // The entered 50 yuan is stored as "5000" (50 × 100), and the server's page for the
        // transaction shows it as 50.00 yuan, still pending.
        JSONObject payment = server.server.data().array("payments").getJSONObject(0);
        assertEquals("jdSdkPay", payment.getString("rechargeType"));
        assertEquals("5000", payment.getString("amount"));
        String page = new String(new java.net.URL(server.server.getBaseUrl() + "/pay/" + activity.transactionId)
                .openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page.contains("50.00 元，待支付"));

        // After resume the query reports not paid. The retry popup opens and transactionId is
        // reset to "", so a later resume does not query again.
        controller.pause().resume();
        ServerRule.waitFor(() -> activity.commonPopWindow.isShowing());
        assertEquals(activity.getString(R.string.recharge_fail_pop_content), popupText());
        assertEquals("", activity.transactionId);
    }

    @Test
    public void anUnverifiedUserIsSentToTheRealNameCheck() {
        // User 100002 is unverified. onPayTypeSelected is called directly with a "nowPay" bean,
        // bypassing the list.
        RechargeActivity activity = open("100002").get();
        activity.rechargeAmountEdit.setText("100");
        PayTypeBean nowPay = new PayTypeBean();
        nowPay.setRechargeType("nowPay");
        nowPay.setType("");
        activity.onPayTypeSelected(nowPay);
        ShadowActivity shadow = shadowOf(activity);
        ServerRule.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(VerifiedRealNameActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
        // The amount travels in units of 1/100: "100" becomes 10000. It goes to the real-name
        // screen, which is started with request code 1003.
        assertEquals(10000, started.intent.getIntExtra("chargeAmount", 0));
        assertEquals("用户未实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutALoginTheLoginScreenOpensAndCancellingItCloses() {
        // No user is saved here. Login opens with request code 1000, and a RESULT_CANCELED answer
        // finishes the recharge screen.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGoldDirectionPayShowsTheBeansStillNeededAndTheExchangeQuota() {
        // A gold direction pay for an order of "20000乐豆". The quota, the beans still needed and
        // the yuan to pay are filled from the server's answer, and the amount field is prefilled
        // with "35元".
        Intent intent = new Intent().putExtra("goldLottery", true).putExtra("isDirectionPay", true)
                .putExtra("orderAmount", "20000乐豆");
        RechargeActivity activity = open("100001", intent).get();
        ServerRule.waitFor(() -> text(activity, R.id.exchangeLimitAmount).length() > 0
                && text(activity, R.id.rechargeAmount).length() > 0);
        assertEquals("50.00元", text(activity, R.id.exchangeLimitAmount));
        assertEquals("3450.00乐豆", text(activity, R.id.rechargeGoldAmount));
        assertEquals("(需要充值35.00元）", text(activity, R.id.rechargeAmount));
        assertEquals("35元", text(activity, R.id.edit_recharge_num));
    }

    @Test
    public void aDirectionPayTheBalanceCoversIsRefusedOnEverySubmit() {
        // An order of 20 yuan that the balance of 150.50 covers leaves "0元" to pay, so every
        // submit is refused.
        Intent intent = new Intent().putExtra("isDirectionPay", true).putExtra("orderAmount", "20元");
        RechargeActivity activity = open("100001", intent).get();
        ServerRule.waitFor(() -> "0元".equals(text(activity, R.id.edit_recharge_num)));
        activity.findViewById(R.id.oftenPayBtn).performClick();
        for (int submit = 0; submit < 2; submit++) {
            // Resetting before each tap proves the refusal toast is shown again on the second
            // submit, not left over from the first.
            ShadowToast.reset();
            tapPayType(activity);
            assertEquals("订单失效，请重新付款？", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.server.data().array("payments").size());
    }

    @Test
    public void aGoldExchangeAboveTheQuotaIsRefused() {
        // Holds the data object's monitor while changing the quota. A quota of "1000" is shown as
        // "10.00元" (divided by 100), which is too small for the exchange, so the tap is refused
        // and no payment is made.
        synchronized (server.server.data()) {
            server.server.data().user("100001").put("exchangeQuota", "1000");
        }
        Intent intent = new Intent().putExtra("goldLottery", true).putExtra("isDirectionPay", true)
                .putExtra("orderAmount", "20000乐豆");
        RechargeActivity activity = open("100001", intent).get();
        ServerRule.waitFor(() -> "10.00元".equals(text(activity, R.id.exchangeLimitAmount))
                && text(activity, R.id.rechargeAmount).length() > 0);
        activity.findViewById(R.id.oftenPayBtn).performClick();
        tapPayType(activity);
        assertEquals("兑换额度不足。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server.data().array("payments").size());
    }
}
