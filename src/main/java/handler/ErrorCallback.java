/*
 * Implemented by a screen so ResultHandler can report a single bean, a list, or an error code with
 * message and detail, each with its requestTag.
 */
package handler;

import android.content.Context;

import com.briderel.model.BaseBean;

import java.util.List;

/** The screen side of ResultHandler and QmcErrorHandler. */
public interface ErrorCallback {
    void errorCode_SUCCESS(BaseBean bean, String requestTag);

    void errorCode_SUCCESS(List<BaseBean> beans, String requestTag);

    void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag);

    Context getContext();
}
