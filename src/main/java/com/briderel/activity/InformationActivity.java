/*
 * News tab screen. onCreate wires the pull-to-refresh layout and the "更多" button, registers for
 * the category and error callbacks, then issues the first query. Each answer replaces
 * newsCategoryList, sorts it, rebuilds the strip and selects the first category. A pull repeats
 * the same query, and either an answer or an error ends the refresh animation. The picker overlay
 * is added on top of root and removed once a tab is picked. In onDestroy the registrations and
 * pending requests are dropped.
 */
package com.briderel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.TabPickView;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;
import com.briderel.component.refreshlayout.extra.header.QmcRefreshHeader;
import com.briderel.controller.service.LotteryNewsCategoryService;
import com.briderel.model.NewsCategoryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.ErrorCallback;
import callback.NewsCategoryCallback;

/**
 * Tab 2 (资讯): the news categories from the server, sorted by move, in a strip; "更多" opens
 * the category picker over the screen; pulling the page down asks for the categories again.
 */
public class InformationActivity extends QmcBaseActivity implements NewsCategoryCallback, ErrorCallback {
    @Inject
    LotteryNewsCategoryService lotteryNewsCategoryService;
    @Inject
    QmcActivityManager qmcActivityManager;

    /**
     * Holds the categories in their sorted order; strip child i and picker index i both refer to
     * element i.
     */
    List<NewsCategoryBean> newsCategoryList = new ArrayList<NewsCategoryBean>();
    LinearLayout categoryStrip;
    TextView contentText;
    SmoothRefreshLayout refreshLayout;
    FrameLayout pickerOverlay;
    /**
     * The FrameLayout that hosts the picker overlay above the rest of the screen.
     */
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_main);
        qmcActivityManager.addActivity(this);
        root = (FrameLayout) findViewById(R.id.informationRoot);
        categoryStrip = (LinearLayout) findViewById(R.id.categoryStrip);
        contentText = (TextView) findViewById(R.id.informationContent);
        refreshLayout = (SmoothRefreshLayout) findViewById(R.id.informationRefresh);
        refreshLayout.setHeaderView(new QmcRefreshHeader(this));
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshBegin() {
                // A pull repeats the first load's query with the same argument.
                lotteryNewsCategoryService.queryNewsCategories("information");
            }
        });
        findViewById(R.id.categoryMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        // Registration comes before the first query so its answer already has a listener.
        lotteryNewsCategoryService.registerNewsCategoryCallback(this);
        lotteryNewsCategoryService.registerErrorCallback(this);
        lotteryNewsCategoryService.queryNewsCategories("information");
    }

    @Override
    public void onNewsCategoryResult(ReturnBean returnBean, String requestTag) {
        // A null parse result is treated as an empty list.
        List<NewsCategoryBean> list = JsonUtils.parseList(returnBean.getResult(), NewsCategoryBean.class);
        // Clearing first makes each answer replace the previous categories instead of appending to
        // them.
        newsCategoryList.clear();
        if (list != null) {
            newsCategoryList.addAll(list);
        }
        // Sorting happens before the strip is built, so each strip index matches its list index.
        Collections.sort(newsCategoryList, new InformationCategoryComparator(this));
        // The old strip items are dropped, because a refresh builds all of them again.
        categoryStrip.removeAllViews();
        for (int i = 0; i < newsCategoryList.size(); i++) {
            // The index is captured per item so each tap selects its own category.
            final int index = i;
            TextView item = new TextView(this);
            item.setText(newsCategoryList.get(i).getName());
            // These padding values are raw pixels, not dp.
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCategory(index);
                }
            });
            categoryStrip.addView(item);
        }
        // With an empty list nothing is selected, and contentText keeps whatever it showed before.
        if (!newsCategoryList.isEmpty()) {
            selectCategory(0);
        }
        // Called after the first load as well as after a pull.
        refreshLayout.refreshComplete();
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // An error only stops the refresh animation; the strip keeps the categories it already
        // had.
        refreshLayout.refreshComplete();
    }

    void selectCategory(int index) {
        // Assumes every strip child is a TextView, which holds because only onNewsCategoryResult
        // adds them.
        for (int i = 0; i < categoryStrip.getChildCount(); i++) {
            ((TextView) categoryStrip.getChildAt(i)).setTextColor(i == index ? Color.RED : Color.DKGRAY);
        }
        // index must be inside newsCategoryList; the content area shows only the category's name.
        contentText.setText(newsCategoryList.get(index).getName());
    }

    private void showPicker() {
        // Each call builds a fresh overlay, and pickerOverlay keeps only the most recent one.
        pickerOverlay = new FrameLayout(this);
        // ARGB 0xCC000000 is black at about 80% opacity, dimming the screen beneath.
        pickerOverlay.setBackgroundColor(0xCC000000);
        // A clickable overlay receives the taps on the dimmed area, so they do not reach the views
        // below it.
        pickerOverlay.setOnClickListener(new InformationNoopClickListener(this));
        TabPickView picker = new TabPickView(this);
        picker.setBackgroundColor(Color.WHITE);
        picker.setDataSource(new InformationTabSource(this));
        picker.setOnTabPickListener(new TabPickView.OnTabPickListener() {
            @Override
            public void onTabPicked(int index) {
                // The picked index is used directly on newsCategoryList, so the tab source has to
                // list categories in that same order.
                selectCategory(index);
                // The overlay is removed only when a tab is picked.
                root.removeView(pickerOverlay);
                pickerOverlay = null;
            }
        });
        pickerOverlay.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pickerOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling happen before super.onDestroy, so a late answer cannot
        // reach this screen's views after it is destroyed.
        lotteryNewsCategoryService.unregisterListener(this);
        lotteryNewsCategoryService.cancelRequests();
        qmcActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
