/*
 * Fills a list with either twelve two-digit months or ten years starting at the current year, and
 * shows it in a focusable popup at the bottom of the anchor's window. A tap dismisses the popup
 * and writes the chosen string into the monthText or yearText view found under anchor. popupWindow
 * holds the latest window, and isShowing checks that window.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.google.inject.Inject;

import java.util.Calendar;

/**
 * The validity date picker of a credit card: months ("月") or the next years ("年"). The choice is
 * written into the anchor's monthText or yearText.
 */
public class SelectCardDateWindow {
    @Inject
    Context context;

    private PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(final View anchor, Context context, String type) {
        // Any type other than "月", including null, gives the year list.
        final boolean month = "月".equals(type);
        final String[] items = new String[month ? 12 : 10];
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < items.length; i++) {
            // Months run from "01" to "12"; for years, a current year Y gives Y through Y+9.
            items[i] = month ? String.format("%02d", i + 1) : String.valueOf(year + i);
        }
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // findViewById searches anchor and its descendants; if the id is missing or the
                // view is not a TextView, the choice is discarded.
                View target = anchor.findViewById(month ? R.id.monthText : R.id.yearText);
                if (target instanceof TextView) {
                    ((TextView) target).setText(items[position]);
                }
            }
        });
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // anchor only supplies the window here; Gravity.BOTTOM places the list at the bottom of
        // the screen rather than next to anchor.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
