/*
 * Callbacks through which a SmoothRefreshLayout drives a header or footer: getType picks the role,
 * getView supplies the View, and the on* methods report pulling, finger release, refresh start and
 * finish, and reset, some with the RefreshIndicator's offsets.
 */
package refresh;

import android.view.View;

import com.briderel.component.refreshlayout.SmoothRefreshLayout;

import indicator.RefreshIndicator;

/** A refresh header (type 0) or footer (type 1) of a SmoothRefreshLayout. */
public interface RefreshView {
    int getType();

    View getView();

    void onReset(SmoothRefreshLayout frame);

    void onRefreshPrepare(SmoothRefreshLayout frame);

    void onFingerUp(SmoothRefreshLayout frame, RefreshIndicator indicator);

    void onRefreshBegin(SmoothRefreshLayout frame, RefreshIndicator indicator);

    void onRefreshComplete(SmoothRefreshLayout frame);

    /** status 2: a refresh is being prepared (the finger pulls). */
    void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, RefreshIndicator indicator);
}
