/* Stand-in for the SwiftPass payment SDK, which no package registry serves: only the members the app calls. */
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

/** Pays nothing; the app learns the outcome from its status query. */
public class PayPlugin {
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
