/*
 * Draws a row of thirteen round dots across the top and a vertical list of hidden white rows, one
 * per item text, below it. start posts every step of the show at once, as timed messages on a new
 * AnimFrameHandler that is given this view. The fields and the createLabel and animateLayout
 * helpers are package-private, so that handler can reach them. setItems fills items and
 * itemLayouts, and createLabel depends on both.
 */
package com.briderel.component.animation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A short frame show before a list of items: thirteen frames light up one after another, go out
 * in pairs from both ends, and then the items scale in. AnimFrameHandler drives the steps.
 */
public class AnimFrameView extends FrameLayout {
    private static final int FRAME_COUNT = 13;
    private static final long STEP_MS = 60;

    /**
     * buildFrames fills this from left to right, so index 0 is the leftmost dot.
     */
    List<ImageView> frameImages = new ArrayList<ImageView>();
    int frameIndex;
    ViewGroup container;
    /**
     * Starts empty, so items.length is 0 before setItems runs. createLabel reads items[index], so
     * index must be below items.length.
     */
    String[] items = new String[0];
    List<RelativeLayout> itemLayouts = new ArrayList<RelativeLayout>();
    /**
     * Cleared by setItems; nothing in this class adds to it.
     */
    List<TextView> labels = new ArrayList<TextView>();
    private LinearLayout itemList;

    public AnimFrameView(Context context) {
        super(context);
        init();
    }

    public AnimFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        container = new LinearLayout(getContext());
        ((LinearLayout) container).setGravity(Gravity.CENTER);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, dp(60), Gravity.TOP));
        itemList = new LinearLayout(getContext());
        itemList.setOrientation(LinearLayout.VERTICAL);
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        listParams.topMargin = dp(16);
        addView(itemList, listParams);
        buildFrames();
    }

    private void buildFrames() {
        frameImages.clear();
        container.removeAllViews();
        // All dots start INVISIBLE rather than GONE, so each holds its place in the row and
        // lighting one does not shift the others.
        for (int i = 0; i < FRAME_COUNT; i++) {
            ImageView frame = new ImageView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Even and odd indices alternate between two colors.
            dot.setColor(i % 2 == 0 ? 0xFFFFD54F : 0xFFFF7043);
            frame.setImageDrawable(dot);
            frame.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(16), dp(16));
            params.setMargins(dp(3), 0, dp(3), 0);
            container.addView(frame, params);
            frameImages.add(frame);
        }
    }

    /** The item texts; one hidden layout per item. */
    public void setItems(String[] items) {
        this.items = items;
        itemLayouts.clear();
        labels.clear();
        itemList.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            RelativeLayout layout = new RelativeLayout(getContext());
            layout.setBackgroundColor(0xFFFFFFFF);
            // Rows start GONE and take no space until they are shown.
            layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
            params.setMargins(dp(16), dp(6), dp(16), 0);
            itemList.addView(layout, params);
            itemLayouts.add(layout);
        }
    }

    /** Reveals the frames, hides them pairwise, then shows the items. */
    public void start() {
        // Each call makes a new handler, so calling start twice queues two independent runs.
        AnimFrameHandler handler = new AnimFrameHandler(this);
        long delay = 0;
        // With FRAME_COUNT 13 and STEP_MS 60, what 0 is posted at 60, 120 … 780 ms, what 1 at 840
        // to 1200 ms, and what 2 once at 1260 ms.
        for (int i = 0; i < FRAME_COUNT; i++) {
            delay += STEP_MS;
            handler.sendEmptyMessageDelayed(0, delay);
        }
        // (13 + 1) / 2 = 7 steps, enough for six pairs from the ends plus the lone middle dot.
        for (int i = 0; i < (FRAME_COUNT + 1) / 2; i++) {
            delay += STEP_MS;
            handler.sendEmptyMessageDelayed(1, delay);
        }
        handler.sendEmptyMessageDelayed(2, delay + STEP_MS);
    }

    /**
     * Adds a centered, 16sp dark label for items[index] to the given row and returns it. The label
     * is not stored in labels.
     */
    TextView createLabel(RelativeLayout layout, int index) {
        TextView label = new TextView(getContext());
        label.setText(items[index]);
        label.setTextColor(0xFF333333);
        label.setTextSize(16);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(label, params);
        return label;
    }

    void animateLayout(RelativeLayout layout) {
        // The row grows from zero to full size around its own center over 300 ms.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        layout.startAnimation(scale);
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 3dp is 4.5 px; adding 0.5 and truncating gives
     * 5, so halves round up.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
