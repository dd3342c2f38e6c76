/*
 * One callback delivering a ReturnBean together with the tag its request carried.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of AdvertImageService. */
public interface AdvertImageListener {
    void onSingleResult(ReturnBean returnBean, String requestTag);
}
