/*
 * Lists the pay types on the recharge screen and hands the tapped one back to that screen. Each
 * row shows an icon, a name, a description and an optional marketing badge, and the list can be
 * swapped with setPayTypes. Because rows are recycled, every view in a row is set again on each
 * bind. The context must be a RechargeActivity, or a tap fails on the cast.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.bizhong.R;
import com.briderel.model.recharge.PayTypeBean;

import java.util.List;

/** The pay types of the recharge screen, one row each; a tap pays with that type. */
public class PayTypeAdapter extends BaseAdapter {
    private final Context context;
    private List<PayTypeBean> payTypes;
    private boolean isDefault;

    public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    /** True when the rows are the built-in types rather than the configured ones. */
    public void setDefaultTypes(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPayTypes(List<PayTypeBean> payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the pay types arrive.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public PayTypeBean getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView, so every field below is set on each call; otherwise a recycled row
        // would keep another type's icon, badge or click target.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pay_type_item, parent, false);
        }
        final PayTypeBean bean = getItem(position);
        ImageView icon = (ImageView) view.findViewById(R.id.payTypeIcon);
        // A type without a default icon clears the image instead of keeping one left over from a
        // recycled row.
        if (bean.getDefaultIcon() != null) {
            icon.setImageResource(bean.getDefaultIcon());
        } else {
            icon.setImageDrawable(null);
        }
        ((TextView) view.findViewById(R.id.payTypeName)).setText(bean.getChargeName());
        ((TextView) view.findViewById(R.id.payTypeDescription)).setText(bean.getDescription());
        // The marketing badge shows only when the type's marketing icon type is exactly "1"; any
        // other value, null included, hides it.
        view.findViewById(R.id.payTypeMarketIcon).setVisibility("1".equals(bean.getMarketingIconType()) ? View.VISIBLE : View.GONE);
        // Set again on every bind, so the listener always holds the bean now shown in this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RechargeActivity) context).onPayTypeSelected(bean);
            }
        });
        return view;
    }
}
