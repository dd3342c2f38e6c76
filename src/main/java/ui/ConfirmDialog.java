/*
 * Builds the dialog's whole view in code inside create: a vertical layout with the message above a
 * button whose click dismisses the same dialog. create does not show the dialog; the caller calls
 * show.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a message and one "确定" button that closes it. */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog create(Context context, String message) {
        // Final because the click listener below captures it.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: on a density of 3.0 this is 48 px, applied on all four sides.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Button button = new Button(context);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(button);
        dialog.setContentView(layout);
        return dialog;
    }
}
