/*
 * Shows the ranges in a focusable list popup, 120dp wide, dropped under anchor, and colours the
 * entry at selectedIndex differently. A tap sets a flag local to that opening, stores the index,
 * dismisses and then reports onTimeSelected. The dismiss listener reports onCancel only while that
 * flag is unset. When a listener is set, every opening therefore ends in exactly one of the two
 * callbacks.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.google.inject.Inject;

import java.util.List;

/** The time-range filter: a list of ranges dropped under an anchor. */
public class LotteryTimeSelectorWindow {

    /** onTimeSelected after a tap, or onCancel when the window closes without a choice. */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int position, String text);

        void onCancel();
    }

    @Inject
    Context context;

    /**
     * Kept between openings, so the next list highlights the last range chosen unless
     * setSelectedIndex replaces it.
     */
    private int selectedIndex;
    private OnTimeSelectedListener listener;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemSelectListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void showPopWindow(Context context, View anchor, final List<String> names) {
        ListView list = new ListView(context);
        list.setBackgroundColor(context.getResources().getColor(R.color.white));
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Set again on every getView, so recycled rows do not keep another row's
                // highlight.
                view.setTextColor(context.getResources().getColor(
                        position == selectedIndex ? R.color.slidingView_title_color : R.color.text_gray));
                return view;
            }
        });
        // 120dp multiplied by the screen density and rounded to whole pixels.
        final PopupWindow popup = new PopupWindow(list, Math.round(120 * context.getResources()
                .getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        // A one-element array, because both anonymous listeners must change and read the same
        // value. It is created fresh on each show, so an earlier choice never suppresses a later
        // onCancel.
        final boolean[] chosen = { false };
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen[0] = true;
                selectedIndex = position;
                // Dismissing first runs the dismiss listener while chosen is already true, which
                // skips onCancel; onTimeSelected follows.
                popup.dismiss();
                if (listener != null) {
                    listener.onTimeSelected(position, names.get(position));
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!chosen[0] && listener != null) {
                    listener.onCancel();
                }
            }
        });
        popup.showAsDropDown(anchor);
    }
}
