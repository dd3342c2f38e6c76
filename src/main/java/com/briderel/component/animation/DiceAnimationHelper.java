/*
 * Constructing the helper runs the whole sequence at once. The overlay shows, the three texts get
 * fresh random values and a rocking rotation, and every view in diceViews rocks the same way. A
 * separate rotation on the overlay acts as the timer; when it ends, finish hides the overlay and
 * the texts and calls enableOpenButton. The activity must therefore be a LuckyActivity, or the
 * cast throws a ClassCastException.
 */
package com.briderel.component.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.luckytest.LuckyActivity;

import java.util.Vector;

/**
 * The shake animation of the lucky test: the overlay shows, the three overlay numbers and the
 * user dice shake for about a second, then the overlay hides and the activity gets its dice.
 */
public class DiceAnimationHelper {
    private static final long DURATION_MS = 1000;

    final Activity activity;
    final TextView[] diceTexts;
    final Vector<View> diceViews;
    final ImageView overlay;

    public DiceAnimationHelper(Activity activity, TextView dice1, TextView dice2, TextView dice3,
            Vector<View> diceViews, ImageView overlay) {
        this.activity = activity;
        this.diceTexts = new TextView[] { dice1, dice2, dice3 };
        this.diceViews = diceViews;
        this.overlay = overlay;
        start();
    }

    private void start() {
        overlay.setVisibility(View.VISIBLE);
        for (TextView text : diceTexts) {
            // Math.random() lies in [0, 1), so the value times 6 plus 1 lies in [1, 7), and the
            // int cast gives 1 to 6.
            text.setText(String.valueOf((int) (Math.random() * 6 + 1)));
            text.setVisibility(View.VISIBLE);
            text.startAnimation(shake());
        }
        for (View view : diceViews) {
            view.startAnimation(shake());
        }
        // The timer uses the same timing as the dice, so its end marks the end of all the shakes.
        Animation timer = shake();
        timer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        overlay.startAnimation(timer);
    }

    private Animation shake() {
        RotateAnimation rotate = new RotateAnimation(-20f, 20f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Each swing takes 200 ms and repeats 4 more times in REVERSE, so the view rocks back and
        // forth for 5 × 200 = 1000 ms in all.
        rotate.setDuration(DURATION_MS / 5);
        rotate.setRepeatCount(4);
        rotate.setRepeatMode(Animation.REVERSE);
        return rotate;
    }

    private void finish() {
        overlay.setVisibility(View.GONE);
        for (TextView text : diceTexts) {
            // Only the texts are hidden; the views in diceViews keep their visibility.
            text.setVisibility(View.GONE);
        }
        ((LuckyActivity) activity).enableOpenButton();
    }
}
