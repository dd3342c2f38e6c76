/*
 * Keeps the last shown Toast in a static field and cancels it before showing the next, so rapid
 * messages replace each other; every method ends in showToast.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts that replace the previous one instead of queueing. */
public class ToastUtils {
    private static Toast toast;

    public static void showTextToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        // Toast creation needs a Looper thread, so call these from the main thread.
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void showToastById(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }
}
