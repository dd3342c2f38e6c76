/*
 * Both requests arrive in one method, each answer carrying a ReturnBean and a tag.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of both FreeLotteryGiftService requests. */
public interface FreeLotteryCallback {
    void onResultReceived(ReturnBean returnBean, String requestTag);
}
