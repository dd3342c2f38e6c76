/*
 * Runs an account top-up screen. It reads the entry mode from the launching Intent: a plain
 * recharge, a direction pay for an order, a gold exchange, an H5 or partType flow, or a coupon. It
 * shows the balance and the amount still owed, and the user picks an amount and a pay type from
 * one of three tabbed groups. onPayTypeSelected checks the amount, stores it in cents in
 * chargeAmount and dispatches by rechargeType to a service request, a real-name or bank-card
 * screen, or a third-party pay SDK. Service answers go through ResultHandler, and answers that
 * reach errorCode_SUCCESS are routed by request tag in dispatchSuccess. Shared fields such as
 * rechargeType, payTypeBean, chargeAmount, transactionId and progressDialog carry state between
 * these steps, and onResume polls the recharge result once a transactionId is known.
 */
package com.briderel.activity.usercenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ChannelCallback;
import callback.DirectionPayCallback;
import callback.EcoQuickPayCallback;
import callback.GoldConfigCallback;
import callback.MarketingCallback;
import callback.PersonalInfoCallback;
import callback.RechargeCallback;
import callback.QmcSystemListener;
import callback.UnionpayCallback;
import callback.UserCenterCallback;
import com.alibaba.fastjson.JSON;
import com.google.inject.Inject;
import com.jdpaysdk.author.JDPayAuthor;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.high.DirectionPaySuccessActivity;
import com.briderel.activity.common.login.UserLoginActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.account.BankCardListActivity;
import com.briderel.activity.usercenter.account.BindBankCardAndPayActivity;
import com.briderel.activity.usercenter.account.BindingPhoneActivity;
import com.briderel.activity.usercenter.account.CommonBankCardListActivity;
import com.briderel.activity.usercenter.account.CommonBindBankCardAndPayActivity;
import com.briderel.activity.usercenter.account.VerifiedRealNameActivity;
import com.briderel.adapter.PayTypeAdapter;
import com.briderel.application.NumberBasket;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.component.QmcListView;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.RechargeTypeProvider;
import com.briderel.controller.service.DirectionPayService;
import com.briderel.controller.service.EcoQuickPayService;
import com.briderel.controller.service.GoldConfigService;
import com.briderel.controller.service.MarketingService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.RechargeService;
import com.briderel.controller.service.UnionpayLargePayService;
import com.briderel.controller.service.UserCenterService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.model.WeChatPayBean;
import com.briderel.model.recharge.CouponInfoBean;
import com.briderel.model.recharge.PayTypeBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.quanminjiandan.model.JdBetAndGiftPojo;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ulopay.android.h5_library.manager.WebViewManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;
import com.unionpay.UPPayAssistEx;

import config.AppConstants;
import handler.ErrorCallback;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import storage.ShellRW;
import ui.ConfirmDialog;
import toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * Implements the callback interfaces of each service it uses, so one instance can register itself
 * with all of them and receive every answer and error. It also acts as the View.OnClickListener
 * for all buttons on the screen.
 */
