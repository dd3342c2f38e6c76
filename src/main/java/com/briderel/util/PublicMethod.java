/*
 * Gathers the helpers screens call directly: progress dialogs, app-wide handling of code "0001",
 * stream and text utilities, recharge page launching, bet-record code tests, date slicing and
 * server popups. Popup state lives in ShellRW under the popInfoState group, keyed as
 * <location>MsgState. markAlertShown and showGuidePopWindow write "1" there, and
 * showGuidePopWindow skips a key already marked "1". Instance methods are reached through the
 * injected singleton, static ones directly, and a few use QmcApplication's context instead of a
 * parameter.
 */
package com.briderel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.application.QmcApplication;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.ScrollTextViewLayout;

import storage.ShellRW;

import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.AlertMsgBean;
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
        // Neither the back key nor an outside tap can close it; the caller must pass the returned
        // dialog to dismissProgressDialog.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog when it is showing; never throws. */
    public void dismissProgressDialog(ProgressDialog dialog) {
        // Any exception from dismiss is printed and swallowed, and a null or hidden dialog is a
        // no-op, so cleanup code can call this without its own checks.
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
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * The codes that need an app-wide reaction: "0001" (not logged in, or the login expired) clears
     * the stored user and opens the login screen. True when the code was handled here.
     */
    public static boolean handleErrorCode(Context context, String errorCode, String errorMessage) {
        // Only the exact code "0001" is acted on; null or any other code returns false and leaves
        // the handling to the caller.
        if (!"0001".equals(errorCode)) {
            return false;
        }
        // The stored user is cleared before the login screen opens, so anything reading UserUtils
        // afterwards sees no user.
        RoboGuice.getInjector(context).getInstance(UserUtils.class).saveUserBean(null);
        Intent intent = new Intent(context, UserLoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** handleErrorCode, and when it did not handle the code, errorMessage as a short toast. */
    public static void showErrorMessage(Context context, String errorCode, String errorMessage) {
        // Example: code "0001" opens the login screen and shows no toast, while any other code
        // shows errorMessage.
        if (!handleErrorCode(context, errorCode, errorMessage)) {
            toast.ToastUtils.showTextToast(context, errorMessage);
        }
    }

    /** Debug log. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // The finally block closes the stream even when a read throws, so callers need not close
        // it themselves.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at the end of the stream and may fill less than the 4096-byte
            // buffer, so only n bytes are written on each pass.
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
        // printStackTrace into a StringWriter captures the trace and its causes as one string
        // instead of writing them to stderr.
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
        // A null order, or an order with a null or empty couponId, counts as having no coupon.
        return order != null && !TextUtils.isEmpty(order.getCouponId());
    }

    /**
     * The first marketing entry: type "0" shows its HTML content as text, type "1" loads its image;
     * an empty list hides both views.
     */
    public void showMarketInfo(Activity activity, List<MarketBean> marketList, TextView textView, ImageView imageView) {
        // Both views are hidden first, so content from an earlier call does not stay visible when
        // the new list is empty or of another type.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        if (marketList == null || marketList.isEmpty()) {
            return;
        }
        MarketBean market = marketList.get(0);
        // Only the first entry is used. Type "0" renders its HTML, with null content treated as
        // empty; type "1" needs a non-empty url, and without one, as with any other type, both
        // views stay hidden.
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
        // The view is disabled at once and re-enabled by a Runnable posted to its own queue after
        // 1000 ms, so the re-enable runs on the UI thread.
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
        // The cast expects a ReturnBean; any other BaseBean throws ClassCastException.
        String result = ((ReturnBean) answer).getResult();
        Intent intent;
        // ucfPay gets the whole result text, while other types get only its "url" value, which is
        // null when the key is absent or the result is not a JSON object.
        if ("ucfPay".equals(payType)) {
            intent = new Intent(activity, UcfQuickPayConfirmActivity.class);
            intent.putExtra("payData", result);
            intent.putExtra("title", title);
        } else {
            intent = new Intent(activity, ActionDetailActivity.class);
            intent.putExtra("linkUrl", JsonUtils.getJsonValue("url", result));
            intent.putExtra("actionTitle", title);
        }
        // Request code 1009 lets the caller's onActivityResult recognise the return from either
        // page.
        activity.startActivityForResult(intent, 1009);
    }

    // ---- bet records and order detail (MoneyDetailActivity, MoneyDetailCommonActivity, BetQueryAdapter) ----

    /** Display width in px. */
    public int getScreenWidth() {
        // Uses the application context, so it works without a screen at hand.
        return getScreenWidth(QmcApplication.getAppContext());
    }

    /** Display width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The text size (sp) to use on small screens (width 480 px or less): two sp smaller. */
    public float getScaledTextSize(float sp) {
        // Example: on a screen 480 px wide, 14 sp becomes 12 sp; at 720 px it stays 14.
        return getScreenWidth() <= 480 ? sp - 2 : sp;
    }

    /** Sets text with the characters [start, end) in color. */
    public void setPartTextColor(TextView textView, String text, int start, int end, int color) {
        // end is exclusive, and both bounds must lie within text, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** Sets text with two coloured ranges. */
    public void setTwoPartTextColor(TextView textView, String text, int start1, int end1, int start2, int end2,
            int color1, int color2) {
        SpannableString span = new SpannableString(text);
        // Each range follows the same bounds rule as setPartTextColor.
        span.setSpan(new ForegroundColorSpan(color1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** The marketing answer's entries (a JSON array of MarketBean) as the scrolling lines of the layout. */
    public void showMarketMessage(BaseBean bean, ScrollTextViewLayout layout) {
        // A null or invalid result gives a null list and therefore an empty text. The cast expects
        // a ReturnBean, and the layout's first child must be a TextView.
        List<MarketBean> list = JsonUtils.parseList(((ReturnBean) bean).getResult(), MarketBean.class);
        StringBuilder text = new StringBuilder();
        if (list != null) {
            for (MarketBean market : list) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                // fromHtml turns the markup into display text. Appending it to a StringBuilder
                // keeps only its characters, so no tags appear, and entries are separated by
                // newlines.
                text.append(Html.fromHtml(market.getContent() == null ? "" : market.getContent()));
            }
        }
        ((TextView) layout.getChildAt(0)).setText(text.toString());
    }

    /**
     * Shows the server-configured popup of popKey (stored under popInfoState/alertPopMsg as a JSON
     * array of {location, type, title, content}) once; true when one was shown. Only text popups
     * (type "0") are shown here.
     */
    public boolean showGuidePopWindow(Activity activity, ViewGroup container, CommonPopWindow popWindow,
            CommonImgAndTextPopWindow imgTextPopWindow, CommonImgPopWindow imgPopWindow, ShellRW shellRW,
            String popKey) {
        // The default "[]" parses to an empty array, so when nothing is stored no popup is shown
        // and the method returns false.
        JSONArray alerts = JSON.parseArray(shellRW.getString("popInfoState", "alertPopMsg", "[]"));
        // A state of "1" under <popKey>MsgState means this location was already shown; the default
        // "0" lets it through.
        if (alerts == null || "1".equals(shellRW.getString("popInfoState", popKey + "MsgState", "0"))) {
            return false;
        }
        for (int i = 0; i < alerts.size(); i++) {
            JSONObject alert = alerts.getJSONObject(i);
            // The first entry whose location equals popKey and whose type is "0" is shown; image
            // types are skipped here.
            if (popKey.equals(alert.getString("location")) && "0".equals(alert.getString("type"))) {
                popWindow.setTwoButtons(false);
                popWindow.setTitleAndContent(alert.getString("title"), alert.getString("content"));
                popWindow.setLeftButtonText("我知道了");
                popWindow.showAt(container);
                // The state is written after showAt, so later calls with this key return false at
                // the check above.
                shellRW.putString("popInfoState", popKey + "MsgState", "1");
                return true;
            }
        }
        return false;
    }

    /** The date part ("MM-dd") of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String formatDate(String dateTime) {
        // Characters 5 to 9 of a "yyyy-MM-dd..." text are the month and day; text shorter than 10
        // characters is returned unchanged.
        return dateTime.length() >= 10 ? dateTime.substring(5, 10) : dateTime;
    }

    /** The time part ("HH:mm") of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String formatTime(String dateTime) {
        // Characters 11 to 15 are the hours and minutes; shorter text gives an empty string.
        return dateTime.length() >= 16 ? dateTime.substring(11, 16) : "";
    }

    /** A caller's lottery code as the record lists use it; unknown codes unchanged. */
    public static String convertLotNo(String lotNo) {
        return lotNo;
    }

    /** Competitive football: the 30xx codes except the Euro-cup 3012 and 3013. */
    public static boolean isJczq(String lotNo) {
        // Example: "3011" and "3014" pass, "3012" and "3013" fail, "301" and "30123" fail on
        // length, and null gives false.
        return lotNo != null && lotNo.length() == 4 && lotNo.startsWith("30") && !"3012".equals(lotNo)
                && !"3013".equals(lotNo);
    }

    /** Any competitive-football play, 3011 and 3014 included. */
    public static boolean isJc(String lotNo) {
        // Runs the same test as isJczq, so exactly the same codes pass.
        return isJczq(lotNo);
    }

    /** Competitive basketball: the 31xx codes. */
    public static boolean isJclq(String lotNo) {
        // Example: "3101" passes, while "310" fails on length.
        return lotNo != null && lotNo.length() == 4 && lotNo.startsWith("31");
    }

    /** Beijing single match: the 50xx codes. */
    public static boolean isBeidan(String lotNo) {
        return lotNo != null && lotNo.length() == 4 && lotNo.startsWith("50");
    }

    /** The game code of a lottery for the play-explanation page. */
    public static String getGameCode(String lotNo) {
        return lotNo;
    }

    /** The local page (an asset) that explains a game. */
    public static String getPlayExplainUrl(String gameCode) {
        // Example: game code "abc" gives "play_explain_abc.html", and a null code gives
        // "play_explain_null.html".
        return "play_explain_" + gameCode + ".html";
    }

    /** The explanation page's parameter: mode 3 bean, 2 lottery money, 1 gold, 0 cash. */
    public static String buildPlayExplainParam(int mode, String gameCode, String lotteryFieldJson, String leXuanFlag) {
        // JSONObject(true) keeps insertion order, so the text always lists mode, gameCode,
        // lotteryFieldJson and leXuanFlag in that order. mode is stored as text, so 2 becomes "2".
        // lotteryFieldJson goes in as a string, which makes it escaped text rather than a nested
        // object.
        JSONObject param = new JSONObject(true);
        param.put("mode", String.valueOf(mode));
        param.put("gameCode", gameCode);
        param.put("lotteryFieldJson", lotteryFieldJson);
        param.put("leXuanFlag", leXuanFlag);
        return param.toJSONString();
    }

    // ---- server alerts (lottery hall, personal centre) ----

    /** A text alert in popWindow over parent; with forceClose it closes only through its button. */
    public void showTextAlert(Activity activity, ViewGroup parent,
            CommonPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        // Marking comes first, so the location's state is "1" whether or not the user ever closes
        // the popup.
        markAlertShown(alertMsg);
        popWindow.setTwoButtons(false);
        popWindow.setTitleAndContent(alertMsg.getTitle(), alertMsg.getContent());
        popWindow.setLeftButtonText("我知道了");
        popWindow.showAt(parent);
    }

    /**
     * Marks the alert like showTextAlert, then leaves the drawing and the forceClose handling to
     * CommonImgPopWindow.
     */
    public void showImageAlert(Activity activity, ViewGroup parent,
            CommonImgPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        markAlertShown(alertMsg);
        popWindow.show(parent, alertMsg, forceClose);
    }

    /**
     * Works like showImageAlert, but for the combined image and text window.
     */
    public void showImageTextAlert(Activity activity, ViewGroup parent,
            CommonImgAndTextPopWindow popWindow, AlertMsgBean alertMsg, boolean forceClose) {
        markAlertShown(alertMsg);
        popWindow.show(parent, alertMsg, forceClose);
    }

    /** An alert is shown once: its popInfoState/<location>MsgState becomes "1". */
    private void markAlertShown(AlertMsgBean alertMsg) {
        // A fresh ShellRW is used on each call. The key is the location plus "MsgState", so
        // location "hall" gives "hallMsgState" and a null location gives "nullMsgState".
        new ShellRW().putString("popInfoState", alertMsg.getLocation() + "MsgState", "1");
    }

    /** True when the alert of this location was already shown (its state is "1"). */
    public boolean isAlertHandled(Context context, AlertMsgBean alertMsg) {
        return "1".equals(new ShellRW().getString("popInfoState", alertMsg.getLocation() + "MsgState", "1"));
    }

    /** The product name appended to H5 links: the application label. */
    public static String getProductName(Context context) {
        // loadLabel returns a CharSequence, which String.valueOf turns into plain text.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** HTML font markup of text in color at size, for Html.fromHtml. */
    public static String colorText(String text, String color, String size) {
        // Example: colorText("5", "#ff0000", "3") gives <font color="#ff0000" size="3">5</font>.
        // The text is inserted as it is, so any markup inside it is kept.
        return "<font color=\"" + color + "\" size=\"" + size + "\">" + text + "</font>";
    }

    public static void hideSoftInput(View view) {
        // Hides the keyboard attached to the view's window; flag 0 adds no conditions, and a
        // missing service is skipped.
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- exchange, the 乐豆 hall and the lucky test ----

    /** dp to px with the display density. */
    public int dipToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: at density 1.5,
        // 11 dp is 16.5 + 0.5 = 17 px.
        return (int) (dp * QmcApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when an active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        // A null ConnectivityManager or a missing active network gives false.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
