package com.briderel.activity.usercenter;

import com.briderel.bizhong.R;
import com.briderel.component.LotteryPickerWindow;

class LotterySelectHandler implements LotteryPickerWindow.LotterySelectListener {
    final MoneyDetailActivity activity;

    LotterySelectHandler(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String result) {
        activity.topTitleText.setText(result);
        activity.pageIndex = 1;
        // The joint-purchase tab keeps its selection in slot 1 and takes the code from joinLotteryCodes.
        // Other tabs use slot 0 and lotteryCodes. In both cases position must be in range of that
        // source.
        if (activity.betAdapters[activity.currentIndex].getShowBuyTime()) {
            activity.selectorIndexes[1] = position;
            activity.titles[1] = result;
            activity.lotNoArray[1] = activity.lotteryManager.joinLotteryCodes[position];
        } else {
            activity.selectorIndexes[0] = position;
            activity.titles[0] = result;
            activity.lotNoArray[0] = activity.lotteryCodes.get(position);
        }
        activity.clearSelection();
        activity.progressDialog = activity.publicMethod.showProgressDialog(activity.context);
        activity.requestBets();
    }

    @Override
    public void onDismiss() {
        activity.topImageViewUp.setBackgroundResource(R.drawable.comm_arrow_down);
    }
}
