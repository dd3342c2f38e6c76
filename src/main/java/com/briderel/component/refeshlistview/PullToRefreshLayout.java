/*
 * Moves the content child down by half the finger's travel and slides a header text down with it
 * from above. Both move by translation only, so layout is not affected. The header is added in the
 * constructor, which makes it child 0 and the content from the layout file child 1.
 * dispatchTouchEvent takes over moves before the children see them, either while a pull is open or
 * when the content agrees to start one.
 */
package com.briderel.component.refeshlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.util.DensityUtils;

/**
 * Pull down to refresh. The content child is a PullableChild; a pull starts only when it answers
 * canPullDown with the values of setIndex. Released past the header height, the header stays as
 * "正在刷新..." and the listener's onRefresh runs until refreshFinish.
 */
public class PullToRefreshLayout extends RelativeLayout {
    private final TextView header;
    private final int refreshDistance;
    private PullRefreshListener listener;
    private int index;
    private int filter;
    private int flingVelocityY;
    private float lastY;
    /**
     * How far the content is pushed down, in pixels. It is 0 when closed and held at
     * refreshDistance while refreshing.
     */
    private float pullDownY;
    private boolean refreshing;

    /** Told when a pull was released past the refresh distance. */
    public interface PullRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = DensityUtils.dp2px(60, context);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.DKGRAY);
        header.setText("下拉刷新");
        header.setVisibility(View.INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, refreshDistance));
    }

    public void setOnRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    /** The values handed to the child's canPullDown/canPullUp. */
    public void setIndex(int index, int filter, int flingVelocityY) {
        this.index = index;
        this.filter = filter;
        this.flingVelocityY = flingVelocityY;
    }

    /** Ends the refresh (0 = success) and closes the header. */
    public void refreshFinish(int result) {
        refreshing = false;
        // The header closes at once, with no animation back.
        pullDownY = 0;
        header.setText(result == 0 ? "刷新成功" : "刷新失败");
        applyPull();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastY = y;
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = y - lastY;
            lastY = y;
            // Once pullDownY is above 0, every move, up or down, adjusts the pull. A new pull
            // needs a downward move that the child allows.
            if (!refreshing && (pullDownY > 0 || (dy > 0 && canPullDown()))) {
                // Half the finger movement, clamped at 0: a 100 px drag moves the content 50 px.
                pullDownY = Math.max(0, pullDownY + dy / 2);
                header.setText(pullDownY >= refreshDistance ? "释放立即刷新" : "下拉刷新");
                applyPull();
                // Consumed, so the child does not also scroll on this move.
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!refreshing && pullDownY > 0) {
                if (pullDownY >= refreshDistance) {
                    refreshing = true;
                    // Pulled back to refreshDistance, so the header rests fully shown however far
                    // the user pulled.
                    pullDownY = refreshDistance;
                    header.setText("正在刷新...");
                    applyPull();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    pullDownY = 0;
                    applyPull();
                }
                // The release is passed on as a cancel, so a child under the finger does not treat
                // the end of a pull as a tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
            break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canPullDown() {
        // Only child 1 is asked. Content that is not a PullableChild never allows a pull.
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content instanceof PullableChild
                && ((PullableChild) content).canPullDown(index, filter, flingVelocityY, "pullToRefresh");
    }

    private void applyPull() {
        header.setVisibility(pullDownY > 0 ? View.VISIBLE : View.INVISIBLE);
        // With refreshDistance at 180 px and a 90 px pull, the header sits at -90, half visible,
        // and the content at 90. At a full pull the header reaches 0.
        header.setTranslationY(pullDownY - refreshDistance);
        if (getChildCount() > 1) {
            getChildAt(1).setTranslationY(pullDownY);
        }
    }
}
