package com.briderel.contansts;

import com.google.inject.Singleton;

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
}
