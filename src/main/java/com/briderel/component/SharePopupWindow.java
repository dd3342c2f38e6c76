/*
 * Shows a padded white text panel at the bottom of the parent's window, with title and content on
 * two lines. A tap on the panel dismisses the popup.
 */
package com.briderel.component;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.util.PublicMethod;

/**
 * The share panel. No share SDK is in the build, so it only shows the text that would be shared;
 * a tap closes it. Null texts mean "share the app with default texts".
 */
public class SharePopupWindow {
    private PublicMethod publicMethod;

    public void show(View parent, Activity activity, String title, String content, String linkUrl, String imageUrl) {
        TextView panel = new TextView(activity);
        panel.setBackgroundColor(activity.getResources().getColor(R.color.white));
        panel.setPadding(30, 30, 30, 30);
        // A null title becomes the app name, and null content becomes the fixed text "分享给好友".
        panel.setText((title == null ? activity.getString(R.string.app_name) : title) + "\n"
                + (content == null ? "分享给好友" : content));
        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background drawable lets outside touches and the back key close this
        // focusable popup.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setPublicMethod(PublicMethod publicMethod) {
        this.publicMethod = publicMethod;
    }
}
