/*
 * Builds a row of equal-width titles, a cursor strip, a divider and a frame that stacks every
 * page, and shows one page by setting all the others to GONE. current is the shared index:
 * showPage sets it and changes page visibility, and markTitles colours the titles and places the
 * cursor from it. A title tap goes to OnTabSelectListener plus showPage, or to setCurrentItem when
 * no such listener is set; flings always go through setCurrentItem. setupViews must run before any
 * setter that uses titleRow, cursor or titleLine. Calling setupViews again appends to titleViews
 * and pages instead of replacing them.
 */
package com.briderel.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over pages: a row of titles with a cursor under the selected one, and the pages below, one
 * shown at a time. A tap on a title or a horizontal swipe changes the page. A plain class: the
 * constructor only keeps the context, setupViews builds the views into a container.
 */
public class SlidingView {

    /** The shown page changed by a swipe, by setCurrentItem, or by a title tap when no OnTabSelectListener is set. */
    public interface SlidingViewPageListener {
        void SlidingViewPageChange(int index);
    }

    /** A title was tapped (before the page switches). */
    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    private final Context context;
    /**
     * Filled in the order of the titles array, so title i pairs with page i.
     */
    private final List<TextView> titleViews = new ArrayList<TextView>();
    private final List<View> pages = new ArrayList<View>();
    private LinearLayout titleRow;
    private View titleLine;
    private ImageView cursor;
    /**
     * Holds [0] the normal colour and [1] the selected colour; markTitles reads both entries, so
     * it needs at least two.
     */
    private int[] titleColors;
    /**
     * Index of the shown page and the selected title; a fling steps from it.
     */
    private int current;
    /**
     * The cursor's x is cursorOffset + current * cursorWidth, so offset 10 and width 120 put tab 2
     * at 250px; both are 0 until setCursor.
     */
    private int cursorWidth;
    private int cursorOffset;
    /**
     * Controls both title taps and page flings.
     */
    private boolean scrollEnabled = true;
    private SlidingViewPageListener pageListener;
    private OnTabSelectListener tabListener;

    public SlidingView(Context context) {
        this.context = context;
    }

    /** The same, with a grey normal title colour and the given selected colour (the lottery hall). */
    public void setupViews(String[] titles, List<View> pageViews, LinearLayout container, int titleTextSize,
            int selectedTitleColor) {
        // selectedTitleColor is a colour value passed straight to setTextColor, not a resource id.
        setupViews(titles, pageViews, container, titleTextSize, new int[] { 0xFF666666, selectedTitleColor });
    }

    /** Builds the titles (colours {normal, selected}), the cursor and the pages inside container. */
    public void setupViews(String[] titles, List<View> pageViews, LinearLayout container, int titleTextSize,
            int[] titleColors) {
        this.titleColors = titleColors;
        container.setOrientation(LinearLayout.VERTICAL);
        titleRow = new LinearLayout(context);
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setTextSize(titleTextSize);
            title.setGravity(Gravity.CENTER);
            final int index = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!scrollEnabled) {
                        return;
                    }
                    // With a tab listener the page changes without SlidingViewPageChange; without
                    // one, setCurrentItem changes the page and reports it.
                    if (tabListener != null) {
                        tabListener.onTabSelected(index);
                        showPage(index);
                    } else {
                        setCurrentItem(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every title an equal share of the row.
            titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            titleViews.add(title);
        }
        container.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        cursor = new ImageView(context);
        // The width starts at 0, so the cursor stays invisible until setCursor gives it a width.
        container.addView(cursor, new LinearLayout.LayoutParams(0, dp(2)));
        titleLine = new View(context);
        // A 1px divider whose colour comes from setTitleLineColor.
        container.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        FrameLayout pageFrame = new FrameLayout(context) {
            private final GestureDetector swipe = new GestureDetector(context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                            // Counts as a swipe only when the horizontal speed is at least twice
                            // the vertical; e1 can be null when the down event was not delivered.
                            if (e1 == null || Math.abs(vx) < Math.abs(vy) * 2) {
                                return false;
                            }
                            // A leftward fling (negative vx) moves to the next page and a
                            // rightward one to the previous; from page 1 a left fling gives 2.
                            int next = current + (vx < 0 ? 1 : -1);
                            // No wrap-around: a fling past the first or last page is ignored, and
                            // the touch reaches the page.
                            if (next >= 0 && next < pages.size()) {
                                setCurrentItem(next);
                                return true;
                            }
                            return false;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // The frame takes over the gesture only when the detector reports a handled fling;
                // otherwise touches pass to the shown page, and nothing is intercepted while
                // scrolling is disabled.
                return scrollEnabled && swipe.onTouchEvent(ev);
            }
        };
        for (View page : pageViews) {
            pageFrame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        // Height 0 with weight 1 lets the pages fill whatever space the title row, cursor and
        // divider leave.
        container.addView(pageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Starts on page 0 without calling any listener.
        showPage(0);
    }

    /** Switches to page index; the page listener is called. */
    public void setCurrentItem(int index) {
        // The page switches first, so the listener sees the new page already visible and current
        // already updated.
        showPage(index);
        if (pageListener != null) {
            pageListener.SlidingViewPageChange(index);
        }
    }

    /** Marks title index as selected and moves the cursor there; no page switch, no listener. */
    public void setCurrentTab(int index) {
        current = index;
        markTitles();
    }

    public void setTitleHeight(float heightDp) {
        // titleRow has layout params only after setupViews adds it to container, so this must be
        // called after setupViews.
        titleRow.getLayoutParams().height = dp(heightDp);
        titleRow.requestLayout();
    }

    public void setCursor(int cursorWidthPx, int offsetPx, int cursorDrawableId) {
        cursorWidth = cursorWidthPx;
        cursorOffset = offsetPx;
        cursor.setBackgroundResource(cursorDrawableId);
        // Changes the existing LayoutParams in place; markTitles then moves the cursor under the
        // current title.
        cursor.getLayoutParams().width = cursorWidthPx;
        markTitles();
    }

    /** The line under the titles; a colour resource id. */
    public void setTitleLineColor(int colorResId) {
        // Takes a resource id, unlike setTitleTextColor, which takes a colour value.
        titleLine.setBackgroundColor(context.getResources().getColor(colorResId));
    }

    public void setTitleBackground(int drawableId) {
        titleRow.setBackgroundResource(drawableId);
    }

    /** Whether pages can be swiped and titles tapped. */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /** The colour value of all title texts. */
    public void setTitleTextColor(int color) {
        for (TextView title : titleViews) {
            // Holds only until the next markTitles, which restores the normal and selected colours
            // on the next page or tab change.
            title.setTextColor(color);
        }
    }

    public void setOnPageChangeListener(SlidingViewPageListener listener) {
        pageListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabListener = listener;
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            // Hidden pages are GONE, so they are not drawn, measured or touched; an index outside
            // the list hides every page.
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        markTitles();
    }

    private void markTitles() {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(titleColors[i == current ? 1 : 0]);
        }
        // cursor is null before setupViews, and in that case only the title colours are updated.
        if (cursor != null) {
            cursor.setTranslationX(cursorOffset + current * cursorWidth);
        }
    }

    private int dp(float dp) {
        // Converts dp to whole pixels; for example, 40dp at density 2.75 gives 110px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
