/*
 * Sorts a server answer into errorCode_SUCCESS or errorCode_ERROR on the ErrorCallback, passing
 * the caller's requestTag through unchanged.
 */
package handler;

import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;

import java.util.ArrayList;
import java.util.List;

/** Hands an answer to the screen as a success or an error, on the calling (UI) thread. */
public class ResultHandler {
    private final ErrorCallback callback;

    public ResultHandler(ErrorCallback callback) {
        this.callback = callback;
    }

    public void handleResult(BaseBean bean, String requestTag, String mode) {
        // A null bean is reported as an error with all three texts empty.
        if (bean == null) {
            callback.errorCode_ERROR("", "", "", requestTag);
            return;
        }
        if (bean instanceof ReturnBean) {
            ReturnBean returnBean = (ReturnBean) bean;
            String code = returnBean.getErrorCode();
            // Only a ReturnBean whose code is set and not "0000" fails: "1002" goes to
            // errorCode_ERROR with message, and result as detail, while "0000", "" or null
            // succeed.
            if (code != null && !code.isEmpty() && !"0000".equals(code)) {
                callback.errorCode_ERROR(code, returnBean.getMessage(), returnBean.getResult(), requestTag);
                return;
            }
        }
        callback.errorCode_SUCCESS(bean, requestTag);
    }

    @SuppressWarnings("unchecked")
    public void sendListResult(List<? extends BaseBean> list, String requestTag, String mode) {
        callback.errorCode_SUCCESS(list == null ? new ArrayList<BaseBean>() : (List<BaseBean>) list, requestTag);
    }
}
