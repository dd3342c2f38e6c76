/*
 * Holds an append-only list of ledger beans and binds each to a recycled row. getView splits the
 * creation time into date and time via PublicMethod, picks sign and color from the in/out flag,
 * and formats the amount through amountText, whose conversion depends on detailType.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.contansts.LotteryManager;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.util.PublicMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one ledger tab: date and time, memo, and the signed amount with the unit. Cash
 * amounts ("accountDetail") come in fen and show as yuan; bean amounts show as they come.
 */
public class AccountDetailAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Only the value "accountDetail" turns on the fen-to-yuan conversion.
     */
    private final String detailType;
    private final LotteryManager lotteryManager;
    private final String unitName;
    private List<AccountDetailQureyBean> dataList = new ArrayList<AccountDetailQureyBean>();

    public AccountDetailAdapter(Context context, String detailType, LotteryManager lotteryManager, String unitName) {
        this.context = context;
        this.detailType = detailType;
        this.lotteryManager = lotteryManager;
        this.unitName = unitName;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<AccountDetailQureyBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying; the list view shows new rows only after notifyDataSetChanged.
     */
    public void addList(List<AccountDetailQureyBean> list) {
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
        // Recycled rows are reused; every text and color is set below on each call, so no stale
        // values survive.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.account_detail_list_item, parent, false);
        }
        AccountDetailQureyBean bean = dataList.get(position);
        // A missing time is formatted as empty text rather than null.
        String time = bean.getCreateTime() == null ? "" : bean.getCreateTime();
        ((TextView) convertView.findViewById(R.id.accountDate)).setText(PublicMethod.formatDate(time));
        ((TextView) convertView.findViewById(R.id.accountTime)).setText(PublicMethod.formatTime(time));
        ((TextView) convertView.findViewById(R.id.accountMemo)).setText(bean.getMemo());
        // Only "1" is income, with a plus sign and red; any other value, null included, shows as
        // an expense with a minus sign.
        boolean income = "1".equals(bean.getInOut());
        TextView amount = (TextView) convertView.findViewById(R.id.accountAmount);
        amount.setText((income ? "+" : "-") + amountText(bean.getAmount()) + unitName);
        amount.setTextColor(context.getResources().getColor(
                income ? R.color.common_item_text_red_color : R.color.person_account_expense_text_color));
        return convertView;
    }

    private String amountText(String amount) {
        // Null or empty amounts read as 0; other text must be a decimal number, or BigDecimal
        // throws NumberFormatException.
        BigDecimal value = new BigDecimal(amount == null || amount.isEmpty() ? "0" : amount);
        if ("accountDetail".equals(detailType)) {
            // Two places left, e.g. "12345" fen becomes "123.45" and "5" becomes "0.05";
            // setScale(2) has no rounding mode, so the amount must be whole fen.
            return value.movePointLeft(2).setScale(2).toPlainString();
        }
        return value.toPlainString();
    }
}
