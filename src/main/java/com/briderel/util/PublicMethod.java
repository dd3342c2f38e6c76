package com.briderel.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briderel.activity.common.login.UserLoginActivity;
import com.google.inject.Singleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import roboguice.RoboGuice;

/**
 * Helpers shared by the screens. It holds no per-screen state: every method that needs a screen
 * gets it as a parameter.
 */
@Singleton
public class PublicMethod {

    /** A non-cancelable "loading" dialog, shown. */
    public ProgressDialog showProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog when it is showing; never throws. */
    public void dismissProgressDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The codes that need an app-wide reaction: "0001" (not logged in, or the login expired) clears
     * the stored user and opens the login screen. True when the code was handled here.
     */
    public static boolean handleErrorCode(Context context, String errorCode, String errorMessage) {
        if (!"0001".equals(errorCode)) {
            return false;
        }
        RoboGuice.getInjector(context).getInstance(UserUtils.class).saveUserBean(null);
        Intent intent = new Intent(context, UserLoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** A refresh time as "yyyy-MM-dd HH:mm:ss". */
    public String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** Debug log. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The exception's stack trace as text. */
    public static String getExceptionInfo(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
