/*
 * Two tagged callbacks, one for a direction payment and one for binding.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of DirectionPayService. */
public interface DirectionPayCallback {
    void onDirectionPayResult(ReturnBean returnBean, String requestTag);

    void onBindPayResult(ReturnBean returnBean, String requestTag);
}
