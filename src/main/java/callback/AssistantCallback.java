/*
 * Callback set for lottery-assistant replies, in which every method receives the requestTag of the
 * call it answers, so one implementer can serve several requests.
 */
package callback;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/** Answers of LotteryService. Only onOrderDetailLoaded and onActionResult are called; the others are declared for their implementer. */
public interface AssistantCallback {
    void onOrderDetailLoaded(ReturnBean returnBean, String requestTag);

    /**
     * Carries an index beside the batch-code bean, while onCurrentBatchCodeLoaded gets the bean
     * alone.
     */
    void onCurrentBatchCodeResult(CurrentBatchCodeBean bean, int index, String requestTag);

    void onCurrentBatchCodeLoaded(CurrentBatchCodeBean bean, String requestTag);

    /**
     * The prize list arrives with the lotNo it belongs to.
     */
    void onPrizeInfoLoaded(List<PrizeInfoBean> list, String lotNo, String requestTag);

    void onActionResult(String action, ReturnBean returnBean, String requestTag);

    /**
     * Takes the tag first and the ReturnBean second, the reverse of the other methods.
     */
    void onRequestFinished(String requestTag, ReturnBean returnBean);
}
