package com.briderel.contansts;

import com.briderel.bizhong.R;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/** Lottery codes shared by the screens. */
@Singleton
public class LotteryManager {
    /** Codes of the joint-purchase lottery filter, in the order of R.array.hemai_lottery_selector ("" = all). */
    public String[] joinLotteryCodes = { "", "1001", "2001", "jczq", "4001", "4002", "jclq", "1002", "2002", "2003" };

    /** A lottery code another screen leaves for the join list, used once. */
    private String joinLotno = "";

    public String getJoinLotno() {
        return joinLotno;
    }

    public void setJoinLotno(String lotNo) {
        this.joinLotno = lotNo;
    }

    // ---- bet records and order detail ----
    @Inject
    GoldLotteryManager goldLotteryManager;

    /** lotNo -> display name of the cash lotteries. */
    public HashMap<String, String> lotteryNames = new HashMap<String, String>();

    /** Codes of the bet-record lottery filter, in the order of R.array.person_center_lottery_selector ("" = all). */
    public String[] betRecordLotNos = { "", "1001", "2001", "3011", "1002", "2002", "2003", "4001", "4002" };

    /** lotNo -> betting screen. No betting screen is in the build yet. */
    public Map<String, Class<?>> lotteryActivityClasses = new HashMap<String, Class<?>>();

    {
        lotteryNames.put("1001", "双色球");
        lotteryNames.put("2001", "大乐透");
        lotteryNames.put("1002", "福彩3D");
        lotteryNames.put("1003", "七乐彩");
        lotteryNames.put("2002", "排列三");
        lotteryNames.put("2003", "排列五");
        lotteryNames.put("2004", "七星彩");
        lotteryNames.put("4001", "胜负彩");
        lotteryNames.put("4002", "任选九");
        lotteryNames.put("3011", "竞彩足球");
        lotteryNames.put("J00001", "竞彩足球");
    }

    /** The name of a lottery in a record list; "所有彩种" when it has no detail page there. */
    public String getLotteryName(String lotNo, String listType) {
        HashMap<String, String> names = lotteryNames;
        if (listType != null && listType.startsWith("happyBean")) {
            names = goldLotteryManager.happyBeanLotteryNames;
        } else if (listType != null && listType.startsWith("gold")) {
            names = goldLotteryManager.goldLotteryNames;
        }
        String name = names.get(lotNo);
        return name == null ? "所有彩种" : name;
    }

    /** The name of a lottery in the cash, happy-bean (goldLottery) or gold (oldGoldLottery) account. */
    public String getLotteryName(String lotNo, boolean goldLottery, boolean oldGoldLottery) {
        HashMap<String, String> names = goldLottery ? goldLotteryManager.happyBeanLotteryNames
                : oldGoldLottery ? goldLotteryManager.goldLotteryNames : lotteryNames;
        String name = names.get(lotNo);
        return name == null ? "" : name;
    }

    public String getLotteryShortName(String lotNo) {
        String name = lotteryNames.get(lotNo);
        return name == null ? "" : name;
    }

    public int getLotteryIcon(String lotNo) {
        return R.drawable.record_lottery_icon;
    }
}
