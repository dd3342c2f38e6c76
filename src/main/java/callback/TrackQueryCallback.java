/*
 * Join answers come in two shapes: a parsed HeMaiInfoBean list with its ReturnBean but no tag, and
 * a single JoinDetatilBean with its requestTag.
 */
package callback;

import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/** Answers of JoinService. */
public interface TrackQueryCallback {
    void onHeMaiInfoLoaded(List<HeMaiInfoBean> list, ReturnBean returnBean);

    void onJoinDetailLoaded(JoinDetatilBean detail, String requestTag);

    /** Declared because its implementers have it; JoinService does not call it. */
    void onReturnBeanLoaded(ReturnBean returnBean);
}
