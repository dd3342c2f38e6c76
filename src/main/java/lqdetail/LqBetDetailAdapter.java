/*
 * Adds nothing to JcBetDetailAdapter: the constructor passes the context, list and lotNo straight
 * on, giving only a separately named type.
 */
package lqdetail;

import android.content.Context;

import com.briderel.adapter.JcBetDetailAdapter;
import com.briderel.model.JcOrderDetatilBean;

import java.util.List;

/** The matches of a competitive basketball order. */
public class LqBetDetailAdapter extends JcBetDetailAdapter {

    public LqBetDetailAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
        super(context, list, lotNo);
    }
}
