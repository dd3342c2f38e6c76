/*
 * An ArrayAdapter over the given list that uses the platform's one-line row layout, so each bean
 * fills one row with its toString text.
 */
package com.briderel.activity.lottery.eurocup;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The rows of a Euro-cup order (the bean carries no fields yet: one row each). */
public class EuroCupBetDetailAdapter extends ArrayAdapter<EuroCupOrderDetatilBean> {

    public EuroCupBetDetailAdapter(Context context, List<EuroCupOrderDetatilBean> list, String lotNo) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
