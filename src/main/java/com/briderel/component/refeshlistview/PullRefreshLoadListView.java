/*
 * Grows the header by resizing its inner content as the finger drags down, and switches the hint
 * text at the refresh threshold. Refresh and load-more each set a busy flag that blocks repeats
 * until the caller clears it with stopRefresh or stopLoadMore. Load-more fires on a footer tap or
 * when scrolling stops with the last position on screen. It runs only after
 * setPullLoadEnable(true) and only when a listener is set.
 */
package com.briderel.component.refeshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down header (refresh) and a "more" footer (load more). The header is
 * row 0, so the adapter's rows start at position 1.
 */
public class PullRefreshLoadListView extends ListView implements AbsListView.OnScrollListener {

    /** Pull down past the header height and release: onRefresh; footer tap or scroll to the end: onLoadMore. */
    public interface RefreshLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private RefreshLoadListener listener;
    private LinearLayout headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private TextView footer;
    /**
     * 60dp in pixels. It is the drag distance that arms a refresh and the height the header holds
     * while refreshing.
     */
    private int headerHeight;
    /**
     * Raw screen Y of the previous touch event; -1 between gestures.
     */
    private float lastY = -1;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pullLoadEnable;

    public PullRefreshLoadListView(Context context) {
        this(context, null);
    }

    public PullRefreshLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerTime.setTextSize(12);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        // Only the inner content's height ever changes. It starts at 0, so the header row takes no
        // space.
        header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        // A quarter of the header height above and below the text, which is 15dp each.
        footer.setPadding(0, headerHeight / 4, 0, headerHeight / 4);
        footer.setText("查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(RefreshLoadListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setText("查看更多");
    }

    public void setRefreshTime(String text) {
        headerTime.setText(text);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        // Clamped, so an upward drag cannot give a negative height.
        params.height = Math.max(0, height);
        headerContent.setLayoutParams(params);
    }

    private void startLoadMore() {
        // Blocks a second load while one is running, and blocks calls made before a listener is
        // set or before setPullLoadEnable(true).
        if (!pullLoadEnable || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float delta = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // A nonzero height means a pull is already under way, so upward moves may shrink it
            // again.
            int shown = headerContent.getLayoutParams().height;
            if (!refreshing && getFirstVisiblePosition() == 0 && (shown > 0 || delta > 0)) {
                // Finger travel is damped by 1.8: a 90 px move adds 50 px of header.
                setHeaderHeight(shown + (int) (delta / 1.8f));
                headerHint.setText(headerContent.getLayoutParams().height > headerHeight ? "松开刷新" : "下拉刷新");
                // Keeps the list at its top while the header grows. Returning true stops ListView
                // from also scrolling on this move.
                setSelection(0);
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1;
            // With no listener set, a long pull is not taken as a refresh and the header collapses
            // instead.
            if (!refreshing && headerContent.getLayoutParams().height > headerHeight && listener != null) {
                refreshing = true;
                headerHint.setText("正在刷新...");
                // Snaps to exactly the header height for the refresh, however far the user pulled.
                setHeaderHeight(headerHeight);
                listener.onRefresh();
            } else if (!refreshing) {
                setHeaderHeight(0);
            }
            break;
        }
        // Up and cancel still reach ListView, so its own gesture handling ends properly.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so this fires when the footer row, the last
        // position, is on screen once scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
