/*
 * Two answers of the hall service: the stored hall list as a raw ReturnBean, and dispatchSuccess,
 * which receives an already parsed BaseBean with its tag.
 */
package callback;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

/** Answers of LotteryHallService. */
public interface LotteryHallListener {
    /** The hall list, delivered after the service stored it in LotteryManager.lotteryHallInfos. */
    void onDirectionResult(ReturnBean returnBean, String requestTag);

    void dispatchSuccess(BaseBean bean, String requestTag);
}
