package com.briderel.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.model.AlertMsgBean;
import com.google.inject.Inject;
import com.squareup.picasso.Picasso;

/** The image popup of a server alert, shown over a parent view and closed by its button. */
public class CommonImgPopWindow {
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

    /** Shows the alert's image; with forceClose only the close button closes the window. */
    public void show(View parent, AlertMsgBean alertMsg, boolean forceClose) {
        dismiss();
        popupWindow = createWindow(context, alertMsg, false, forceClose);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** The window of an image alert, with the alert's text under the image when withText. */
    static PopupWindow createWindow(Context context, AlertMsgBean alertMsg, boolean withText, boolean forceClose) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_img_pop_window, null);
        ImageView image = (ImageView) view.findViewById(R.id.popImage);
        if (alertMsg.getImageUrl() != null && !alertMsg.getImageUrl().isEmpty()) {
            Picasso.with(context).load(alertMsg.getImageUrl()).into(image);
        }
        TextView text = (TextView) view.findViewById(R.id.popImgContent);
        text.setText(alertMsg.getContent());
        text.setVisibility(withText ? View.VISIBLE : View.GONE);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, !forceClose);
        window.setOutsideTouchable(!forceClose);
        view.findViewById(R.id.popImgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        return window;
    }
}
