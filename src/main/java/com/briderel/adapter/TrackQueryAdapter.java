/*
 * Lists chase records for one list type: the lottery, the start date and time, the periods with
 * their amount, and the state. The list type is fixed at construction and picks both the lottery
 * names and the amount unit. Pages of records are appended with addDataList, and getView formats
 * each one as it is shown.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.contansts.LotteryManager;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.PublicMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Chase records: lottery, start time, periods and amount, state. listType (list, happyBeanList,
 * goldList) picks the names and the unit; cash amounts are in fen.
 */
public class TrackQueryAdapter extends BaseAdapter {
    private final Context context;
    private final LotteryManager lotteryManager;
    private final String listType;
    /**
     * Grows with every addDataList; getDataList hands out this list itself, so changes made
     * through it show in the adapter.
     */
    private final List<TrackQueryBean> dataList = new ArrayList<TrackQueryBean>();

    public TrackQueryAdapter(Context context, LotteryManager lotteryManager, String listType) {
        this.context = context;
        this.lotteryManager = lotteryManager;
        this.listType = listType;
    }

    public List<TrackQueryBean> getDataList() {
        return dataList;
    }

    /**
     * Appends and does not check for duplicates, so adding the same page twice shows its records
     * twice.
     */
    public void addDataList(List<TrackQueryBean> list) {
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
        if (convertView == null) {
            // Inflated with no parent, so the layout's own root layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.person_cash_query_list_item, null);
        }
        TrackQueryBean bean = dataList.get(position);
        String name = lotteryManager.getLotteryName(bean.getLotNo(), listType);
        // When the manager gives the catch-all name "所有彩种" for this number, the record's own
        // lottery name is used if it has one.
        if ("所有彩种".equals(name) && !TextUtils.isEmpty(bean.getLotName())) {
            name = bean.getLotName();
        }
        // A null create time becomes an empty string before the date and time helpers format it.
        String time = bean.getCreateTime() == null ? "" : bean.getCreateTime();
        String amount;
        // Happy bean and gold amounts are printed unchanged with their unit; any other list type
        // is cash in fen, so 1250 prints as "12.5元" and 100 prints as "1.0元".
        if ("happyBeanList".equals(listType)) {
            amount = bean.getAmount() + "乐豆";
        } else if ("goldList".equals(listType)) {
            amount = bean.getAmount() + "金币";
        } else {
            amount = Double.valueOf(bean.getAmount()) / 100 + "元";
        }
        text(convertView, R.id.lotName, name);
        text(convertView, R.id.monthText, PublicMethod.formatDate(time));
        text(convertView, R.id.hourText, PublicMethod.formatTime(time));
        text(convertView, R.id.person_text_zhuihao_value, "追号" + bean.getTotalPeriods() + "期 " + amount);
        text(convertView, R.id.person_lottery_message, bean.getStateMemo());
        TextView remaining = (TextView) convertView.findViewById(R.id.person_zhuihao);
        // The remaining periods show only for state "1", but the text is set every time so a
        // recycled row never keeps an old count.
        remaining.setVisibility("1".equals(bean.getState()) ? View.VISIBLE : View.GONE);
        remaining.setText("剩余" + bean.getRemainingPeriods() + "期");
        return convertView;
    }

    private static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
