/*
 * Builds a focusable popup holding a title, a digits-only field and cancel and confirm buttons,
 * and shows it centred over a parent view. The constructor builds this content once and keeps the
 * field in input. Confirm passes the trimmed text to Listener.onResult and then dismisses. Cancel
 * only calls Listener.onDismiss and leaves any closing to the listener.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.util.DensityUtils;

/**
 * The multiple-entry dialog: 确定 hands the typed text to onResult and closes, 取消 calls onDismiss.
 */
public class DialogWindow extends PopupWindow {
    /**
     * Assigned before setContentView(createContent()) runs, because createContent builds every
     * view from it.
     */
    private final Context context;
    private final Listener listener;
    /**
     * Set by createContent during construction, so show and the confirm click always find it
     * non-null.
     */
    private EditText input;

    /** The typed multiple, and the closing of the dialog. */
    public interface Listener {
        void onResult(String result);

        void onDismiss();
    }

    public DialogWindow(Context context, Listener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // A fixed 260dp converted to pixels; the height then follows the content.
        setWidth(DensityUtils.dp2px(260, context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the EditText inside the popup can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(createContent());
    }

    private View createContent() {
        int padding = DensityUtils.dp2px(12, context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("修改倍数");
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        content.addView(title);
        input = new EditText(context);
        // TYPE_CLASS_NUMBER restricts the keyboard to digits, but onResult still receives a
        // string, which may be empty.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(input);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops surrounding spaces, so a field left untouched yields "".
                listener.onResult(input.getText().toString().trim());
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        content.addView(buttons);
        return content;
    }

    public void show(View parent) {
        // Cleared before every show, so each opening starts empty instead of showing the last
        // entry.
        input.setText("");
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
