/*
 * Lets the user pick a bank from a fixed list in a window at the bottom of the screen. The bank
 * already chosen is shown checked, and a tap closes the window before the name goes to the
 * listener.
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

import com.google.inject.Inject;

/** The list of banks; a tap hands the bank name to the listener and closes the window. */
public class BindBankPopWindow {
    @Inject
    Context context;

    /**
     * A tapped position is used directly as an index here, so this order must match the list
     * shown.
     */
    private static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行",
            "招商银行", "中国邮政储蓄银行", "中信银行", "光大银行", "民生银行"};
    private PopupWindow popupWindow;
    private OnTextSelectedListener listener;

    /** The bank picked in the list. */
    public interface OnTextSelectedListener {
        void onTextSelected(String text);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setOnBankSelectedListener(OnTextSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the banks over anchor, with the current one checked. */
    public void show(View anchor, String currentBankName) {
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, BANKS));
        // Checks the entry equal to the current name; when none matches, nothing is checked.
        for (int i = 0; i < BANKS.length; i++) {
            if (BANKS[i].equals(currentBankName)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closed before the listener runs, so the listener can open another window without
                // this one still on screen.
                popupWindow.dismiss();
                // With no listener set, a tap only closes the window.
                if (listener != null) {
                    listener.onTextSelected(BANKS[position]);
                }
            }
        });
        // A new focusable window is made on every show, and isShowing only reports on the latest
        // one.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