public class RechargeActivity extends QmcBaseActivity implements View.OnClickListener,
        ErrorCallback, MarketingCallback, QmcSystemListener, RechargeCallback, UnionpayCallback, UserCenterCallback, DirectionPayCallback, EcoQuickPayCallback, GoldConfigCallback, ChannelCallback, PersonalInfoCallback, callback.ErrorCallback {

    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpImageView;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    /**
     * The four quick-amount buttons are matched by position to the amounts in selectQuickAmount.
     * cashBtn200 is bound to cash_btn_100, and onClick maps that id to the amount "200"; the other
     * buttons follow the same pattern.
     */
    @InjectView(R.id.cash_btn_50)
    TextView cashBtn50;
    @InjectView(R.id.cash_btn_100)
    TextView cashBtn200;
    @InjectView(R.id.cash_btn_200)
    TextView cashBtn500;
    @InjectView(R.id.cash_btn_500)
    TextView cashBtn1000;
    /**
     * Holds the amount in whole yuan as text, sometimes with a "元" suffix added by the order and
     * gold displays. stripCurrencySymbol removes the suffix before any parsing.
     */
    @InjectView(R.id.edit_recharge_num)
    EditText rechargeAmountEdit;
    @InjectView(R.id.orderAmount)
    private TextView orderAmountView;
    @InjectView(R.id.text_jianMian)
    private TextView discountText;
    @InjectView(R.id.marketImage)
    private ImageView marketImage;
    @InjectView(R.id.marketText)
    private TextView marketText;
    @InjectView(R.id.personBalance)
    private TextView personBalanceText;
    @InjectView(R.id.imgClearRechargeAmount)
    private ImageView clearAmountIcon;
    @InjectView(R.id.rechargeContainer)
    private RelativeLayout rechargeContainer;
    @InjectView(R.id.rechargeTypeList)
    private QmcListView rechargeTypeListView;
    @InjectView(R.id.rechargeDescription)
    private TextView rechargeDescriptionView;
    @InjectView(R.id.quickPayBtn)
    private TextView quickPayButton;
    @InjectView(R.id.oftenPayBtn)
    private TextView oftenPayButton;
    @InjectView(R.id.morePayBtn)
    private TextView morePayButton;

    @InjectView(R.id.goldRechargeLayout)
    private LinearLayout goldRechargeLayout;
    @InjectView(R.id.rechargeGoldLayout)
    private RelativeLayout rechargeGoldLayout;


    @InjectView(R.id.yueTextView)
    private TextView balanceLabel;
    @InjectView(R.id.orderAmountHeadView)
    private TextView orderAmountHeadView;
    @InjectView(R.id.yueDiKouAmount)
    private TextView balanceDeductAmountView;

    @InjectView(R.id.yueDiKou)
    private TextView balanceDeductView;
    @InjectView(R.id.rechargeGoldAmount)
    private TextView rechargeGoldAmountView;
    @InjectView(R.id.diKouExplain)
    private ImageView deductExplainIcon;
    @InjectView(R.id.rechargeAmountExplain)
    private ImageView rechargeAmountExplainIcon;
    @InjectView(R.id.exchangeLimitExplain)
    private ImageView exchangeLimitExplainIcon;
    @InjectView(R.id.rechargeAmount)
    private TextView rechargeAmountView;

    @InjectView(R.id.exchangeLimitAmount)
    private TextView exchangeLimitView;

    @InjectView(R.id.coupon_des_layout)
    private RelativeLayout couponDesLayout;

    @InjectView(R.id.text_coupon_des)
    private TextView couponDesView;


    @InjectView(R.id.textYuan)
    private TextView yuanLabel;
    /**
     * Holds the pay types of the selected tab; initPayTypeList creates it and selectRechargeTab
     * replaces its data.
     */
    private PayTypeAdapter payTypeAdapter;
    /**
     * The pay type picked last. It is set by onPayTypeSelected before any dispatch, and read later
     * by the type "2"/"3" checks, handlePaymentComplete and queryPendingPayment.
     */
    private PayTypeBean payTypeBean;
    /**
     * The bet shared with numberBasket. It is sent with direction-pay requests, and its coupon and
     * channel fields are cleared after an SDK payment succeeds.
     */
    private BetAndGiftPojo betAndGiftPojo;
    CouponInfoBean couponInfoBean;
    /**
     * Order amount text from the Intent, ending in "元" or, for gold lottery, "乐豆". When it is
     * non-empty, the 10-yuan minimum in isValidAmount is skipped.
     */
    private String orderAmount;//订单金额
    private String couponAmount;
    /**
     * Null means no request is in flight. submitRecharge only starts a new request when it is
     * null, so every path that stops waiting must dismiss the dialog and null the field.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Amount to pay in cents: the entered yuan times 100, set in submitRecharge. It goes into
     * every request body and into the extras of the verification and bank-card screens.
     */
    private int chargeAmount;
    private ResultHandler resultHandler = new ResultHandler(this);
    private IWXAPI weixinapi;
    private PayReq weixinpayReq;
    @Inject
    Context mContext;
    @Inject
    private PublicMethod publicMethod;
    @Inject
    private UserUtils userUtils;
    @Inject
    private QmcErrorHandler qmcErrorHandler;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    ShellRW shellRW;
    @Inject
    private UserBean userBean;
    /**
     * The injected value is replaced in onCreate by the user number stored under
     * "addInfo"/"userno", and that stored value is read again after login and after a payment.
     */
    @Inject
    private String userno;
    @Inject
    private RechargeTypeProvider rechargeTypeProvider;
    /**
     * Request code for the Umpay SDK.
     */
    private final int umpayRequestCode = 1001;
    private String activityTag = "RechargeActivity";
    /**
     * Selected pay channel, "nowPay" until a pay type is picked. It chooses the branch in
     * dispatchPayByType, the request tag of plain requests, and how handleThirdPartyResult reads
     * an SDK result.
     */
    private String rechargeType = "nowPay";
    @Inject
    private MarketingService marketingService;
    @Inject
    private RechargeService rechargeService;
    @Inject
    private UnionpayLargePayService unionpayLargePayService;
    @Inject
    private UserCenterService userCenterService;

    @Inject
    private
    QmcSystemService qmcSystemService;
    @Inject
    private EcoQuickPayService ecoQuickPayService;
    /**
     * True when the Intent asks for a direction pay. Requests then go through directionPayService
     * with betAndGiftPojo, and the answer is handled by handleDirectionStatus instead of the plain
     * recharge popups.
     */
    private boolean directionPayFlag = false;
    @Inject
    private DirectionPayService directionPayService;
    /**
     * Coupon id from the Intent. It is sent with a request only while getValidCouponId finds the
     * entered amount still reaches the coupon amount.
     */
    private String couponId = "";
    /**
     * Sign string for the Alipay flow, set by startAlipayPay just before payRunnable is started on
     * a new thread.
     */
    String signString = "";
    /**
     * Tag of the Unionpay bank-card list query. errorCallBack keeps this tag's errors away from
     * the generic error handler, so error code "1001" can open the card-binding screen instead of
     * showing a message.
     */
    private String cardListRequestTag = "cardListRequestCode";
    /**
     * Cached real-name state. isNameChecked() and handleNameCheckResult update it, and it is
     * passed to the bank-card screens.
     */
    private boolean isNameChecked = false;
    /**
     * Tags that mark the charge-description config answer and the pay-type setting answer among
     * the shared callbacks.
     */
    private String rechargeDescriptionTag = "RECHARGE_DESCRIPTION_CODE";
    private String rechargeTypeSettingTag = "RECHARGE_TYPE_SETTING";
    @InjectView(R.id.orderAmountLayout)
    private RelativeLayout orderAmountLayout;
    /**
     * Gold lottery mode. The balance is shown in gold units, an exchange quota is loaded, and the
     * amount to pay is derived in computeGoldExchange.
     */
    private boolean isGoldLottery;
    /**
     * Cash balance as text in yuan, copied from the cached account bean. It is also used when
     * showing the gold deduction and is passed on to the exchange success screen.
     */
    private String balanceStr;//用户余额
    private String goldBalance;

    @Inject
    CommonPopWindow commonPopWindow;
    private String goldExchangeAmount;
    /**
     * Gold units still to be paid, at 100 units per yuan. It is compared with exchangeQuota in
     * checkExchangeQuota after dividing by 100.
     */
    private double goldAmountNeed;
    /**
     * Yuan to recharge for the gold still needed, rounded up by ceilYuan and never below 0.
     */
    private double rechargeNeed;
    /**
     * Pay types grouped by tab, read by index 0 to 2 in selectRechargeTab. The list comes from the
     * server setting if one is saved, and from the provider's defaults otherwise.
     */
    private ArrayList<List<PayTypeBean>> payTypeGroups = null;
    /**
     * Passed to the adapter so it knows whether it shows the default groups or groups from the
     * server setting.
     */
    private boolean isDefaultRechargeTypes = false;
    private String h5Amount = "";
    private String h5PayUrl = "";
    public boolean isFromJd = false;
    public String orderId = "";
    public String transactionId = "";
    /**
     * Set from the "rechargeSuccess" extra of a returned screen. handlePaymentComplete uses it to
     * stop H5-paid types, type "2", alipayPlus and qqPayPlus, unless the payment is reported as
     * done.
     */
    private boolean paySuccess = false;
    private String turnDirection = "";
    private String directionStatus = "";
    private boolean isH5DirectionPayTurn = false;
    @Inject
    private NumberBasket numberBasket;

    /**
     * -1 means the quota has not loaded yet, and checkExchangeQuota blocks a gold payment until
     * showConsumptionBalance sets the real value in yuan.
     */
    private double exchangeQuota = -1;

    /**
     * Amount sent as directionChargeAmount in direction pay: the yuan still needed for gold plus
     * the cash balance, formatted by computeGoldExchange.
     */
    private String directionChargeAmount = "";

    private String userInfoTag = "RechargeActivityUserInfo";
    private String rechargeChannel = "";
    /**
     * False for a user info load that should redraw the balance. True for the silent refresh after
     * a payment, where handleUserAccountResult only saves the account.
     */
    private boolean userInfoPending = false;
    @Inject
    private GoldConfigService goldConfigService;
    String rechargeStateTag = "rechargestate";
    String failActionTag = "dial_plate";
    String h5TurnTag = "h5turn";
    private boolean isH5TurnRecharge = false;
    /**
     * Allows one recharge-status poll per dispatch. dispatchPayByType sets it, and
     * queryPendingPayment clears it before polling.
     */
    private boolean needsQueryOnResume = true;
    private String partType = "";
    private String h5ChargeAmount = "";
    /**
     * Request tags for type "2" (H5 page) and type "3" (scan code) requests. dispatchSuccess picks
     * how to present the answer by these tags.
     */
    private String dynamicH5Tag = "DYNAMIC_H5_CODE";
    private String scannerCodeTag = "SCANNER_CODE";
    private String rechargeRequestType = "";
    private String gift = "";
    private String buyType = "";

    /**
     * The call order matters. userno must be read before readIntentExtras, because
     * checkLoginAndLoad uses it. payTypeGroups must be loaded before initPayTypeList builds the
     * adapter. Service listeners are registered last, after the views exist. RoboGuice injects the
     * views once setContentView runs, so readIntentExtras may already touch them. An exception
     * anywhere is only printed and leaves the screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.personal_recharge);
            userno = shellRW.getString("addInfo", "userno", "");
            readIntentExtras();
            loadPayTypeGroups();
            initViews();
            createWxApi();
            initPayTypeList();
            registerListeners();
            // Registers the activity with the app's activity manager; onDestroy removes it again.
            qmcActivityManager.addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each callback is registered before the query that answers to it is sent. The
     * charge-description answer is tagged rechargeDescriptionTag and ends in dispatchSuccess. The
     * pay-type setting answer is tagged rechargeTypeSettingTag and is consumed in
     * onRechargeResult.
     */
    private void registerListeners(){
        registerMarketingListener();
        directionPayService.registerDirectionPayCallback(this);
        directionPayService.registerErrorCallback(this);
        qmcSystemService.registerSystemListener(this);
        userCenterService.registerUserCenterCallback(this);
        userCenterService.registerErrorCallback(this);
        qmcSystemService.queryConfig("chargeDescription", rechargeDescriptionTag);
        rechargeService.registerRechargeCallback(this);
        rechargeService.queryRechargeTypeSetting(rechargeTypeSettingTag);
    }

    /**
     * The API is created without an app id. launchWechatPay registers the id sent by the server
     * before each request, and isWechatAvailable uses this instance to check the installed client.
     */
    private void createWxApi() {
        try {
            weixinapi = WXAPIFactory.createWXAPI(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Market entries come back tagged activityTag through onMarketListResult and are drawn into
     * marketText and marketImage.
     */
    private void registerMarketingListener() {
        marketingService.registerMarketingCallback(this);
        marketingService.queryMarketList(activityTag, "4");
    }
    public boolean isDirectionPay() {
        return directionPayFlag;
    }

    /**
     * Reopens the tab saved by selectRechargeTab, or tab 1 on first use. The saved index must fall
     * inside payTypeGroups. resetTabColors runs before selectRechargeTab because the latter only
     * colours the chosen tab.
     */
    private void initPayTypeList() {
        int index = shellRW.getInt("addInfo", "rechargeListIndex", 1);
        payTypeAdapter = new PayTypeAdapter(mContext, payTypeGroups.get(index));
        payTypeAdapter.setDefaultTypes(isDefaultRechargeTypes);
        rechargeTypeListView.setAdapter(payTypeAdapter);
        resetTabColors();
        selectRechargeTab(index);
    }

    /**
     * A null or empty server list falls back to the default groups, and the flag records which
     * source is shown.
     */
    private void loadPayTypeGroups() {
        ArrayList<List<PayTypeBean>> groups = rechargeTypeProvider.getRechargeTypeGroups();
        if (groups == null || groups.size() <= 0) {
            payTypeGroups = rechargeTypeProvider.getDefaultPayTypeGroups();
            isDefaultRechargeTypes = true;
        } else {
            payTypeGroups = groups;
            isDefaultRechargeTypes = false;
        }
    }

    /**
     * Request codes come from this class's own startActivityForResult calls. 1000 is login. 1003
     * is the Unionpay bank-card screens, the ucfPay verification and the nowPay error path. 1004
     * is the llPay verification. 1012 is the eco quick-pay card screens and their verification.
     * 1005 is payeco, 1010 is JD, 1006 is upmp and 1013 is the dynamic-type verification. 1011 is
     * the direction-pay success screen. handleThirdPartyResult runs after every result, including
     * cancelled ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Re-registers as error callback, so errors of requests sent from these branches reach
            // this activity.
            rechargeService.registerErrorCallback(this);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1000) {
                    userno = shellRW.getString("addInfo", "userno", "");
                    // After a successful login the stored user number changes, so it is reread
                    // before the user info is loaded.
                    loadUserInfo(userno);
                } else if (requestCode == 1003 || requestCode == 1004 || requestCode == 1009 || requestCode == 1012) {
                    if(data != null){
                        paySuccess = data.getBooleanExtra("rechargeSuccess", false);
                    }
                    // The eco quick-pay screens return the ids used later to report a result, so
                    // they are copied before the completion step.
                    if("ecoQuickPay".equals(rechargeType)){
                        transactionId = data.getStringExtra("transactionId");
                        orderId = data.getStringExtra("orderId");
                    }
                    handlePaymentComplete();
                } else if (requestCode == 1005) {
                    // After real-name verification for payeco, the voice payment page opens
                    // directly.
                    openPayecoActivity();
                } else if (requestCode == 1010 || requestCode == 1006 || requestCode == 1013) {
                    // After verification for JD, upmp or a dynamic type, the same request is sent
                    // again with a new progress dialog.
                    progressDialog = publicMethod.showProgressDialog(this);
                    submitWithPayType("");
                } else if (requestCode == 1011) {
                    // The direction-pay success screen closed with OK, so this screen passes OK
                    // back and closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (requestCode == 1002) {
                    progressDialog = publicMethod.showProgressDialog(this);
                    chargeWithTag(AppConfig.cooperationPayScheme);
                }
            } else if (requestCode == 1000) {
                // Login was cancelled; the screen cannot work without a user, so it closes.
                finish();
            }
            handleThirdPartyResult(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the status, orderId and transactionId back to the caller as JSON in "orderInfo" with
     * RESULT_OK. Status "4" closes the screen. Any other value, including the empty one sent by
     * errorCode_ERROR, keeps the screen open behind a two-button popup tagged failActionTag. The
     * inner try means a JSON failure still sets a result.
     */
    private void reportRechargeResult(String status) {
        try{
            Intent intent = new Intent();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", status);
                jsonObject.put("orderId", orderId);
                jsonObject.put("transactionId", transactionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("orderInfo", jsonObject.toString());
            setResult(Activity.RESULT_OK,intent);
            if (!"4".equals(status)) {
                showPopupDialog("温馨提示", getResources().getString(R.string.recharge_fail_pop_content), true,
                        "再次尝试", "联系客服", failActionTag);
            }else {
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reads the outcome of SDKs that report through onActivityResult. upmp reads "pay_result",
     * Umpay reads "umpResultCode" equal to "0000", and JD reads "payStatus" inside "jdpay_Result".
     * On success the account is refreshed, and the coupon and channel are cleared so the next
     * order does not reuse them. A rechargeType matching no branch and not dynamic closes the
     * screen.
     */
    private void handleThirdPartyResult(Intent data) {
        // 这些支付方式的结果不在此处理
        if ("nowPay".equals(rechargeType)) {

        } else if ("ucfPay".equals(rechargeType)) {

        } else if ("llPay".equals(rechargeType)) {

        } else if ("payeco".equals(rechargeType)) {

        }else if ("alipayPlus".equals(rechargeType)) {

        } else if ("ecoQuickPay".equals(rechargeType)) {

        } else if ("qqPayPlus".equals(rechargeType)) {

        } else if ("wechatPayPlus".equals(rechargeType) || isDynamicPayType()) {

        } else if ("upmp".equals(rechargeType)) {
            if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result").equalsIgnoreCase("success")) {
                handlePaymentComplete();
                clearCouponInfo();
                clearChannelStr();
            }
        } else if ("spay".equals(rechargeType)) {
            if (data != null && "0000".equals(data.getStringExtra("umpResultCode"))) {
                handlePaymentComplete();
                clearCouponInfo();
                clearChannelStr();
            }
        } else if ("jdSdkPay".equals(rechargeType)) {
            String status = JsonUtils.getJsonValue("payStatus", data.getExtras().get("jdpay_Result").toString());
            if ("JDP_PAY_SUCCESS".equals(status)) {//成功
                handlePaymentComplete();
                clearCouponInfo();
                clearChannelStr();
            }
        } else {
            finish();
        }
    }

    /**
     * Resets the coupon fields of the shared bet. It does nothing when no bet was loaded, as in a
     * plain recharge.
     */
    public void clearCouponInfo() {
        if (betAndGiftPojo != null) {
            betAndGiftPojo.setCouponId("");
            betAndGiftPojo.setCouponMessage("");
            betAndGiftPojo.setArgument(0);
        }
    }

    /**
     * Clears the channel string on the same shared bet after a successful SDK payment.
     */
    private void clearChannelStr() {
        if (betAndGiftPojo != null) {
            betAndGiftPojo.setChannelStr("");
        }
    }

    /**
     * Direction-pay display. It shows the order amount, locks the amount field, and shows the
     * coupon reduction when the basket's bet carries a coupon. Without a cached balance it loads
     * the user info, and handleUserAccountResult fills the amount later. Otherwise the amount owed
     * is drawn at once.
     */
    private void showCouponOrderInfo() {
        orderAmountView.setText(orderAmount);
        orderAmountLayout.setVisibility(View.VISIBLE);
        rechargeAmountEdit.setTextColor(Color.BLACK);
        rechargeAmountEdit.setEnabled(false);
        betAndGiftPojo = numberBasket.getBetAndGiftPojo();
        if (publicMethod.hasCoupon(betAndGiftPojo)) {
            discountText.setText("已减免" + couponAmount);
        }
        String balanceStr = userUtils.getUserBean().getUserAccountBean().getBalance();
        if(TextUtils.isEmpty(balanceStr)){
            userno = shellRW.getString("addInfo", "userno", "");
            loadUserInfo(userno);
        }else if(isGoldLottery){
            showGoldExchangeAmount();
        }else{
            updateRemainingAmount(balanceStr);
        }
    }

    /**
     * Runs for both direction-pay forms. The amount is fixed by the order, so the yuan label and
     * the clear icon are hidden and the amount is drawn in orange.
     */
    private void hideDirectionPayControls(){
        try{
            if (directionPayFlag || "isPropsDirectionPay".equals(rechargeRequestType)) {
                yuanLabel.setVisibility(View.INVISIBLE);
                rechargeAmountEdit.setTextColor(getResources().getColor(R.color.text_orange));
                personBalanceText.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
                clearAmountIcon.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows rechargeNeed as whole yuan, for example 8.0 becomes "8元", and locks the field against
     * edits.
     */
    private void showGoldExchangeAmount() {
        try {
            rechargeAmountEdit.setText((int) rechargeNeed + "元");
            rechargeAmountEdit.setTextColor(getResources().getColor(R.color.text_orange));
            rechargeAmountEdit.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Amount owed = floor(order) − floor(balance), never below 0. The substring drops one trailing
     * character ("元"), or two in gold mode ("乐豆"). Example: order "58元" with balance "20.5" gives
     * 58 − 20 = "38元"; order "10元" with balance "30" gives "0元". Parse errors only print, leaving
     * the field unchanged.
     */
    private void updateRemainingAmount(String balanceStr) {
        try {
            Double orderAmountValue = Math.floor(Double.valueOf(orderAmount.trim().substring(0, orderAmount.length() - (isGoldLottery ? 2 : 1))));
            Double balanceValue = Math.floor(Double.valueOf(balanceStr));
            Double value = orderAmountValue - balanceValue;
            value = value < 0 ? 0 : value;
            rechargeAmountEdit.setText((int) (double) value + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the title bar, where the setting button becomes the help button that opens the limit
     * page in onClick. It then caches the user and attaches the click listeners and the amount
     * text watcher.
     */
    private void initViews() {
        topUpImageView.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
        settingButton.setOnClickListener(this);
        topCenterTitle.setText("账户充值");
        userBean = userUtils.getUserBean();
        setClickListeners();
        addAmountWatcher();
    }

    /**
     * Reads every mode flag before the screen decides what to show. rechargeChannel is only taken
     * for H5 direction-pay and JD entries and stays empty otherwise. A coupon is restored before
     * the direction display, so the direction display may overwrite the prefilled amount. The
     * login check, balance display and partType deduction run last because they depend on the
     * flags read here.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        isGoldLottery = getIntent().getBooleanExtra("goldLottery", false);
        orderAmount = intent.getStringExtra("orderAmount");
        directionPayFlag = intent.getBooleanExtra("isDirectionPay", false);
        h5Amount = intent.getStringExtra("h5Amount");
        isH5TurnRecharge = intent.getBooleanExtra("isH5TurnRecharge", false);
        turnDirection = intent.getStringExtra("turnDirection");
        goldExchangeAmount = intent.getStringExtra("goldExchangeAmount");
        couponAmount = intent.getStringExtra("couponAmount");
        isFromJd = intent.getBooleanExtra("isFromJd", false);
        partType = intent.getStringExtra("partType");
        h5ChargeAmount = intent.getStringExtra("h5ChargeAmt");
        gift = intent.getStringExtra("gift");
        buyType = intent.getStringExtra("buyType");
        rechargeRequestType = intent.getStringExtra("rechargeRequestType");
        isH5DirectionPayTurn = intent.getBooleanExtra("isH5DirectionPayTurn", false);
        if (isH5DirectionPayTurn || isFromJd) {
            rechargeChannel = intent.getStringExtra("rechargeChannel");
        }
        publicMethod.log("betAndGift == ", "isFromJd =" + isFromJd);
        couponId = intent.getStringExtra("couponId");
        if (!TextUtils.isEmpty(couponId)) {
            restoreCouponFromIntent(intent);
        }
        if (isFromJd) {
            // The JD entry carries the bet as a serialized JdBetAndGiftPojo, which setBetAndGift
            // converts into the app's own bet type.
            JdBetAndGiftPojo betAndGiftPojode = (JdBetAndGiftPojo) intent.getSerializableExtra("recommendBet");//反序列化
            setBetAndGift(betAndGiftPojode);
            publicMethod.log("betAndGift == ", "tUserno:" + betAndGiftPojode.getUserno() +
                    "tAmount:" + betAndGiftPojode.getAmount() +
                    "tBet_code" + betAndGiftPojode.getBet_code());
        }
        // A direction pay needs a non-empty orderAmount. Without one the screen falls through to
        // the h5Amount prefill or stays a plain recharge.
        if (!TextUtils.isEmpty(orderAmount)
                && (directionPayFlag || "isPropsDirectionPay".equals(rechargeRequestType))) {//定向充值
            showCouponOrderInfo();
            hideDirectionPayControls();
            fixedAmountLayout.setVisibility(View.GONE);
            fixedAmountDivider.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(h5Amount)){//如果是h5直接传递过来的值为充值钱数
            rechargeAmountEdit.setText(h5Amount);
        }
        checkLoginAndLoad();
        showBalanceInfo();
        showPartTypeDeduction();
    }

    /**
     * For a partType flow the amount owed is ceil(h5ChargeAmt − balance). Example: h5ChargeAmt
     * "100" and balance "30.5" give ceil(69.5) = 70. The field is locked and the activity amount
     * is shown in the order row. It runs again after each user info load, so the amount follows
     * the fresh balance; an empty or unparsable balance just aborts.
     */
    private void showPartTypeDeduction(){
        try{
            if(!TextUtils.isEmpty(partType)){
                balanceStr = userUtils.getUserBean().getUserAccountBean().getBalance();
                double chargeAmount = Double.valueOf(balanceStr);
                double deposit = Double.valueOf(h5ChargeAmount);
                double rechargeAmount = Math.ceil(deposit - chargeAmount);
                rechargeAmountEdit.setText("" + (int) rechargeAmount);
                rechargeAmountEdit.setEnabled(false);
                clearAmountIcon.setVisibility(View.GONE);
                fixedAmountLayout.setVisibility(View.GONE);
                fixedAmountDivider.setVisibility(View.GONE);
                orderAmountLayout.setVisibility(View.VISIBLE);
                balanceLabel.setText("余额抵扣");
                orderAmountView.setText(h5ChargeAmount+"元");
                orderAmountHeadView.setText("活动金额");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds the coupon from the Intent extras and prefills the amount with the coupon amount, so
     * the coupon applies at first. The cursor is moved to the end for further typing.
     */
    private void restoreCouponFromIntent(Intent intent) {
        try {
            couponInfoBean = new CouponInfoBean();
            couponInfoBean.setCouponId(couponId);
            couponInfoBean.setCouponAmount(intent.getStringExtra("couponAmount"));
            couponInfoBean.setCouponType(intent.getStringExtra("couponType"));
            couponInfoBean.setCouponDes(intent.getStringExtra("couponDes"));
            couponInfoBean.setCouponRate(intent.getStringExtra("couponRate"));
            couponInfoBean.setUpLimit(intent.getStringExtra("upLimit"));
            rechargeAmountEdit.setText(couponInfoBean.getCouponAmount());
            rechargeAmountEdit.setSelection(rechargeAmountEdit.getText().length());
            couponDesLayout.setVisibility(View.VISIBLE);
            setCouponText(buildCouponDescription(couponInfoBean, couponInfoBean.getCouponAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCouponText(String text) {
        couponDesView.setText(text);
    }

    /**
     * Integer comparison of the entered amount with the coupon amount. Example: "100" against "50"
     * is true, and an empty amount is false. Both values must parse as int; otherwise
     * NumberFormatException reaches the caller.
     */
    private boolean isCouponApplicable(String rechargeAmount, CouponInfoBean couponInfoBean) {
        String couponAmount = couponInfoBean.getCouponAmount();
        if (!TextUtils.isEmpty(rechargeAmount) && Integer.valueOf(rechargeAmount) >= Integer.valueOf(couponAmount)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Below the coupon amount, the text says nothing extra is given. At or above it, coupon type
     * "0" shows only the description and type "1" adds the computed reward. Any other type gives
     * an empty text.
     */
    private String buildCouponDescription(CouponInfoBean couponInfoBean, String rechargeAmount) {
        String coupon = "";
        if (!isCouponApplicable(rechargeAmount, couponInfoBean)) {
            coupon = couponInfoBean.getCouponDes() + "，" + "<" + couponAmount + "不加送。";
        } else {
            if ("0".equals(couponInfoBean.getCouponType())) {
                coupon = couponInfoBean.getCouponDes() + "。";
            } else if ("1".equals(couponInfoBean.getCouponType())) {
                coupon = couponInfoBean.getCouponDes() + couponRewardText(couponInfoBean, rechargeAmount);
            }
        }
        return coupon;
    }

    /**
     * Reward = amount × rate, capped by upLimit. Example: 200 at rate 0.05 with upLimit 20 gives
     * 10.00, shown as the reward; 1000 gives 50 > 20, so the text shows the cap of 20.00. A parse
     * failure returns an empty suffix.
     */
    private String couponRewardText(CouponInfoBean couponInfoBean, String rechargeAmount) {
        String back = "";
        try {
            double amount = Double.valueOf(rechargeAmount);
            double rate = Double.valueOf(couponInfoBean.getCouponRate());
            double max = Double.valueOf(couponInfoBean.getUpLimit());
            double temp = amount * rate;
            DecimalFormat format = new DecimalFormat("0.00");
            if (temp <= max) {
                back = "，即" + format.format(temp) + "元彩金。";
            } else {
                back = "，最高加送" + format.format(max) + "元。";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return back;
    }

    /**
     * Only acts when an account bean is cached. In gold mode the fixed-amount buttons are hidden.
     * A preset exchange amount shows the exchange layout; otherwise the gold balance and the
     * deduction are computed. Plain mode shows the cash balance, labelled as a deduction in
     * direction pay. The explain icons get their listeners here, so they stay inert without an
     * account.
     */
    private void showBalanceInfo() {
        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            balanceStr = userUtils.getUserBean().getUserAccountBean().getBalance();
            goldBalance = userUtils.getUserBean().getUserAccountBean().getGoldBalance();
            if (isGoldLottery) {
                goldRechargeLayout.setVisibility(View.VISIBLE);
                fixedAmountLayout.setVisibility(View.GONE);
                fixedAmountDivider.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(goldExchangeAmount)){
                    showGoldExchangeUi();
                }else{
                    personBalanceText.setText(goldBalance + "乐豆");
                    balanceLabel.setText("乐豆余额");
                    computeGoldExchange();
                }

            } else {
                if (directionPayFlag) {
                    balanceLabel.setText("余额抵扣");
                } else {
                    balanceLabel.setText("账户余额");
                }
                personBalanceText.setText(balanceStr + "元");
                goldRechargeLayout.setVisibility(View.GONE);
            }
            deductExplainIcon.setOnClickListener(this);
            rechargeAmountExplainIcon.setOnClickListener(this);
            exchangeLimitExplainIcon.setOnClickListener(this);
        }
    }

    /**
     * A fixed exchange: the amount needed in gold is the exchange yuan × 100, for example "5"
     * gives 500. The amount field shows the order in whole yuan with the suffix removed.
     */
    private void showGoldExchangeUi() {
        goldAmountNeed = Double.valueOf(goldExchangeAmount) * 100;
        balanceLabel.setText("兑换金额");
        rechargeGoldLayout.setVisibility(View.GONE);
        balanceDeductView.setVisibility(View.GONE);
        deductExplainIcon.setVisibility(View.GONE);
        personBalanceText.setText(goldExchangeAmount + "元");
        balanceDeductAmountView.setText(balanceStr + "元");

        double yuanAmount = Double.valueOf(stripCurrencySymbol(orderAmount));
        rechargeAmountEdit.setText((int) yuanAmount + "元");
        rechargeAmountEdit.setTextColor(getResources().getColor(R.color.text_orange));
        rechargeAmountEdit.setEnabled(false);
    }

    /**
     * Gold still needed = order gold − gold balance − cash balance × 100, never below 0. Example:
     * "1500乐豆", gold 200 and cash 5.00 give 1500 − 200 − 500 = 800, so rechargeNeed = 8 and
     * directionChargeAmount = 8 + 5 = "13.00". Nothing happens if any of the three inputs is
     * empty.
     */
    private void computeGoldExchange() {
        try {
            if (!TextUtils.isEmpty(balanceStr) && !TextUtils.isEmpty(goldBalance) && !TextUtils.isEmpty(orderAmount)) {
                String betGold = orderAmount.replace("乐豆", "");
                DecimalFormat df = new DecimalFormat("0.00");
                double orderAmountDouble = Double.valueOf(betGold);
                double goldBalance = Double.valueOf(this.goldBalance);
                double balance = Double.valueOf(balanceStr);
                goldAmountNeed = orderAmountDouble - goldBalance - balance * 100;//所需乐豆不能小于0。
                goldAmountNeed = goldAmountNeed > 0 ? goldAmountNeed : 0;
                balanceDeductAmountView.setText(df.format(balance * 100) + "乐豆");
                balanceDeductView.setText("=" + df.format(balance) + "元");
                rechargeGoldAmountView.setText(df.format(goldAmountNeed) + "乐豆");
                rechargeGoldLayout.setVisibility(View.VISIBLE);
                rechargeNeed = ceilYuan(goldAmountNeed);        //向上取整
                rechargeNeed = rechargeNeed > 0 ? rechargeNeed : 0;
                rechargeAmountView.setText("(需要充值" + df.format(rechargeNeed) + "元）");
                directionChargeAmount = "" + df.format(ceilYuan(goldAmountNeed) + balance);
                showGoldExchangeAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts gold to yuan at 100 units per yuan, rounding up: 750 gives 8, 800 gives 8 and 0
     * gives 0.
     */
    private double ceilYuan(double tempGold) {
        return Math.ceil(tempGold / 100);
    }

    /**
     * Copies the listed JD bet fields into a new bet and stores it in numberBasket, where
     * showCouponOrderInfo and the direction-pay requests read it. Fields not copied keep their
     * defaults.
     */
    private void setBetAndGift(JdBetAndGiftPojo betAndGift) {
        betAndGiftPojo = new BetAndGiftPojo();
        betAndGiftPojo.setAmount(betAndGift.getAmount());
        betAndGiftPojo.setAmt(betAndGift.getAmt());
        betAndGiftPojo.setBatchcode(betAndGift.getBatchcode());
        betAndGiftPojo.setEncPassword(betAndGift.getEncPassword());
        betAndGiftPojo.setUserno(betAndGift.getUserno());
        betAndGiftPojo.setLotno(betAndGift.getLotno());
        betAndGiftPojo.setBet_code(betAndGift.getBet_code());
        betAndGiftPojo.setLotmulti(betAndGift.getLotmulti());
        betAndGiftPojo.setOneBeiMoney(betAndGift.getOneBeiMoney());
        betAndGiftPojo.setPredictMoney(betAndGift.getPredictMoney());
        betAndGiftPojo.setPrizeOptimizeType(betAndGift.getPrizeOptimizeType());
        numberBasket.setBetAndGiftPojo(betAndGiftPojo);
    }

    /**
     * A logged-out user is sent to login with code 1000. onActivityResult then reloads the user
     * info, or closes the screen if login was cancelled.
     */
    private void checkLoginAndLoad() {
        if (!userUtils.isLogin()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 1000);
        } else {
            loadUserInfo(userno);
        }
    }

    private void setClickListeners() {
        backFinishButton.setOnClickListener(this);
        cashBtn50.setOnClickListener(this);
        cashBtn200.setOnClickListener(this);
        cashBtn500.setOnClickListener(this);
        cashBtn1000.setOnClickListener(this);
        morePayButton.setOnClickListener(this);
        oftenPayButton.setOnClickListener(this);
        quickPayButton.setOnClickListener(this);
        clearAmountIcon.setOnClickListener(this);
    }

    /**
     * Handles a chosen pay type. rechargeType and payTypeBean are stored first, because every
     * later step reads them. Transfer types only open an information page. Scan-code type "3" is
     * refused during direction pay. Anything else goes on to validation and dispatch.
     */
    public void onPayTypeSelected(PayTypeBean payTypeBean) {
        try {
            rechargeType = payTypeBean.getRechargeType();
            this.payTypeBean = payTypeBean;
            if (!handleTransferTypes()) return;
            if (isDirectionPay() && payTypeBean != null && "3".equals(payTypeBean.getType())) {
                ToastUtils.showTextToast(this, "暂不支持连贯充值，请使用其他充值方式");
                return;
            }
            proceedToRecharge();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the type is not a transfer and the recharge should go on. A transfer opens
     * its rules page and returns false.
     */
    private boolean handleTransferTypes() {
        if ("alipayTransfer".equals(rechargeType)) {
            openActionDetail(getString(R.string.zhifubao_tranfer_recharge), AppConfig.rechargeItrUrl);
        } else if ("bankcardTransfer".equals(rechargeType)) {
            openActionDetail(getString(R.string.yinlian_tranfer_recharge), AppConfig.rechargeRuleUrl);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Back first closes an open popup and only finishes when none is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Removes one unit suffix, "元" or otherwise "乐豆". For example "50元" gives "50". Text without a
     * suffix comes back unchanged.
     */
    private String stripCurrencySymbol(String amount) {
        if (amount.contains("元")) {
            amount = amount.replace("元", "");
        } else if (amount.contains("乐豆")) {
            amount = amount.replace("乐豆", "");
        }
        return amount;
    }

    /**
     * Returns true to block a gold payment. Examples: both needs 0 means the balance changed since
     * the bet; a quota still at -1 means it is loading; quota 5.00 with goldAmountNeed 800 gives 8
     * > 5, which is not enough. Non-gold recharges always pass.
     */
    private boolean checkExchangeQuota() {//检查兑换金额

        if (isGoldLottery) {
            if (goldAmountNeed == 0 && rechargeNeed == 0) {
                ToastUtils.showLongToast(this, "您的账户余额发生变化，请重新投注.");
                return true;
            }

            if (exchangeQuota == -1) {
                ToastUtils.showLongToast(this, "兑换额度加载中。");
                return true;
            }

            if (exchangeQuota < goldAmountNeed / 100) {
                ToastUtils.showLongToast(this, "兑换额度不足。");
                return true;
            }
        }
        return false;
    }

    /**
     * The 10-yuan minimum only applies to a plain recharge with no direction pay, order, h5 amount
     * or ucfPay, and a partType flow is exempt. ucfPay needs 200 and payeco needs 100. Examples:
     * "8" on a plain recharge is refused; "150" with ucfPay is refused. The amount must parse as
     * int, and a decimal throws, which submitRecharge catches.
     */
    private boolean isValidAmount(String rechargeAmount) {
        if (TextUtils.isEmpty(rechargeAmount)) {
            ToastUtils.showTextToast(this, mContext.getResources().getString(R.string.null_money));
            return false;
        }
        String amountStr = stripCurrencySymbol(rechargeAmount);
        if (Integer.valueOf(amountStr) < 10 && !directionPayFlag && TextUtils.isEmpty(orderAmount) && !"ucfPay".equals(rechargeType)
                && TextUtils.isEmpty(h5Amount)) {
            if(!TextUtils.isEmpty(partType)){
                return true;
            }else{
                ToastUtils.showTextToast(this, "充值金额不能低于10元");
                return false;
            }
        }

        if (Integer.valueOf(amountStr) < 200 && "ucfPay".equals(rechargeType)) {
            ToastUtils.showTextToast(this, "限200元以上使用，你可以尝试其他充值方式。");
            return false;
        }

        if (Integer.valueOf(amountStr) < 100 && "payeco".equals(rechargeType)) {
            ToastUtils.showTextToast(this, "限100元以上使用，你可以尝试其他充值方式。");
            return false;
        }

        return true;
    }

    /**
     * The checks run in a fixed order: exchange quota, then a chosen type, then the amount. The
     * null-dialog guard keeps a second tap from sending a second request while one is pending.
     * chargeAmount is yuan × 100, so "50" becomes 5000. The callbacks are registered again before
     * each dispatch.
     */
    public void submitRecharge() {
        try {
            if (checkExchangeQuota()) { return; }
            if ("noChoose".equals(rechargeType)) {
                ToastUtils.showTextToast(this, "请选择一种充值方式");
                return;

            }
            String rechargeAmountStr = rechargeAmountEdit.getText().toString();
            if (isValidAmount(rechargeAmountStr)) {
                rechargeAmountStr = stripCurrencySymbol(rechargeAmountStr);
                if (progressDialog == null) {
                    progressDialog = publicMethod.showProgressDialog(mContext);
                    chargeAmount = Integer.valueOf(rechargeAmountStr.trim()) * 100;
                    rechargeService.registerRechargeCallback(this);
                    rechargeService.registerErrorCallback(this);
                    dispatchPayByType();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * needsQueryOnResume is set so that the first onResume after returning from a pay app polls
     * the status once a transactionId exists. Named channels have their own flows. Types "2" and
     * "3" first pass the real-name check of checkNameAndRedirect, and anything else is sent as a
     * plain or direction request.
     */
    private void dispatchPayByType() {
        needsQueryOnResume =true;
        if ("nowPay".equals(rechargeType)) {
            startUnionpayLargePay();
        } else if ("wechatPayPlus".equals(rechargeType)) {
            startWechatPlusPay();
        } else if ("payeco".equals(rechargeType)) {
            startPayecoPay();
        } else if ("upmp".equals(rechargeType)) {
            startUpmpPay();
        } else if ("llPay".equals(rechargeType)) {
            startRechargeWithTag(1004, AppConfig.llPayUrl);
        } else if ("ucfPay".equals(rechargeType)) {
            startUcfPay();
        } else if ("jdSdkPay".equals(rechargeType)) {
            startJdSdkPay();
        } else if ("alipayPlus".equals(rechargeType)) {
            submitWithPayType("alipayWapNowPay");
        }else if ("ecoQuickPay".equals(rechargeType)) {
            startEcoQuickPay();
        }else if ("qqPayPlus".equals(rechargeType)) {
            submitWithPayType("qqPayZhongXinPay");
        } else if ("2".equals(payTypeBean.getType()) || "3".equals(payTypeBean.getType())) {
            if (!checkNameAndRedirect()) {
                submitWithPayType("");
            }
        } else {
            submitWithPayType("");
        }
    }

    /**
     * Eco quick pay needs real-name verification (code 1012). After that it asks for the saved
     * bank cards: a card list opens the card screen, and error "1001" opens card binding.
     */
    private void startEcoQuickPay() {
        if(!isNameChecked()){//未实名认证
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            startRealNameVerification(1012);
        }else{
            startEcoBankCardList();
        }
    }

    /**
     * The answer comes back tagged "ecoBankCardList" to dispatchSuccess or errorCallBack.
     */
    private void startEcoBankCardList(){
        ecoQuickPayService.registerEcoQuickPayCallback(RechargeActivity.this);
        ecoQuickPayService.registerErrorCallback(this);
        ecoQuickPayService.queryBankCardList("ecoBankCardList", userno, rechargeType);
    }

    /**
     * JD pay needs real-name verification (code 1010), after which onActivityResult sends the
     * request again.
     */
    private void startJdSdkPay() {
        if (!isNameChecked()) { //未实名认证
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            startRealNameVerification(1010);
        } else {
            submitWithPayType("");
        }
    }

    /**
     * ucfPay checks in order: a bound mobile, then real-name verification (1003), then the order
     * is sent. The phone-binding screen is started without a request code and gets the full order
     * context in its extras. In direction pay, goldExchangeAmount carries directionChargeAmount.
     */
    private void startUcfPay() {
        if (TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) {// 手机号判断
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            Intent intent = new Intent();
            intent.setClass(mContext, BindingPhoneActivity.class);
            intent.putExtra("turnType", "recharge");
            intent.putExtra("chargeAmount", chargeAmount);
            intent.putExtra("isDirectionPay", directionPayFlag);
            intent.putExtra("payType", rechargeType);
            intent.putExtra("goldLottery", isGoldLottery);
            intent.putExtra("goldExchangeAmount",directionPayFlag?directionChargeAmount: goldExchangeAmount);
            intent.putExtra("gift",gift);
            intent.putExtra("buyType",buyType);
            intent.putExtra("rechargeRequestType",rechargeRequestType);
            startActivity(intent);
        } else if (!isNameChecked()) { //未实名认证
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            startRealNameVerification(1003);
        } else { //已经认证过的话直接充值
            submitRechargeOrder();
        }
    }

    /**
     * Shared by llPay (code 1004). A verified user goes straight to the request, with the url as
     * the turn url.
     */
    private void startRechargeWithTag(int requestCode, String url) {
        if (!isNameChecked()) { //未实名认证
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            startRealNameVerification(requestCode);
        } else {
            chargeWithTag(url);
        }
    }

    /**
     * These service callbacks pass the answer on to ResultHandler as a single result.
     */
    @Override
    public void onBindPayResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    @Override
    public void onDirectionPayResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    @Override
    public void onIgnoredResult(ReturnBean successBean, String tag) {

    }

    @Override
    public void onSubmitResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    /**
     * Direction pay refuses a non-positive chargeAmount, which means the order has expired, and
     * clears the dialog so a new attempt can start. payUrl is sent as the support list, for
     * example the WeChat type list.
     */
    private void submitWithPayType(String payUrl) {
        if (directionPayFlag) {
            if (chargeAmount <= 0) {
                ToastUtils.showTextToast(this, "订单失效，请重新付款？");
                publicMethod.dismissProgressDialog(progressDialog); progressDialog = null; return;
            }
            directionPayWithType(chargeAmount, payUrl);
        } else {
            rechargeWithType(chargeAmount, payUrl);
        }
    }


    /**
     * Reads the cached account: "1" means verified. The cached field is updated too, except when
     * no account is cached; then the method returns false and the field keeps its old value.
     */
    private boolean isNameChecked() {
        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            if ("1".equals(userBean.getUserAccountBean().getIsNameCheck())) {
                isNameChecked = true;
                return true;
            } else {
                isNameChecked = false;
                return false;
            }
        }
        return false;
    }


    /**
     * ucfPay order with empty support list and turn url, tagged with rechargeType so the answer
     * reaches the "ucfPay" branch.
     */
    private void submitRechargeOrder() {
        if (directionPayFlag) {
            directionPayService.requestDirectionPay(betAndGiftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, "", ""), rechargeType);
        } else {
            rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, "", ""), rechargeType);
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    /**
     * Sends the request with payUrl as the turn url. Without a cached user nothing is sent, and
     * the progress dialog stays up.
     */
    private void chargeWithTag(String payUrl) {
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            if (directionPayFlag) {
                directionPayService.requestDirectionPay(betAndGiftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, "", payUrl), rechargeType);
            } else {
                rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, "", payUrl), rechargeType);
            }
        }
    }

    /**
     * upmp needs real-name verification (code 1006). The answer tagged "upmp" starts the UnionPay
     * SDK.
     */
    private void startUpmpPay() {
        if (!isNameChecked()) { //未实名认证
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            startRealNameVerification(1006);
        } else {
            submitWithPayType("");
        }
    }

    /**
     * No request is sent for payeco, so the dialog is dismissed at once. A verified user goes to
     * the voice payment page; others verify first with code 1005.
     */
    private void startPayecoPay() {
        publicMethod.dismissProgressDialog(progressDialog);
        progressDialog = null;
        if (!isNameChecked()) { //未实名认证
            startRealNameVerification(1005);
        } else {
            openPayecoActivity();
        }
    }

    /**
     * Opens the payeco page with the amount appended in cents, for example &amount=5000 for 50
     * yuan.
     */
    private void openPayecoActivity() {
        Intent intent = new Intent(this, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.yilPayUrl + "&amount=" + chargeAmount);
        intent.putExtra("actionTitle", "银联语音支付");
        startActivity(intent);
    }

    /**
     * The support list tells the server which WeChat forms the client accepts. The type in the
     * answer then picks the launch path in handleWechatResponse.
     */
    private void startWechatPlusPay() {
        if (isWechatAvailable()) {
            submitWithPayType("dynamicZhongXinPay,dynamicH5WechatPay");
        } else {
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            ToastUtils.showTextToast(this, "请您安装微信或更新至最新版本");
        }
    }

    /**
     * True only if the WeChat client is installed and its version supports the API.
     */
    private boolean isWechatAvailable() {
        return weixinapi.isWXAppInstalled() && weixinapi.isWXAppSupportAPI();
    }

    /**
     * The dialog is cleared before branching, because each branch hands off to WeChat, the pay
     * plugin or a web view. A non-"0000" code shows the server message. An unknown type does
     * nothing.
     */
    private void handleWechatResponse(BaseBean returnBean) {
        try{
            if (returnBean instanceof ReturnBean) {
                ReturnBean successBean = (ReturnBean) returnBean;
                publicMethod.dismissProgressDialog(progressDialog);
                progressDialog = null;
                if (successBean != null) {
                    if ("0000".equals(successBean.getErrorCode())) {
                        WeChatPayBean weChatPayBean = JsonUtils.parseObject(successBean.getResult(), WeChatPayBean.class);
                        if ("dynamicZhongXinPay".equals(weChatPayBean.getType())) {
                            launchUnifiedWechatPay(weChatPayBean);
                        } else if ("dynamicWechatPay".equals(weChatPayBean.getType())) {
                            launchWechatPay(weChatPayBean);
                        } else if ("dynamicH5WechatPay".equals(weChatPayBean.getType())) {
                            h5PayUrl = weChatPayBean.getPrepayUrl()+"&type=android";
                            new WebViewManager(this, true).showWeiXinView(h5PayUrl);
                        } else if("wechatPayQianHaiH5".equals(weChatPayBean.getType())){
                            PublicMethod.openH5PayPage(this,returnBean,"微信支付","wechatPayQianHaiH5");
                        }
                    } else {
                        ToastUtils.showTextToast(this, successBean.getMessage());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the request from the server's signed fields in the field order the SDK needs, and
     * keeps it in weixinpayReq.
     */
    private void launchWechatPay(WeChatPayBean weChatPayBean ) {
        PayReq request = new PayReq();
        // The app id is kept in AppConfig.weChatAppId, and the app is registered with it before
        // the request is sent.
        AppConfig.weChatAppId = weChatPayBean.getAppId();
        request.appId = AppConfig.weChatAppId;
        request.partnerId = weChatPayBean.getPartnerId();
        request.prepayId = weChatPayBean.getPrepayId();
        request.packageValue = weChatPayBean.getPackageValue();
        request.nonceStr = weChatPayBean.getNonceStr();
        request.timeStamp = weChatPayBean.getTimeStamp();
        request.sign = weChatPayBean.getSign();
        weixinpayReq = request;

        weixinapi.registerApp(AppConfig.weChatAppId);
        weixinapi.sendReq(weixinpayReq);
    }
    /**
     * Pays through the unified pay plugin with the server's token and app id.
     */
    private void launchUnifiedWechatPay(WeChatPayBean weChatPayBean) {
        try {
            RequestMsg msg = new RequestMsg();
            AppConfig.weChatAppId = weChatPayBean.getAppId();
            msg.setTokenId(weChatPayBean.getTokenId());
            msg.setTradeType(MainApplication.j);
            msg.setAppId(AppConfig.weChatAppId);//应用id
            PayPlugin.unifiedAppPay(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "2" uses dynamicH5Tag and type "3" uses scannerCodeTag, both with the cooperation
     * scheme as turn url. Any other type is tagged with rechargeType. The tag decides the branch
     * of dispatchSuccess that handles the answer.
     */
    private void directionPayWithType(int chargeAmount, String payUrl) {
        if ("2".equals(payTypeBean.getType())) {
            directionPayService.requestDirectionPay(betAndGiftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, AppConfig.cooperationPayScheme),
                    dynamicH5Tag);
        } else if ("3".equals(payTypeBean.getType())) {
            directionPayService.requestDirectionPay(betAndGiftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, AppConfig.cooperationPayScheme),
                    scannerCodeTag);
        } else {
            directionPayService.requestDirectionPay(betAndGiftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, ""), rechargeType);
        }
    }

    /**
     * Same tag choice as directionPayWithType, but for a plain recharge without a bet.
     */
    private void rechargeWithType(int chargeAmount, String payUrl) {
        if ("2".equals(payTypeBean.getType())) {
            rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, AppConfig.cooperationPayScheme), dynamicH5Tag);
        } else if ("3".equals(payTypeBean.getType())) {
            rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, AppConfig.cooperationPayScheme), scannerCodeTag);
        } else {
            rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, payUrl, ""), rechargeType);
        }
    }

    /**
     * Returns true when the pay type needs a verified name that is missing and the verification
     * screen (1013) was opened. onActivityResult then sends the request again.
     */
    private boolean checkNameAndRedirect() {
        try {
            if ("1".equals(payTypeBean.getIsNameCheck()) && !isNameChecked()) {
                publicMethod.dismissProgressDialog(progressDialog);
                progressDialog = null;
                startRealNameVerification(1013);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the request body from the current state. It needs a cached user with an account
     * bean. The coupon id is only sent if the amount still reaches the coupon amount. A null
     * partType is sent as "".
     */
    private RechargeDataBean buildRechargeData(int chargeAmount, String payUrl, String turnUrl) {
        RechargeDataBean dataBean = new RechargeDataBean();

        dataBean.setRechargeType(rechargeType);
        dataBean.setUserNo(userBean.getUserno());
        dataBean.setAmount(chargeAmount + "");
        dataBean.setIsGoldLottery(isGoldLottery);
        dataBean.setGoldChargeAmt(goldExchangeAmount);
        dataBean.setSupportList(payUrl);
        dataBean.setName(userBean.getUserAccountBean().getName());
        dataBean.setCertId(userBean.getUserAccountBean().getCertId());
        dataBean.setUrl(turnUrl);
        dataBean.setMobileId(userBean.getUserAccountBean().getMobileId());
        dataBean.setCardNo("");
        dataBean.setDirectionChargeAmount(directionChargeAmount);
        dataBean.setCouponId(getValidCouponId());
        dataBean.setRechargeChannel(rechargeChannel);
        dataBean.setPartType(TextUtils.isEmpty(partType)?"":partType);
        dataBean.setDynamicType(payTypeBean.getType());
        dataBean.setPayRequestType(rechargeRequestType);
        dataBean.setGift(gift);
        dataBean.setBuyType(buyType);

        return dataBean;
    }

    /**
     * Example: with a coupon amount of "100", an entered "80" gives "" and "150" gives the coupon
     * id.
     */
    private String getValidCouponId() {
        if (couponInfoBean != null && !TextUtils.isEmpty(couponId) && isCouponApplicable(rechargeAmountEdit.getText().toString(), couponInfoBean)) {
            return couponId;
        }
        return "";
    }

    /**
     * Shows the clear icon only while there is text and not in the props direction flow. In
     * direction pay it is left alone, because hideDirectionPayControls has already hidden it.
     */
    final void updateClearIconVisibility() {
        if(!directionPayFlag) {
            if (TextUtils.isEmpty(rechargeAmountEdit.getText().toString()) || "isPropsDirectionPay".equals(rechargeRequestType)) {
                clearAmountIcon.setVisibility(View.GONE);
            } else {
                clearAmountIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The watcher gets this activity, so it can call back into it as the amount changes.
     */
    private void addAmountWatcher() {
        rechargeAmountEdit.addTextChangedListener(new RechargeAmountWatcher(this));
    }

    /**
     * Stops when there are no pay type groups at all. Otherwise it submits and logs the confirm
     * event.
     */
    private void proceedToRecharge() {
        if (payTypeGroups == null || payTypeGroups.size() == 0) {
            publicMethod.showToast(this, "无充值方式");
            return;
        }
        submitRecharge();
        ActionTracker.onEvent(this, "recharge_confirm");
    }

    @InjectView(R.id.fixedAmountView)
    private LinearLayout fixedAmountLayout;
    @InjectView(R.id.tempImageView2)
    private ImageView fixedAmountDivider;

    /**
     * The quick-amount ids map to 50, 200, 500 and 1000 in button order. The three tab buttons
     * switch the pay type list. Each explain icon opens a popup, and only the exchange-limit one
     * has two buttons, tagged h5TurnTag.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.backFinishBtn:
                    finish();
                    break;
                case R.id.settingBtn:
                    Intent intent = new Intent(this, ActionDetailActivity.class);
                    intent.putExtra("linkUrl", AppConfig.daeUrl);
                    intent.putExtra("actionTitle", "限额说明");
                    startActivity(intent);
                    ActionTracker.onEvent(this, "Cz_xesm");
                    break;
                case R.id.imgClearRechargeAmount:
                    rechargeAmountEdit.setText("");
                    break;
                case R.id.diKouExplain:
                    showPopupDialog("余额抵扣", getResources().getString(R.string.yue_dikou_describe_tips), false,
                            "知道了", "知道了", "");
                    break;
                case R.id.rechargeAmountExplain:
                    showPopupDialog("仍需乐豆",getResources().getString(R.string.echange_money_describe_tips), false,
                            "知道了", "知道了", "");
                    break;
                case R.id.exchangeLimitExplain:
                    showPopupDialog("兑换额度说明", getResources().getString(R.string.gold_exchange_limit_tips), true,
                            "优惠明细", "我知道了", h5TurnTag);
                    break;
                case R.id.cash_btn_50:
                    selectQuickAmount("50");
                    break;
                case R.id.cash_btn_100:
                    selectQuickAmount("200");
                    break;
                case R.id.cash_btn_200:
                    selectQuickAmount("500");
                    break;
                case R.id.cash_btn_500:
                    selectQuickAmount("1000");
                    break;
                case R.id.quickPayBtn:
                    resetTabColors();
                    selectRechargeTab(0);
                    break;
                case R.id.oftenPayBtn:
                    resetTabColors();
                    selectRechargeTab(1);
                    break;
                case R.id.morePayBtn:
                    resetTabColors();
                    selectRechargeTab(2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the tab, swaps the adapter's list, and saves the index so initPayTypeList reopens
     * this tab next time. Other positions only swap the list.
     */
    private void selectRechargeTab(int position) {
        if (position == 0) {
            quickPayButton.setTextColor(getResources().getColor(R.color.white));
            quickPayButton.setBackgroundResource(R.drawable.sliding_title_left);
        } else if (position == 1) {
            oftenPayButton.setTextColor(getResources().getColor(R.color.white));
            oftenPayButton.setBackgroundResource(R.drawable.sliding_title_midle);
        } else if (position == 2) {
            morePayButton.setTextColor(getResources().getColor(R.color.white));
            morePayButton.setBackgroundResource(R.drawable.sliding_title_right);
        }
        payTypeAdapter.setPayTypes(payTypeGroups.get(position));
        payTypeAdapter.notifyDataSetChanged();
        shellRW.putInt("addInfo", "rechargeListIndex", position);
    }

    /**
     * Resets all three tabs to the plain look, so that selectRechargeTab only has to highlight
     * one.
     */
    private void resetTabColors() {
        quickPayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
        oftenPayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
        morePayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
        quickPayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        oftenPayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        morePayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Highlights the button of the chosen amount, puts the others back to normal, and writes the
     * amount into the field, which fires the text watcher.
     */
    private void selectQuickAmount(String amount) {
        // The two arrays are parallel.
        String[] amountArray = {"50", "200", "500", "1000"};
        TextView[] buttonArray = {cashBtn50, cashBtn200, cashBtn500, cashBtn1000};
        for (int i = 0; i < amountArray.length; i++) {
            if (amount.equals(amountArray[i])) {
                buttonArray[i].setBackgroundResource(R.drawable.on_click_bg);
                buttonArray[i].setTextColor(Color.WHITE);
            } else {
                buttonArray[i].setBackgroundResource(R.drawable.common_btn_normal);
                buttonArray[i].setTextColor(mContext.getResources().getColor(R.color.jc_xi_data_text));
            }
        }
        rechargeAmountEdit.setText(amount);
    }

    /**
     * Any dialog still shown is dismissed before a new one appears. The pending flag is cleared so
     * the answer redraws the balance. In gold mode the exchange quota is also asked for, tagged
     * "RechargeActivity", and showConsumptionBalance handles it.
     */
    private void loadUserInfo(String userno) {
        publicMethod.dismissProgressDialog(progressDialog); progressDialog = publicMethod.showProgressDialog(this);
        userInfoPending = false;
        userCenterService.queryUserInfo(userno, userInfoTag);
        if(isGoldLottery){
            goldConfigService.registerGoldConfigCallback(this);
            goldConfigService.registerErrorCallback(this);
            goldConfigService.queryExchangeQuota(userno,"RechargeActivity");//金币的兑换配置
        }
    }

    /**
     * On "0000" the parsed account replaces the cached one and is saved. The display is only
     * redrawn when the load was not the silent refresh after a payment. The balance text is left
     * alone while a fixed exchange amount is shown. The dialog is only dismissed while the
     * activity is not finishing.
     */
    private void handleUserAccountResult(ReturnBean successBean) {
        try {
            if (!isFinishing()) {
                publicMethod.dismissProgressDialog(progressDialog);
            }
            progressDialog = null;
            if ("0000".equals(successBean.getErrorCode())) {
                userBean = userUtils.getUserBean();
                if (userBean != null) {
                    UserAccountBean userAccountBean = JsonUtils.parseObject(successBean.getResult(), UserAccountBean.class);
                    userBean.setUserAccountBean(userAccountBean);
                    userUtils.saveUserBean(userBean);
                    String balance = userBean.getUserAccountBean().getBalance();
                    String goldBalance = userBean.getUserAccountBean().getGoldBalance();
                    if(!userInfoPending){
                        if(TextUtils.isEmpty(goldExchangeAmount)){
                            personBalanceText.setText(isGoldLottery?goldBalance+"乐豆":balance + "元");
                        }
                        refreshBalanceDisplay(balance);
                        showPartTypeDeduction();
                    }

                }
            } else {
                ToastUtils.showTextToast(this, successBean.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The owed amount is only redrawn while the order row is visible. Gold mode recomputes the
     * whole gold display; cash mode subtracts the new balance.
     */
    private void refreshBalanceDisplay(String balance){
        if(orderAmountLayout.getVisibility() == View.VISIBLE){
            if(isGoldLottery){
                showBalanceInfo();
                showGoldExchangeAmount();
            }else{
                updateRemainingAmount(balance);
            }
        }
    }

    /**
     * Both are created with this activity when the instance is built. startAlipayPay runs
     * payRunnable on a new thread.
     */
    Runnable payRunnable = new PayRunnable(this);
    Handler payHandler = new PayResultHandler(this);
    /**
     * Nothing starts when the answer carries no sign string.
     */
    private void startAlipayPay(BaseBean returnBean) {
        signString = extractSignString(returnBean);
        if (!TextUtils.isEmpty(signString)) {
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * The UnionPay SDK reports back through onActivityResult, where handleThirdPartyResult reads
     * "pay_result".
     */
    private void startUnionPay(BaseBean returnBean) {
        String signString = extractSignString(returnBean);
        UPPayAssistEx.startPay(this, null, null, signString, AppConfig.defaultCodeZero);
    }

    private void startUmpQuickPay(BaseBean returnBean) {
        String signString = extractSignString(returnBean);
        startUmpayBindPay(signString);
    }

    /**
     * Returns "" when the answer is not a ReturnBean or has no "signString".
     */
    private String extractSignString(BaseBean returnBean) {
        String signString = "";
        try {
            signString = JsonUtils.getJsonValue("signString", ((ReturnBean) returnBean).getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signString;
    }

    /**
     * First starts a silent account refresh. For type "2", alipayPlus and qqPayPlus it stops
     * unless a returned screen reported success. Outside direction pay it then opens the exchange
     * success screen, which only happens for a gold exchange. payTypeBean must be set.
     */
    final void handlePaymentComplete() {
        refreshUserAccount();
        if("2".equals(payTypeBean.getType()) || "alipayPlus".equals(rechargeType) || "qqPayPlus".equals(rechargeType)){
            if(!paySuccess){//第三方是h5页面支付的不走后续流程。
                return;
            }

        }
        if (!directionPayFlag) {
            openExchangeSuccess();
        }
    }

    /**
     * userInfoPending is set to true, so the answer only saves the new balance without redrawing
     * the screen.
     */
    private void refreshUserAccount() {
        userno = shellRW.getString("addInfo", "userno", "");
        userInfoPending = true;
        userCenterService.queryUserInfo(userno, userInfoTag);
    }

    /**
     * Only acts for a gold exchange with a fixed amount. It opens the success screen with the
     * exchange amount and the last cash balance, then closes this screen.
     */
    public void openExchangeSuccess() {
        if(isGoldLottery && !TextUtils.isEmpty(goldExchangeAmount)) {
            //金币兑换成功跳转
            Intent intent = new Intent();
            intent.setClass(this, ExchangeSuccessActivity.class);
            intent.putExtra("exchangeIndex", 0);
            intent.putExtra("exchangeAmt", goldExchangeAmount);
            intent.putExtra("balance", balanceStr);//账户余额
            intent.putExtra("goldLotteryHall", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The transactionId is sent both as the query value and as the request tag. dispatchSuccess
     * recognises the answer by comparing the tag with the current transactionId.
     */
    public void requestRechargeStatus() {
        try{
            progressDialog = publicMethod.showProgressDialog(mContext);
            rechargeService.queryRechargeResult(AppConstants.rechargeResult, userno, transactionId, transactionId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends the full order context to the verification screen so it can carry on. In direction
     * pay, goldExchangeAmount carries directionChargeAmount. The Unionpay service is released, so
     * its late answers no longer reach this screen.
     */
    private void startRealNameVerification(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, VerifiedRealNameActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPayFlag);
        intent.putExtra("payType", rechargeType);
        intent.putExtra("goldLottery", isGoldLottery);
        intent.putExtra("rechargeChannel",rechargeChannel);
        intent.putExtra("isDynamic",isDynamicPayType());
        intent.putExtra("goldExchangeAmount",directionPayFlag?directionChargeAmount: goldExchangeAmount);
        intent.putExtra("gift",gift);
        intent.putExtra("buyType",buyType);
        intent.putExtra("rechargeRequestType",rechargeRequestType);
        startActivityForResult(intent, requestCode);
        releaseUnionpayService();
    }

    /**
     * True for pay type "2" (H5) or "3" (scan code).
     */
    private boolean isDynamicPayType() {
        return payTypeBean != null && ("2".equals(payTypeBean.getType())||"3".equals(payTypeBean.getType()));
    }

    /**
     * Opens the Unionpay saved-card list with code 1003; when it returns OK, the completion step
     * runs.
     */
    private void startBankCardList() {
        Intent intent = new Intent();
        intent.setClass(mContext, BankCardListActivity.class);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isNameCheck", isNameChecked);
        intent.putExtra("isDirectionPay", directionPayFlag);
        startActivityForResult(intent, 1003);
        releaseUnionpayService();
    }

    /**
     * Opens card binding with code 1003, reached when the card list query reports error "1001".
     */
    private void startBindBankCard() {
        Intent intent = new Intent();
        intent.setClass(mContext, BindBankCardAndPayActivity.class);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPayFlag);
        intent.putExtra("isNameCheck", isNameChecked);
        startActivityForResult(intent, 1003);
        releaseUnionpayService();
    }

    /**
     * Stores the real-name answer ("0" or "1"; other values leave the field as it was), then
     * always asks for the bank cards. A card list opens the card screen, and error "1001" opens
     * card binding.
     */
    private void handleNameCheckResult(BaseBean returnBean) {
        String result = JsonUtils.getJsonValue("isNameCheck", ((ReturnBean) returnBean).getResult());
        if ("0".equals(result)) {
            isNameChecked = false;
        } else if ("1".equals(result)) {
            isNameChecked = true;
        }
        unionpayLargePayService.queryBankCardList(cardListRequestTag, userno);
    }

    /**
     * The dialog is handed to the error handler after it is dismissed. Card-list errors skip the
     * generic handler, so "no card" leads to binding instead of a message. nowPay errors
     * "1007"/"1008" lead to verification, and eco "1005" shows the message in a dialog.
     */
    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        publicMethod.dismissProgressDialog(progressDialog);
        qmcErrorHandler.setProgressDialog(progressDialog);
        progressDialog = null;
        if (!cardListRequestTag.equals(requestTag) && !"ecoBankCardList".equals(requestTag)) {
            qmcErrorHandler.setContext(this);
            qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
        }
        if ("nowPay".equals(requestTag) && ("1007".equals(errorCode) || "1008".equals(errorCode))) {     //用户未实名认证
            startRealNameVerification(1003);
        } else if (cardListRequestTag.equals(requestTag) && "1001".equals(errorCode)) {   //未绑定银行卡 直接绑定
            startBindBankCard();
        } else if ("ecoBankCardList".equals(requestTag) && "1001".equals(errorCode)) {            //未绑定银行卡 直接绑定
            startCommonBindBankCard();
        } else if ("ecoBankCardList".equals(requestTag) && "1005".equals(errorCode)) {  //弹框提示
            ConfirmDialog.create(this , errorMessage).show();
        }
    }

    @Override
    public void onReturnResult(ReturnBean returnBean) {

    }

    /**
     * Clears the pending dialog before routing, so any branch can start a new request.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean returnBean, String tag) {
        try {
            publicMethod.dismissProgressDialog(progressDialog);
            progressDialog = null;
            dispatchSuccess(returnBean, tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Routes the answer by request tag. Branches that return skip the final block: the
     * description, the status poll, the quota, the user info and the eco card list. This keeps
     * those answers from overwriting transactionId. Every other answer stores its transactionId,
     * and in direction pay its orderId, so that onResume can later poll the result.
     */
    private void dispatchSuccess(BaseBean returnBean, String tag){
        if ("alipaySecurity".equals(tag)) {
            startAlipayPay(returnBean);
        } else if ("upmp".equals(tag)) {
            startUnionPay(returnBean);
        } else if ("spay".equals(tag)) {
            startUmpQuickPay(returnBean);
        } else if ("nowPay".equals(tag)) {
            handleNameCheckResult(returnBean);
        } else if (cardListRequestTag.equals(tag)) {
            startBankCardList();
        } else if(rechargeDescriptionTag.equals(tag)){
            String value = JsonUtils.getJsonValue("value", ((ReturnBean) returnBean).getResult());
            rechargeDescriptionView.setText(value);
            return;
        } else if ("llPay".equals(tag)) {
            PublicMethod.openH5PayPage(this,returnBean,"银行卡一键支付","llPay");
        } else if ("jdSdkPay".equals(tag)) {
            startJdPay(returnBean);
        } else if (!TextUtils.isEmpty(transactionId) && transactionId.equals(tag)) {//充值结果
            handleRechargeResponse(returnBean);
            return;
        } else if ("RechargeActivity".equals(tag)) {
            showConsumptionBalance((ReturnBean) returnBean);
            return;
        } else if ("alipayPlus".equals(tag)) {
            try{
                // A non-empty "saId" is opened as a VIEW intent in an installed app. Without it,
                // the H5 page is used. A failure to open shows the install hint.
                String saId = JsonUtils.getJsonValue("saId", ((ReturnBean) returnBean).getResult());
                if(!TextUtils.isEmpty(saId)){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse(saId);
                    intent.setData(contentUrl);
                    startActivity(intent);
                }else{
                    PublicMethod.openH5PayPage(this, returnBean, "支付宝支付", "alipayPlus");
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showTextToast(this,"请检测是否安装支付宝客户端");
            }
        }
        else if ("wechatPayPlus".equals(tag)) {
            handleWechatResponse(returnBean);
        } else if ("ucfPay".equals(tag)) {
            PublicMethod.openH5PayPage(this,returnBean,"银行卡大额支付","ucfPay");
        } else if (userInfoTag.equals(tag)) {
            handleUserAccountResult((ReturnBean) returnBean);
            return;
        } else if("ecoBankCardList".equals(tag)){
            startCommonBankCardList((ReturnBean) returnBean);
            return;
        } else if("qqPayPlus".equals(tag)){
            // The QQ page only opens when the QQ client is installed.
            if (UMShareAPI.get(RechargeActivity.this).isInstall(RechargeActivity.this, SHARE_MEDIA.QQ)) {
                PublicMethod.openH5PayPage(this,returnBean,"QQ钱包支付","qqPayPlus");
            } else {
                ToastUtils.showToastById(RechargeActivity.this, R.string.recharge_qq_no_install_title);
            }
        }else if(dynamicH5Tag.equals(tag)){
            PublicMethod.openH5PayPage(this,returnBean,payTypeBean.getChargeName(),payTypeBean.getRechargeType());
        }else if(scannerCodeTag.equals(tag)){
            openScannerCodePay(returnBean);
        }
        try{
            ReturnBean successBean = (ReturnBean)returnBean;
            if(isDirectionPay()||"isPropsDirectionPay".equals(rechargeRequestType)){
                orderId = successBean.getOrderId();
            }
            transactionId = JsonUtils.getJsonValue("transactionId",successBean.getResult());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * For scan-code pay the code image url and transactionId go to a separate screen. Type "3" is
     * left out of the onResume poll.
     */
    private void openScannerCodePay(BaseBean returnBean){
        try{
            ReturnBean successBean = (ReturnBean)returnBean;
            String codeUrl = JsonUtils.getJsonValue("code_img_url",successBean.getResult());
            String tradeId = JsonUtils.getJsonValue("transactionId",successBean.getResult());
            Intent intent = new Intent(this,ScannerCodePayActivity.class);
            intent.putExtra("title",payTypeBean.getChargeName());
            intent.putExtra("codeUrl",codeUrl);
            intent.putExtra("transactionId",tradeId);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 打开银行卡列表，传入couponId
     */
    private void startCommonBankCardList(ReturnBean result) {
        // Opens the eco card list with the fetched cards as JSON, plus the order context. Code
        // 1012 brings the ids back to onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, CommonBankCardListActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPayFlag);
        intent.putExtra("payType", rechargeType);
        intent.putExtra("goldLottery", isGoldLottery);
        intent.putExtra("isNameCheck", isNameChecked);
        intent.putExtra("rechargeChannel",rechargeChannel);
        intent.putExtra("goldExchangeAmount",directionPayFlag?directionChargeAmount: goldExchangeAmount);
        intent.putExtra("cardListData", result.getResult().toString());
        intent.putExtra("gift",gift);
        intent.putExtra("buyType",buyType);
        intent.putExtra("rechargeRequestType",rechargeRequestType);
        startActivityForResult(intent, 1012);
    }

    /**
     * 打开银行卡绑定，传入couponId
     */
    private void startCommonBindBankCard() {
        // Opens eco card binding when the card query reports "1001", with code 1012 like the card
        // list.
        Intent intent = new Intent(this, CommonBindBankCardAndPayActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPayFlag);
        intent.putExtra("payType", rechargeType);
        intent.putExtra("isNameCheck", isNameChecked);
        intent.putExtra("goldLottery", isGoldLottery);
        intent.putExtra("rechargeChannel",rechargeChannel);
        intent.putExtra("goldExchangeAmount",directionPayFlag?directionChargeAmount: goldExchangeAmount);
        intent.putExtra("gift",gift);
        intent.putExtra("buyType",buyType);
        intent.putExtra("rechargeRequestType",rechargeRequestType);
        startActivityForResult(intent, 1012);
    }


    /**
     * The quota is the answer's balance divided by 100, in yuan. For example 1250 gives 12.50.
     * Setting exchangeQuota here unblocks checkExchangeQuota.
     */
    private void showConsumptionBalance(ReturnBean successBean){
        double balance = Double.valueOf(JsonUtils.parseObject(successBean.getResult(), UserConsumptionBean.class).getBalance());
        DecimalFormat df = new DecimalFormat("0.00");
        exchangeQuota = balance/100;
        exchangeLimitView.setText(df.format(balance/100) + "元");
    }

    /**
     * H5 direction flows hand the status back to the caller, and JD flows return it with the
     * orderId. Others open the success screen with code 1011. transactionId is cleared before that
     * screen opens, so the next onResume does not poll again.
     */
    private void handleDirectionStatus(BaseBean returnBean){
        try{
            if (returnBean instanceof ReturnBean) {
                ReturnBean successBean = (ReturnBean)returnBean;
                directionStatus = JsonUtils.getJsonValue("status",successBean.getResult());
                if(isH5DirectionPayTurn){
                    reportRechargeResult(directionStatus);
                }else if(isFromJd){
                    finishWithStatusResult();
                }else{
                    Intent intent = new Intent(this, DirectionPaySuccessActivity.class);
                    intent.putExtra("status",directionStatus);
                    intent.putExtra("orderId",orderId);
                    String tempTransactionId = transactionId;
                    transactionId = "";
                    intent.putExtra("transactionId",tempTransactionId);
                    intent.putExtra("turnDirection",turnDirection);
                    intent.putExtra("goldLottery",isGoldLottery);
                    startActivityForResult(intent,1011);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Starts JD pay with the server's merchant, order, app id and signature. The outcome comes
     * back as "jdpay_Result", which handleThirdPartyResult reads.
     */
    private void startJdPay(BaseBean returnBean) {
        try{
            JDPayAuthor jdPayAuthor = new JDPayAuthor();
            ReturnBean successBean = (ReturnBean)returnBean;
            String merchant = JsonUtils.getJsonValue("merchant", successBean.getResult());
            String orderId = JsonUtils.getJsonValue("orderId", successBean.getResult());
            String appId = JsonUtils.getJsonValue("appId", successBean.getResult());
            String signData = JsonUtils.getJsonValue("signData", successBean.getResult());
            jdPayAuthor.author(this, orderId, merchant, appId, signData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws the market list into the banner text and image.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> marketList, String tag) {
        publicMethod.showMarketInfo(this, (List) marketList, marketText, marketImage);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Polls the recharge status on return from a pay app, then re-registers the error callback and
     * resumes analytics.
     */
    @Override
    protected void onResume() {
        try{
            super.onResume();
            queryPendingPayment();
            rechargeService.registerErrorCallback(this);
            MobclickAgent.onResume(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Polls once per dispatch: only with a known transactionId, for types other than scan code
     * "3", and while needsQueryOnResume is still set. The flag is cleared first, so a later resume
     * does not repeat the query.
     */
    private void queryPendingPayment() {
        try{
            if((payTypeBean == null || !"3".equals(payTypeBean.getType()) )&& !TextUtils.isEmpty(transactionId) && needsQueryOnResume){
                needsQueryOnResume = false;
                requestRechargeStatus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 启动银联大额支付
     */
    private void startUnionpayLargePay() {
        // Asks for the real-name state tagged with rechargeType. The "nowPay" answer goes to
        // handleNameCheckResult, and errors "1007"/"1008" go to verification.
        unionpayLargePayService.registerUnionpayCallback(RechargeActivity.this);
        unionpayLargePayService.registerErrorCallback(this);
        unionpayLargePayService.queryNameCheck(rechargeType, userno);
    }

    /**
     * Detaches from the Unionpay service and cancels its requests, so their answers cannot reach
     * this screen.
     */
    private void releaseUnionpayService() {
        unionpayLargePayService.unregisterListener(this);
        unionpayLargePayService.cancelRequests();
    }

    /**
     * Detaches from every service registered in onCreate and in the pay flows, and cancels the
     * requests of those that allow it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseUnionpayService();
        rechargeService.unregisterListener(this);
        rechargeService.cancelRequests();
        marketingService.unregisterListener(this);
        qmcActivityManager.removeActivity(this);
        userCenterService.unregisterListener(this);
        userCenterService.cancelRequests();
        directionPayService.unregisterListener(this);
        qmcSystemService.unregisterListener(this);
        goldConfigService.unregisterListener(this);
        ecoQuickPayService.unregisterListener(this);
    }

    /**
     * Only lists tagged activityTag are passed on, as a list result.
     */
    @Override
    public void onMarketListResult(List<MarketBean> marketList, String tag) {
        if (activityTag.equals(tag)) {
            resultHandler.sendListResult(marketList, "", "list");
        }

    }

    @Override
    public void onMarketingResult(ReturnBean successBean, String tag) {

    }

    /**
     * Passes the answer on to ResultHandler as a single result.
     */
    @Override
    public void onSingleResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    /**
     * Requests Umpay with blank card holder, identity and mobile fields and edit flag "0".
     */
    private void startUmpayBindPay(String signString) {
        UmpPayInfoBean umpPayInfoBean = new UmpPayInfoBean();
        umpPayInfoBean.setCardHolder("");
        umpPayInfoBean.setEditFlag("0");
        umpPayInfoBean.setIdentityCode("");
        umpPayInfoBean.setMobileId("");
        // This uses umpayRequestCode (1001). No branch of onActivityResult matches 1001; the
        // Umpay outcome is read by handleThirdPartyResult.
        UmpayQuickPay.requestPayWithBind(this, signString, "", "", "", umpPayInfoBean, umpayRequestCode);
    }

    /**
     * Only a failed status poll, matched by tag against transactionId, is handled here. In H5
     * direction and props flows it is reported to the caller as status "", which shows the failure
     * popup.
     */
    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {
        publicMethod.dismissProgressDialog(progressDialog);
        progressDialog = null;
        if(!TextUtils.isEmpty(transactionId) && transactionId.equals(requestTag)){
            if(isH5DirectionPayTurn || "isPropsDirectionPay".equals(rechargeRequestType)){
                reportRechargeResult("");
            }
        }
    }

    @Override
    public void onRechargeResult(ReturnBean successBean, String tag) {
        // The server's pay types are cached and shown at once; this answer leaves the progress
        // dialog to the request it belongs to.
        if (rechargeTypeSettingTag.equals(tag)) {
            // Saves the server setting as JSON, then rebuilds the groups and the adapter from it.
            rechargeTypeProvider.saveRechargeTypeSetting(JSON.toJSONString(successBean));
            loadPayTypeGroups();
            initPayTypeList();
            return;
        }
        resultHandler.handleResult(successBean, tag, "single");
    }

    /**
     * Passes order, consumption and personal answers on to ResultHandler as single results.
     */
    @Override
    public void onOrderResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    @Override
    public void onSilentCallback(ReturnBean successBean, String tag) {

    }

    @Override
    public void onNoCallback(ReturnBean successBean, String tag) {

    }

    @Override
    public void onIgnoredCallback(ReturnBean successBean, String tag) {

    }

    @Override
    public void onPassthroughCallback(ReturnBean successBean, String tag) {

    }

    @Override
    public void onConsumptionResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    @Override
    public void onGoldConfigResult(ReturnBean successBean, String tag) {

    }

    @Override
    public void onFormatIconsUpdated() {

    }

    /**
     * Only the description and transfer tags are passed on. Other answers on this callback are
     * dropped.
     */
    @Override
    public void onTransferChannelResult(ReturnBean successBean, String tag) {
        if(rechargeDescriptionTag.equals(tag)
                ||"alipayTransfer".equals(tag)||"bankcardTransfer".equals(tag)){
            resultHandler.handleResult(successBean, tag, "single");
        }
    }

    /**
     * Hands the status and orderId back to the caller. Only status "4" closes the screen;
     * otherwise the result is set and the screen stays open.
     */
    private void finishWithStatusResult(){
        Intent intent = new Intent();
        intent.putExtra("status",directionStatus);
        intent.putExtra("orderId",orderId);
        setResult(Activity.RESULT_OK,intent);
        if ("4".equals(directionStatus)) {
            finish();
        }
    }

    /**
     * Any open popup is replaced. The listener is attached after show and carries the tag, for
     * example failActionTag or rechargeStateTag, so the button handler knows which popup was
     * tapped.
     */
    private void showPopupDialog(String title, String content, boolean twoButtons, String leftBtnTxt,
                                 String rightBtnTxt, String tag) {
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTwoButtons(twoButtons);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.setParentView(rechargeContainer);
        commonPopWindow.setLeftButtonText(leftBtnTxt);
        commonPopWindow.setRightButtonText(rightBtnTxt);
        commonPopWindow.show();
        commonPopWindow.setOnButtonClickListener(new PopupClickListener(this, tag));
    }

    @Override
    public void onPersonalResult(ReturnBean successBean, String tag) {
        resultHandler.handleResult(successBean, tag, "single");
    }

    @Override
    public void onEmptyConfirm(ReturnBean returnBean, String tag) {

    }

    /**
     * Direction pay goes to handleDirectionStatus, and gold mode ignores the answer. The props
     * flow reports the status back to the caller. A plain recharge shows the success popup for
     * status "4" and the failure popup otherwise. transactionId is cleared in both non-direction
     * cases, so onResume stops polling.
     */
    private void handleRechargeResponse(BaseBean returnBean){
        try{
            if(isDirectionPay()){
                handleDirectionStatus(returnBean);
            }else if(isGoldLottery){

            }else if(returnBean instanceof ReturnBean){
                String status = JsonUtils.getJsonValue("status",((ReturnBean)returnBean).getResult());
                if("isPropsDirectionPay".equals(rechargeRequestType)){
                    reportRechargeResult(status);
                    transactionId = "";//查询结束后清空transactionId
                }else {
                    transactionId = "";//查询结束后清空transactionId
                    if ("4".equals(status)) {
                        String rechargeAmountStr = stripCurrencySymbol(rechargeAmountEdit.getText().toString());
                        // Flows entered from H5 or with a partType get "返回上级" as the left button,
                        // and partType flows show the popup with a single button.
                        String leftBtnTxt = isH5TurnRecharge || !TextUtils.isEmpty(partType)?"返回上级":"查看余额";
                        // A partType flow shows a single-button popup; all others show two
                        // buttons.
                        boolean twoButtons = !TextUtils.isEmpty(partType)?false:true;
                        showPopupDialog("温馨提示", String.format(
                                getResources().getString(R.string.recharge_success_pop_content), rechargeAmountStr + ""), twoButtons,
                                leftBtnTxt, "继续充值", rechargeStateTag);
                    } else {
                        showPopupDialog("温馨提示", getResources().getString(R.string.recharge_fail_pop_content), true,
                                "再次尝试", "联系客服", failActionTag);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a rules page with the stored channel and the app version appended as query parameters.
     */
    private void openActionDetail(String title, String url) {
        try {
            Intent intent = new Intent(this, ActionDetailActivity.class);
            intent.putExtra("linkUrl", url + "?channel=" + shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
            intent.putExtra("actionTitle", title);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
