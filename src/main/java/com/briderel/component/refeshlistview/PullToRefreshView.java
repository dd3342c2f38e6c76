/*
 * Detects a pull by distance alone. Once a touch moves more than headerHeight (50dp) below its
 * down point while the content is at its top, this view takes the gesture from its children.
 * Releasing while still past that distance starts a refresh. The header does not follow the
 * finger; it only appears while refreshing, at a fixed height, with the last-updated text.
 */
package com.briderel.component.refeshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout with a pull-down header: a downward drag from the top past the header
 * height shows "正在刷新..." and calls the listener; onHeaderRefreshComplete hides the header again.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    private final TextView header;
    private final int headerHeight;
    private OnHeaderRefreshListener listener;
    /**
     * Raw Y of the last down. It stays -1 until the first down, and while it is -1 no pull can
     * start.
     */
    private float downY = -1;
    private boolean refreshing;
    private String lastUpdated = "";

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.listener = listener;
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void setLastUpdated(String text) {
        lastUpdated = text;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && !refreshing
                && ev.getRawY() - downY > headerHeight && atTop()) {
            // Intercepting sends the rest of the gesture to this view's onTouchEvent.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Measured from the down point, so the finger must still be more than headerHeight below
        // it when lifted; at density 3 that is more than 150 px.
        if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && downY >= 0 && ev.getRawY() - downY > headerHeight) {
            refreshing = true;
            header.setText("正在刷新...\n" + lastUpdated);
            header.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onHeaderRefresh(this);
            }
        }
        // Always returns true, so this view keeps receiving the gesture once it has it.
        return true;
    }

    private boolean atTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        // Child 1 is the first view after the header. With no content, the view counts as being at
        // its top.
        return content == null || content.getScrollY() == 0;
    }
}
