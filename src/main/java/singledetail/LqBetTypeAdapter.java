/*
 * Adds nothing to JcBetDetailAdapter: the constructor passes the context, list and lotNo straight
 * on, giving only a separately named type.
 */
package singledetail;

import android.content.Context;

import com.briderel.adapter.JcBetDetailAdapter;
import com.briderel.model.JcOrderDetatilBean;

import java.util.List;

/** The matches of a Beijing single-match order. */
public class LqBetTypeAdapter extends JcBetDetailAdapter {

    public LqBetTypeAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
        super(context, list, lotNo);
    }
}
