/*
 * Keeps per-account lottery names and filter codes for the happy-bean and gold records, and the
 * game list of the gold-lottery grid. Instance initialisers fill the name maps, copying the gold
 * map from the happy-bean one, and seed the grid with three built-in games. parseGoldLotteryList
 * replaces that list whenever a configuration answer carries a non-empty one, so
 * getGoldLotteryList returns the newest known games. As a singleton, its public maps and arrays
 * are shared by every screen that injects it.
 */
package com.briderel.contansts;

import com.briderel.bizhong.R;
import com.briderel.model.GoldLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /**
     * Codes of the happy-bean and gold chase-record filters, in the order of
     * R.array.person_center_happybean_zhuihao_selector and person_center_oldgoldlottery_zhuihao_selector.
     */
    public String[] happyBeanTrackLotNos = { "", "1001", "2801", "1007" };
    /**
     * The gold chase filter offers only the all entry ("") and 1001.
     */
    public String[] goldTrackLotNos = { "", "1001" };

    {
        happyBeanLotteryNames.put("1001", "双色球");
        happyBeanLotteryNames.put("2801", "11选5");
        happyBeanLotteryNames.put("1007", "时时彩");
        // putAll copies the entries at construction, so later changes to happyBeanLotteryNames do
        // not reach goldLotteryNames.
        goldLotteryNames.putAll(happyBeanLotteryNames);
    }

    /** lotNo -> game of the 乐豆 hall grid; GoldLottery fills it. */
    public Map<String, GoldLotteryBean> goldLotteryMap = new HashMap<String, GoldLotteryBean>();

    // ---- the lottery hall's gold-lottery grid ----
    /** The games of the grid: built in until a gold configuration answer replaces them. */
    private List<GoldLotteryBean> goldLotteryList = new ArrayList<GoldLotteryBean>();

    {
        // Built-in games carry only a code and a name; every other field keeps its default until a
        // configuration answer replaces the list.
        goldLotteryList.add(game("G1001", "乐豆双色球"));
        goldLotteryList.add(game("G2001", "乐豆大乐透"));
        goldLotteryList.add(game("G1002", "乐豆3D"));
    }

    /** The locally held games (built in, or the last parsed list). */
    public List<GoldLotteryBean> getGoldLotteryList() {
        return goldLotteryList;
    }

    /**
     * The games of a gold configuration answer (goldLotteryList of its result), kept as the local
     * list when not empty. Both halls have their own configuration, so the flag selects nothing.
     */
    public List<GoldLotteryBean> parseGoldLotteryList(ReturnBean returnBean, boolean fromLotteryHall) {
        // The list is read from the goldLotteryList key of the answer's result.
        List<GoldLotteryBean> list = JsonUtils.parseListByKey(returnBean.getResult(), GoldLotteryBean.class, "goldLotteryList");
        // A null or empty parse keeps the previous list, so the grid is never emptied, but the
        // caller still receives that null or empty result.
        if (list != null && !list.isEmpty()) {
            // The parsed list itself is kept, not a copy, so changes the caller makes to it show
            // in getGoldLotteryList.
            goldLotteryList = list;
        }
        return list;
    }

    private static GoldLotteryBean game(String lotNo, String lotName) {
        GoldLotteryBean bean = new GoldLotteryBean();
        bean.setLotNo(lotNo);
        bean.setLotName(lotName);
        return bean;
    }

    public int getLotteryIcon(String lotNo) {
        // Returns one shared drawable for every lotNo.
        return R.drawable.record_lottery_icon;
    }
}
