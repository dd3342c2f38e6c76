/*
 * Builds one grid cell per bean: a default picture chosen by isPrize, replaced by the bean's image
 * when Picasso loads it, and the bean's title. A tap opens ActionDetailActivity with the bean's
 * link and title, the same extras the hall icons use for web pages.
 */
package com.briderel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.bizhong.R;
import com.briderel.model.InterestActivitiesBean;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** Activity or prize cells of the entertainment page; a tap opens the cell's page. */
public class InterestActivitiesAdapter extends BaseAdapter {
    private final Context context;
    private final boolean isPrize;
    private List<InterestActivitiesBean> data = new ArrayList<InterestActivitiesBean>();

    public InterestActivitiesAdapter(Context context, UserUtils userUtils, boolean isPrize) {
        this.context = context;
        this.isPrize = isPrize;
    }

    /**
     * Stored as given, not copied; a null list makes getCount throw.
     */
    public void setData(List<InterestActivitiesBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so no state carries
        // over from a recycled cell.
        View cell = LayoutInflater.from(context).inflate(R.layout.buy_icon_item, null);
        final InterestActivitiesBean bean = data.get(position);
        ImageView image = (ImageView) cell.findViewById(R.id.iconImage);
        // The default stays when the URL is null or empty; otherwise Picasso loads the URL into
        // the same view.
        image.setImageResource(isPrize ? R.drawable.buy_prize_default : R.drawable.buy_activity_default);
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            Picasso.with(context).load(bean.getImageUrl()).into(image);
        }
        ((TextView) cell.findViewById(R.id.iconTitle)).setText(bean.getTitle());
        // bean is final, so each cell's handler keeps its own item.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActionDetailActivity.class);
                intent.putExtra("linkUrl", bean.getLinkUrl());
                intent.putExtra("actionTitle", bean.getTitle());
                context.startActivity(intent);
            }
        });
        return cell;
    }
}
