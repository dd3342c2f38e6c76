/*
 * Shows a server-configured alert in a centred window with a 关闭 button below its content.
 * Subclasses add their own views through addContent, which show calls before it adds the close
 * button, so those views sit above it.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.model.AlertMsgBean;
import com.google.inject.Inject;
import com.squareup.picasso.Picasso;

/** A server-configured image alert shown over a parent view. */
public class CommonImgPopWindow {
    @Inject
    Context context;

    /**
     * Holds only the most recent window; isShowing and dismiss act on that one alone.
     */
    protected PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Shows the alert's image; with forceClose the window closes only through its 关闭 button. */
    public void show(View parent, AlertMsgBean alertMsg, boolean forceClose) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);
        addContent(content, alertMsg);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, 24, 0, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through dismiss, which does nothing if the window has already closed.
                dismiss();
            }
        });
        content.addView(close);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When forceClose is set, the window takes no focus and ignores outside touches, so only
        // the 关闭 button closes it.
        popupWindow.setFocusable(!forceClose);
        popupWindow.setOutsideTouchable(!forceClose);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** The alert's own views, above the close button. */
    protected void addContent(LinearLayout content, AlertMsgBean alertMsg) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // A missing or empty address leaves the image empty.
        if (alertMsg.getImageUrl() != null && alertMsg.getImageUrl().length() > 0) {
            Picasso.with(context).load(alertMsg.getImageUrl()).into(image);
        }
        content.addView(image);
    }
}
