/*
 * Three callbacks with identical ReturnBean-and-tag signatures, told apart only by which one the
 * service invokes.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of UnionpayLargePayService. */
public interface UnionpayCallback {
    void onOrderResult(ReturnBean returnBean, String requestTag);

    void onIgnoredResult(ReturnBean returnBean, String requestTag);

    void onSilentCallback(ReturnBean returnBean, String requestTag);
}
