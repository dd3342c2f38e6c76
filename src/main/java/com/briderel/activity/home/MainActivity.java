/*
 * Builds a TabHost of four child activities tagged "0" to "3" and routes every indicator tap
 * through onTabTapped. The setters hold the listeners and the join screen that onTabTapped calls,
 * and switchTab changes the tab by tag. The manager holds the screen while it lives.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.briderel.activity.BuyActivity;
import com.briderel.activity.InformationActivity;
import com.briderel.activity.JoinInfoActivity;
import com.briderel.activity.PersonalActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.google.inject.Inject;

import callback.MainTabLayoutListener;
import callback.MainTabListener;
import roboguice.activity.RoboTabActivity;
import roboguice.inject.InjectView;

/**
 * The tab host: 购彩大厅, 合买, 资讯 and 个人中心, each a child activity. A tap on the tab already
 * shown refreshes it; the back key reaches the child.
 */
public class MainActivity extends RoboTabActivity {
    @Inject
    QmcActivityManager qmcActivityManager;
    @InjectView(R.id.parentLayout)
    LinearLayout parentLayout;

    private MainTabListener tabListener;
    private MainTabLayoutListener tabLayoutListener;
    private JoinInfoActivity joinChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_host);
        qmcActivityManager.addActivity(this);
        // Each index becomes the tab's tag, and the order of these calls fixes each tab's
        // position.
        addTab(0, "购彩大厅", BuyActivity.class);
        addTab(1, "合买", JoinInfoActivity.class);
        addTab(2, "资讯", InformationActivity.class);
        addTab(3, "个人中心", PersonalActivity.class);
        getTabHost().setCurrentTab(0);
    }

    private void addTab(final int index, String text, Class<?> child) {
        TextView indicator = new TextView(this);
        indicator.setText(text);
        indicator.setGravity(Gravity.CENTER);
        // The padding is in pixels: 24 above and 24 below the text.
        indicator.setPadding(0, 24, 0, 24);
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec(String.valueOf(index)).setIndicator(indicator)
                .setContent(new Intent(this, child)));
        // Set on the indicator itself after addTab, so a tap goes to onTabTapped, which does the
        // switch by tag.
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTapped(index);
            }
        });
    }

    /** index is the tab's tag (0-3 as in the tab list), not its position, so a missing tab shifts nothing. */
    void onTabTapped(int index) {
        TabHost tabHost = getTabHost();
        String tag = String.valueOf(index);
        // A tap on the tab already shown refreshes it: 0 through tabListener and 1 through
        // joinChild, while 2 and 3 do nothing. Either target may be null, and then the tap is
        // ignored.
        if (tag.equals(tabHost.getCurrentTabTag())) {
            if (index == 0 && tabListener != null) {
                tabListener.onRefresh();
            } else if (index == 1 && joinChild != null) {
                joinChild.onRefresh();
            }
            return;
        }
        tabHost.setCurrentTabByTag(tag);
        // For example, a tap on 购彩大厅 while 资讯 is shown switches to tag "0" and then calls
        // onEmptyCallback.
        if (index == 0 && tabLayoutListener != null) {
            tabLayoutListener.onEmptyCallback();
        }
    }

    public void setTabListener(MainTabListener listener) {
        this.tabListener = listener;
    }

    public void setTabLayoutListener(MainTabLayoutListener listener) {
        this.tabLayoutListener = listener;
    }

    /**
     * Keeps the join screen so a second tap on 合买 can call its onRefresh.
     */
    public void registerChild(JoinInfoActivity child) {
        this.joinChild = child;
    }

    /**
     * Uses the same tags as addTab, so 1 shows 合买 whatever other tabs exist.
     */
    public void switchTab(int index) {
        getTabHost().setCurrentTabByTag(String.valueOf(index));
    }

    @Override
    protected void onDestroy() {
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
