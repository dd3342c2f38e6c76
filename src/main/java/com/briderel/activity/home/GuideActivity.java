/*
 * Builds four guide layouts into a ViewFlipper used as the content view and turns horizontal
 * flings into page changes. Every touch goes through a GestureDetector first. A fling calls
 * showPage with the next or the previous index. showPage keeps the animations in step by stopping
 * the page left and starting the page shown. The manager holds the screen from create to destroy.
 */
package com.briderel.activity.home;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.briderel.application.QmcActivityManager;
import com.briderel.component.guidelayout.GuideFourLayout;
import com.briderel.component.guidelayout.GuideFristLayout;
import com.briderel.component.guidelayout.GuideSecondLayout;
import com.briderel.component.guidelayout.GuideThridLayout;
import com.google.inject.Inject;

import roboguice.activity.RoboActivity;

/**
 * The first-run guide: four pages, a horizontal fling shows the next or the previous one. The
 * last page's button leaves for MainActivity.
 */
public class GuideActivity extends RoboActivity {
    @Inject
    QmcActivityManager qmcActivityManager;

    ViewFlipper flipper;
    private GuideFristLayout firstLayout;
    private GuideSecondLayout secondLayout;
    private GuideThridLayout thirdLayout;
    private GuideFourLayout fourLayout;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qmcActivityManager.addActivity(this);
        firstLayout = new GuideFristLayout(this);
        secondLayout = new GuideSecondLayout(this);
        thirdLayout = new GuideThridLayout(this);
        fourLayout = new GuideFourLayout(this);
        // The order of the children fixes the page index, 0 for the first through 3 for the
        // fourth, matching the branches of showPage and stopPage.
        flipper = new ViewFlipper(this);
        flipper.addView(firstLayout);
        flipper.addView(secondLayout);
        flipper.addView(thirdLayout);
        flipper.addView(fourLayout);
        setContentView(flipper);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored: a dx of 30 with a dy of 80 returns false and
                // leaves the page.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A leftward fling (end x left of start x) moves forward and a rightward one moves
                // back; showPage drops an index outside 0 to 3, so the pages never wrap.
                showPage(flipper.getDisplayedChild() + (e2.getX() < e1.getX() ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the pages do, and an event it reports as handled is
        // not passed on to them.
        return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /** Shows page index (no wrap-around), stopping the old page's animation and starting the new one's. */
    void showPage(int index) {
        int current = flipper.getDisplayedChild();
        // The current index also returns here, so the running animation is not restarted.
        if (index < 0 || index > 3 || index == current) {
            return;
        }
        stopPage(current);
        flipper.setDisplayedChild(index);
        if (index == 0) {
            firstLayout.startAnimation();
        } else if (index == 1) {
            secondLayout.startAnimation();
        } else if (index == 2) {
            thirdLayout.startAnimation();
        } else {
            fourLayout.startAnimation();
        }
    }

    private void stopPage(int index) {
        if (index == 0) {
            firstLayout.stopAnimation();
        } else if (index == 1) {
            secondLayout.stopAnimation();
        } else if (index == 2) {
            thirdLayout.stopAnimation();
        } else {
            fourLayout.stopAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // All four are stopped, since any of them may be the one left running.
        for (int i = 0; i < 4; i++) {
            stopPage(i);
        }
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
