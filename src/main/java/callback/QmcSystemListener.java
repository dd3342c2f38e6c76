/*
 * The icon update carries no data; the transfer-channel answer arrives as a tagged ReturnBean.
 */
package callback;

import com.briderel.model.ReturnBean;

/** Answers of QmcSystemService. */
public interface QmcSystemListener {
    /** New format icons were stored. */
    void onFormatIconsUpdated();

    void onTransferChannelResult(ReturnBean returnBean, String requestTag);
}
