/*
 * Routes a tap on a menu item: a logged-in user goes straight to that item's record page, anyone
 * else to login first.
 */
package com.briderel.activity.gold;

import android.content.Intent;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.component.OptionListPopWindow;

/** An item of the 乐豆 hall menu: its record page, or the login first (codes 1002 to 1004). */
class OptionSelectListener implements OptionListPopWindow.OnItemSelectedListener {
    final GoldLottery lottery;

    OptionSelectListener(GoldLottery lottery) {
        this.lottery = lottery;
    }

    @Override
    public void onItemSelected(int index) {
        if (lottery.userUtils.isLogin()) {
            GoldLottery.startRecordPage(lottery, index);
        } else {
            // The request code carries the item: index 0 gives 1002 and index 2 gives 1004, so the
            // login's result tells which item was tapped.
            lottery.startActivityForResult(new Intent(lottery, UserLoginActivity.class), 1002 + index);
        }
    }
}
