/*
 * onReturnResult receives no requestTag, unlike onRechargeResult, which gets both arguments.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of RechargeService. */
public interface RechargeCallback {
    void onRechargeResult(ReturnBean returnBean, String requestTag);

    void onReturnResult(ReturnBean returnBean);
}
