/*
 * Three gold answers; onExchangeResult alone carries no requestTag, unlike the status and quota
 * callbacks.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of GoldService. */
public interface GoldCallback {
    void onExchangeResult(ReturnBean returnBean);

    void onGoldStatusResult(ReturnBean returnBean, String requestTag);

    void onGoldQuotaResult(ReturnBean returnBean, String requestTag);
}
