/*
 * Forwards page starts and ends, events and the signed-in user to MobclickAgent.
 */
package com.briderel.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Page and event statistics. */
public class AnalyticsUtils {

    public static void onPageResume(Activity activity) {
        // Pages are named by the activity's simple class name, so onPagePause must come from the
        // same activity class to close the page that onPageResume opened.
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
    }

    public static void trackEvent(Context context, String eventKey) {
        MobclickAgent.onEvent(context, eventKey);
    }

    public static void trackPage(Context context, String pageTag) {
        // Sends pageTag as an ordinary event, through the same call as trackEvent.
        MobclickAgent.onEvent(context, pageTag);
    }

    /** The user of later statistics. */
    public static void setUserId(Context context, String userno) {
        MobclickAgent.onProfileSignIn(userno);
    }

}
