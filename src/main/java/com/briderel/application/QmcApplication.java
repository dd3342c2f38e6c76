/*
 * Keeps the application context in a static field so code without a Context of its own can reach
 * it.
 */
package com.briderel.application;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. Keeps the application context for code that has
 * no Context of its own (the network layer checks it for null).
 */
public class QmcApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getAppContext returns null before the application's onCreate has run.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
