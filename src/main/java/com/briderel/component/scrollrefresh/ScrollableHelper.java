/*
 * Declares only the callback through which the header layout fetches the child view it tests for
 * scroll position.
 */
package com.briderel.component.scrollrefresh;

import android.view.View;

/** Holds the interface through which HeaderViewPager finds its current scrollable child. */
public class ScrollableHelper {

    /** The current scrollable child, tested by HeaderViewPager for being scrolled to its top. */
    public interface ScrollChildListener {
        View getHeaderView();
    }
}
