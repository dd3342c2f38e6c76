/*
 * Holds one screen's context, dialog and callback, set before a request, and applies a failure to
 * them in handleError.
 */
package com.briderel.activity.handler;

import android.app.ProgressDialog;
import android.content.Context;

import com.briderel.util.PublicMethod;
import com.google.inject.Inject;

import handler.ErrorCallback;
import toast.ToastUtils;

/**
 * Shows a request's error on the calling screen: dismisses its dialog, lets PublicMethod react to
 * the codes that concern the whole app, else toasts the message, then tells the screen.
 */
public class QmcErrorHandler {
    @Inject
    PublicMethod publicMethod;

    private Context context;
    private ProgressDialog progressDialog;
    private ErrorCallback errorCallback;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setProgressDialog(ProgressDialog dialog) {
        this.progressDialog = dialog;
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void handleError(String requestNo, String errorCode, String errorMessage, String requestTag) {
        publicMethod.dismissProgressDialog(progressDialog);
        // false from handleErrorCode means no app-wide case matched; then the message is toasted,
        // or 网络异常 when it is null or empty.
        if (!PublicMethod.handleErrorCode(context, errorCode, errorMessage)) {
            ToastUtils.showTextToast(context,
                    errorMessage == null || errorMessage.isEmpty() ? "网络异常" : errorMessage);
        }
        // The dialog and the callback are cleared before the call, so each setup serves one error,
        // and a callback may set a new one while it runs, for example for a retry.
        ErrorCallback callback = errorCallback;
        progressDialog = null;
        errorCallback = null;
        if (callback != null) {
            callback.errorCode_ERROR(errorCode, errorMessage, requestNo, requestTag);
        }
    }
}
