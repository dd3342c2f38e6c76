package com.briderel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.application.QmcApplication;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.google.inject.Singleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import roboguice.RoboGuice;
import storage.ShellRW;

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

    /** Display width in px. */
    public int getScreenWidth() {
        return QmcApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The marketing answer's entries (a JSON array of MarketBean in result) as one scrolling line of
     * their HTML contents in the layout's text view; nothing for a blank result.
     */
    public void showMarketMessage(BaseBean bean, ScrollTextViewLayout layout) {
        List<MarketBean> markets = JsonUtils.parseList(((ReturnBean) bean).getResult(), MarketBean.class);
        if (markets == null || markets.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (MarketBean market : markets) {
            if (text.length() > 0) {
                text.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            text.append(market.getContent());
        }
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setText(Html.fromHtml(text.toString()));
        textView.setSelected(true);
    }

    /** True when this alert (by location, title and content) was already shown. */
    public boolean isAlertHandled(Context context, AlertMsgBean alertMsg) {
        return alertKey(alertMsg).equals(new ShellRW().getString("popInfoState", alertMsg.getLocation() + "Handled", ""));
    }

    /** A text alert in popWindow over parent; its one button closes it. */
    public void showTextAlert(Activity activity, ViewGroup parent, CommonPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        popWindow.setTitleAndContent(alertMsg.getTitle(), alertMsg.getContent());
        popWindow.setTwoButtons(false);
        popWindow.setLeftButtonText("我知道了");
        popWindow.showAt(parent);
        markAlertHandled(alertMsg);
    }

    /** An image alert in popWindow over parent. */
    public void showImageAlert(Activity activity, ViewGroup parent, CommonImgPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        popWindow.show(parent, alertMsg, forceClose);
        markAlertHandled(alertMsg);
    }

    /** An image and text alert in popWindow over parent. */
    public void showImageTextAlert(Activity activity, ViewGroup parent, CommonImgAndTextPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        popWindow.show(parent, alertMsg, forceClose);
        markAlertHandled(alertMsg);
    }

    private static void markAlertHandled(AlertMsgBean alertMsg) {
        new ShellRW().putString("popInfoState", alertMsg.getLocation() + "Handled", alertKey(alertMsg));
    }

    private static String alertKey(AlertMsgBean alertMsg) {
        return alertMsg.getTitle() + "|" + alertMsg.getContent() + "|" + alertMsg.getImageUrl();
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
