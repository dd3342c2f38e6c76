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
}
