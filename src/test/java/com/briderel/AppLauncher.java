/*
 * Walks the app from its start screen through each screen it opens, printing every screen's
 * visible texts and saving a numbered PNG of it. start() keeps taking the intent the current
 * activity started and building that activity from it, so the walk follows the app's own
 * navigation instead of a fixed list of screens. settle() runs posted and delayed work before each
 * capture, show() records the screen, and showTabs() builds MainActivity's tab children with
 * MainActivity as their parent. The shot counter is shared by every show() call, so file names
 * keep the order of capture.
 */
package com.briderel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.briderel.activity.home.GuideActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.bizhong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): does the host's part under Robolectric. It launches StartActivity,
 * follows the app from screen to screen (swiping through the guide and tapping its last button),
 * starts each tab's child activity as the tab host would (Robolectric does not run a TabHost's
 * children), prints the visible texts of each screen and writes a PNG of each under
 * target/screens/. The server replacement runs in-process.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * A JUnit rule field, so the server is running before start() and stopped after it, and every
     * screen's requests reach it.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Count of captured screens. It is incremented before use, so the first file is 1-<name>.png
     * and the numbers follow the visiting order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and makes the window visible, so the start screen has
        // already started its successor before the loop reads it.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // At most ten hops, which stops a walk where screens keep starting each other; the loop
        // ends sooner once a screen starts nothing.
        for (int step = 0; step < 10; step++) {
            // Takes the oldest started intent the shadow still holds; null means the current
            // screen started nothing, which ends the walk.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return;
            }
            // The intent only names a class, so it is resolved by reflection; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Passing the intent lets the new screen read the extras the previous screen put in
            // it.
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Settling before show() lets asynchronous loads and delayed view changes appear in
            // the printed texts and the PNG.
            settle();
            show(activity);
            // After its tabs are captured, the walk goes on from MainActivity itself, reading what
            // it started.
            if (activity instanceof MainActivity) {
                showTabs((MainActivity) activity);
            }
            if (activity instanceof GuideActivity) {
                // Three swipes, with a capture after each, move from the first guide page to the
                // fourth.
                for (int page = 1; page < 4; page++) {
                    long t = SystemClock.uptimeMillis();
                    // A right-to-left drag: down at x=300, a move to x=200, up at x=60, 20 ms in
                    // all, fast enough for the pager to take it as a page change.
                    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
                    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 205, 0));
                    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 210, 0));
                    settle();
                    show(activity);
                }
                System.out.println("tap 我要赢大奖");
                // The click makes the guide start its next screen, and the next turn of the loop
                // picks that intent up.
                activity.findViewById(R.id.goWin).performClick();
            }
        }
    }

    /**
     * For tags "0" to "3", builds each tab's content activity from the intent in its TabSpec,
     * attaches MainActivity as parent, waits for its data and captures it.
     */
    private void showTabs(MainActivity main) throws Exception {
        TabHost tabHost = main.getTabHost();
        for (int tag = 0; tag < 4; tag++) {
            // A missing tag is skipped rather than failing the walk.
            TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(String.valueOf(tag));
            if (spec == null) {
                continue;
            }
            // The indicator is cast to TextView, so a tab whose indicator is not a TextView throws
            // ClassCastException here.
            System.out.println("tab " + tag + ": " + ((TextView) shadowOf(spec).getIndicatorAsView()).getText());
            Intent intent = shadowOf(spec).getContentAsIntent();
            ActivityController<? extends Activity> child = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // The parent is set before setup(), so the child's lifecycle callbacks already see
            // MainActivity as getParent(), as inside a real tab host.
            shadowOf(child.get()).setParent(main);
            child.setup();
            // Thirty rounds of idling plus a 20 ms real sleep, about 600 ms, give worker threads
            // time to post their answers to the main looper.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            settle();
            show(child.get());
        }
    }

    /**
     * Each round advances the clock by 100 ms and runs what has become due, so 40 rounds cover
     * work posted with delays of up to about four seconds.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void show(Activity activity) throws Exception {
        // The decor view is the root of the whole window, so the texts and the picture include
        // everything the window holds.
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        // Sized from the decor view's laid-out size; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The class's simple name follows the shot number, so one class seen twice gives two
        // files.
        File file = new File(dir, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + file);
    }

    /**
     * Depth-first in child order, each shown view adds " [text]", or its content description when
     * it has no text; isShown() is false when the view or any ancestor is not visible, so a hidden
     * subtree is skipped whole.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view.getContentDescription() != null) {
            texts.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
