/*
 * Holds the bet order being paid for, so one recharge screen can set it and a later screen can
 * read it through the same injected instance.
 */
package com.briderel.application;

import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.google.inject.Singleton;

/** The bet order being paid for, shared between the recharge screens. */
@Singleton
public class NumberBasket {
    /**
     * Null until a screen sets it, so readers must allow for no order.
     */
    private BetAndGiftPojo betAndGiftPojo;

    public BetAndGiftPojo getBetAndGiftPojo() {
        return betAndGiftPojo;
    }

    public void setBetAndGiftPojo(BetAndGiftPojo betAndGiftPojo) {
        this.betAndGiftPojo = betAndGiftPojo;
    }
}
