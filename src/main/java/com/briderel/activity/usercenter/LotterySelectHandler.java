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
        activity.lotteryTitleText.setText(result);
        activity.pageIndex = 1;
        // Lottery-mode tabs keep their selection in slot 1 and take the code from detailLotNos.
        // Other tabs use slot 0 and lotNoList. In both cases position must be in range of that
        // source.
        if (activity.tabItems[activity.currentTab].isLotteryMode()) {
            activity.selectedPositions[1] = position;
            activity.selectedNames[1] = result;
            activity.selectedLotNos[1] = activity.lotteryManager.detailLotNos[position];
        } else {
            activity.selectedPositions[0] = position;
            activity.selectedNames[0] = result;
            activity.selectedLotNos[0] = activity.lotNoList.get(position);
        }
        activity.clearCurrentList();
        activity.progressDialog = activity.publicMethod.showProgressDialog(activity.context);
        activity.requestData();
    }

    @Override
    public void onDismiss() {
        activity.arrowImage.setBackgroundResource(R.drawable.comm_arrow_down);
    }
}
