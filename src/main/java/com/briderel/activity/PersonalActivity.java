/*
 * Runs the personal center screen: user name and avatar, balances, coupon badge, level and
 * birthday icons, a scrolling marketing banner, a free-gift banner and an expandable function
 * list. onCreate builds the views, applies the cached function config and registers this activity
 * as a callback with seven services; onDestroy unregisters it from each of them. onResume resets
 * the balance fields to placeholders and sends the network queries again, with the logged-in
 * queries sent only when userUtils reports a login. Service callbacks filter on their request tag
 * and pass the result to a ResultHandler built on this activity, and errorCode_SUCCESS routes each
 * tag to the method that updates the views and the shellRW store.
 */
package com.briderel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.briderel.activity.common.login.FindBackPasswordActivity;
import com.briderel.activity.common.login.RegisterActivityPhoneNumber;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.setting.SettingActivity;
import com.briderel.activity.usercenter.BindUserInfoActivity;
import com.briderel.activity.usercenter.RechargeActivity;
import com.briderel.activity.usercenter.WithdrawMoneyActivity;
import com.briderel.activity.usercenter.account.PersonalCenterActivity;
import com.briderel.activity.FunctionAdapter;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonImgAndTextPopWindow;
import com.briderel.component.CommonImgPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.PersonalExpandListView;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.PersonalCenterProvider;
import com.briderel.contansts.SerializationFiles;
import com.briderel.controller.service.FreeLotteryGiftService;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.MyCouponService;
import com.briderel.controller.service.PersonalCenterConfigService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.UserCenterService;
import com.briderel.controller.service.UserConfigInfoService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserLevelBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.AnalyticsUtils;
import com.briderel.util.CutCircleImgUtils;
import com.briderel.util.DensityUtils;
import com.briderel.util.FileUtils2;
import com.briderel.util.JsonUtils;
import com.briderel.util.NetworkUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.SerializationUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;
import callback.FreeLotteryCallback;
import callback.MarketingCallback;
import callback.MyCouponCallback;
import callback.PersonalCenterCallback;
import callback.UserCenterCallback;
import callback.UserConfigCallback;
import com.briderel.data.db.DbHelper;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import imagecache.ImageCache;
import storage.ShellRW;
import toast.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Implements two ErrorCallback interfaces from different packages, handler.ErrorCallback and
 * callback.ErrorCallback, so both the result-handler success and error methods and the service
 * errorCallBack land here.
 */
