package com.briderel.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.briderel.model.AlertMsgBean;
import com.google.inject.Inject;

/** The image and text popup of a server alert, shown over a parent view and closed by its button. */
public class CommonImgAndTextPopWindow {
    @Inject
    Context context;

    private PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Shows the alert's image and content; with forceClose only the close button closes the window. */
    public void show(View parent, AlertMsgBean alertMsg, boolean forceClose) {
        dismiss();
        popupWindow = CommonImgPopWindow.createWindow(context, alertMsg, true, forceClose);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
