/*
 * Reacts to the lottery popup: a pick updates the title text, the code and the stored index, and
 * both a pick and a plain dismiss turn the arrow back down.
 */
package com.briderel.activity;

import com.briderel.bizhong.R;
import com.briderel.component.LotteryPopupWindow;

/** The lottery filter of JoinInfoActivity: a pick sets the lottery, keeps it and reloads page 1. */
class LotteryPopupCallback implements LotteryPopupWindow.OnSelectListener {
	private JoinInfoActivity activity;

	LotteryPopupCallback(JoinInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position, String name) {
		activity.topTitleRightText.setText(name);
		// position indexes lotteryCodes, so the popup's item order must match that array.
		activity.lotteryCode = activity.lotteryCodes[position];
		activity.rwSharedPreferences.putInt("lottery_play_cache", "joinLotno", position);
		activity.topArrowImage.setBackgroundResource(R.drawable.comm_arrow_down);
		activity.reloadJoinList();
	}

	@Override
	public void onDismiss() {
		activity.topArrowImage.setBackgroundResource(R.drawable.comm_arrow_down);
	}
}
