package com.briderel.contansts;

import com.briderel.bizhong.R;
import com.briderel.model.GoldLotteryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/** The gold-lottery games: built in until a gold configuration answer replaces them. */
@Singleton
public class GoldLotteryManager {
    private List<GoldLotteryBean> goldLotteryList = new ArrayList<GoldLotteryBean>();

    public GoldLotteryManager() {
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
        List<GoldLotteryBean> list = JsonUtils.parseListByKey(returnBean.getResult(), GoldLotteryBean.class, "goldLotteryList");
        if (list != null && !list.isEmpty()) {
            goldLotteryList = list;
        }
        return list;
    }

    /** The icon of a gold lottery. */
    public int getLotteryIcon(String lotNo) {
        return R.drawable.gold_lottery_icon;
    }

    private static GoldLotteryBean game(String lotNo, String lotName) {
        GoldLotteryBean bean = new GoldLotteryBean();
        bean.setLotNo(lotNo);
        bean.setLotName(lotName);
        return bean;
    }
}
