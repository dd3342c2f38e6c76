/* Stand-in for the Payeco payment plugin, which no package registry serves: only the members the app calls. */
package com.payeco.android.plugin;

import android.app.Activity;

import java.util.Map;

/** Answers "not paid" (respCode W101, silent) unless a test sets another result. */
public class b_2 {
    /** The value the next payment hands back; tests may set it. */
    public static String result = "{\"respCode\":\"W101\"}";

    public static void a(Activity activity, Map params, a_2 callback) {
        callback.a(result, null, null);
    }
}
