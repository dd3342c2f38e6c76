/*
 * Gathers the lottery tables shared by the betting, record and hall screens: codes of filter
 * spinners, code-to-name maps, code-to-screen classes and the lottery hall's lists. Name lookups
 * use the cash map or, for the happy-bean and gold accounts, the maps of the injected
 * GoldLotteryManager. The hall's rows combine the hall infos with an order the user saved in the
 * addInfo store as a comma list of lotNos, read through savedOrder, and each row is a string map
 * built by row. As a singleton, its public tables and the one-shot joinLotno are shared app-wide.
 */
package com.briderel.contansts;

import com.briderel.activity.lottery.Pl3.PaiLie3;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.lq.BasketBallActivity;
import com.briderel.activity.lottery.qlc.SevenFun;
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.lottery.zc.FootBallMainActivity;
import com.briderel.bizhong.R;
import com.briderel.model.LotteryHallInfo;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import storage.ShellRW;

/** Lottery codes shared by the screens, and the lottery hall's rows. */
@Singleton
public class LotteryManager {
    /** Codes of the joint-purchase lottery filter, in the order of R.array.hemai_lottery_selector ("" = all). */
    public String[] joinLotteryCodes = { "", "1001", "2001", "jczq", "4001", "4002", "jclq", "1002", "2002", "2003" };

    /** A lottery code another screen leaves for the join list, used once. */
    private String joinLotno = "";

    /**
     * Returns the value without clearing it; the caller must reset it through setJoinLotno for it
     * to be used only once.
     */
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

    /** Codes of the chase-record lottery filter, in the order of R.array.person_center_lottery_zhuihao_selector. */
    public String[] trackLotNos = { "", "1001", "2001", "1002", "2002", "2003" };

    /** lotNo -> betting screen of the hall, the records and the 乐豆 records. */
    public Map<String, Class<?>> lotteryActivityClasses = new HashMap<String, Class<?>>();

    {
        // 4001 and 4002 both open the same football screen; codes absent here, such as 3011, have
        // no betting screen.
        lotteryActivityClasses.put("1001", Ssq.class);
        lotteryActivityClasses.put("2001", Dlt.class);
        lotteryActivityClasses.put("1002", FuCai3D.class);
        lotteryActivityClasses.put("1003", SevenFun.class);
        lotteryActivityClasses.put("2002", PaiLie3.class);
        lotteryActivityClasses.put("2003", PaiLie5.class);
        lotteryActivityClasses.put("2004", SevenStar.class);
        lotteryActivityClasses.put("4001", FootBallMainActivity.class);
        lotteryActivityClasses.put("4002", FootBallMainActivity.class);
        lotteryActivityClasses.put("2801", ElevenSelectFive.class);
        lotteryActivityClasses.put("1007", Ssc.class);
        lotteryActivityClasses.put("J00001", ZqMainActivity.class);
        lotteryActivityClasses.put("J00005", BasketBallActivity.class);
        // lotteryNames has no entries for 2801 and 1007, so cash lookups give a blank or the
        // all-lotteries text for them, while the happy-bean maps name them.
        lotteryNames.put("1001", "双色球");
        lotteryNames.put("2001", "大乐透");
        lotteryNames.put("1002", "福彩3D");
        lotteryNames.put("1003", "七乐彩");
        lotteryNames.put("2002", "排列三");
        lotteryNames.put("2003", "排列五");
        lotteryNames.put("2004", "七星彩");
        lotteryNames.put("4001", "胜负彩");
        lotteryNames.put("4002", "任选九");
        // 3011 and J00001 share one display name.
        lotteryNames.put("3011", "竞彩足球");
        lotteryNames.put("J00001", "竞彩足球");
    }

    /** The name of a lottery in a record list; "所有彩种" when it has no detail page there. */
    public String getLotteryName(String lotNo, String listType) {
        HashMap<String, String> names = lotteryNames;
        // listType is matched by prefix: values starting with happyBean use the happy-bean names,
        // those starting with gold the gold names, and anything else, null included, the cash
        // names.
        if (listType != null && listType.startsWith("happyBean")) {
            names = goldLotteryManager.happyBeanLotteryNames;
        } else if (listType != null && listType.startsWith("gold")) {
            names = goldLotteryManager.goldLotteryNames;
        }
        String name = names.get(lotNo);
        // An unknown code, such as 2801 in a cash list, gives 所有彩种 instead of null.
        return name == null ? "所有彩种" : name;
    }

    /** The name of a lottery in the cash, happy-bean (goldLottery) or gold (oldGoldLottery) account. */
    public String getLotteryName(String lotNo, boolean goldLottery, boolean oldGoldLottery) {
        // goldLottery wins when both flags are true; with neither, the cash names are used.
        HashMap<String, String> names = goldLottery ? goldLotteryManager.happyBeanLotteryNames
                : oldGoldLottery ? goldLotteryManager.goldLotteryNames : lotteryNames;
        String name = names.get(lotNo);
        // Unknown codes give an empty string here, unlike the list-type lookup above.
        return name == null ? "" : name;
    }

