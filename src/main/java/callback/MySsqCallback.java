/*
 * A single callback; implementers read state and effectiveTime from the ReturnBean's result
 * themselves.
 */
package callback;

import com.briderel.model.ReturnBean;

/** The answer of MySsqService: result is {state, effectiveTime}; state "0" means expired. */
public interface MySsqCallback {
    void onSubscriptionResult(ReturnBean returnBean, String requestTag);
}
