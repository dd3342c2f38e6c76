/*
 * Walks the real-name verification screen from an empty submit through a bad ID number to a stored
 * record, then checks that a recharge goes through afterwards. Each rejected submit is reported by
 * a toast and leaves the activity open. The accepted one finishes with RESULT_OK and writes name,
 * certId and isNameCheck to the rule's server. A RechargeActivity built next, for the same saved
 * user, must record a payment and not start another screen for a result.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class VerifiedRealNameActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBankRowPicksABankAndAFilledFormReachesTheServerSoTheNextRechargeGoesOn() {
        UserBean user = new UserBean();
        user.setUserno("100002");
        user.setUserAccountBean(new UserAccountBean());
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(UserUtils.class).saveUserBean(user);
        VerifiedRealNameActivity activity = Robolectric.buildActivity(VerifiedRealNameActivity.class).setup().get();
        activity.findViewById(R.id.completeBinding).performClick();
        assertEquals("请完善您的所有信息", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bankName).performClick();
        ListView banks = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // No row view is passed; position and id 5 select the sixth bank in the popup's list,
        // which sets the bank name text.
        banks.performItemClick(null, 5, 5);
        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.bankNameText)).getText().toString());

        ((EditText) activity.findViewById(R.id.realNameEdit)).setText("张明");
        ((EditText) activity.findViewById(R.id.bankIdCardEdit)).setText("6225880112345678");
        ((EditText) activity.findViewById(R.id.personIdCardEdit)).setText("110101199006181234");
        activity.findViewById(R.id.completeBinding).performClick();
        // The two ID numbers differ only in the final digit, the check digit, so this submit fails
        // on that alone and the one after it passes.
        assertEquals("身份证号码校验位不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.personIdCardEdit)).setText("110101199006181235");
        activity.findViewById(R.id.completeBinding).performClick();
        // The submit answers asynchronously, so the stored record is read only after the screen
        // has finished.
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject stored = server.server.data().user("100002");
        assertEquals("张明", stored.getString("name"));
        assertEquals("110101199006181235", stored.getString("certId"));
        assertEquals("1", stored.getString("isNameCheck"));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView balance = (TextView) recharge.findViewById(R.id.personBalance);
        // The balance is loaded from the server after setup(), so the test waits for it to show
        // before entering an amount.
        ServerRule.waitFor(() -> "0.00元".equals(balance.getText().toString()));
        ((EditText) recharge.findViewById(R.id.edit_recharge_num)).setText("50");
        ListView list = (ListView) recharge.findViewById(R.id.rechargeTypeList);
        // Builds the first payment-type row from the adapter and clicks it directly; the click
        // must lead to exactly one payment in the server's data.
        list.getAdapter().getView(0, null, list).performClick();
        ServerRule.waitFor(() -> server.server.data().array("payments").size() == 1);
        // No activity started for a result: once the name is checked, recharge records the payment
        // without sending the user to another screen first.
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
    }
}
