/* Stand-in for the Umpay quick payment SDK, which no package registry serves: only the members the app calls. */
package com.umpay.quickpay;

import android.app.Activity;

/** Starts nothing: not paid. */
public class UmpayQuickPay {
    public static boolean requestPayWithBind(Activity activity, String tradeNo, String cardType, String bankName,
            String cardNo, UmpPayInfoBean payInfo, int requestCode) {
        return false;
    }
}
