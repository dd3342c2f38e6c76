/*
 * Tracks the open screens so they can all be closed together, and keeps a second list of login
 * screens that close as a group. Screens register themselves and should call removeActivity when
 * destroyed, which drops them from both lists.
 */
package com.briderel.application;

import android.app.Activity;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, shared by every screen: back pressed twice leaves them all, and the login
 * screens close together once the password is set.
 */
@Singleton
public class QmcActivityManager {
    private final List<Activity> activities = new ArrayList<Activity>();
    private final List<Activity> loginActivities = new ArrayList<Activity>();

    public void addActivity(Activity activity) {
        // A screen added twice is kept once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        loginActivities.remove(activity);
    }

    public void exitAll() {
        // Works on a copy, so a removeActivity reached while screens finish cannot disturb this
        // loop.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Screens already finishing are skipped rather than finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void addLoginActivity(Activity activity) {
        if (!loginActivities.contains(activity)) {
            loginActivities.add(activity);
        }
    }

    public void finishLoginActivities() {
        for (Activity activity : new ArrayList<Activity>(loginActivities)) {
            // Every login screen is finished and the list is then emptied, so a second call does
            // nothing.
            activity.finish();
        }
        loginActivities.clear();
    }
}
