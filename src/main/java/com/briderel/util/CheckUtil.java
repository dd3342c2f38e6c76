package com.briderel.util;

import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

/** The "checked" marks of the hall's lottery rows. */
@Singleton
public class CheckUtil {
    private final Set<String> checkedLotteries = new HashSet<String>();

    /** Forgets the checked mark of a lottery row. */
    public void clearCheck(String lotteryKey) {
        checkedLotteries.remove(lotteryKey);
    }
}
