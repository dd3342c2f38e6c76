/*
 * Shows each match of the list as one padded TextView whose text comes from rowText, which
 * subclasses can override since it and the fields are protected.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.model.JcOrderDetatilBean;

import java.util.List;

/** The matches of a competitive order: one text row per match (day, teams, bet). */
public class JcBetDetailAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<JcOrderDetatilBean> list;
    protected final String lotNo;

    public JcBetDetailAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
        this.context = context;
        this.list = list;
        this.lotNo = lotNo;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; padding and text are reset each
        // time.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(20, 10, 20, 10);
        row.setText(rowText(list.get(position)));
        return row;
    }

    protected String rowText(JcOrderDetatilBean bean) {
        // Day and team id are joined without a space, e.g. day "A" and id "001" give "A001  Home
        // VS Guest  bet", with two spaces between parts.
        return bean.getDay() + bean.getTeamId() + "  " + bean.getHomeTeam() + " VS " + bean.getGuestTeam() + "  "
                + bean.getBetContent();
    }
}
