/*
 * Keeps an append-only list of plan beans and fills one recycled row per plan with lottery name,
 * starter, progress percentage, total and remaining money, and participant count. Money fields
 * arrive as fen text and go through yuan.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.model.HeMaiInfoBean;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/** The joint-purchase plans of the join list, one row each. */
public class HeMaiInfoAdapter extends BaseAdapter {
    /**
     * Set only by injection; getView inflates with it, so the adapter must come from the injector.
     */
    @Inject
    Context context;

    private List<HeMaiInfoBean> dataList = new ArrayList<HeMaiInfoBean>();

    /**
     * Returns the live list, not a copy.
     */
    public List<HeMaiInfoBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying; call notifyDataSetChanged afterwards to show the rows.
     */
    public void addDataList(List<HeMaiInfoBean> list) {
        dataList.addAll(list);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every field is rewritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hemai_info_list_item, parent, false);
        }
        HeMaiInfoBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.hemaiLotName)).setText(bean.getLotName());
        ((TextView) convertView.findViewById(R.id.hemaiStarter)).setText("发起人：" + bean.getStarterName());
        ((TextView) convertView.findViewById(R.id.hemaiProgress)).setText(bean.getProgress() + "%");
        ((TextView) convertView.findViewById(R.id.hemaiTotalAmt)).setText("方案金额：" + yuan(bean.getTotalAmt()));
        ((TextView) convertView.findViewById(R.id.hemaiRemainingAmt)).setText("剩余：" + yuan(bean.getRemainingAmt()));
        ((TextView) convertView.findViewById(R.id.hemaiPersonCount)).setText(bean.getParticipantCount() + "人参与");
        return convertView;
    }

    /** Fen as yuan text. */
    public static String yuan(String fen) {
        // Divides by 100.0 and keeps two decimals, e.g. "12345" becomes "123.45元"; null or
        // non-integer text makes Long.parseLong throw NumberFormatException.
        return String.format("%.2f元", Long.parseLong(fen) / 100.0);
    }
}
