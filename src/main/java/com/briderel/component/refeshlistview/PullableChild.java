/*
 * PullToRefreshLayout calls canPullDown on its content, with its setIndex values and the tag
 * "pullToRefresh", before a pull starts.
 */
package com.briderel.component.refeshlistview;

/** The content of a PullToRefreshLayout: whether a pull may start now. */
public interface PullableChild {
    boolean canPullDown(int index, int filter, int flingVelocityY, String tag);

    boolean canPullUp(int index, int filter, int flingVelocityY, String tag);
}
