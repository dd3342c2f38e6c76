/*
 * Tells the pull-to-refresh container whether it may pull down or up by checking one of two
 * scrollable children chosen by index: 0 uses the ListView and 1 the ScrollView, each looked up by
 * id on every call. A pull-down also needs the HeaderViewPager found by id to report isHeadTop, so
 * the outer header must be fully expanded first. Each check catches exceptions and returns false,
 * and the filter, flingVelocityY and tag arguments never affect the result.
 */
package com.briderel.component.scrollrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.briderel.bizhong.R;
import com.briderel.component.refeshlistview.PullableChild;

public class CustomBuyMainLayout extends LinearLayout implements PullableChild{

    public CustomBuyMainLayout(Context context) {
        super(context);
    }

    public CustomBuyMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuyMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown(int index, int filter, int flingVelocityY, String tag) {

        // The tag is dropped here, and isPullDown ignores filter and flingVelocityY.
        return isPullDown(index, filter, flingVelocityY);
    }

    @Override
    public boolean canPullUp(int index, int filter, int flingVelocityY, String tag) {
        return isPullUp(index, filter, flingVelocityY);
    }

    private boolean isPullDown(int index, int filter, int flingVelocityY) {
        boolean result = false;
        try {
            // An index other than 0 or 1 leaves the result false, so no pull is allowed.
            if (index == 0) {
                result = isListViewPullDown((ListView) findViewById(R.id.listView));
            } else if (index == 1) {
                result = isScrollViewPullDown((ScrollView) findViewById(R.id.entertainmentScrollView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据传下来的参数判断调用哪一个子类
     */
    private boolean isPullUp(int index, int filter, int flingVelocityY) {
        boolean result = false;
        try {
            if (index == 0) {
                result = isListViewPullUp((ListView) findViewById(R.id.listView));
            } else if (index == 1) {
                result = isScrollViewPullUp((ScrollView) findViewById(R.id.entertainmentScrollView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isListViewPullDown(ListView listView) {
        boolean result = false;
        try {
            HeaderViewPager scrollableLayout = (HeaderViewPager) findViewById(R.id.scrollableLayout);
            // A missing or empty list falls through the empty branches and returns false.
            if (listView == null) {

            } else if (listView.getCount() == 0) {

            } else if (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0 && scrollableLayout != null && scrollableLayout.isHeadTop()) {
                // Reached only when the first item is visible, its top edge is not scrolled above
                // the list, and the outer pager's header is at the top.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isListViewPullUp(ListView listView) {
        boolean result = false;
        try {
            if (listView != null) {
                if (listView.getCount() != 0) {
                    // getChildAt counts from the first visible row, so last minus first picks the
                    // last visible child; e.g. first 10, last 14, count 15 gives child 4, and the
                    // pull is allowed when its bottom fits within the measured height.
                    if (listView.getLastVisiblePosition() == listView.getCount() - 1 &&
                            listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()) != null &&
                            listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()).getBottom() <= listView.getMeasuredHeight()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isScrollViewPullDown(ScrollView scrollView) {
        boolean result = false;
        if (scrollView == null) {

        } else {
            try {
                HeaderViewPager scrollableLayout = (HeaderViewPager) findViewById(R.id.scrollableLayout);
                // A scrollY of 0 means the ScrollView's content is at its top.
                if (scrollView.getScrollY() == 0 && scrollableLayout != null && scrollableLayout.isHeadTop()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean isScrollViewPullUp(ScrollView scrollView) {
        boolean result = false;
        try {
            if (scrollView != null) {
                // The pull is allowed once scrolled to the end, e.g. content 1200 tall in an
                // 800-tall view gives true from scrollY 400; content shorter than the view gives a
                // negative bound, so the result is true at any scroll. With no child the call
                // throws, and the catch returns false.
                if (scrollView.getScrollY() >= scrollView.getChildAt(0).getHeight() - scrollView.getMeasuredHeight()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
