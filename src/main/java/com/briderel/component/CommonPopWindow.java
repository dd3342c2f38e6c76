/*
 * Shows a dialog-like window with a title, a text, an optional coloured message and one or two
 * buttons. Callers set the texts and options first, then call show or showAt, because the view is
 * built from the fields only at that point. The left button calls onConfirm and the right one
 * onCancel before the window closes, and every close of the window, by either button or an outside
 * touch, also calls onDismiss.
 */
package com.briderel.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.google.inject.Inject;

/**
 * The dialog-style popup: a title, a text and one or two buttons, shown over a parent view. The
 * left button calls onConfirm, the right one onCancel; either then dismisses the window.
 */
public class CommonPopWindow {
    @Inject
    Context context;

    private PopupWindow popupWindow;
    /**
     * Must be set, here or through showAt, before show, because the window is placed over this
     * view.
     */
    private View parent;
    private String title = "";
    private String content = "";
    /**
     * The default button texts apply unless changed before show or while the window is showing.
     */
    private String leftText = "确定";
    private String rightText = "取消";
    /**
     * When false the right button is hidden and only onConfirm can come from a button.
     */
    private boolean twoButtons = true;
    private boolean outsideCancel = true;
    private String message = "";
    /**
     * Used only when message is not empty.
     */
    private int messageColor;
    private CommonPopListener listener;

    /** The buttons and the closing of a CommonPopWindow. */
    public interface CommonPopListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setTwoButtons(boolean twoButtons) {
        this.twoButtons = twoButtons;
    }

    public void setLeftButtonText(String text) {
        this.leftText = text;
        // If the window is open, the button on screen changes too; otherwise the text applies at
        // the next show.
        if (isShowing()) {
            ((Button) popupWindow.getContentView().findViewById(R.id.popLeftButton)).setText(text);
        }
    }

    public void setRightButtonText(String text) {
        this.rightText = text;
        if (isShowing()) {
            ((Button) popupWindow.getContentView().findViewById(R.id.popRightButton)).setText(text);
        }
    }

    /** A touch outside dismisses the window. */
    public void setOutsideCancel(boolean cancel) {
        this.outsideCancel = cancel;
    }

    /** An extra line under the content in color. */
    public void setMessage(String message, int color) {
        this.message = message;
        this.messageColor = color;
    }

    public void setParentView(View parent) {
        this.parent = parent;
    }

    public void setOnButtonClickListener(CommonPopListener listener) {
        this.listener = listener;
    }

    public void showAt(View parent) {
        setParentView(parent);
        show();
    }

    public void show() {
        // An open window is closed first, and its onDismiss reaches the listener before the new
        // window opens.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.common_pop_window, null);
        ((TextView) view.findViewById(R.id.popTitle)).setText(title);
        ((TextView) view.findViewById(R.id.popContent)).setText(content);
        TextView messageView = (TextView) view.findViewById(R.id.popMessage);
        // An empty or null message leaves the message view as the layout defines it, so no colour
        // or text is applied.
        if (message != null && !message.isEmpty()) {
            messageView.setText(message);
            messageView.setTextColor(messageColor);
            messageView.setVisibility(View.VISIBLE);
        }
        Button left = (Button) view.findViewById(R.id.popLeftButton);
        Button right = (Button) view.findViewById(R.id.popRightButton);
        left.setText(leftText);
        right.setText(rightText);
        right.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        // Calls onConfirm first and then closes, so the listener sees onConfirm followed by
        // onDismiss.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        // Likewise calls onCancel and then closes, so the listener sees onCancel followed by
        // onDismiss.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // The window is focusable and sized to its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With outsideCancel false, touches outside the window do not close it.
        popupWindow.setOutsideTouchable(outsideCancel);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
