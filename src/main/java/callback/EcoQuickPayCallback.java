/*
 * One callback delivering a ReturnBean with the tag of its request.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of EcoQuickPayService. */
public interface EcoQuickPayCallback {
    void onSingleResult(ReturnBean returnBean, String requestTag);
}
