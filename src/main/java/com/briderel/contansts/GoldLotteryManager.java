package com.briderel.contansts;

import com.briderel.bizhong.R;
import com.google.inject.Singleton;

import java.util.HashMap;

/** The lotteries of the happy-bean (乐豆) and gold (金币) accounts. */
@Singleton
public class GoldLotteryManager {
    /** lotNo -> name in the happy-bean record. */
    public HashMap<String, String> happyBeanLotteryNames = new HashMap<String, String>();
    /** lotNo -> name in the gold record. */
    public HashMap<String, String> goldLotteryNames = new HashMap<String, String>();
    /**
     * Codes of the happy-bean and gold bet-record filters, in the order of
     * R.array.person_center_ledou_lottery_selector and person_center_oldgold_lottery_selector.
     */
    public String[] betRecordLotNos = { "", "1001", "2801", "1007" };

    {
        happyBeanLotteryNames.put("1001", "双色球");
        happyBeanLotteryNames.put("2801", "11选5");
        happyBeanLotteryNames.put("1007", "时时彩");
        goldLotteryNames.putAll(happyBeanLotteryNames);
    }

    public int getLotteryIcon(String lotNo) {
        return R.drawable.record_lottery_icon;
    }
}
