/*
 * Shows a ranked list of personal winnings, one row per PersonGainRankBean with lottery name,
 * prize and rank. getView reuses a tagged holder, shows a header and a top-colored divider only on
 * the first row, shows an end divider only on the last, and rebuilds a single crown image on every
 * bind. The list is swapped in whole through setPersonGainList.
 */
package com.briderel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.model.PersonGainRankBean;

import java.util.ArrayList;
import java.util.List;

public class PersonGainRankAdapter extends BaseAdapter {
	
	
	private List<PersonGainRankBean> personGainList = new ArrayList<PersonGainRankBean>();
	
	private Context context;
	
	public PersonGainRankAdapter(Context context) {
		
		this.context = context;

	}

	public List<PersonGainRankBean> getPersonGainList() {
		return personGainList;
	}

	/**
	 * Keeps the given list itself, not a copy; a null list makes getCount throw.
	 */
	public void setPersonGainList(List<PersonGainRankBean> personGainList) {
		this.personGainList = personGainList;
	}

	@Override
	public int getCount() {
		return personGainList.size();
	}

	@Override
	public Object getItem(int position) {
		return personGainList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GainRankViewHolder holder = null;
		if(convertView == null) {
			holder = new GainRankViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_gains_rank_list_item, null);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.itemTopLayout);
			holder.divideView = (ImageView) convertView.findViewById(R.id.divideView);
			holder.divideEndView = (ImageView) convertView.findViewById(R.id.divideEndView);
			holder.gainsLayout = (LinearLayout) convertView.findViewById(R.id.personGains);
			holder.lotteryNameView = (TextView) convertView.findViewById(R.id.lotteryName);
			holder.rewardView = (TextView) convertView.findViewById(R.id.accumulationReward);
			holder.rankView = (TextView) convertView.findViewById(R.id.rewardRanking);
			convertView.setTag(holder);
		} else {
			holder = (GainRankViewHolder) convertView.getTag();
		}
		
		// Only position 0 shows the header and the top divider color; other rows set both back,
		// since a recycled first-row view would otherwise keep them.
		if(position == 0) {
			holder.topLayout.setVisibility(View.VISIBLE);
			holder.divideView.setBackgroundColor(context.getResources().getColor(R.color.person_gain_rank_top_line_color));
		}else {
			holder.topLayout.setVisibility(View.GONE);
			holder.divideView.setBackgroundColor(context.getResources().getColor(R.color.person_gain_rank_line_color));
		}

		// Only the last row shows the end divider; with a single item that row is both first and
		// last.
		if(position == (personGainList.size() - 1)) {
			holder.divideEndView.setVisibility(View.VISIBLE);
		} else {
			holder.divideEndView.setVisibility(View.GONE);
		}
		// Clearing first stops a recycled row from piling up crowns, so each bind leaves exactly
		// one crown image.
		holder.gainsLayout.removeAllViews();
		
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(R.drawable.ico_crown_five);
		holder.gainsLayout.addView(imageView);
		
		holder.lotteryNameView.setText(personGainList.get(position).getLotname());
		holder.rewardView.setText(personGainList.get(position).getJiangjin());
		holder.rankView.setText(personGainList.get(position).getRank());

		return convertView;
	}
	
	
	class GainRankViewHolder {
		
		LinearLayout topLayout;
		ImageView divideView;
		ImageView divideEndView;
		LinearLayout gainsLayout;
		TextView lotteryNameView;
		TextView rewardView;
		TextView rankView;
		
	}

}
