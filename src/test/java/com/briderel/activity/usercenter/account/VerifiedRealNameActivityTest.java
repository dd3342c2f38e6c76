package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briderel.bizhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifiedRealNameActivityTest {

    @Test
    public void theBankRowPicksABankAndAFilledFormReturnsOk() {
        VerifiedRealNameActivity activity = Robolectric.buildActivity(VerifiedRealNameActivity.class).setup().get();
        activity.findViewById(R.id.completeBinding).performClick();
        assertEquals("请完善您的所有信息", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bankName).performClick();
        ListView banks = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        banks.performItemClick(null, 5, 5);
        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.bankNameText)).getText().toString());

        ((EditText) activity.findViewById(R.id.realNameEdit)).setText("张明");
        ((EditText) activity.findViewById(R.id.bankIdCardEdit)).setText("6225880112345678");
        ((EditText) activity.findViewById(R.id.personIdCardEdit)).setText("110101199006181234");
        activity.findViewById(R.id.completeBinding).performClick();
        assertEquals("身份证号码校验位不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.personIdCardEdit)).setText("110101199006181235");
        activity.findViewById(R.id.completeBinding).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
