/*
 * Keeps one app-wide flag that screens switch on and off, and opens a betting screen with a
 * previous bet prefilled.
 */
package com.briderel.activity.buy.zixuan;

import android.app.Activity;
import android.content.Intent;

import com.briderel.contansts.LotteryManager;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/** "Buy the same numbers again": offered while a record screen is shown. */
@Singleton
public class CurrentSameBuy {
    @Inject
    LotteryManager lotteryManager;

    /**
     * Shared by every caller, since the class is a singleton.
     */
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return active;
    }

    /** Opens the betting screen of lotNo with the bet code prefilled. */
    public void buySame(String lotNo, String originalBetCode, String zhushu, Activity activity) {
        // The target screen is looked up in lotteryManager's class map by lotNo, and the three
        // extras carry the lot, the bet code and the bet count unchanged.
        Intent intent = new Intent(activity, lotteryManager.lotteryActivityClasses.get(lotNo));
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("betCode", originalBetCode);
        intent.putExtra("zhushu", zhushu);
        activity.startActivity(intent);
    }
}
