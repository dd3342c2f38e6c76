/*
 * ArrayAdapter shows each bean in one simple_list_item_1 TextView using the bean's toString, so
 * the row text depends entirely on that method.
 */
package zcdan;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.briderel.model.ZcOrderDetailBean;

import java.util.List;

/** The rows of a football-pool order, one plain text row per bean (the bean carries no fields). */
public class ZcBetDetailAdapter extends ArrayAdapter<ZcOrderDetailBean> {

    public ZcBetDetailAdapter(Context context, List<ZcOrderDetailBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