    public String getLotteryShortName(String lotNo) {
        // Only the cash names are searched, so happy-bean-only codes give an empty string.
        String name = lotteryNames.get(lotNo);
        return name == null ? "" : name;
    }

    public int getLotteryIcon(String lotNo) {
        // Returns one shared drawable for every lotNo.
        return R.drawable.record_lottery_icon;
    }

    // ---- the lottery hall ----
    @Inject
    ShellRW shellRW;

    /** The last lottery-hall list (LotteryHallService, the hall's pull to refresh). */
    public List<LotteryHallInfo> lotteryHallInfos;

    /** lotNo → name of the lotteries the hall can show. */
    public Map<String, String> lotteryMap = new LinkedHashMap<String, String>();

    /** lotNos of the hall in their default order. */
    public String[] defaultLotteries = { "1001", "2001", "J00001", "1002", "2002", "2003" };

    {
        // lotteryMap is a LinkedHashMap, so iteration follows this insertion order.
        lotteryMap.put("1001", "双色球");
        lotteryMap.put("2001", "大乐透");
        lotteryMap.put("J00001", "竞彩足球");
        lotteryMap.put("J00005", "竞彩篮球");
        lotteryMap.put("1002", "福彩3D");
        lotteryMap.put("2002", "排列三");
        lotteryMap.put("2003", "排列五");
        lotteryMap.put("4001", "胜负彩");
        lotteryMap.put("4002", "任选九");
    }

    /**
     * The hall's rows (lotNo, lotName, batchCode, endTime, description) from the hall infos: the
     * lotteries of the order saved under orderKey first, in that order, then the others in hall
     * order. Null when there is no hall info.
     */
    public List<Map<String, String>> getOrderList(List<LotteryHallInfo> hallInfos, Map<String, String> lotteryMap, String orderKey) {
        // A null or empty hall list gives null, not an empty list, so callers must check for null.
        if (hallInfos == null || hallInfos.isEmpty()) {
            return null;
        }
        List<LotteryHallInfo> ordered = new ArrayList<LotteryHallInfo>();
        // For each saved code, every hall info with that code is taken in hall order; a code saved
        // twice still yields each info once, and saved codes missing from the hall are skipped.
        for (String lotNo : savedOrder(orderKey)) {
            for (LotteryHallInfo info : hallInfos) {
                if (lotNo.equals(info.getLotNo()) && !ordered.contains(info)) {
                    ordered.add(info);
                }
            }
        }
        // The rest keep their hall order after the saved ones: saved 2001,1001 with hall
        // 1001,1002,2001 gives 2001, 1001, 1002.
        for (LotteryHallInfo info : hallInfos) {
            // contains compares with LotteryHallInfo's equals, so an info equal to one already
            // taken is not added again.
            if (!ordered.contains(info)) {
                ordered.add(info);
            }
        }
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (LotteryHallInfo info : ordered) {
            // row turns a null lotName into an empty string; the other fields are put as they are,
            // nulls included.
            Map<String, String> row = row(info.getLotNo(), info.getLotName());
            row.put("batchCode", info.getBatchCode());
            row.put("endTime", info.getEndTime());
            row.put("description", info.getDescription());
            rows.add(row);
        }
        return rows;
    }

    /** Rows (lotNo, lotName) of the order saved under orderKey, a comma list of lotNos; empty when none. */
    public List<Map<String, String>> getSavedOrderList(String orderKey, Map<String, String> lotteryMap) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String lotNo : savedOrder(orderKey)) {
            // Saved codes the given map does not contain are dropped; 2004, for example, gives no
            // row when this instance's lotteryMap is passed.
            if (lotteryMap.containsKey(lotNo)) {
                rows.add(row(lotNo, lotteryMap.get(lotNo)));
            }
        }
        return rows;
    }

    /** Rows (lotNo, lotName) in the default order. */
    public List<Map<String, String>> getDefaultOrderList(String[] defaultLotteries) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String lotNo : defaultLotteries) {
            // Names come from this instance's lotteryMap; a code missing there still gets a row,
            // with an empty name.
            rows.add(row(lotNo, lotteryMap.get(lotNo)));
        }
        return rows;
    }

    private String[] savedOrder(String orderKey) {
        String saved = shellRW.getString("addInfo", orderKey, "");
        // Splitting an empty string would yield one empty code, so an empty value becomes an empty
        // array; codes are not trimmed, so the saved text must have no spaces around the commas.
        return saved.isEmpty() ? new String[0] : saved.split(",");
    }

    private static Map<String, String> row(String lotNo, String lotName) {
        // Each call gives a new mutable map, so getOrderList can add its extra keys.
        Map<String, String> row = new HashMap<String, String>();
        row.put("lotNo", lotNo);
        row.put("lotName", lotName == null ? "" : lotName);
        return row;
    }
}
