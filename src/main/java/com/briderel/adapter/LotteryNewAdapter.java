/*
 * Shows one row per lottery in the hall and opens that lottery's betting screen when a row is
 * tapped. Rows come in through setData as string maps, and the built row views are kept per
 * position in rowViews. A position's view is built only once, so after setData with new rows,
 * reset must be called or the old rows keep showing. The context must be set before the first
 * getView, because inflation and starting the screen both use it.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.contansts.LotteryManager;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The lottery rows of the hall (row maps from LotteryManager: lotNo, lotName, description, batchCode, endTime); a tap opens the lottery's betting screen. */
public class LotteryNewAdapter extends BaseAdapter {
    @Inject
    private LotteryManager lotteryManager;

    private Context context;
    /**
     * Holds the list passed to setData itself, not a copy, and starts empty so getCount is 0
     * before any data arrives.
     */
    private List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
    /**
     * Built row views keyed by position; getView serves them from here instead of recycling
     * convertView.
     */
    private final Map<Integer, View> rowViews = new HashMap<Integer, View>();

    public void setData(List<Map<String, String>> rows) {
        this.rows = rows;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Forgets the row views built so far. */
    public void reset() {
        // Needed after setData; otherwise getView returns views that already hold the earlier
        // rows' texts and click targets.
        rowViews.clear();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cached view already carries its row's texts and listener, so nothing is rebound on
        // this path.
        View view = rowViews.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lottery_hall_item, parent, false);
            // The row is captured here, so a later tap always uses the data the view was built
            // with, even if rows changes.
            final Map<String, String> row = rows.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String lotNo = row.get("lotNo");
                    // Finds the screen class for lotNo in LotteryManager's lotteryActivityClasses;
                    // lotNo is also passed as an extra so that screen knows which lottery to show.
                    Intent intent = new Intent(context, lotteryManager.lotteryActivityClasses.get(lotNo));
                    intent.putExtra("lotNo", lotNo);
                    context.startActivity(intent);
                }
            });
            ((TextView) view.findViewById(R.id.hallLotteryName)).setText(row.get("lotName"));
            String description = row.get("description");
            ((TextView) view.findViewById(R.id.hallLotteryDescription)).setText(TextUtils.isEmpty(description) ? "" : description);
            // An empty or missing batchCode leaves the issue line blank; with batchCode "123" the
            // line reads "第123期  " then endTime then " 截止", and endTime is printed as given.
            String batchCode = row.get("batchCode");
            ((TextView) view.findViewById(R.id.hallLotteryIssue)).setText(TextUtils.isEmpty(batchCode) ? ""
                    : "第" + batchCode + "期  " + row.get("endTime") + " 截止");
            rowViews.put(position, view);
        }
        return view;
    }
}
