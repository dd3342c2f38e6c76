/*
 * One callback delivering the payment confirmation as a ReturnBean with its tag.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answer of CommonService.confirmUcfPay. */
public interface UcfPayCallback {
    void onUcfPayResult(ReturnBean returnBean, String requestTag);
}
