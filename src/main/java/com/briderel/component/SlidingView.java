package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Titled pages: a row of titles with a cursor under the selected one, and the pages below it,
 * switched by a title tap or a horizontal swipe. A plain class: it builds its views in the
 * container given to setupViews, so it can be created before the activity has a window.
 */
public class SlidingView {
    private static final int NORMAL_TITLE_COLOR = Color.parseColor("#666666");

    private final Context context;
    private final List<TextView> titleViews = new ArrayList<TextView>();
    private List<View> pages;
    private LinearLayout titleRow;
    private ImageView cursor;
    private int selectedTitleColor;
    private int cursorWidth;
    private int cursorOffset;
    private int currentIndex;
    private boolean scrollEnabled = true;
    private SlidingViewPageListener pageListener;

    /** Called after the shown page changed, by a swipe, a title tap or setCurrentItem. */
    public interface SlidingViewPageListener {
        void SlidingViewPageChange(int index);
    }

    public SlidingView(Context context) {
        this.context = context;
    }

    /** Builds the title row, the cursor and the pages inside container. */
    public void setupViews(String[] titles, List<View> pages, LinearLayout container, int titleTextSize, int selectedTitleColor) {
        this.pages = pages;
        this.selectedTitleColor = selectedTitleColor;
        container.setOrientation(LinearLayout.VERTICAL);
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setTextSize(titleTextSize);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scrollEnabled) {
                        setCurrentItem(index);
                    }
                }
            });
            titleViews.add(title);
            titleRow.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        container.addView(titleRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(40, context)));
        cursor = new ImageView(context);
        container.addView(cursor, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(3, context)));
        PageFrame frame = new PageFrame(context);
        for (View page : pages) {
            frame.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        container.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        showPage(0);
        setCurrentTab(0);
    }

    public void setTitleHeight(float heightDp) {
        titleRow.getLayoutParams().height = DensityUtils.dp2px(heightDp, context);
        titleRow.requestLayout();
    }

    public void setCursor(int cursorWidthPx, int offsetPx, int cursorDrawableId) {
        cursorWidth = cursorWidthPx;
        cursorOffset = offsetPx;
        cursor.getLayoutParams().width = cursorWidthPx;
        cursor.setBackgroundResource(cursorDrawableId);
        cursor.requestLayout();
        setCurrentTab(currentIndex);
    }

    public void setTitleBackground(int drawableId) {
        titleRow.setBackgroundResource(drawableId);
    }

    /** Marks title index as selected and moves the cursor there; the page and the listener stay. */
    public void setCurrentTab(int index) {
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setTextColor(i == index ? selectedTitleColor : NORMAL_TITLE_COLOR);
        }
        cursor.setTranslationX(index * cursorWidth + cursorOffset);
    }

    /** Shows page index and tells the page listener. */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        showPage(index);
        if (pageListener != null) {
            pageListener.SlidingViewPageChange(index);
        }
    }

    /** Whether pages can be swiped and titles tapped. */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setOnPageChangeListener(SlidingViewPageListener listener) {
        pageListener = listener;
    }

    private void showPage(int index) {
        currentIndex = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /** The page area: a horizontal swipe shows the next or the previous page. */
    private class PageFrame extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;

        PageFrame(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scrollEnabled) {
                float dx = Math.abs(event.getX() - downX);
                return dx > touchSlop && dx > 2 * Math.abs(event.getY() - downY);
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && scrollEnabled) {
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5) {
                    setCurrentItem(currentIndex + (dx < 0 ? 1 : -1));
                }
            }
            return true;
        }
    }
}
