/*
 * Forwards a named event for the given context to MobclickAgent, with no extra attributes.
 */
package com.briderel.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** User-action events of the app's statistics. */
public class ActionTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
