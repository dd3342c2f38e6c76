package com.briderel.activity.lottery.jc.zq;

import com.briderel.activity.PlainPageActivity;

/** The competitive football betting screen; a placeholder page. */
public class ZqMainActivity extends PlainPageActivity {

    public ZqMainActivity() {
        super("竞彩足球投注");
    }
}
