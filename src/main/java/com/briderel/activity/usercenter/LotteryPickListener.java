/*
 * Reacts to the lottery picker. On select it records the position, shows the name in the title,
 * maps the position to a lottery number through labelValues, clears the list and queries it. On
 * dismiss it turns the arrow back down.
 */
package com.briderel.activity.usercenter;

import com.briderel.bizhong.R;
import com.briderel.component.LotteryPickerWindow;

/** A lottery picked in the chase-record filter: the current tab is queried for it. */
class LotteryPickListener implements LotteryPickerWindow.LotterySelectListener {
    final ZhuihaoQueryActivity activity;

    LotteryPickListener(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String name) {
        activity.selectedIndex = position;
        activity.titleText.setText(name);
        // labelValues needs an entry at every position the picker can report, or get throws.
        activity.lotNo = activity.labelValues.get(position);
        activity.clearCurrentList();
        activity.queryByLotNo(activity.lotNo);
    }

    @Override
    public void onDismiss() {
        activity.upArrowImg.setBackgroundResource(R.drawable.comm_arrow_down);
    }
}
