/*
 * Lays out names as buttons, three per row, in a focusable popup as wide as parent and dropped
 * under anchor. The button at index selected gets buttonBackgrounds[1] and the others get
 * buttonBackgrounds[0], so setButtonBackgrounds must supply at least two ids before show. A
 * listener must also be set first, because both callbacks call it directly. A tap stores the
 * position and dismisses, which calls onDismiss, and only then calls onSelect.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.inject.Inject;

import java.util.List;

/**
 * The lottery filter: a grid of name buttons dropped below the title bar. The last picked name
 * has the selected background.
 */
public class LotteryPopupWindow {

    public interface OnSelectListener {
        void onSelect(int position, String name);

        void onDismiss();
    }

    /**
     * Injected; show builds every view from it, so show needs an injected instance.
     */
    @Inject
    Context context;

    private int[] buttonBackgrounds;
    private OnSelectListener listener;
    /**
     * Starts at 0, so the first name shows as selected until a tap; the value is kept between show
     * calls.
     */
    private int selected;

    public void setButtonBackgrounds(int[] drawableIds) {
        this.buttonBackgrounds = drawableIds;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent, View anchor, final List<String> names) {
        // 8dp converted to pixels with the screen density; each cell's margin is half of it.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(pad, pad, pad, pad);
        grid.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        final PopupWindow window = new PopupWindow(grid, parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout row = null;
        for (int i = 0; i < names.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, so 7 names give rows of 3, 3 and 1.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            final int position = i;
            Button button = new Button(context);
            button.setText(names.get(i));
            button.setBackgroundResource(buttonBackgrounds[i == selected ? 1 : 0]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = position;
                    window.dismiss();
                    // This runs after dismiss, so the listener receives onDismiss before onSelect.
                    listener.onSelect(position, names.get(position));
                }
            });
            row.addView(button, cell(pad));
        }
        // Fills the last row so its buttons keep the width of the others.
        for (int i = names.size(); i % 3 != 0; i++) {
            // For 7 names i takes the values 7 and 8, adding two empty cells; for 0 or any
            // multiple of three the loop adds nothing.
            row.addView(new View(context), cell(pad));
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        window.showAsDropDown(anchor);
    }

    private static LinearLayout.LayoutParams cell(int pad) {
        // Width 0 with weight 1 gives each of the three cells in a row an equal share.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        return params;
    }
}
