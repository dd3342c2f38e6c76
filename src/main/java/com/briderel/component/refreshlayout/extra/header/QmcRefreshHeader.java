/*
 * Supplies a pull-to-refresh header view whose arrow, hint text, frame-animated image and time
 * label follow the refresh layout's lifecycle callbacks. The constructor inflates the layout and
 * calls resetView, which onReset also uses to restore the idle hint and arrow. onRefreshPrepare
 * shows the arrow and stops the animation. onRefreshBegin replaces the arrow with the running
 * animation, and onRefreshComplete stops it and stamps the current time. While a finger is down in
 * the prepare status, onRefreshPositionChanged rewrites the hint whenever the drag crosses the
 * refresh offset.
 */
package com.briderel.component.refreshlayout.extra.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;

import indicator.RefreshIndicator;
import refresh.RefreshView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QmcRefreshHeader extends FrameLayout implements RefreshView {

    private ImageView mArrowImageView;
    private TextView mHintTextView;
    private ImageView mImageView;
    private TextView mHeaderTimeView;
    public QmcRefreshHeader(Context context) {
        this(context, null);
    }

    public QmcRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QmcRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root attaches the layout's views as children of this
        // FrameLayout, so the lookups below search that hierarchy; the fields must be set before
        // resetView dereferences them.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.listview_header, this);
        this.mArrowImageView = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
        this.mHintTextView = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        this.mImageView = (ImageView) header.findViewById(R.id.xlistview_header_img);
        this.mHeaderTimeView = (TextView)header.findViewById(R.id.xlistview_header_time);
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler is null while the view is not attached; a null token makes
        // removeCallbacksAndMessages drop every pending callback and message on that handler.
        if(getHandler() != null){
            getHandler().removeCallbacksAndMessages(null);
        }
    }

    private void resetView(){
        mHintTextView.setText(R.string.pull_to_refresh);
        mArrowImageView.setVisibility(VISIBLE);
        // The time label gets the moment of each reset (including construction), not only the
        // moment a refresh completes.
        String date  = dateToStrLong(new Date(System.currentTimeMillis()));
        setRefreshTime(date);

    }


    @Override
    public int getType() {
        // header type
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
        resetView();
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        mHintTextView.setText(R.string.pull_to_refresh);
        mArrowImageView.setVisibility(VISIBLE);
        // The image's background must be an AnimationDrawable; the cast fails otherwise, and
        // stopping here keeps the frames from running while the image is hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageView.getBackground();
        animationDrawable.stop();
        mImageView.setVisibility(INVISIBLE);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, RefreshIndicator indicator) {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, RefreshIndicator indicator) {
        mHintTextView.setVisibility(VISIBLE);
        mHintTextView.setText(R.string.refreshing);
        // Cancels any view animation still applied to the arrow so it does not keep playing while
        // hidden.
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(INVISIBLE);
        mImageView.setVisibility(VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageView.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame) {
        mHintTextView.setVisibility(VISIBLE);
        mArrowImageView.setVisibility(VISIBLE);

        AnimationDrawable animationDrawable = (AnimationDrawable) mImageView.getBackground();
        animationDrawable.stop();
        mImageView.setVisibility(INVISIBLE);

        String date  = dateToStrLong(new Date(System.currentTimeMillis()));
        setRefreshTime(date);
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, RefreshIndicator indicator) {
        // The crossing tests below compare positions with the offset, e.g. offset 100: lastPos 105
        // to currentPos 95 takes the first branch, lastPos 95 to currentPos 105 the second; a move
        // that ends exactly on 100 takes neither.
        final int offsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();

        // status 2: refresh prepared
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            // Hint changes only while the user is still touching and the layout is in its prepare
            // status, so scrolling back after release leaves the text alone.
            if (indicator.isUnderTouch() && status == SmoothRefreshLayout.STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            if (indicator.isUnderTouch() && status == SmoothRefreshLayout.STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(SmoothRefreshLayout frame) {
        // The hint changes only when pull-to-refresh is disabled; otherwise this crossing keeps
        // the current text.
        if (!frame.isEnablePullToRefresh()) {
            mHintTextView.setVisibility(VISIBLE);
            mHintTextView.setText(R.string.release_to_refresh);
        }
    }

    private void crossRotateLineFromBottomUnderTouch(SmoothRefreshLayout frame) {
        mHintTextView.setVisibility(VISIBLE);
        // The hint text depends on the layout's pull-to-refresh flag: release_to_refresh when it
        // is enabled, pull_to_refresh when it is not.
        if (frame.isEnablePullToRefresh()) {
            mHintTextView.setText(R.string.release_to_refresh);
        } else {
            mHintTextView.setText(R.string.pull_to_refresh);
        }
    }

    public void setRefreshTime(String refreshTime) {
        mHeaderTimeView.setText(refreshTime);
    }

    public String dateToStrLong(Date dateDate) {
        // A new formatter is built on each call, using the default locale and time zone, with a
        // four-digit year and a 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

}
