/* Stand-in for the UnionPay payment SDK, which no package registry serves: only the members the app calls. */
package com.unionpay;

import android.content.Context;

/** Starts nothing and so returns no result: not paid. */
public class UPPayAssistEx {
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return 0;
    }
}
