/*
 * Three callbacks with one shared signature, a ReturnBean plus the request tag, differing only by
 * name.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Declared for RechargeActivity; no service calls it. */
public interface ChannelCallback {
    void onSubmitResult(ReturnBean returnBean, String requestTag);

    void onNoCallback(ReturnBean returnBean, String requestTag);

    void onIgnoredCallback(ReturnBean returnBean, String requestTag);
}
