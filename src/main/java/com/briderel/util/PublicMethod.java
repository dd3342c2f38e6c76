package com.briderel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.google.inject.Singleton;
import com.squareup.picasso.Picasso;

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
import toast.ToastUtils;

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

    /** A refresh time as "yyyy-MM-dd HH:mm:ss". */
    public String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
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

    // Recharge screens.

    /** Short toast. */
    public void showToast(Context context, String text) {
        ToastUtils.showTextToast(context, text);
    }

    /** True when the order carries a coupon. */
    public boolean hasCoupon(BetAndGiftPojo order) {
        return order != null && !TextUtils.isEmpty(order.getCouponId());
    }

    /**
     * The first marketing entry: type "0" shows its HTML content as text, type "1" loads its image;
     * an empty list hides both views.
     */
    public void showMarketInfo(Activity activity, List<MarketBean> marketList, TextView textView, ImageView imageView) {
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if (marketList == null || marketList.isEmpty()) {
            return;
        }
        MarketBean market = marketList.get(0);
        if ("0".equals(market.getType())) {
            textView.setText(Html.fromHtml(market.getContent() == null ? "" : market.getContent()));
            textView.setVisibility(View.VISIBLE);
        } else if ("1".equals(market.getType()) && !TextUtils.isEmpty(market.getUrl())) {
            Picasso.with(activity).load(market.getUrl()).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /** The input with all whitespace removed; null becomes "". */
    public static String formatInput(String input) {
        return input == null ? "" : input.replaceAll("\\s", "");
    }

    /** Disables the view for one second, so a double tap acts once. */
    public static void preventDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Opens the payment page of a recharge answer for result 1009: ucfPay goes to the SMS
     * confirmation with the whole result as payData, every other type to the web page at the
     * result's url.
     */
    public static void openH5PayPage(Activity activity, BaseBean answer, String title, String payType) {
        String result = ((ReturnBean) answer).getResult();
        Intent intent;
        if ("ucfPay".equals(payType)) {
            intent = new Intent(activity, UcfQuickPayConfirmActivity.class);
            intent.putExtra("payData", result);
            intent.putExtra("title", title);
        } else {
            intent = new Intent(activity, ActionDetailActivity.class);
            intent.putExtra("linkUrl", JsonUtils.getJsonValue("url", result));
            intent.putExtra("actionTitle", title);
        }
        activity.startActivityForResult(intent, 1009);
    }

    // ---- personal centre (PersonalActivity, PersonalOtherBalanceActivity) ----

    /** Shows the content of each marketing entry of the answer as the layout's scrolling line. */
    public void showMarketMessage(com.briderel.model.BaseBean bean, com.briderel.component.ScrollTextViewLayout layout) {
        java.util.List<com.briderel.model.MarketBean> list =
                JsonUtils.parseList(((com.briderel.model.ReturnBean) bean).getResult(), com.briderel.model.MarketBean.class);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (lines.length() > 0) {
                lines.append("&nbsp;&nbsp;&nbsp;&nbsp;");
            }
            lines.append(list.get(i).getContent());
        }
        ((android.widget.TextView) layout.getChildAt(0)).setText(android.text.Html.fromHtml(lines.toString()));
    }

    /** A text alert in popWindow over parent; with forceClose it closes only through its button. */
    public void showTextAlert(android.app.Activity activity, android.view.ViewGroup parent,
            com.briderel.component.CommonPopWindow popWindow, com.briderel.model.AlertMsgBean alertMsg, boolean forceClose) {
        markAlertShown(alertMsg);
        popWindow.setTwoButtons(false);
        popWindow.setTitleAndContent(alertMsg.getTitle(), alertMsg.getContent());
        popWindow.setLeftButtonText("我知道了");
        popWindow.showAt(parent);
    }

    public void showImageAlert(android.app.Activity activity, android.view.ViewGroup parent,
            com.briderel.component.CommonImgPopWindow popWindow, com.briderel.model.AlertMsgBean alertMsg, boolean forceClose) {
        markAlertShown(alertMsg);
        popWindow.show(parent, alertMsg, forceClose);
    }

    public void showImageTextAlert(android.app.Activity activity, android.view.ViewGroup parent,
            com.briderel.component.CommonImgAndTextPopWindow popWindow, com.briderel.model.AlertMsgBean alertMsg, boolean forceClose) {
        markAlertShown(alertMsg);
        popWindow.show(parent, alertMsg, forceClose);
    }

    /** An alert is shown once: its popInfoState/<location>MsgState becomes "1". */
    private void markAlertShown(com.briderel.model.AlertMsgBean alertMsg) {
        new storage.ShellRW().putString("popInfoState", alertMsg.getLocation() + "MsgState", "1");
    }

    /**
     * Shows the server-configured popup stored for popKey (popInfoState/alertPopMsg, matched
     * against location) when it is due (its state is "0"), and returns true; otherwise false.
     */
    public boolean showGuidePopWindow(android.app.Activity activity, android.view.ViewGroup container,
            com.briderel.component.CommonPopWindow popWindow, com.briderel.component.CommonImgAndTextPopWindow imgTextPopWindow,
            com.briderel.component.CommonImgPopWindow imgPopWindow, storage.ShellRW shellRW, String popKey) {
        java.util.List<com.briderel.model.AlertMsgBean> alerts = JsonUtils.parseList(
                shellRW.getString("popInfoState", "alertPopMsg", ""), com.briderel.model.AlertMsgBean.class);
        for (int i = 0; alerts != null && i < alerts.size(); i++) {
            com.briderel.model.AlertMsgBean alert = alerts.get(i);
            if (popKey.equals(alert.getLocation())
                    && "0".equals(shellRW.getString("popInfoState", popKey + "MsgState", "1"))) {
                boolean forceClose = !"0".equals(alert.getModifyFlag());
                if ("0".equals(alert.getType())) {
                    showTextAlert(activity, container, popWindow, alert, forceClose);
                } else if ("1".equals(alert.getType())) {
                    showImageAlert(activity, container, imgPopWindow, alert, forceClose);
                } else if ("2".equals(alert.getType())) {
                    showImageTextAlert(activity, container, imgTextPopWindow, alert, forceClose);
                } else {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /** The product name appended to H5 links: the application label. */
    public static String getProductName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** HTML font markup of text in color at size, for Html.fromHtml. */
    public static String colorText(String text, String color, String size) {
        return "<font color=\"" + color + "\" size=\"" + size + "\">" + text + "</font>";
    }

    public static void hideSoftInput(android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
