/*
 * One callback returning the coupon answer as a ReturnBean plus its tag.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of MyCouponService. */
public interface MyCouponCallback {
    void onMyCouponResult(ReturnBean returnBean, String requestTag);
}
