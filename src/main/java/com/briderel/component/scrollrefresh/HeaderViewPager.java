/*
 * Lets a vertical LinearLayout scroll its own content so the first child slides up, down to a
 * pinned offset, before the lower content scrolls. onMeasure measures the header at its full
 * natural height, derives maxY as that height minus topOffset, and adds maxY to the layout's own
 * height so the content still fills the screen once the header is scrolled out. dispatchTouchEvent
 * decides after the touch slop whether a gesture is vertical, then consumes moves that can shift
 * the header, clamped through scrollTo. isContentTop asks the child given by
 * setCurrentScrollableContainer whether it is at its top before the header may come back. The
 * sub-view listener is told to stop sliding for vertical drags and to restart on up or cancel.
 */
package com.briderel.component.scrollrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical layout whose first child (the header) scrolls away before the content: a drag up
 * first scrolls the header out (down to topOffset), and a drag down brings it back once the
 * current scrollable child is at its top.
 */
public class HeaderViewPager extends LinearLayout {
    /**
     * Scaled touch slop in pixels; a gesture stays undecided until it moves farther than this on
     * either axis.
     */
    private final int touchSlop;
    private ScrollableHelper.ScrollChildListener scrollableContainer;
    private HeaderViewPagerListener subViewListener;
    private HeaderScrollListener scrollListener;
    private int topOffset;
    /**
     * Largest allowed scrollY: header height minus topOffset, never below 0, recomputed on every
     * measure.
     */
    private int maxY;
    private float downX;
    private float downY;
    /**
     * Y of the previous event, so each move scrolls by its own delta only.
     */
    private float lastY;
    /**
     * decided is set once per gesture; verticalDrag keeps its answer until the next ACTION_DOWN.
     */
    private boolean decided;
    private boolean verticalDrag;

    /** Told to stop page swiping while the header moves vertically. */
    public interface HeaderViewPagerListener {
        void setSlidingEnabled(boolean enabled);
    }

    /** Told of every header scroll position. */
    public interface HeaderScrollListener {
        void onHeaderScrolled(int currentY, int maxY);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollChildListener container) {
        scrollableContainer = container;
    }

    public void setSubViewScrollableContainer(HeaderViewPagerListener listener) {
        subViewListener = listener;
    }

    public void setTopOffset(int px) {
        topOffset = px;
        // maxY depends on topOffset, so a new measure is needed for the change to take effect.
        requestLayout();
    }

    public void setOnScrollListener(HeaderScrollListener listener) {
        scrollListener = listener;
    }

    /** True when the header is fully shown. */
    public boolean isHeadTop() {
        return getScrollY() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            // An UNSPECIFIED height lets the header report its full natural height, whatever
            // height the parent allows.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // With a 300 px header and topOffset 50, maxY is 250; an offset larger than the header
            // gives 0, so nothing scrolls.
            maxY = Math.max(0, head.getMeasuredHeight() - topOffset);
        }
        // Adding maxY means that with the header scrolled out by maxY the other children still
        // fill the visible height; the height is forced EXACTLY whatever mode the parent gave.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is ignored and y is clamped into 0..maxY; y 300 with maxY 250 scrolls to 250, and y
        // -20 scrolls to 0.
        int clamped = Math.max(0, Math.min(maxY, y));
        super.scrollTo(0, clamped);
        // No callback when the header cannot scroll (maxY 0).
        if (scrollListener != null && maxY > 0) {
            scrollListener.onHeaderScrolled(clamped, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            // Each gesture starts undecided, and lastY restarts here so the first move's delta is
            // measured from the down point.
            lastY = y;
            decided = false;
            verticalDrag = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // The direction is chosen once, on the first move past the slop on either axis, and a
            // larger vertical than horizontal distance makes it vertical; moving 5 px across and
            // 20 px down with a slop of 8 is a vertical drag.
            if (!decided && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                decided = true;
                verticalDrag = Math.abs(y - downY) > Math.abs(x - downX);
                if (verticalDrag && subViewListener != null) {
                    subViewListener.setSlidingEnabled(false);
                }
            }
            // dy is positive when the finger moves up, which scrolls the header out.
            float dy = lastY - y;
            lastY = y;
            if (verticalDrag) {
                int current = getScrollY();
                // Up scrolls only while the header is not fully hidden; down brings it back only
                // while it is not fully shown and the scrollable child is at its own top, so the
                // child scrolls back first.
                if ((dy > 0 && current < maxY) || (dy < 0 && current > 0 && isContentTop())) {
                    // The cast truncates a fractional delta. Returning true keeps the move from
                    // the children, so they do not scroll at the same time.
                    scrollTo(0, (int) (current + dy));
                    return true;
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Page swiping is turned back on at the end of every gesture, vertical or not.
            if (subViewListener != null) {
                subViewListener.setSlidingEnabled(true);
            }
            break;
        }
        // Events not consumed above still reach the children, and true is always returned so the
        // rest of the gesture keeps coming here.
        super.dispatchTouchEvent(event);
        return true;
    }

    private boolean isContentTop() {
        // Without a container, or with a child that is neither a list nor a ScrollView, the
        // content counts as at its top.
        View view = scrollableContainer == null ? null : scrollableContainer.getHeaderView();
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            // An empty list is at its top; otherwise the first item must be position 0 and must
            // not be pushed above the top padding.
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        if (view instanceof ScrollView) {
            return view.getScrollY() <= 0;
        }
        return true;
    }
}
