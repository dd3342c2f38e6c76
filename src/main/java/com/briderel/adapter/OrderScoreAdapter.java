/*
 * Reuses the bet detail list for live scores by overriding only the text of each match row.
 */
package com.briderel.adapter;

import android.content.Context;

import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.OrderDetailMatchScoreBean;

import java.util.List;

/** The live scores of a competitive order's matches: one row per match. */
public class OrderScoreAdapter extends JcBetDetailAdapter {

    public OrderScoreAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
        super(context, list, lotNo);
    }

    @Override
    protected String rowText(JcOrderDetatilBean bean) {
        // With no score yet the middle shows "-:-", e.g. "Home  -:-  Guest"; otherwise it shows
        // the score text exactly as the bean gives it.
        OrderDetailMatchScoreBean score = bean.getOrderDetailMatchScoreBean();
        return bean.getHomeTeam() + "  " + (score == null ? "-:-" : score.getScore()) + "  " + bean.getGuestTeam();
    }
}
