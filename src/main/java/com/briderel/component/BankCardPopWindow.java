/*
 * Asks for the numeric pay password when paying with a stored card and passes the result to a
 * listener. The content is built in code on every show and the window sits at the bottom of the
 * parent. Neither button closes the window, so the listener has to dismiss it.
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

/** The pay password entry for paying with a stored card. */
public class BankCardPopWindow extends PopupWindow {
    private final Context context;

    /** The entered password, or the window closed without paying. */
    public interface OnBankCardListener {
        void onResult(String password);

        void onCancel();
    }

    public BankCardPopWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the password field can take focus and raise the keyboard.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show(View parent, final OnBankCardListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; with a density of 2.0 the padding is 32 pixels on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        layout.addView(title);
        final EditText password = new EditText(context);
        // Numeric password input: digits only, with the entered digits masked.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(password);
        Button confirm = new Button(context);
        confirm.setText("确认支付");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, so an empty string is possible and the window stays
                // open.
                listener.onResult(password.getText().toString());
            }
        });
        layout.addView(confirm);
        Button close = new Button(context);
        close.setText("取消");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; dismissing the window is up to it.
                listener.onCancel();
            }
        });
        layout.addView(close);
        setContentView(layout);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
