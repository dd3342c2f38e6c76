/*
 * Two tagged callbacks, one for the gold configuration and one for consumption results.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of GoldConfigService. */
public interface GoldConfigCallback {
    void onGoldConfigResult(ReturnBean returnBean, String requestTag);

    void onConsumptionResult(ReturnBean returnBean, String requestTag);
}
