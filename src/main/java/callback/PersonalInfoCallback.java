/*
 * Three callbacks with the same signature, a ReturnBean plus a tag, told apart only by which
 * method is invoked.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Declared for RechargeActivity; no service calls it. */
public interface PersonalInfoCallback {
    void onPersonalResult(ReturnBean returnBean, String requestTag);

    void onPassthroughCallback(ReturnBean returnBean, String requestTag);

    void onEmptyConfirm(ReturnBean returnBean, String requestTag);
}
