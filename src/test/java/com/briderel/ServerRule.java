/*
 * A JUnit rule that gives each test its own server replacement: before() starts it on a free port
 * with data loaded from a JSON file and publishes its base URL in a system property, after()
 * removes the property and stops the server. Because a new rule is made for every test, data one
 * test changes never reaches another. waitFor() is the shared way to wait for answers that come
 * back on worker threads.
 */
package com.briderel;

import com.briderel.contansts.AppConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Starts the server replacement on a free port and points the app at it; waits for answers. */
public class ServerRule extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the operating system pick a free port; the data path is relative to the
        // working directory.
        server = AppServer.start(0, new File("stubs/appserver/data.json"));
        System.setProperty(AppConfig.serverUrlProperty, server.getBaseUrl());
    }

    @Override
    protected void after() {
        // The property is cleared first, so nothing left behind points a later test at a stopped
        // server.
        System.clearProperty(AppConfig.serverUrlProperty);
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers come from worker threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A 20-second wall-clock limit; the condition is checked before any idling, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what worker threads have posted so far, then sleeps 10 ms of real time so they
            // can make progress.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
