/*
 * Adds a text under the image of the image alert and keeps its close button.
 */
package com.briderel.component;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.model.AlertMsgBean;

/** A server-configured alert with an image and a text. */
public class CommonImgAndTextPopWindow extends CommonImgPopWindow {

    @Override
    protected void addContent(LinearLayout content, AlertMsgBean alertMsg) {
        super.addContent(content, alertMsg);
        TextView text = new TextView(context);
        // The content is read as HTML and a null content shows nothing.
        text.setText(Html.fromHtml(alertMsg.getContent() == null ? "" : alertMsg.getContent()));
        // The padding is in raw pixels, not dp.
        text.setPadding(24, 24, 24, 0);
        content.addView(text);
    }
}
