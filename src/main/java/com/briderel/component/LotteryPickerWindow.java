/*
 * Shows names in a three-column grid inside a focusable popup dropped under anchor, and colours
 * the entry at selectedPosition differently. A tap stores the new position, reports it through
 * onSelect and dismisses. The dismiss listener then calls onDismiss, so a tap gives onSelect
 * followed by onDismiss, while an outside close gives only onDismiss. selectedPosition persists
 * between show calls, so the next opening highlights the last tap unless setSelectedPosition
 * changes it.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.bizhong.R;

import java.util.List;

/** The lottery filter: a grid of lottery names dropped under an anchor. */
public class LotteryPickerWindow {

    /** onSelect after a tap (the window closes), then onDismiss whenever the window closes. */
    public interface LotterySelectListener {
        void onSelect(int position, String name);

        void onDismiss();
    }

    /**
     * Compared with each adapter position in getView; a value outside the list, such as -1,
     * highlights nothing.
     */
    private int selectedPosition;
    private int type;
    private LotterySelectListener listener;

    /** The entry shown as selected; -1 none. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** 0: a grid of lottery names. */
    public void setType(int type) {
        this.type = type;
    }

    public void setLotterySelectListener(LotterySelectListener listener) {
        this.listener = listener;
    }

    public void show(Context context, RelativeLayout anchor, final List<String> names, RelativeLayout container) {
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setBackgroundColor(context.getResources().getColor(R.color.white));
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // The colour is set again on every getView, because a recycled view may still
                // carry the highlight of another row.
                view.setTextColor(context.getResources().getColor(
                        position == selectedPosition ? R.color.slidingView_title_color : R.color.text_gray));
                return view;
            }
        });
        // container has width 0 until it is laid out, and in that case the popup falls back to
        // MATCH_PARENT.
        final PopupWindow popup = new PopupWindow(grid, container.getWidth() > 0 ? container.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable lets outside touches and the back key close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // Both callbacks are optional; with no listener a tap still updates
                // selectedPosition and closes the window.
                if (listener != null) {
                    listener.onSelect(position, names.get(position));
                }
                // Dismissing fires the dismiss listener below, so onDismiss always comes after
                // onSelect.
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popup.showAsDropDown(anchor);
    }
}
