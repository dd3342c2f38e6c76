/*
 * Tracks a pull through three states: reset, prepare and refreshing. It passes each step to the
 * header's RefreshView callbacks and to a RefreshIndicator that holds the current and threshold
 * positions. A downward drag is intercepted once it passes the touch slop and the content cannot
 * scroll further up. During a refresh, all touches go to the content. setHeaderView must be called
 * before refreshComplete, because reset calls into the header.
 */
package com.briderel.component.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import indicator.RefreshIndicator;
import refresh.RefreshView;

/**
 * Pull-to-refresh container: its content child is pulled down (at half the finger's distance) to
 * show the header above it; released past the refresh offset it starts a refresh, which stays
 * until refreshComplete.
 */
public class SmoothRefreshLayout extends FrameLayout {
    private static final byte STATUS_RESET = 1;
    public static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_REFRESHING = 3;

    private final RefreshIndicator indicator = new RefreshIndicator();
    private final int touchSlop;
    private RefreshView header;
    private OnRefreshListener listener;
    private byte status = STATUS_RESET;
    /**
     * Also set in onInterceptTouchEvent, because once the layout intercepts, onTouchEvent receives
     * no down event.
     */
    private float downY;

    /** Told when a pull starts a refresh. */
    public interface OnRefreshListener {
        void onRefreshBegin();
    }

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A refresh starts only when the finger lifts past the offset. */
    public boolean isEnablePullToRefresh() {
        return false;
    }

    public void setHeaderView(RefreshView header) {
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Places the header fully above the top. At pos 0 its translation is minus its height, or
        // minus 60dp before it has been measured.
        moveTo(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Ends the refresh and hides the header. */
    public void refreshComplete() {
        if (status == STATUS_REFRESHING) {
            header.onRefreshComplete(this);
        }
        reset();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            // The content is the first child that is not the header's view; null if there is none.
            if (header == null || getChildAt(i) != header.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int offsetToRefresh() {
        int height = header.getView().getHeight();
        // Before layout the header's height is 0, so 60dp is used instead, which is 180 px at
        // density 3.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveTo(int pos) {
        indicator.moveTo(pos);
        View content = content();
        if (content != null) {
            content.setTranslationY(pos);
        }
        View view = header.getView();
        // The header's bottom edge follows pos. With a 120 px header and pos 60, the header sits
        // at -60 with half of it showing.
        view.setTranslationY(pos - (view.getHeight() > 0 ? view.getHeight() : offsetToRefresh()));
    }

    private void reset() {
        status = STATUS_RESET;
        moveTo(0);
        header.onReset(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || status == STATUS_REFRESHING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        View content = content();
        // canScrollVertically(-1) returns false when the content is already at its top.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || status == STATUS_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Set again on every move, so the threshold follows the header's measured height.
                indicator.setOffsetToRefresh(offsetToRefresh());
                indicator.setUnderTouch(true);
                // Only the first move of a gesture changes RESET to PREPARE and calls
                // onRefreshPrepare.
                if (status == STATUS_RESET) {
                    status = STATUS_PREPARE;
                    header.onRefreshPrepare(this);
                }
                // Half the finger travel, clamped at 0. A 300 px drag gives pos 150, which passes
                // the threshold of a 120 px header.
                moveTo(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                header.onRefreshPositionChanged(this, status, indicator);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indicator.setUnderTouch(false);
                header.onFingerUp(this, indicator);
                // Short pulls, and releases with no move before them, reset the layout and hide
                // the header.
                if (status == STATUS_PREPARE && indicator.getCurrentPos() >= indicator.getOffsetToRefresh()) {
                    status = STATUS_REFRESHING;
                    // Snaps to exactly the threshold, so the header sits flush at the top during
                    // the refresh. The header's onRefreshBegin runs before the listener's.
                    moveTo(indicator.getOffsetToRefresh());
                    header.onRefreshBegin(this, indicator);
                    if (listener != null) {
                        listener.onRefreshBegin();
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
