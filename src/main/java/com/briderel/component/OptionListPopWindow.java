/*
 * Builds a vertical list of text rows, one per item, inside a focusable wrap-content popup and
 * drops it under anchor, aligned to the anchor's right. Each row's click captures its array index.
 * A click dismisses the window held in popupWindow and then reports that index to the listener, if
 * one is set.
 */
package com.briderel.component;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.util.DensityUtils;

/** A drop-down menu of texts under an anchor view. */
public class OptionListPopWindow {

    /** A menu item was tapped; the menu is already dismissed. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Replaced on every showPopWindow call; row clicks read it to close the menu.
     */
    private PopupWindow popupWindow;
    private OnItemSelectedListener listener;

    public OptionListPopWindow() {
    }

    public void showPopWindow(Activity activity, View anchor, String[] items, boolean showIcons, boolean showChecked) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFF424242);
        int padding = DensityUtils.dp2px(12, activity);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setTextColor(0xFFFFFFFF);
            item.setTextSize(15);
            // The right padding is twice the others: 24dp against 12dp, converted to pixels.
            item.setPadding(padding, padding, padding * 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is dismissed before the listener runs, so the listener acts with
                    // the menu already closed.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
            });
            list.addView(item);
        }
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Gravity.RIGHT lines up the popup's right edge with the anchor's right edge.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.RIGHT);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
