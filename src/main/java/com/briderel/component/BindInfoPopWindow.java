/*
 * Shows the security questions from the app's string array in a drop-down under a row and passes
 * the tapped question to the listener. A new window is built on every show.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.util.DensityUtils;
import com.google.inject.Inject;

/**
 * The list of security questions under a row: a tap hands the question to the listener and closes
 * the window.
 */
public class BindInfoPopWindow {
    @Inject
    Context context;

    private PopupWindow popupWindow;

    /** The chosen question. */
    public interface OnInputListener {
        void onInput(String content);
    }

    public void show(View anchor, final OnInputListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Padding of 12 dp in pixels, used on all sides of each question.
        int padding = DensityUtils.dp2px(12, context);
        for (final String question : context.getResources().getStringArray(R.array.bind_security_questions)) {
            TextView item = new TextView(context);
            item.setText(question);
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the window closes and must not be null, because it
                    // is called without a check.
                    listener.onInput(question);
                    popupWindow.dismiss();
                }
            });
            list.addView(item);
        }
        // Takes the anchor's width; before the anchor is laid out its width is 0, so the window
        // falls back to full width.
        popupWindow = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(anchor);
    }
}