public class PersonalActivity extends RoboActivity implements View.OnClickListener,
        ExpandableListView.OnGroupClickListener, handler.ErrorCallback,
        MarketingCallback, MyCouponCallback,
        PersonalCenterCallback, UserCenterCallback, UserConfigCallback,
        ErrorCallback, FreeLotteryCallback {

    /**
     * Kept as a field so analytics calls, dp conversion and popup setup can use the activity as a
     * Context.
     */
    private Context context = this;
    /**
     * Starts at 0, so 0 + 3000 is always in the past and the first back press only shows the exit
     * toast and records the time.
     */
    private long lastBackPressTime;
    /**
     * Filled by loadAlertMsg with the first stored alert whose location is "userCenter". It is
     * only ever assigned a match, so it keeps the last match even if a later stored list has none.
     */
    private AlertMsgBean alertMsg = null;

    /**
     * Built with this activity, which supplies getContext and the errorCode_SUCCESS and
     * errorCode_ERROR methods the handler results are routed to.
     */
    private ResultHandler resultHandler = new ResultHandler(this);

    /**
     * Request tag that marks coupon queries; errorCallBack skips the shared error handler for it
     * and errorCode_ERROR hides the bottom tip for it.
     */
    private String myCouponTag = "myCoupon";

    /**
     * Tag for the marketing banner request; errorCode_SUCCESS stores its result in lastBaseBean
     * and shows the announcement.
     */
    private String personCenterTag = "personCenter";

    /**
     * Only onMarketListResult checks this tag; requestMarketing sends personCenterTag instead.
     */
    private String noLoginTag = "noLogin";

    /**
     * Tag for the personal center config query; the result is saved to disk for every tag, but
     * only this tag is passed on to the result handler.
     */
    private String personalConfigTag = "personalConfig";

    /**
     * 优惠券类型标志
     */
    private String couponSign = "";
    /**
     * 提示框和客服热线共用
     */
    @Inject
    private CommonPopWindow commonPopWindow;

    /**
     * 客服热线
     */
    private String hotLine = "400-0011-500";
    /**
     * Lets requestHotLineOnTuesday query the hotline at most once per activity instance, and only
     * when the check runs on a Tuesday.
     */
    private boolean hotLineSent = true;
    /**
     * 功能分组点击统计的事件key
     */
    private String[] functionKeys = {"grzx_grxx", "grzx_jjzz", "grzx_xjjy", "grzx_jbjj", "grzx_wdssq", "grzx_zxkf", "grzx_kfrx"};
    /**
     * Group data for the function list, replaced by loadPersonalConfig; the adapter only sees a
     * new value after refreshFunctionAdapter.
     */
    private ArrayList<List<Map<String, Object>>> functionData = new ArrayList<List<Map<String, Object>>>();

    /**
     * Used only by errorCallBack, which gives it the current progress dialog and this activity
     * before each call.
     */
    @Inject
    protected QmcErrorHandler qmcErrorHandler;

    @Inject
    HttpCommonInterface httpCommonInterface;

    /**
     * Injected, then replaced by userUtils.getUserBean() in onCreate, onResume and startWithdraw,
     * so it can be null when no user is stored; code that reads getUserno() relies on a login
     * check or a null check made first.
     */
    @Inject
    private UserBean userBean;

    /**
     * Key-value store used with the sections "addInfo", "popInfoState" and "formatSetting"; values
     * written here, such as the transfer flag and hotline, are read back on later launches.
     */
    @Inject
    ShellRW shellRW;
    /**
     * Shows the coupon value as text when the server's display flag is anything other than "0";
     * couponNumText is used for the "0" case.
     */
    @InjectView(R.id.coupon_sign)
    private TextView couponSignText;
    @Inject
    private UserUtils userUtils;

    @Inject
    private PersonalCenterProvider personalCenterProvider;

    @Inject
    private PublicMethod publicMethod;

    @Inject
    private QmcSystemService qmcSystemService;

    @Inject
    private QmcActivityManager qmcActivityManager;

    @Inject
    private PersonalCenterConfigService personalCenterConfigService;

    @Inject
    private UserConfigInfoService userConfigInfoService;

    @Inject
    private MyCouponService myCouponService;

    @Inject
    private UserCenterService userCenterService;

    @Inject
    private FreeLotteryGiftService freeLotteryGiftService;

    private boolean pendingFlag = false;
    /**
     * Backs the expandable function list; it receives the hotline number, the group data and the
     * parsed feature list, and decides in onGroupClick whether extra groups open.
     */
    @Inject
    private FunctionAdapter functionAdapter;
    @Inject
    private MarketingService marketingService;
    /**
     * Birthday icon, shown only when the level response flags a birthday and hidden when the user
     * is logged out.
     */
    @InjectView(R.id.userTopImage)
    private ImageView userTopImage;

    /**
     * Tag for the account query; its success triggers the free-gift query, so the gift banner
     * never appears before account data arrives.
     */
    private String userInfoRequestTag = "PersonalActivityUserInfo";
    /**
     * Holds the last successful marketing result; while it is non-null, refreshUi does not request
     * the banner again, so after one success it is fetched only once per activity instance.
     */
    private BaseBean lastBaseBean;
    /**
     * Opened by requestUserInfo and dismissed in handleUserAccount and onDestroy; errorCallBack
     * also passes it to the error handler.
     */
    private ProgressDialog progressDialog;

    /**
     * Round avatar view; it shows the cached head picture only when a file exists and the account
     * still has a headpic value, and the default portrait in every other case.
     */
    @InjectView(R.id.user_head_image)
    private CutCircleImgUtils userHeadImage;

    @InjectView(R.id.userName)
    private TextView userNameText;
    @InjectView(R.id.personal_rank)
    private ImageView rankImage;
    @InjectView(R.id.enter_personal_info)
    private ImageView enterInfoImage;
    @InjectView(R.id.text_blank)
    private TextView blankText;
    @InjectView(R.id.lottery_gift_layout)
    private RelativeLayout lotteryGiftLayout;
    @InjectView(R.id.lottery_gift_tips)
    private TextView lotteryGiftTips;
    @InjectView(R.id.receiveFreeLotteryBtn)
    private Button receiveFreeLotteryButton;
    @InjectView(R.id.cancelButton)
    private ImageView cancelImage;
    /**
     * New-user task icon; clicking it opens the task page, and handleUserLevel shows it only when
     * the response flag is "1".
     */
    @InjectView(R.id.newUserTask)
    private ImageView newUserTaskImage;
    @InjectView(R.id.view_top)
    private View topView;
    @InjectView(R.id.container_username)
    private RelativeLayout usernameContainer;
    /**
     * Last level value from handleUserLevel; values "0" to "7" select a badge drawable.
     */
    private String userLevel;
    /**
     * Feature list string from the latest successful config response; errorCode_SUCCESS applies it
     * to the adapter, or falls back to the default groups when it is empty.
     */
    private String qmFeature;
    /**
     * Layout for the single ledou balance, shown when the transfer flag is "2";
     * transferBeforeLayout, with the four separate balances, is shown otherwise.
     */
    @InjectView(R.id.ledouLayout)
    private LinearLayout ledouLayout;
    @InjectView(R.id.ledou_balance)
    private TextView ledouBalanceText;
    @InjectView(R.id.ledouBalanceLayuot)
    private LinearLayout ledouBalanceLayout;
    @InjectView(R.id.otherBalanceLayout)
    private LinearLayout otherBalanceLayout;
    @InjectView(R.id.transferBeforeLayout)
    private LinearLayout transferBeforeLayout;
    @InjectView(R.id.ledouBalanceTopLine)
    private View ledouBalanceTopLine;
    @InjectView(R.id.ledou_balance_bottom_line)
    private View ledouBalanceBottomLine;
    @InjectView(R.id.text_account_ledou_money)
    private TextView ledouMoneyText;
    @InjectView(R.id.container_recharge)
    private LinearLayout rechargeContainer;
    @InjectView(R.id.container)
    RelativeLayout container;
    @InjectView(R.id.text_account_cash_money)
    private TextView cashMoneyText;
    @InjectView(R.id.text_account_points_money)
    private TextView pointsMoneyText;
    @InjectView(R.id.textExchangeCashMoney)
    private TextView exchangeCashText;
    /**
     * Relative avatar folder for the current user, e.g. user number 123 gives "/userheadpic/123/";
     * FileUtils2 resolves it to headPicDir.
     */
    private String headPicPath;
    /**
     * Bitmap taken from ImageCache for the avatar; resetBalanceViews recycles it on each refresh
     * before it is loaded again.
     */
    private Bitmap headBitmap;
    /**
     * Absolute avatar folder resolved in updateUserInfoViews; handleUserAccount reads it to delete
     * the cached picture when the account no longer has a headpic.
     */
    private String headPicDir;

    @InjectView(R.id.btn_recharge)
    private RelativeLayout rechargeButton;
    @InjectView(R.id.btn_withdrawals)
    private RelativeLayout withdrawalsButton;

    /**
     * Scrolling banner filled from the marketing response by publicMethod.showMarketMessage.
     */
    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageText;
    /**
     * Holds the banner; shown on marketing success and hidden when the coupon query fails.
     */
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;

    @InjectView(R.id.coupon_num)
    private TextView couponNumText;
    /**
     * Group positions here match functionKeys in trackGroupClick and the expandGroup calls in
     * initViews and onGroupClick.
     */
    @InjectView(R.id.personal_center_function_list)
    private PersonalExpandListView functionList;
    @InjectView(R.id.personInfoBtn)
    private LinearLayout personInfoButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.couponLayout)
    private RelativeLayout couponLayout;
    @InjectView(R.id.btn_coupon)
    private RelativeLayout couponButton;
    /**
     * Together with commonPopWindow and commonImgPopWindow, these three windows show the server
     * alert types "0", "1" and "2", and all three are closed together by the back key.
     */
    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
    @Inject
    private CommonImgPopWindow commonImgPopWindow;
    @Inject
    private DbHelper dbhelper;

    /**
     * 个人中心初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below depends on the base class: RoboActivity performs field injection in
        // super.onCreate, so the injected services are ready only after this call.
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // RoboGuice fills the @InjectView fields when the content view is set, so initViews can
        // only run after this line.
        setContentView(R.layout.personal);

        // Runs outside the try block, so a failure in view setup ends onCreate with an exception
        // instead of being printed.
        initViews();
        // Any exception below is printed and skips the remaining steps, including later callback
        // registrations.
        try{
            loadLocalConfig();

            // Reloads the stored user so the avatar path belongs to whoever is logged in now and
            // not to the injected instance.
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                headPicPath = "/userheadpic/" + userBean.getUserno().toString() + "/";
            }

            // Registered with the activity manager so that a double back press, through exitAll,
            // can close this screen together with the others.
            qmcActivityManager.addActivity(this);

            // Each register call here has a matching unregister in onDestroy; without them none of
            // the service results would reach this activity.
            marketingService.registerMarketingCallback(this);
            personalCenterConfigService.registerPersonalCenterCallback(this);
            userCenterService.registerUserCenterCallback(this);
            userCenterService.registerErrorCallback(this);
            userConfigInfoService.registerUserConfigCallback(this);

            freeLotteryGiftService.registerFreeLotteryCallback(this);
            freeLotteryGiftService.registerErrorCallback(this);
            myCouponService.registerMyCouponCallback(this);
            myCouponService.registerErrorCallback(this);

            // Handles the case where the screen was launched from a customer-service notification.
            handleNotifyIntent();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prefers the serialized config file over the older shellRW key: if the file exists, the key
     * is deleted; if not, the key's value is used. The default groups are applied first and the
     * feature list second, so the features always refine a fresh group set.
     */
    private void loadLocalConfig() {
        try {
            String personalConfig = "";
            // Same path that onPersonalConfigResult writes, so a config saved on one launch is
            // shown right away on the next one.
            Object obj = SerializationUtils.readObject(getFilesDir().toString() + "/serialization/" + SerializationFiles.personalConfigFile);
            if (obj != null) {
                personalConfig = (String) obj;
                if (shellRW.contains("addInfo", "personalCenterConfig")) {
                    shellRW.remove("addInfo", "personalCenterConfig");
                }
            } else if (shellRW.contains("addInfo", "personalCenterConfig")) {
                personalConfig = shellRW.getString("addInfo", "personalCenterConfig", "");
            }
            // Loads the groups before the adapter is refreshed, since refreshFunctionAdapter
            // passes functionData as it stands.
            loadPersonalConfig();
            refreshFunctionAdapter();

            // When neither source has a value, the adapter keeps just the default groups.
            if (!TextUtils.isEmpty(personalConfig)) {
                showFunctionList(personalConfig);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adjustTopLayout() {
        RelativeLayout.LayoutParams usernameLayoutParams = (RelativeLayout.LayoutParams) usernameContainer.getLayoutParams();
        usernameLayoutParams.height = DensityUtils.dp2px(191.0F, context);
        usernameContainer.setLayoutParams(usernameLayoutParams);
    }

    /**
     * Replaces the group list with the provider's default; the adapter is not updated until
     * refreshFunctionAdapter runs.
     */
    public void loadPersonalConfig() {
        functionData = personalCenterProvider.getGroups();
    }

    /**
     * 页面功能显示
     */
    private void showFunctionList(String personalConfig) {
        try {
            // The config string is turned into a feature list by the provider; if parsing throws,
            // the error is printed and the adapter keeps its previous features.
            List<Map<String, Object>> functionList = personalCenterProvider.parseFeatureList(personalConfig);

            functionAdapter.setFeatureList(functionList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新功能界面
     */
    public void refreshFunctionAdapter() {
        // Passes the current groups along with the helpers the adapter uses for its item actions.
        functionAdapter.setData(context, functionData, publicMethod, userUtils);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Without setIntent, getIntent would still return the first launch intent and a new
        // customer-service notification would be missed.
        setIntent(intent);
        handleNotifyIntent();
    }

    /**
     * Sets the persistent "isRecharge" flag once either the cash or the exchange balance shown is
     * non-zero, e.g. "0.00" and "12.50" sets it. Texts such as "--" make Double.valueOf throw; the
     * exception is printed and the flag is left unchanged. Nothing here resets the flag to false.
     */
    private void recordRechargeFlag(){
        try {
            // Returns early in effect once the flag is stored as true, so the balances are not
            // parsed again.
            Boolean  isRecharge = shellRW.getBoolean("addInfo", "isRecharge", false);
            if (!isRecharge) {
                Double  cashMoney = Double.valueOf(cashMoneyText.getText().toString());
                Double  exchangeCashMoney = Double.valueOf(exchangeCashText.getText().toString());

                if (cashMoney != 0.0 || exchangeCashMoney != 0.0) {
                    shellRW.putBoolean("addInfo", "isRecharge", true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 刷新页面内容
     */
    private void refreshUi() {
        // Clears the balances to placeholders before drawing the user info, so old values never
        // show while the account query is still pending.
        resetBalanceViews();
        updateUserInfoViews();
        // Requests the banner only until one marketing request has succeeded.
        if (lastBaseBean == null) {
            requestMarketing();
        }
    }

    /**
     * Uses the transfer flag stored by handleUserAccount on an earlier run, so the correct balance
     * layout appears before the account query returns.
     */
    private void resetBalanceViews() {
        // A value of "2" selects the ledou layout; any other value, including the empty default,
        // selects the older four-balance layout.
        String flag = shellRW.getString("addInfo", "Transfer", "");
        if ("2".equals(flag)) {
            transferBeforeLayout.setVisibility(View.GONE);
            ledouLayout.setVisibility(View.VISIBLE);
        } else {
            ledouLayout.setVisibility(View.GONE);
            transferBeforeLayout.setVisibility(View.VISIBLE);
        }
        // "--" marks a balance not yet loaded; updateBalanceViews overwrites it, and
        // recordRechargeFlag cannot parse it.
        cashMoneyText.setText("--");
        pointsMoneyText.setText("--");
        exchangeCashText.setText("--");
        ledouMoneyText.setText("--");
        ledouBalanceText.setText("--");
        couponNumText.setVisibility(View.GONE);
        couponSignText.setVisibility(View.GONE);
        // The rank badge is hidden for guests; for logged-in users it stays as it was until
        // handleUserLevel sets it.
        if (!userUtils.isLogin()) {
            rankImage.setVisibility(View.GONE);
        } else {
            // Rebuilt on each refresh because a different user may have logged in since onCreate.
            headPicPath = "/userheadpic/" + userBean.getUserno().toString() + "/";
        }
        // The bitmap is recycled here, and updateUserInfoViews, which refreshUi calls next, reads
        // a new one from the cache.
        if (headBitmap != null) {
            headBitmap.recycle();
        }
    }

    /**
     * Marketing request for this screen; its result returns through onMarketingResult with
     * personCenterTag.
     */
    private void requestMarketing() {
        marketingService.requestMarketMessage(personCenterTag, "1");
    }

    /**
     * Reads userBean without a null check, so it is only called after a login check.
     */
    private void requestCouponInfo() {
        myCouponService.queryCoupons(myCouponTag, userBean.getUserno());
    }

    /**
     * For guests, the name text becomes a clickable login link. For users, the nickname is
     * preferred over the account name, and the avatar comes from the first file in the user's
     * avatar folder.
     */
    private void updateUserInfoViews() {
        if (!userUtils.isLogin()) {
            // Only this branch adds the click listener; the logged-in branch turns clickability
            // off, so the login link works only for guests.
            userNameText.setText("登录/注册");
            userNameText.setOnClickListener(this);
            userHeadImage.setImageResource(R.drawable.head_portrait);
        } else {
            if (userBean != null) {
                userNameText.setClickable(false);
                // Assumes getUserAccountBean() is non-null; an exception here stops the rest of
                // this method.
                if (TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
                    userNameText.setText(userBean.getUserName());
                } else {
                    userNameText.setText(userBean.getUserAccountBean().getNickName());
                }
                // headPicPath stays null when no user was loaded in onCreate and refreshUi has not
                // yet rebuilt it for a logged-in user; in that case the avatar is not changed.
                if (headPicPath != null) {
                    headPicDir = FileUtils2.getFilePath(this, headPicPath);
                    String[] children = FileUtils2.listFileNames(headPicDir);
                    // Only the first file in the folder is used; each user folder is assumed to
                    // hold one picture.
                    if (children != null && children.length > 0) {
                        headBitmap = ImageCache.getInstance().getBitmap(headPicDir + children[0]);
                    }
                    try {
                        // All three conditions must hold; if the account's headpic is empty, a
                        // cached file is still ignored and the default portrait shows.
                        if (headBitmap != null && children != null && children.length > 0 && !TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                            userHeadImage.setImageBitmap(headBitmap);
                        } else {
                            userHeadImage.setImageResource(R.drawable.head_portrait);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Reads the stored hotline, sets up the list and expands the groups for the current login
     * state, then connects the click listeners.
     */
    private void initViews() {
        // The value saved by handleHotLine is used on later launches; the built-in number applies
        // until one has been stored.
        hotLine = shellRW.getString("addInfo",
                "serviceHotLine", "400-0011-500");
        // Passing null removes the default group arrow of ExpandableListView.
        functionList.setGroupIndicator(null);
        functionAdapter.setHotLine(hotLine);
        functionList.setAdapter(functionAdapter);
        // Groups 3 and 4 open for guests; groups 0, 1 and 4 open for logged-in users. This is
        // based on the login state when the screen is created.
        if (!userUtils.isLogin()) {
            functionList.expandGroup(3);
        } else {
            functionList.expandGroup(0);
            functionList.expandGroup(1);
        }
        // Group 4 is expanded in both cases.
        functionList.expandGroup(4);
        bindClickListeners();
    }

    private void bindClickListeners() {
        rechargeButton.setOnClickListener(this);
        withdrawalsButton.setOnClickListener(this);
        personInfoButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        functionList.setOnGroupClickListener(this);
        couponLayout.setOnClickListener(this);
        couponButton.setOnClickListener(this);
        rankImage.setOnClickListener(this);
        enterInfoImage.setOnClickListener(this);
        blankText.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);
        receiveFreeLotteryButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
        newUserTaskImage.setOnClickListener(this);
        ledouBalanceLayout.setOnClickListener(this);
        otherBalanceLayout.setOnClickListener(this);
    }

    /**
     * The flag is cleared before the user check, so even with no user loaded, no second query is
     * made for this instance.
     */
    private void requestHotLineOnTuesday() {
        if (isTuesday() && hotLineSent) {
            // Turned off before the query is sent, so onResume calls on the same Tuesday do not
            // send it again.
            hotLineSent = false;
            if (userBean != null) {
                userConfigInfoService.queryHotLine(userBean.getUserno(), "hotLineRequest");
            }
        }
    }

    /**
     * Shows a progress dialog and requests the account; handleUserAccount closes the dialog on
     * success and errorCallBack passes it to the error handler on failure.
     */
    private void requestUserInfo() {
        if (userBean != null) {
            // The returned dialog is kept in the field so that the success path, the error handler
            // and onDestroy can each dismiss it.
            progressDialog = publicMethod.showProgressDialog(this);
            userCenterService.queryUserInfo(userBean.getUserno(), userInfoRequestTag);
        }
    }

    /**
     * Fills the balance views from the account. With transfer flag "2", only the ledou balance
     * shows and the recharge row is hidden; otherwise all four balances show. An empty value shows
     * as "0.00". Any exception, such as a non-numeric amount in formatMoney, stops the updates
     * that follow it.
     */
    private void updateBalanceViews() {
        try {
            if (userBean != null) {
                // The flag in the account just received overrides the stored one that
                // resetBalanceViews used.
                if ("2".equals(userBean.getUserAccountBean().getTransferFlag())) {
                    transferBeforeLayout.setVisibility(View.GONE);
                    rechargeContainer.setVisibility(View.GONE);
                    ledouLayout.setVisibility(View.VISIBLE);

                    // Adds the one-time ledou guide overlay; each later successful account query
                    // skips it.
                    showLedouGuide();

                    // Shown as received, without the ten-thousand formatting used for the same
                    // value in the other layout.
                    if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHappyBeanBalance())) {
                        ledouBalanceText.setText(userBean.getUserAccountBean().getHappyBeanBalance());
                    } else {
                        ledouBalanceText.setText("0.00");

                    }
                } else {
                    transferBeforeLayout.setVisibility(View.VISIBLE);
                    rechargeContainer.setVisibility(View.VISIBLE);
                    ledouLayout.setVisibility(View.GONE);


                    // Cash and exchange balances are shown unformatted, while points and ledou go
                    // through formatMoney.
                    if (!TextUtils.isEmpty(userBean.getUserAccountBean().getDrawBalance())) {
                        cashMoneyText.setText(userBean.getUserAccountBean().getDrawBalance());
                    } else {
                        cashMoneyText.setText("0.00");
                    }

                    if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNoDrawBalance())) {
                        exchangeCashText.setText(userBean.getUserAccountBean().getNoDrawBalance());
                    } else {
                        exchangeCashText.setText("0.00");
                    }

                    if (!TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance())) {
                        // formatMoney throws for text that is not a number; the outer catch then
                        // skips the remaining updates.
                        pointsMoneyText.setText(formatMoney(userBean.getUserAccountBean().getGoldBalance()));
                    } else {
                        pointsMoneyText.setText("0.00");
                    }

                    if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHappyBeanBalance())) {
                        ledouMoneyText.setText(formatMoney(userBean.getUserAccountBean().getHappyBeanBalance()));
                    } else {
                        ledouMoneyText.setText("0.00");
                    }
                    // Runs after the cash and exchange texts are set, so it parses the new values
                    // and not the "--" placeholders.
                    recordRechargeFlag();
                }
                // Redraws the name and avatar from the account that was just saved.
                updateUserInfoViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    /**
     * Reloads the stored user and, when the bank details are incomplete, opens the binding screen
     * with isWithdraw set instead of the withdraw screen. If no account data is stored, nothing
     * opens.
     */
    private void startWithdraw() {
        // Takes the freshest stored copy, which handleUserAccount saves after each account query.
        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            //银行卡等用户信息不完整时先去绑定
            if (isBankInfoIncomplete(userBean)) {
                // A toast explains the redirect before the binding screen opens.
                ToastUtils.showToastById(this, R.string.bind_bank_first);
                Intent intent = new Intent(this, BindUserInfoActivity.class);
                // Tells the binding screen that the request came from a withdrawal.
                intent.putExtra("isWithdraw", true);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, WithdrawMoneyActivity.class));
            }
        }
    }

    /**
     * True when any of bank name, bank number, name or certificate id is null or empty. For
     * example, a complete bank name and number with certId "" still returns true.
     */
    private boolean isBankInfoIncomplete(UserBean userBean) {
        return userBean.getUserAccountBean().getBankName() == null
                || "".equals(userBean.getUserAccountBean().getBankName())
                || userBean.getUserAccountBean().getBankNo() == null
                || "".equals(userBean.getUserAccountBean().getBankNo())
                || userBean.getUserAccountBean().getName() == null
                || "".equals(userBean.getUserAccountBean().getName())
                || userBean.getUserAccountBean().getCertId() == null
                || "".equals(userBean.getUserAccountBean().getCertId());
    }

    private void openPersonalCenter() {
        startActivity(new Intent(this, PersonalCenterActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * Clicks that need a login open the login screen for guests; the others act directly. Most
     * branches also send an analytics event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingBtn:
                openSettings();
                AnalyticsUtils.trackEvent(context, "grzx_xtsz");
                break;
            // Closing the gift banner hides it and still reports choice "1" to the server; errors
            // for "cancelRequest" are kept silent in errorCallBack.
            case R.id.cancelButton:
                showLotteryGift(false);
                // A successful cancel has no branch in errorCode_SUCCESS, so the user sees no
                // message.
                requestReceive("1", "cancelRequest");
                break;
            case R.id.couponLayout:
                openCoupon();
                AnalyticsUtils.trackEvent(context, "grzx_yhq");
                break;
            // The name text and the login button lead to the same login path, which sets the
            // format-setting flag first.
            case R.id.userName:
            case R.id.btn_login:
                openLogin();
                break;
            case R.id.btn_register:
                openRegister();
                break;
            case R.id.textFindBackPssword:
                openFindPassword();
                break;
            // These four views share one action: open the login screen for guests and the account
            // screen for users.
            case R.id.user_head_image:
            case R.id.text_blank:
            case R.id.enter_personal_info:
            case R.id.personInfoBtn:
                if (!userUtils.isLogin()) {
                    openLogin();
                } else {
                    openPersonalCenter();
                    AnalyticsUtils.trackEvent(context, "grzx_yhsj");
                }
                break;
            // Opens the level system page in the web detail screen, whether or not the user is
            // logged in.
            case R.id.personal_rank:
                Intent userGradeIntent = new Intent(context, ActionDetailActivity.class);
                userGradeIntent.putExtra("linkUrl", AppConfig.yhtxMainUrl);
                context.startActivity(userGradeIntent);
                ActionTracker.onEvent(context,
                        "Yh_tixi");
                break;
            case R.id.newUserTask:
                openNewUserTask();
                break;
            // The ledou page needs a login; guests are sent straight to the login screen without
            // the flag that openLogin sets.
            case R.id.ledouBalanceLayuot:
                if (userUtils.isLogin()) {
                    openLedouPage();
                } else {
                    startActivity(new Intent(this, UserLoginActivity.class));
                }
                break;
            case R.id.otherBalanceLayout:
                openOtherBalance();
                break;
            // If the guide popup appears, the break leaves the switch, so recharge does not open
            // on that click. If showing the guide throws, recharge still opens.
            case R.id.btn_recharge:
                try {
                    // The key "recharge" selects which guide the helper may show.
                    boolean isPopFlag = publicMethod.showGuidePopWindow(this, container, commonPopWindow,
                            commonImgAndTextPopWindow, commonImgPopWindow, shellRW, "recharge");
                    if (isPopFlag) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no guide popup appeared or the guide call threw.
                startRecharge();

                AnalyticsUtils.trackEvent(context, "grzx_cz");
                break;
            // Withdrawal needs a login; startWithdraw then checks the bank details.
            case R.id.btn_withdrawals:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    startWithdraw();
                    AnalyticsUtils.trackEvent(context, "grzx_tk");
                }
                break;
            case R.id.btn_coupon:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    openCoupon();
                    AnalyticsUtils.trackEvent(context, "grzx_yhq");
                }
                break;
            // Claiming uses choice "2" with "receiveRequest"; its success shows a toast from
            // errorCode_SUCCESS.
            case R.id.receiveFreeLotteryBtn:
                showLotteryGift(false);
                requestReceive("2", "receiveRequest");
                break;
            default:
                break;
        }
    }

    /**
     * 打开其他余额
     */
    private void openOtherBalance() {
        // Checks userBean rather than userUtils.isLogin(), so a stored user bean is enough to open
        // the other-balance screen.
        if (userBean != null) {
            startActivity(new Intent(this, PersonalOtherBalanceActivity.class));
        } else {
            ToastUtils.showTextToast(this, "请先登录");
        }

    }


    /**
     * Builds the ledou page URL from the configured base plus channel, app version and product
     * name as query parameters, and opens it in the web detail screen.
     */
    private void openLedouPage() {
        String url = AppConfig.getJinDouUrl + "&channel=" + shellRW.getString("addInfo", "channel", "") +
                "&version=" + AppConfig.appVersion + "&productName=" + PublicMethod.getProductName(this);
        Intent jinDouIntent = new Intent(this, ActionDetailActivity.class);
        jinDouIntent.putExtra("linkUrl", url);

        startActivity(jinDouIntent);
    }

    private void openNewUserTask() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.newPeopleTaskUrl);
        startActivity(intent);
    }

    /**
     * The tip is four HTML fragments joined and passed to Html.fromHtml; the two game names use
     * color #ff5000 at 30px and the other words #704c27 at 28px.
     */
    private void showLotteryGift(boolean isShow) {
        if (isShow) {
            String normalTips = PublicMethod.colorText("免费赠送您1注", "#704c27", "28px");
            String ssqTips = PublicMethod.colorText("双色球", "#ff5000", "30px");
            String normalTips2 = PublicMethod.colorText("或", "#704c27", "28px");
            String dltTips = PublicMethod.colorText("大乐透", "#ff5000", "30px");
            // Html.fromHtml renders the color and size markup that colorText builds.
            lotteryGiftTips.setText(Html.fromHtml(normalTips + ssqTips + normalTips2 + dltTips));
            lotteryGiftLayout.setVisibility(View.VISIBLE);
        } else {
            lotteryGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏生日图标和新人任务
     */
    private void hideBirthdayAndNewUser() {
        // Used for guests, so icons from an earlier logged-in session do not stay on the screen.
        userTopImage.setVisibility(View.GONE);
        newUserTaskImage.setVisibility(View.GONE);
    }

    /**
     * Reads "num" and "display" from the result. With display "0", a count such as "3" shows in
     * the badge, and "0" or empty hides it. With any other display value, num goes into the sign
     * text instead. couponSign is also stored for openCoupon.
     */
    private void updateCouponCount(ReturnBean returnBean) {
        String res = returnBean.getResult();
        // Read before the try, so a malformed result throws into the caller, errorCode_SUCCESS,
        // which prints it.
        String couponCount = JsonUtils.getJsonValue("num", res);
        // The display flag is kept in a field because openCoupon passes it to the coupon page.
        couponSign = JsonUtils.getJsonValue("display", res);
        try {
            // Only display "0" uses the numeric badge; every other value, including null, goes to
            // the sign text.
            if ("0".equals(couponSign)) {
                couponSignText.setVisibility(View.GONE);
                // A count of "0" hides the badge rather than showing zero.
                if (!TextUtils.isEmpty(couponCount) && !"0".equals(couponCount)) {
                    couponNumText.setVisibility(View.VISIBLE);
                    couponNumText.setText(couponCount);
                } else {
                    couponNumText.setVisibility(View.GONE);
                }

            } else {
                // In this mode the sign text shows the num value and the numeric badge stays
                // hidden.
                couponNumText.setVisibility(View.GONE);
                couponSignText.setVisibility(View.VISIBLE);
                couponSignText.setText(couponCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only when the coupon query fails.
     */
    private void hideBottomTip() {
        bottomTipLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the coupon page in the web detail screen with a title and the current display flag.
     */
    private void openCoupon() {
        Intent couponIntent = new Intent(this, ActionDetailActivity.class);
        couponIntent.putExtra("linkUrl", AppConfig.youHuiUrl);
        couponIntent.putExtra("actionTitle", "我的优惠券");
        // The flag is "" until a coupon result has arrived.
        couponIntent.putExtra("couponSign", couponSign);
        startActivity(couponIntent);
        ActionTracker.onEvent(this,
                "My_c");
    }

    /**
     * The user center service delivers account data here; the result handler passes it on, and
     * with userInfoRequestTag it reaches handleUserAccount.
     */
    @Override
    public void updatePersonalInfo(ReturnBean userBean, String returnTag) {
        resultHandler.handleResult(userBean, returnTag, "single");
    }

    /**
     * Parses the account, saves it into the stored user together with the transfer flag, and
     * updates the avatar: it loads the server picture when headpic is set, or deletes the cached
     * file and shows the default. It then redraws the balances and closes the progress dialog.
     */
    private void handleUserAccount(ReturnBean returnBean) {

        // If parsing returns null, the next lines throw, and the dialog stays open until
        // errorCode_SUCCESS prints the error or onDestroy dismisses it.
        UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        //设置划转标志
        shellRW.putString("addInfo", "Transfer", userAccountBean.getTransferFlag());
        // Persisted so that startWithdraw, which reloads from userUtils, sees the new bank
        // details.
        userUtils.saveUserBean(userBean);

        try {
            // A non-empty headpic hands the download and display to qmcSystemService, which gets
            // the relative headPicPath.
            if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                qmcSystemService.loadHeadImage(userHeadImage, headPicPath, userBean.getUserAccountBean().getHeadpic(), context);
            } else {
                // headPicDir is whatever the last updateUserInfoViews call set; it belongs to the
                // user who was shown then.
                String[] children = FileUtils2.listFileNames(headPicDir);
                if (children != null && children.length > 0) {
                    FileUtils2.deleteFile(headPicDir + children[0]);
                }
                // The default portrait replaces the deleted cached picture.
                userHeadImage.setImageResource(R.drawable.head_portrait);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the account is stored, since updateBalanceViews reads it back through
        // userBean.
        updateBalanceViews();
        // The dialog is closed only after the views are updated, so the user does not see stale
        // balances.
        publicMethod.dismissProgressDialog(progressDialog);
    }

    /**
     * Stores the server's hotline number and VIP flag; the number is used by callHotLine and by
     * the adapter, and the VIP flag changes the analytics key in trackGroupClick.
     */
    private void handleHotLine(ReturnBean returnBean) {
        hotLine = JsonUtils.getJsonValue("customPhone", returnBean.getResult());
        String isVip = JsonUtils.getJsonValue("isVip", returnBean.getResult());
        // Saved so that initViews on the next launch starts with this number.
        shellRW.putString("addInfo", "serviceHotLine", hotLine);
        shellRW.putString("addInfo", "isVip", isVip);
        functionAdapter.setHotLine(hotLine);
    }

    /**
     * Saves the service-hours string for callHotLine; a missing value keeps the previous file.
     */
    private void saveTimeSet(ReturnBean returnBean) {
        String timeSetString = JsonUtils.getJsonValue("value", returnBean.getResult());
        // A null value leaves the previous timeSet.bin in place.
        if (timeSetString != null) {
            SerializationUtils.saveObject(timeSetString, getFilesDir().toString() + "/serialization/", "timeSet.bin");
        }
    }

    /**
     * Two presses within 3000 ms exit the app: a first press at 10,000 ms followed by one at
     * 12,500 ms exits, because 13,000 > 12,500, while one at 13,500 ms shows the toast again. An
     * open popup is closed first and that press does not start the timer.
     */
    @Override
    public void onBackPressed() {
        try {
            // lastBackPressTime is only updated on the toast path, so a press that closes a popup
            // never counts toward the double press.
            if (lastBackPressTime + 3000L > System.currentTimeMillis()) {
                // 如果当前系统时间3秒内 再次按下返回键，则退出。
                qmcActivityManager.exitAll();
                // exitAll runs before the default back handling, so the other registered screens
                // close along with this one.
                super.onBackPressed();
            } else {
                try {
                    //执行关闭全部的弹出框
                    if (hasPopupShowing()) {
                        // All three windows are dismissed, even though usually only one is open.
                        commonPopWindow.dismiss();
                        commonImgPopWindow.dismiss();
                        commonImgAndTextPopWindow.dismiss();
                        // Marks the user center alert as handled; onWindowFocusChanged only shows
                        // the alert while this state is "0".
                        shellRW.putString("popInfoState", "userCenterMsgState", "1");
                        // Returns before the toast and the timestamp, so the next press starts a
                        // fresh double-press sequence.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast tells the user that another press within three seconds will exit.
                ToastUtils.showToastById(this, R.string.exit_app);
                // Recorded only on this path, so closing a popup does not arm the double press.
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On error code "0000", saves the qmFeature string to the file loadLocalConfig reads on the
     * next launch. Only a result with personalConfigTag goes on to errorCode_SUCCESS, which
     * applies it now.
     */
    @Override
    public void onPersonalConfigResult(ReturnBean returnBean, String requestTag) {
        try{
            // Any other code leaves both the file and the list unchanged.
            if ("0000".equals(returnBean.getErrorCode())) {
                qmFeature = JsonUtils.getJsonValue("qmFeature", returnBean.getResult());
                // The file is written before the tag check, so a result with any tag still updates
                // the cached config.
                SerializationUtils.saveObject(qmFeature, getFilesDir().toString() + "/serialization/", SerializationFiles.personalConfigFile);
                // Only this screen's own request tag goes on to update the visible list.
                if (personalConfigTag.equals(requestTag)) {
                    resultHandler.handleResult(returnBean, requestTag, "single");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the user and redraws the views each time the screen comes back. Logged-in users get
     * the account, hotline, coupon, nickname and level queries; guests get the gift and icon views
     * hidden. The config query runs in both cases.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Picks up a login or logout that happened on another screen.
            userBean = userUtils.getUserBean();
            // refreshUi runs before the queries so that placeholders show while they are pending.
            refreshUi();
            // The queries below read userBean.getUserno() and depend on this check.
            if (userUtils.isLogin()) {
                requestUserInfo();
                requestHotLineOnTuesday();
                requestCouponInfo();
                requestNickname();
                requestUserLevel();
            } else {
                // Guests must not see the free-gift banner, which needs a user number to claim.
                showLotteryGift(false);
                hideBirthdayAndNewUser();
            }
            // Guests query the config with an empty user number.
            if (userBean == null) {
                personalCenterConfigService.queryPersonalConfig(personalConfigTag, "");
            } else {
                personalCenterConfigService.queryPersonalConfig(personalConfigTag, userBean.getUserno());
            }
            // Clears the flag that openLogin sets before starting the login screen.
            shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);
            MobclickAgent.onResume(this);
            AnalyticsUtils.onPageResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        AnalyticsUtils.onPagePause(this);
    }

    /**
     * Tracks the click, lets the adapter decide whether groups 3 and 4 also open, and returns
     * false so the list still expands or collapses the group that was clicked.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Tracking happens outside the try block, so an exception from it is not caught here.
        trackGroupClick(groupPosition);
        // Both flags are read before the try, so an adapter failure here also escapes the handler.
        boolean expandAfterGroupTwo = functionAdapter.shouldExpandAfterGroupTwo();
        boolean expandAfterGroupThree = functionAdapter.shouldExpandAfterGroupThree();
        try {
            // Clicking group 2 can open groups 3 and 4 together; clicking group 3 can only add
            // group 4.
            if (groupPosition == 2 && expandAfterGroupTwo) {
                functionList.expandGroup(3);
                functionList.expandGroup(4);
            } else if (groupPosition == 3 && expandAfterGroupThree) {
                functionList.expandGroup(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False keeps the default expand or collapse behavior of ExpandableListView.
        return false;
    }

    /**
     * Group 6 uses a VIP or a normal hotline event key depending on the stored isVip flag. Other
     * positions index functionKeys directly, so the list must have at most seven groups for those
     * lookups to stay in range.
     */
    private void trackGroupClick(int groupPosition) {
        // functionKeys also ends with "grzx_kfrx", but position 6 is handled here so that VIP
        // users get "grzx_viprx".
        if (groupPosition == 6) {
            if ("1".equals(shellRW.getString(
                    "addInfo", "isVip", ""))) {
                AnalyticsUtils.trackEvent(this, "grzx_viprx");
            } else {
                AnalyticsUtils.trackEvent(this, "grzx_kfrx");
            }
        } else {
            // Positions 0 to 5 map to the first six keys.
            AnalyticsUtils.trackEvent(this, functionKeys[groupPosition]);
        }
    }

    /**
     * The service-hours string has the form "<closed window>/<message>" and is read from
     * timeSet.bin, then from the older shellRW key, then from the built-in default. The dialer
     * opens outside the closed window; inside it a notice shows. Either way, a new time-set query
     * is sent for the next call.
     */
    public void callHotLine() {
        try {
            String timeString = "";
            // The file written by saveTimeSet takes priority over the older shellRW key.
            Object obj = SerializationUtils.readObject((getFilesDir()).toString() + "/serialization/timeSet.bin");
            if (obj != null) {
                timeString =(String) obj;
                // When the file exists, the older key is removed so the two sources cannot
                // disagree later.
                if (shellRW.contains("addInfo", "timeSet")) {
                    shellRW.remove("addInfo", "timeSet");
                }
            } else if (shellRW.contains("addInfo", "timeSet")) {
                // Used only when the file is missing and the older key exists.
                timeString = shellRW.getString("addInfo", "timeSet", "00:00-08:00/客服工作时间为：8:00-24:00");
            } else {
                // The built-in default gives the window "00:00-08:00" and a message after the
                // slash.
                timeString = ("00:00-08:00/客服工作时间为：8:00-24:00");
            }
            // A string without "/" gives a single element, and the window check still uses element
            // 0.
            String timeSet[] = timeString.split("/");
            // timeSet[0] is the closed window, e.g. "00:00-08:00"; the dialer only opens when the
            // current time is outside it.
            if (isWithinServiceHours(timeSet[0])) {
                Intent intentHotline = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + hotLine));
                // ACTION_DIAL only fills the dialer and does not place the call.
                intentHotline.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentHotline);
            } else {
                String message = "";
                // Without exactly two parts, the notice has only the standard statement; otherwise
                // the part after "/" goes in front of it.
                if (timeSet.length != 2) {
                    message = context.getResources().getString(R.string.hot_line_statement);
                } else {
                    message = timeSet[1] + context.getResources().getString(R.string.hot_line_statement);
                }
                showPopup("温馨提示", message, "我知道了", false);
            }
            // Sent after every call attempt, so the next attempt uses the latest hours the server
            // returned.
            userConfigInfoService.queryPhoneTimeSet("phoneTimeSetRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The window holds the hours without service: true means the time is outside the window passed
     * in, and the caller dials only in that case. With the default window "00:00-08:00": at
     * "07:30" the time is after "00:00" and before "08:00", so it returns false and the notice
     * pops up; at "09:15" it returns true and the dialer opens. Both bounds are exclusive, so
     * exactly "08:00" counts as outside. If parsing fails, it returns false, so the notice shows.
     */
    private Boolean isWithinServiceHours(String timeBetween) {
        // Starts as false, which is the value returned when the window string cannot be parsed.
        Boolean withinServiceHours = false;
        try {
            // A window without "-" makes timeSets[1] throw, which leads to the false result in the
            // catch.
            String timeSets[] = timeBetween.split("-");
            String windowStart = timeSets[0];
            String windowEnd = timeSets[1];
            // Uses the device time zone and 24-hour "HH:mm", matching the zero-padded format of
            // the window bounds.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String currentTime = df.format(new Date());
            // Plain string comparison works because zero-padded "HH:mm" strings sort in time
            // order, e.g. "09:15" is greater than "08:00". A window that crosses midnight, such as
            // "22:00-06:00", has no time inside it, so every time counts as outside it.
            if (currentTime.compareTo(windowStart) > 0
                    && currentTime.compareTo(windowEnd) < 0) {
                withinServiceHours = false;
            } else {
                withinServiceHours = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            withinServiceHours = false;
        }

        return withinServiceHours;
    }

    /**
     * Sets up the shared commonPopWindow as a notice and shows it over the root container; isClose
     * decides the two-button mode.
     */
    private void showPopup(String title, String content, String button, boolean isClose) {
        // The same window also shows server alerts, so each call resets its button mode.
        commonPopWindow.setTwoButtons(isClose);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.showAt(container);
        // The button text is set after showAt, so it changes on a window that is already showing.
        commonPopWindow.setLeftButtonText(button);
        // A new listener is attached on each call and replaces the one set by any earlier use of
        // this window.
        commonPopWindow.setOnButtonClickListener(new PersonalPopupCallback(this));
    }

    /**
     * The config service reports several results through this interface; each method passes on
     * only its own tag.
     */
    @Override
    public void onHotLineResult(ReturnBean returnBean, String requestTag) {
        if ("hotLineRequest".equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onPhoneTimeSetResult(ReturnBean returnBean, String requestTag) {
        if ("phoneTimeSetRequest".equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onNickNameResult(ReturnBean returnBean, String requestTag) {
        if ("nickNameRequest".equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onUserLevelResult(ReturnBean returnBean, String requestTag) {
        if ("userLevelRequest".equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    /**
     * Only RESULT_OK is forwarded, with the request code as a string; cancelled results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code; the adapter interprets the
        // request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                functionAdapter.handleResult(String.valueOf(requestCode));
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the list with an empty tag and the "list" kind, which reaches the list form of
     * errorCode_SUCCESS.
     */
    @Override
    public void onMarketListResult(List<MarketBean> marketBeans, String requestTag) {
        if (noLoginTag.equals(requestTag)) {
            resultHandler.sendListResult(marketBeans, "", "list");
        }
    }

    /**
     * Only banner results for this screen are passed on; results with other tags are dropped.
     */
    @Override
    public void onMarketingResult(ReturnBean returnBean, String requestTag) {
        if (personCenterTag.equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    /**
     * Routes each successful result to its handler by request tag. Tags that match no branch,
     * including "cancelRequest", are ignored, and any exception in a handler is printed.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean returnBean, String requestTag) {
        try{
            // The casts below assume these tags always come with a ReturnBean.
            if (myCouponTag.equals(requestTag)) {
                updateCouponCount((ReturnBean) returnBean);
            } else if (personCenterTag.equals(requestTag)) {
                lastBaseBean = returnBean;
                showAnnouncement(returnBean);
            } else if (personalConfigTag.equals(requestTag)) {
                // An empty feature string falls back to the default groups instead of clearing the
                // list.
                if (!TextUtils.isEmpty(qmFeature)) {
                    showFunctionList(qmFeature);
                } else {
                    refreshFunctionAdapter();
                }
            } else if (userInfoRequestTag.equals(requestTag)) {
                // The gift query is chained here because it needs the account the user query has
                // just loaded.
                handleUserAccount((ReturnBean) returnBean);
                // Sent after every successful account load, so the gift banner can come back on
                // each resume.
                requestGiftQuery();
            } else if ("hotLineRequest".equals(requestTag)) {
                handleHotLine((ReturnBean) returnBean);
            } else if ("phoneTimeSetRequest"
                    .equals(requestTag)) {
                saveTimeSet((ReturnBean) returnBean);
            } else if ("nickNameRequest".equals(requestTag)) {
                handleNickname((ReturnBean) returnBean);
            } else if ("userLevelRequest".equals(requestTag)) {
                handleUserLevel((ReturnBean) returnBean);
            } else if ("giftQueryReq".equals(requestTag)) {
                handleGiftQuery((ReturnBean) returnBean);
            } else if ("receiveRequest".equals(requestTag)) {
                // Only the "receiveRequest" claim shows a confirmation; a cancel does not.
                ToastUtils.showTextToast(this, "领取成功，可在购彩记录查询！");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the gift banner only when the result's error code is "0000"; any other code hides it.
     */
    private void handleGiftQuery(ReturnBean returnBean) {
        if ("0000".equals(returnBean.getErrorCode())) {
            showLotteryGift(true);
        } else {
            showLotteryGift(false);
        }
    }

    /**
     * Needs userBean, which is always set when the account success path calls this.
     */
    private void requestGiftQuery() {
        freeLotteryGiftService.queryGift(userBean.getUserno(), "giftQueryReq");
    }

    /**
     * giftItem is "1" when the banner is closed and "2" when the gift is claimed, both sent from
     * onClick.
     */
    private void requestReceive(String giftItem, String requestTag) {
        freeLotteryGiftService.submitGift(userBean.getUserno(), giftItem, requestTag);
    }

    /**
     * Fills the banner, sets its analytics string, and makes the bottom tip layout visible.
     */
    private void showAnnouncement(BaseBean returnBean) {
        publicMethod.showMarketMessage(returnBean, marketMessageText);
        marketMessageText.setQmcAnalyseString("grzx_gdt");
        bottomTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * List results, such as those from onMarketListResult, are not used on this screen.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> marketInfoBeanList, String requestTag) {

    }

    /**
     * Gives the result handler this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only a coupon failure has an effect: it hides the bottom tip layout. Errors for other tags
     * are ignored here.
     */
    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {
        try {
            if (myCouponTag.equals(requestTag) ) {
                hideBottomTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the window goes away prevents Android from reporting a
        // leaked window.
        publicMethod.dismissProgressDialog(progressDialog);
        // Each service drops this activity so that late results do not reach a destroyed screen.
        marketingService.unregisterListener(this);
        userCenterService.unregisterListener(this);
        // Pending account and gift requests are cancelled as well, not just unsubscribed.
        userCenterService.cancelRequests();
        userConfigInfoService.unregisterListener(this);
        personalCenterConfigService.unregisterListener(this);
        freeLotteryGiftService.unregisterListener(this);
        freeLotteryGiftService.cancelRequests();
        myCouponService.unregisterListener(this);
        // Keeps exitAll from trying to finish this screen after it has been destroyed.
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Sets the format-setting flag before starting login; onResume clears it again when this
     * screen returns.
     */
    private void openLogin() {
        // This flag is set only on this login path; the ledou, withdraw and coupon paths start
        // login without it.
        shellRW.putBoolean("formatSetting",
                "formatSettingShowFlag", true);
        startActivity(new Intent(this,UserLoginActivity.class));
    }

    /**
     * Starts phone-number registration.
     */
    public void openRegister(){
        startActivity(new Intent(this,RegisterActivityPhoneNumber.class));
    }

    public void openFindPassword(){
        startActivity(new Intent(this,FindBackPasswordActivity.class));
    }

    /**
     * Coupon results are forwarded only with this screen's coupon tag.
     */
    @Override
    public void onMyCouponResult(ReturnBean returnBean, String requestTag) {
        if (myCouponTag.equals(requestTag)) {
            resultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    /**
     * Errors for the coupon, gift query and cancel requests are kept silent. All other errors go
     * to the shared handler, together with the open dialog and this activity.
     */
    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        try{
            // These three background requests would otherwise show error messages the user never
            // asked for.
            if (!myCouponTag.equals(requestTag) && !"giftQueryReq".equals(requestTag) && !"cancelRequest".equals(requestTag)) {
                // The handler gets the current dialog on every call, since requestUserInfo
                // replaces it each time.
                qmcErrorHandler.setProgressDialog(progressDialog);
                qmcErrorHandler.setContext(this);
                qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 处理客服通知栏消息
     */
    private void handleNotifyIntent() {
        // This extra is added to notifications by the customer-service SDK; after the session is
        // opened, the intent is replaced with an empty one so that later calls on this instance do
        // not open it again.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            openCustomerService(this, null, null, null);
            setIntent(new Intent());
        }
    }

    /**
     * 打开客服会话
     */
    public static void openCustomerService(Context context, String sourceUrl, String sourceTitle, ProductDetail productDetail) {
        // When the SDK service is not available, a dialog explains why: a network problem if there
        // is no connection, or a missing app key binding otherwise.
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!NetworkUtils.isNetworkAvailable(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("确定", null);
            }
            builder.show();
        } else {
            ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
            source.productDetail = productDetail;
            Unicorn.openServiceActivity(context, context.getResources().getString(R.string.app_name) + "客服", source);
        }
    }

    /**
     * 是否为周二
     */
    public boolean isTuesday() {
        // Uses Locale.ENGLISH so the short day name is always "Tue", whatever the device language;
        // the day follows the device time zone.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat dateFm = new SimpleDateFormat("EEE", Locale.ENGLISH);
        String dateFormatString = dateFm.format(date);
        return "Tue".equalsIgnoreCase(dateFormatString);
    }

    /**
     * Reads the stored alert list and keeps the first entry whose location is "userCenter" in
     * alertMsg; a parse failure is printed and alertMsg keeps its earlier value.
     */
    private void loadAlertMsg() {
        try {
            String alertPopMsg = shellRW.getString("popInfoState", "alertPopMsg", "");
            if (alertPopMsg != "") {
                List<AlertMsgBean> alertMsgList = (List<AlertMsgBean>) JsonUtils.parseList(alertPopMsg, AlertMsgBean.class);
                if (alertMsgList != null && alertMsgList.size() != 0) {
                    for (AlertMsgBean bean : alertMsgList) {
                        // Only the first match is used; later entries with the same location are
                        // ignored.
                        if ("userCenter".equals(bean.getLocation())) {
                            alertMsg = bean;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any of the three popup windows is open; used to avoid stacking alerts and to let the
     * back key close them.
     */
    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    /**
     * Shows the stored user center alert when the window gains focus, the stored userno is
     * non-empty, no popup is open and the user is logged in. It shows only while its state is "0",
     * so closing it with the back key, which writes "1", stops it from showing again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try{
            if (!TextUtils.isEmpty(shellRW.getString("addInfo", "userno", ""))) {
                if(hasFocus && !hasPopupShowing() && userUtils.isLogin()){
                    loadAlertMsg();
                    if (alertMsg != null) {
                        // The key is the alert's location plus "MsgState", e.g.
                        // "userCenterMsgState"; a missing key counts as "1", already shown.
                        String msgState = shellRW.getString("popInfoState", alertMsg.getLocation() + "MsgState", "1");
                        boolean forceClose = false;
                        // Any modify flag other than "0" makes the alert force-closable.
                        if (!"0".equals(alertMsg.getModifyFlag())) {
                            forceClose = true;
                        }
                        //未弹框
                        if ("0".equals(msgState)) {
                            // Type "0" is text, "1" is image and "2" is image with text; any other
                            // type shows nothing.
                            if ("0".equals(alertMsg.getType())) {
                                publicMethod.showTextAlert(this, container, commonPopWindow, alertMsg, forceClose);
                            } else if ("1".equals(alertMsg.getType())) {
                                publicMethod.showImageAlert(this, container, commonImgPopWindow, alertMsg, forceClose);
                            } else if ("2".equals(alertMsg.getType())) {
                                publicMethod.showImageTextAlert(this, container, commonImgAndTextPopWindow, alertMsg, forceClose);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The stored flag defaults to true and handleNickname sets it to false, so the nickname
     * settings are fetched once and then reused.
     */
    private void requestNickname() {
        try {
            boolean isNickNameRequest = shellRW.getBoolean("addInfo", "isNickNameRequest", true);
            if (isNickNameRequest) {
                userConfigInfoService.queryNickNameConfig(userBean.getUserno(), "nickNameRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the sensitive-word and duplicate-name states, and clears the flag so requestNickname
     * does not ask again.
     */
    private void handleNickname(ReturnBean returnBean) {
        shellRW.putBoolean("addInfo", "isNickNameRequest", false);
        String isSensitiveWord = JsonUtils.getJsonValue("isSensitiveWord", returnBean.getResult());
        String isRepet = JsonUtils.getJsonValue("isRepet", returnBean.getResult());
        shellRW.putString("addInfo", "sensitiveWordState", isSensitiveWord);
        shellRW.putString("addInfo", "nickNameRepetState", isRepet);
    }

    /**
     * Sent on every resume for a logged-in user; the result sets the rank badge and the two icons.
     */
    private void requestUserLevel() {
        userConfigInfoService.queryUserLevel(userBean.getUserno(), "userLevelRequest");
    }

    /**
     * 处理用户等级、生日标识和新人任务
     */
    private void handleUserLevel(ReturnBean returnBean) {
        // The level object is read from the "USD" key of the result; if it is missing, the next
        // line throws into errorCode_SUCCESS and the badge is not changed.
        UserLevelBean userLevelBean = JsonUtils.parseObjectByKey("USD", returnBean.getResult(), UserLevelBean.class);
        userLevel = userLevelBean.getLevel();
        rankImage.setVisibility(View.VISIBLE);
        if ("0".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip0);
        } else if ("1".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip1);
        } else if ("2".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip2);
        } else if ("3".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip3);
        } else if ("4".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip4);
        } else if ("5".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip5);
        } else if ("6".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip6);
        } else if ("7".equals(userLevel)) {
            rankImage.setBackgroundResource(R.drawable.personal_vip7);
        } else {
            rankImage.setVisibility(View.GONE);
        }
        updateBirthdayIcon(userLevelBean);
        updateNewUserIcon(userLevelBean);
    }

    /**
     * The birthday icon shows only for "1"; any other value, including null, hides it.
     */
    private void updateBirthdayIcon(UserLevelBean userLevelBean) {
        String isBirthday = userLevelBean.getIsBirthday();
        userTopImage.setVisibility("1".equals(isBirthday) ? View.VISIBLE : View.GONE);
    }

    /**
     * The new-user icon follows the same rule as the birthday icon: visible only for "1".
     */
    private void updateNewUserIcon(UserLevelBean userLevelBean) {
        String isNewUser = userLevelBean.getIsNewUser();
        newUserTaskImage.setVisibility("1".equals(isNewUser) ? View.VISIBLE : View.GONE);
    }

    /**
     * A generic result path; it passes the bean and tag to the result handler unchanged.
     */
    @Override
    public void onResultReceived(ReturnBean bean, String tag) {
        resultHandler.handleResult(bean, tag, "single");
    }


    /**
     * Holds the guide overlay most recently inflated; createSecondGuideView replaces it, and the
     * listener classes receive this activity.
     */
    protected View guideView;

    /**
     * 乐豆引导只显示一次
     */
    private void showLedouGuide() {
        // The flag is saved before the view is added, so the guide is shown at most once per
        // stored state even if adding it fails.
        if (!shellRW.getBoolean("addInfo", "ledouGuide", false)) {
            shellRW.putBoolean("addInfo", "ledouGuide", true);
            container.addView(createLedouGuideView());
        }
    }

    /**
     * Inflates the first guide and attaches the next-button and background click listeners, both
     * given this activity.
     */
    private View createLedouGuideView() {
        Context context = this;
        guideView = LayoutInflater.from(context).inflate(R.layout.personal_ledou_guide_layout, null);

        ImageView nextTextView = (ImageView) guideView.findViewById(R.id.ledou_guide_next);
        nextTextView.setOnClickListener(new PersonalSwapViewClickListener(this));

        guideView.setOnClickListener(new PersonalBlankClickListener(this));

        return guideView;
    }

    /**
     * Builds the second guide screen with the same structure as the first, but with different
     * listeners on the next button and the background.
     */
    final View createSecondGuideView() {
        guideView = LayoutInflater.from(this).inflate(R.layout.ledou_personal_second_guide_layout, null);
        ImageView nextTextView = (ImageView) guideView.findViewById(R.id.ledou_guide_next);

        nextTextView.setOnClickListener(new PersonalRemoveViewClickListener(this));

        guideView.setOnClickListener(new PersonalNoopClickListener(this));
        return guideView;
    }

    /**
     * 不小于1万时换算为 x.x万，向下取整，只取一位小数
     */
    private String formatMoney(String originMoney) {
        // For example, "123456.78" gives 12.345678, which FLOOR formats as "12.3万"; exactly
        // "10000" gives "1.0万", and "9999.99" is returned unchanged. A value that is not a number
        // throws NumberFormatException to the caller.
        double money = Double.parseDouble(originMoney);
        if (money >= 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.FLOOR);
            String result = df.format((money / 10000));
            result = result + "万";
            return result;
        }
        return originMoney;
    }
}
