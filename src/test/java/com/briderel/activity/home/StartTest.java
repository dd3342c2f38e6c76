/*
 * Walks the first-launch flow. On the first launch StartActivity sends the user to GuideActivity
 * and finishes; a later launch goes straight to MainActivity, so the first launch leaves state
 * that changes the route. The guide is a ViewFlipper with four pages, and each page runs a chain
 * of animations that ends with certain views made visible. runAnimations advances the main looper
 * in slices so each delayed step gets posted and run. Pages change either through a real fling
 * sent with dispatchTouchEvent or through showPage, and the last page's goWin button hands over to
 * MainActivity.
 */
package com.briderel.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.briderel.bizhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the first-launch route, then builds the guide from the exact intent StartActivity
     * sent, so any extras it carried reach the guide.
     */
    private static GuideActivity openGuide() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent intent = next(start);
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(start.isFinishing());
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, intent).setup();
        return guide.get();
    }

    private static View page(GuideActivity guide, int index) {
        return ((ViewGroup) guide.flipper).getChildAt(index);
    }

    private static void runAnimations() {
        // Forty steps of 100 ms move main-looper time forward four seconds in slices, so each
        // finished animation can post its next step before time runs on.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** A quick swipe from right to left across the guide. */
    private static void flingLeft(GuideActivity guide) {
        // All three events share one down time, as a single gesture needs; x drops from 300 to 60
        // within 20 ms while y only drifts from 200 to 210, a fast leftward swipe.
        long t = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 205, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 210, 0));
    }

    private static int shown(View page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void firstLaunchShowsGuideAndSecondOpensTabs() {
        GuideActivity guide = openGuide();
        assertEquals(0, ((ViewFlipper) guide.flipper).getDisplayedChild());
        assertEquals(4, guide.flipper.getChildCount());

        // A second StartActivity in the same test must route to MainActivity, which proves the
        // first launch left state behind.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void eachPageChainRunsToItsLastStep() {
        GuideActivity guide = openGuide();
        runAnimations();
        View frist = page(guide, 0);
        assertEquals(View.VISIBLE, shown(frist, R.id.startMoenyBall));
        assertEquals(View.VISIBLE, shown(frist, R.id.startJianDan));
        assertEquals(View.VISIBLE, shown(frist, R.id.rightMoneyStart));

        flingLeft(guide);
        assertEquals(1, ((ViewFlipper) guide.flipper).getDisplayedChild());
        runAnimations();
        // Leaving page 0 must hide its ball again, so a page's chain resets when the page is left.
        assertEquals(View.INVISIBLE, shown(frist, R.id.startMoenyBall));
        assertEquals(View.VISIBLE, shown(page(guide, 1), R.id.startPig));
        assertEquals(View.VISIBLE, shown(page(guide, 1), R.id.startRedBall));
        assertEquals(View.VISIBLE, shown(page(guide, 1), R.id.startBuleBall));

        // From here pages are changed with showPage; only the first change goes through the touch
        // gesture.
        guide.showPage(2);
        runAnimations();
        assertEquals(View.VISIBLE, shown(page(guide, 2), R.id.startRocket));
        assertEquals(View.VISIBLE, shown(page(guide, 2), R.id.startRedBall));
        assertEquals(View.VISIBLE, shown(page(guide, 2), R.id.startBuleBall));

        guide.showPage(3);
        runAnimations();
        View goWin = page(guide, 3).findViewById(R.id.goWin);
        assertEquals(View.VISIBLE, goWin.getVisibility());

        goWin.performClick();
        assertEquals(MainActivity.class.getName(), next(guide).getComponent().getClassName());
        // The guide must finish after it starts MainActivity.
        assertTrue(guide.isFinishing());
    }
}
