/*
 * Collects bank card details for the signed-in user, checks them locally and sends one request
 * tagged "bindEcoQuickPay" that binds the card and starts a payment in the same step. Intent
 * extras decide whether DirectionPayService or RechargeService sends it, and supply the amount,
 * coupon, channel, gift and buy-type values copied into the RechargeDataBean. Replies from both
 * services are passed to ResultHandler. A successful bind reply hands its resJson to the payment
 * plugin. startResultActivity opens EcoQuickPayResultActivity with request code 1001, and when
 * that screen returns OK, transactionId and orderId go back to this screen's caller. A non-null
 * progressDialog marks a request in flight.
 */
package com.briderel.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.BetQueryCallback;
import callback.DirectionPayCallback;
import callback.RechargeCallback;
import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.NumberBasket;
import com.briderel.bizhong.R;
import com.briderel.component.BindBankPopWindow;
import com.briderel.component.SelectCardDateWindow;
import com.briderel.contansts.RechargeTypeProvider;
import com.briderel.controller.service.DirectionPayService;
import com.briderel.controller.service.RechargeService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.CheckUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 绑定银行卡并同时支付
 */
public class CommonBindBankCardAndPayActivity extends QmcBaseActivity implements View.OnClickListener, handler.ErrorCallback,
        RechargeCallback, BetQueryCallback, DirectionPayCallback, callback.ErrorCallback {
    private static final int REQUEST_PAY = 2;
    private static final int REQUEST_BIND_CARD = 1;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpArrow;
    @InjectView(R.id.topTitleText)
    private TextView titleText;
    @InjectView(R.id.chuXuCard)
    private TextView chuXuCardTab;
    @InjectView(R.id.creditCard)
    private TextView creditCardTab;
    @InjectView(R.id.selectMonth)
    private LinearLayout monthSelector;
    @InjectView(R.id.monthText)
    private TextView monthText;
    @InjectView(R.id.selectYear)
    private LinearLayout yearSelector;
    @InjectView(R.id.yearText)
    private TextView yearText;
    @InjectView(R.id.cardValidityLine)
    private ImageView cardValidityLine;
    @InjectView(R.id.cardValidityLayout)
    private LinearLayout cardValidityLayout;
    @InjectView(R.id.safetyCodeLine)
    private ImageView safetyCodeLine;
    @InjectView(R.id.safetyCodeLayout)
    private RelativeLayout safetyCodeLayout;
    @InjectView(R.id.identifyingCode)
    TextView identifyingCodeText;
    @InjectView(R.id.realNameText)
    private TextView realNameText;
    @InjectView(R.id.personIdCardEdit)
    private EditText personIdCardEdit;
    @InjectView(R.id.bankCardIdEdit)
    EditText bankCardIdEdit;
    @InjectView(R.id.bankNameText)
    private TextView bankNameText;
    @InjectView(R.id.userMobileId)
    EditText userMobileEdit;
    @InjectView(R.id.verificationCodeLayout)
    private RelativeLayout verificationCodeLayout;
    @InjectView(R.id.container)
    private LinearLayout container;
    @InjectView(R.id.verificationCodeLine)
    private ImageView verificationCodeLine;
    @InjectView(R.id.bankName)
    private RelativeLayout bankNameLayout;

    @InjectView(R.id.cardTypeList)
    private RelativeLayout cardTypeLayout;
    @InjectView(R.id.imgClearBankNo)
    ImageView clearBankNoImage;
    @InjectView(R.id.line_two)
    private ImageView lineTwo;
    @InjectView(R.id.imgClearPhoneNo)
    ImageView clearPhoneNoImage;

    @InjectView(R.id.completeBinding)
    private Button completeBindingButton;
    @InjectView(R.id.verificationCode)
    private EditText verificationCodeEdit;
    @InjectView(R.id.safetyCodeText)
    private EditText safetyCodeEdit;
    @Inject
    private PublicMethod publicMethod;
    /**
     * Filled from a successful bind reply and handed back to the caller by finishWithResult; they
     * stay empty if no reply has arrived.
     */
    private String transactionId = "";
    private String orderId = "";
    /**
     * Countdown updates are forwarded to the handler only when they carry this key.
     */
    private String countDownKey = "countDowm";
    /**
     * Request tag whose errors reset the verification-code button in errorCode_ERROR.
     */
    private String codeRequestNoKey = "codeRequestNo";
    private String bindAndPayNoKey = "bindAndPayNo";
    /**
     * Non-null while a bind request is pending, which stops onClick from submitting again. It is
     * cleared on both the success path and the error path.
     */
    private ProgressDialog progressDialog = null;
    @Inject
    private Context mContext = this;
    @Inject
    protected QmcErrorHandler qmcErrorHandler;
    /**
     * Built around this activity; all three service result callbacks pass their replies through it
     * with the mode "single".
     */
    protected ResultHandler resultPresenter = new ResultHandler(this);
    @Inject
    private RechargeTypeProvider rechargeTypeProvider;
    @Inject
    private RechargeService rechargeService;
    @Inject
    private DirectionPayService directionPayService;
    /**
     * "01" is the debit tab and "02" is the credit tab; only "02" makes buildRechargeData send the
     * validity date and safety code.
     */
    private String cardType = "01";
    /**
     * Selects DirectionPayService (true) or RechargeService (false) in submitBind, and controls
     * whether giftPojo is loaded.
     */
    private boolean isDirectionPay = false;
    private UserBean userBean;
    @Inject
    private BindBankPopWindow bindBankPopWindow;
    private boolean nameCheck = false;
    private boolean revise = true;
    boolean nameVerified = false;
    boolean phoneVerified = false;
    @Inject
    private NumberBasket numberBasket;
    /**
     * Stays null unless isDirectionPay is true.
     */
    private BetAndGiftPojo giftPojo;
    /**
     * Defaults to 0 when the intent has no "chargeAmount" extra.
     */
    private int chargeAmount;
    private boolean goldLottery = false;
    private String goldExchangeAmount = "";
    private String couponId = "";
    private String rechargeChannel = "";
    private String rechargeRequestType = "";
    private String gift = "";
    private String buyType = "";
    @Inject
    private SelectCardDateWindow selectCardDateWindow;
    @Inject
    private UserUtils userUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, so the steps after the failing one
        // do not run.
        try {
            setContentView(R.layout.bind_bank_card_and_pay_layout);
            rechargeService.registerRechargeCallback(this);
            rechargeService.registerErrorCallback(this);
            directionPayService.registerDirectionPayCallback(this);
            directionPayService.registerErrorCallback(this);
            // Must be set before fillUserInfo and buildRechargeData, which both read the user's
            // account name and certificate id.
            userBean = userUtils.getUserBean();
            loadIntentExtras();
            initViews();
            fillUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadIntentExtras() {
        try {
            chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
            isDirectionPay = getIntent().getBooleanExtra("isDirectionPay", false);
            goldLottery = getIntent().getBooleanExtra("goldLottery", false);
            // getStringExtra returns null for a missing key, so absent extras replace the ""
            // defaults with null.
            goldExchangeAmount = getIntent().getStringExtra("goldExchangeAmount");
            nameCheck = getIntent().getBooleanExtra("isNameCheck", false);
            revise = getIntent().getBooleanExtra("isRevise", true);
            couponId = getIntent().getStringExtra("couponId");
            rechargeChannel = getIntent().getStringExtra("rechargeChannel");
            gift = getIntent().getStringExtra("gift");
            buyType = getIntent().getStringExtra("buyType");
            rechargeRequestType = getIntent().getStringExtra("rechargeRequestType");
            if (isDirectionPay) {
                // The bet and gift data comes from the shared NumberBasket rather than from the
                // intent.
                giftPojo = numberBasket.getBetAndGiftPojo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts on the debit tab with the verification-code row, the card-type list and the second
     * divider hidden. Every click handler routes through onClick.
     */
    private void initViews() {
        completeBindingButton.setOnClickListener(this);
        bankNameLayout.setOnClickListener(this);
        identifyingCodeText.setOnClickListener(this);
        yearSelector.setOnClickListener(this);
        monthSelector.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearBankNoImage.setOnClickListener(this);
        clearPhoneNoImage.setOnClickListener(this);

        chuXuCardTab.setBackgroundResource(R.drawable.change_type_left);
        chuXuCardTab.setOnClickListener(this);
        creditCardTab.setOnClickListener(this);

        titleText.setText("添加银行卡");
        topSelectText.setVisibility(View.GONE);
        topUpArrow.setVisibility(View.GONE);
        verificationCodeLayout.setVisibility(View.GONE);
        verificationCodeLine.setVisibility(View.GONE);
        cardTypeLayout.setVisibility(View.GONE);
        lineTwo.setVisibility(View.GONE);

        // The card-number and phone watchers each receive this activity so they can act on its
        // fields.
        bankCardIdEdit.addTextChangedListener(new BankCardTextWatcher(this));
        bankCardIdEdit.setOnFocusChangeListener(new BankCardFocusListener(this));

        userMobileEdit.addTextChangedListener(new HeaderRefreshListener(this));
        userMobileEdit.setOnFocusChangeListener(new TranslateAnimationListener(this));

    }

    private void fillUserInfo() {
        // The name and ID card number come from the stored account. The ID field is disabled, so
        // the user cannot edit the value that onClick later validates.
        realNameText.setText(userBean.getUserAccountBean().getName());
        personIdCardEdit.setText(userBean.getUserAccountBean().getCertId());
        personIdCardEdit.setEnabled(false);
        // When isNameCheck is "1", the card fields start empty. Otherwise they are prefilled with
        // the bank name and card number stored on the account.
        if ("1".equals(userBean.getUserAccountBean().getIsNameCheck())) {
            bankCardIdEdit.setText("");
            bankNameText.setText("");
        } else {
            bankNameText.setText(userBean.getUserAccountBean().getBankName());
            bankCardIdEdit.setText(userBean.getUserAccountBean().getBankNo());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads every field, normalises the ID, runs the fill check and then the format check,
            // and submits only when both pass and no request is pending.
            case R.id.completeBinding:
                String personId = personIdCardEdit.getText().toString().trim();
                String cardNo = bankCardIdEdit.getText().toString().trim();
                String bankName = bankNameText.getText().toString().trim();
                String mobileId = userMobileEdit.getText().toString().trim();
                verificationCodeEdit.getText().toString().trim();
                String monthString = monthText.getText().toString().trim();
                String yearString = yearText.getText().toString().trim();
                String safetyCode = safetyCodeEdit.getText().toString().trim();
                // A trailing uppercase check character becomes lowercase before validation, for
                // example "…002X" becomes "…002x".
                if (personId.contains("X")) {
                    personId = personId.replace("X", "x");
                }
                if (checkAllFieldsFilled(personId, cardNo, bankName, mobileId, monthString, yearString, safetyCode)) {
                    if (validateBindInfo(personId, cardNo, mobileId)) {
                        // The dialog is created before the request goes out, so a second tap while
                        // the first request is pending does nothing.
                        if (progressDialog == null) {
                            progressDialog = publicMethod.showProgressDialog(mContext);
                            // Only the card number, bank name and phone number are passed on. The
                            // certificate id sent to the server comes from userBean, not from
                            // personId.
                            submitBind(cardNo, bankName, mobileId);
                        }
                    }
                }
                break;
            case R.id.bankName:
                // The popup is anchored to the page container and is preselected with the bank
                // name currently shown.
                showBankPopWindow(bankNameText, container);
                PublicMethod.preventDoubleClick(bankNameLayout);
                break;
            case R.id.backFinishBtn:
                finish();
                break;
            case R.id.imgClearBankNo:
                bankCardIdEdit.setText("");
                break;
            case R.id.imgClearPhoneNo:
                userMobileEdit.setText("");
                break;
            case R.id.creditCard:
                // Switching tabs clears the card number, bank, phone and code so values typed for
                // the other card type are not reused. Month, year and safety code are not cleared.
                clearBankFields();
                cardType = "02";
                // Showing the validity layout also makes checkAllFieldsFilled require the month,
                // year and safety code, because that check reads this layout's visibility.
                cardValidityLine.setVisibility(View.VISIBLE);
                cardValidityLayout.setVisibility(View.VISIBLE);
                safetyCodeLine.setVisibility(View.VISIBLE);
                safetyCodeLayout.setVisibility(View.VISIBLE);

                chuXuCardTab.setBackgroundResource(0);
                creditCardTab.setBackgroundResource(R.drawable.change_type_right);
                chuXuCardTab.setTextColor(getResources().getColor(R.color.text_gray));
                creditCardTab.setTextColor(getResources().getColor(R.color.white));

                break;
            case R.id.selectMonth:
                showSelectDateWindow("月");
                break;
            case R.id.selectYear:
                showSelectDateWindow("年");
                break;
            case R.id.chuXuCard:
                clearBankFields();
                cardType = "01";
                // Hiding these rows means the validity fields are no longer required. Because
                // cardType is "01", buildRechargeData also leaves them out of the request.
                cardValidityLine.setVisibility(View.GONE);
                cardValidityLayout.setVisibility(View.GONE);
                safetyCodeLine.setVisibility(View.GONE);
                safetyCodeLayout.setVisibility(View.GONE);

                chuXuCardTab.setBackgroundResource(R.drawable.change_type_left);
                chuXuCardTab.setTextColor(getResources().getColor(R.color.white));
                creditCardTab.setTextColor(getResources().getColor(R.color.text_gray));
                creditCardTab.setBackgroundResource(0);
                break;
        }
    }

    private void clearBankFields() {
        bankCardIdEdit.setText("");
        bankNameText.setText("");
        userMobileEdit.setText("");
        verificationCodeEdit.setText("");
    }

    /**
     * Both branches use the tag "bindEcoQuickPay", which errorCode_SUCCESS matches to start the
     * payment plugin.
     */
    private void submitBind(String cardNo, String bankName, String mobileId) {
        if (isDirectionPay) {
            directionPayService.requestDirectionPay(giftPojo, rechargeTypeProvider, buildRechargeData(chargeAmount, mobileId, cardNo, bankName), "bindEcoQuickPay");
        } else {
            rechargeService.requestRecharge(rechargeTypeProvider, buildRechargeData(chargeAmount, mobileId, cardNo, bankName), "bindEcoQuickPay");
        }
    }

    /**
     * Assembles the request from the arguments, the user's account and the intent extras. The
     * amount is sent as a string, so 100 becomes "100".
     */
    private RechargeDataBean buildRechargeData(int amount, String mobileId, String cardNo, String bankName) {
        RechargeDataBean rechargeDataBean = new RechargeDataBean();
        rechargeDataBean.setRechargeType("ecoQuickPay");
        rechargeDataBean.setUserNo(userBean.getUserno());
        rechargeDataBean.setAmount(amount + "");
        rechargeDataBean.setIsGoldLottery(goldLottery);
        rechargeDataBean.setGoldChargeAmt(goldExchangeAmount);
        rechargeDataBean.setName(userBean.getUserAccountBean().getName());
        rechargeDataBean.setCertId(userBean.getUserAccountBean().getCertId());
        rechargeDataBean.setMobileId(mobileId);
        rechargeDataBean.setCardNo(cardNo);
        rechargeDataBean.setBankName(bankName);
        // goldExchangeAmount fills both the gold charge amount and the direction charge amount.
        rechargeDataBean.setDirectionChargeAmount(goldExchangeAmount);
        rechargeDataBean.setCouponId(couponId);
        rechargeDataBean.setRechargeChannel(rechargeChannel);
        rechargeDataBean.setPayRequestType(rechargeRequestType);
        rechargeDataBean.setGift(gift);
        rechargeDataBean.setBuyType(buyType);
        rechargeDataBean.setCardType(cardType);
        // Only a credit card sends its validity and safety code; a debit card leaves them out.
        if ("02".equals(cardType)) {
            rechargeDataBean.setValidMonth(monthText.getText().toString().trim());
            rechargeDataBean.setValidYear(yearText.getText().toString().trim());
            rechargeDataBean.setSafetyCode(safetyCodeEdit.getText().toString().trim());
        }
        return rechargeDataBean;
    }

    /**
     * "月" opens the month picker and "年" opens the year picker. The window does not open a second
     * time while it is already showing.
     */
    private void showSelectDateWindow(String selectDateType) {
        if (!selectCardDateWindow.isShowing()) {
            selectCardDateWindow.show(container, mContext, selectDateType);
        }
    }

    /**
     * Returns false after showing a single toast if any required field is empty, for example an
     * empty phone number on the debit tab.
     */
    private boolean checkAllFieldsFilled(String personId, String cardNo, String bankName, String mobileId, String monthString, String yearString, String safetyCode) {
        boolean isPassed = true;
        // Validity date and safety code are only required for credit cards
        if (cardValidityLayout.getVisibility() == View.GONE) {

            if (TextUtils.isEmpty(personId) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(mobileId)) {
                publicMethod.showToast(this, "请完善您的所有信息");
                isPassed = false;
            }
        } else {
            if (TextUtils.isEmpty(personId) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(mobileId)
                    || TextUtils.isEmpty(monthString) || TextUtils.isEmpty(yearString) || TextUtils.isEmpty(safetyCode)) {
                publicMethod.showToast(this, "请完善您的所有信息");
                isPassed = false;
            }
        }
        return isPassed;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and returns false.
     * For example, a 17-character ID stops at the length check before the card number is looked
     * at.
     */
    private boolean validateBindInfo(String idCard, String cardNo, String mobileId) {
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToastById(mContext, R.string.person_idcard_isempty_warning);
            return false;
        } else if (idCard.length() != 18) {
            ToastUtils.showToastById(mContext, R.string.person_idcard_illegal_length);
            return false;
        } else if (!"YES".equals(CheckUtil.checkIdCard(idCard))) {
            ToastUtils.showTextToast(mContext, CheckUtil.checkIdCard(idCard));
            return false;
        } else if (cardNo.length() < 14 || cardNo.length() > 20) {
            ToastUtils.showTextToast(mContext, "卡号有误");
            return false;
        } else if (!CheckUtil.isMobileNumber(mobileId)) {
            ToastUtils.showTextToast(mContext, "手机号码不合法");
            return false;
        }
        return true;
    }


    /**
     * Shows the bank list only if it is not already open. A fresh listener bound to goalView is
     * set each time, so the chosen bank is written into that text view.
     */
    private void showBankPopWindow(TextView goalView, View refView) {
        try {
            if (!bindBankPopWindow.isShowing()) {
                String tempBankName = goalView.getText().toString();
                bindBankPopWindow.show(refView, tempBankName);
                bindBankPopWindow.setOnBankSelectedListener(new BindBankCardTextListener(this, goalView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns RESULT_OK with the ids taken from the last bind reply.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("transactionId", transactionId);
        resultIntent.putExtra("orderId", orderId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code startResultActivity uses. The result screen always returns OK, so
        // leaving it also closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finishWithResult();
        }
    }

    @Override
    public void onUpdateDownCountTime(long time, String key) {
        // A time of -1 is sent as what=1 and any other value as what=2, with the time in obj in
        // both cases; BindHandler decides what to show.
        if (countDownKey.equals(key)) {
            Message message = handler.obtainMessage();
            message.obj = time;
            if (time == -1) {
                message.what = 1;
            } else {
                message.what = 2;
            }
            message.sendToTarget();
        }
    }

    /**
     * Instance field initialisers run at construction time, so this handler exists before any
     * countdown callback can reach it.
     */
    private Handler handler = new BindHandler(this);

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // The pending dialog and this activity are passed to the shared error handler. The field
        // is then cleared so a new request can be submitted.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
        progressDialog = null;
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestNo) {
        // The dialog is dismissed and cleared before the tag is checked, so any success reply
        // allows another submission.
        publicMethod.dismissProgressDialog(progressDialog);
        progressDialog = null;
        if ("bindEcoQuickPay".equals(requestNo)) {
            if (baseBean instanceof ReturnBean) {
                // The reply's result is a JSON string that holds both resJson, the payment request
                // for the plugin, and transactionId. The orderId comes from the bean itself.
                String result = ((ReturnBean) baseBean).getResult();
                String resJson = JsonUtils.getJsonValue("resJson", result);
                transactionId = JsonUtils.getJsonValue("transactionId", result);
                orderId = ((ReturnBean) baseBean).getOrderId();
                PublicMethod.log("TGA", "transactionId:" + transactionId + "; orderId:" + orderId);
                launchPayecoPlugin(resJson);
            }
        } else if ("bindAndNowPay".equals(requestNo)) {
            // For a "bindAndNowPay" reply, the server message is shown and the screen closes,
            // returning the current ids.
            publicMethod.showToast(this, ((ReturnBean) baseBean).getMessage());
            finishWithResult();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestNo) {

    }

    @Override
    public void errorCode_ERROR(String page, String rs_code, String errMessage, String requestNo) {
        // Only errors for the verification-code request are handled here: the button text is
        // restored and it becomes clickable again. Errors with other tags are ignored.
        if (codeRequestNoKey.equals(requestNo)) {
            identifyingCodeText.setText("获取验证码");
            identifyingCodeText.setClickable(true);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests and detaches this activity so service replies cannot reach a
        // destroyed screen.
        super.onDestroy();
        rechargeService.cancelRequests();
        rechargeService.unregisterListener(this);
        directionPayService.cancelRequests();
        directionPayService.unregisterListener(this);
    }

    @Override
    public void onRechargeResult(ReturnBean returnBean, String requestNo) {
        resultPresenter.handleResult(returnBean, requestNo, "single");
    }

    @Override
    public void onReturnResult(ReturnBean returnBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; onResume and onPause must be called in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDirectionPayResult(ReturnBean returnBean, String requestNo) {
        resultPresenter.handleResult(returnBean, requestNo, "single");
    }

    /**
     * Builds the string map the payment plugin expects, with resJson from the bind reply under
     * "upPay.Req" and this app's package name. BindBankCardPayCallback receives this activity.
     */
    public void launchPayecoPlugin(String upPayReq) {
        Map paramMap = new HashMap<String, String>();
        paramMap.put("Environment", "01");
        paramMap.put("upPay.Req", upPayReq);
        paramMap.put("thePackageName", getPackageName());
        com.payeco.android.plugin.b_2.a(this, paramMap, new BindBankCardPayCallback(this));
    }

    /**
     * Copies the amount, pay time and merchant order id into extras for the result screen. The
     * request code 1001 must match the check in onActivityResult.
     */
    void startResultActivity(EcoQuickPayResultBean ecoQuickPayResultBean) {
        Intent i = new Intent(this, EcoQuickPayResultActivity.class);
        i.putExtra("amount", ecoQuickPayResultBean.getAmount());
        i.putExtra("payTime", ecoQuickPayResultBean.getPayTime());
        i.putExtra("orderId", ecoQuickPayResultBean.getMerchOrderId());
        startActivityForResult(i, 1001);
    }

    @Override
    public void onBindPayResult(ReturnBean returnBean, String requestNo) {
        resultPresenter.handleResult(returnBean, requestNo, "single");
    }
}
