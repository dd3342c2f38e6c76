/*
 * A basketball betting screen that only passes its title to PlainPageActivity.
 */
package com.briderel.activity.lottery.lq;

import com.briderel.activity.PlainPageActivity;

/** The competitive basketball betting screen; a placeholder page. */
public class BasketBallActivity extends PlainPageActivity {

    public BasketBallActivity() {
        super("竞彩篮球投注");
    }
}
