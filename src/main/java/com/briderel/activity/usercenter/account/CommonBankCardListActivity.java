/*
 * Shows the cards passed in cardListData and drives the quick payment from them. A tap opens
 * BankCardPopWindow with BankCardSelectListener for the tapped card, and onBankCardSelected sends
 * payWithBankCard. Every service answer arrives in onSingleResult or errorCallBack and is told
 * apart by its request tag. The pay answer's resJson goes to com.payeco.android.plugin.b_2.a, and
 * handlePayResult opens EcoQuickPayResultActivity under request 1001. Its RESULT_OK, or the bind
 * screen's under 1012, is passed back to this screen's caller.
 */
package com.briderel.activity.usercenter.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.handler.QmcErrorHandler;
import com.briderel.application.NumberBasket;
import com.briderel.bizhong.R;
import com.briderel.component.BankCardPopWindow;
import com.briderel.component.CommonPopWindow;
import com.briderel.controller.service.EcoQuickPayService;
import com.briderel.model.BankCardListBean;
import com.briderel.model.EcoQuickPayResultBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.UserUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.EcoQuickPayCallback;
import roboguice.inject.InjectView;
import storage.ShellRW;

/**
 * The stored bank cards of the quick payment. A tap asks the pay password and pays with the card,
 * a long press offers to unbind it, "add" opens the bind-and-pay screen. A paid payment returns
 * RESULT_OK with rechargeSuccess, transactionId and orderId.
 */
public class CommonBankCardListActivity extends QmcBaseActivity implements View.OnClickListener,
        EcoQuickPayCallback, callback.ErrorCallback {
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topTitleText)
    private TextView titleText;
    @InjectView(R.id.topImageViewUp)
    private ImageView topUpArrow;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectText;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    @InjectView(R.id.cardInfoListView)
    private ListView cardInfoListView;
    @InjectView(R.id.addNewBankCard)
    private TextView addNewBankCard;
    @InjectView(R.id.chargeDescription)
    private TextView chargeDescription;
    @Inject
    ShellRW shellRW;
    @Inject
    private EcoQuickPayService ecoQuickPayService;
    @Inject
    private NumberBasket numberBasket;
    @Inject
    private UserUtils userUtils;
    @Inject
    private QmcErrorHandler qmcErrorHandler;
    @Inject
    private CommonPopWindow commonPopWindow;
    /**
     * Set on every item tap before the card popup opens.
     */
    int selectedPosition;
    /**
     * Never null, because showCards replaces a null parse result with an empty list. Its order
     * matches the adapter rows, so a list position indexes it directly.
     */
    List<BankCardListBean> bankCardList = new ArrayList<BankCardListBean>();
    BankCardPopWindow dialog;
    /**
     * The three tags route the answers in onSingleResult and errorCallBack, so each request must
     * be sent with the matching one.
     */
    private String payTag = "bankCardPay";
    private String unbindTag = "unbindBankCard";
    private String reloadTag = "reloadBankCards";
    /**
     * Both are filled from the pay answer in onSingleResult and returned to the caller once the
     * result screen reports RESULT_OK; until then they are empty strings.
     */
    private String transactionId = "";
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_bank_card_list);
        titleText.setText("选择银行卡");
        topUpArrow.setVisibility(View.GONE);
        topSelectText.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        addNewBankCard.setOnClickListener(this);
        dialog = new BankCardPopWindow(this);
        // chargeAmount is divided by 100 in int arithmetic: 5000 shows 充值金额：50元, 5050 also shows
        // 50元, and a missing extra shows 0元.
        chargeDescription.setText("充值金额：" + getIntent().getIntExtra("chargeAmount", 0) / 100 + "元");
        ecoQuickPayService.registerEcoQuickPayCallback(this);
        ecoQuickPayService.registerErrorCallback(this);
        cardInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // bankCardList.get(position) is valid because the adapter rows were built from
                // that same list in the same order.
                dialog.show(parentLayout, new BankCardSelectListener(CommonBankCardListActivity.this, bankCardList.get(position)));
            }
        });
        cardInfoListView.setOnItemLongClickListener(new BankCardLongClickListener(this));
        // The first list comes from the intent rather than from a request; reloadBankCards fetches
        // it again later under reloadTag.
        showCards(getIntent().getStringExtra("cardListData"));
    }

    private void showCards(String cardListData) {
        List<BankCardListBean> cards = JsonUtils.parseList(cardListData, BankCardListBean.class);
        // A null parse result becomes an empty list, so the screen shows no rows instead of
        // failing later on a null list.
        bankCardList = cards == null ? new ArrayList<BankCardListBean>() : cards;
        List<String> rows = new ArrayList<String>();
        for (BankCardListBean card : bankCardList) {
            rows.add(card.getBankName() + "  " + card.getCardNo());
        }
        cardInfoListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backFinishBtn) {
            finish();
        } else if (view.getId() == R.id.addNewBankCard) {
            // Copying the incoming intent carries the amount, coupon, channel and other extras on
            // to the bind screen; only the card list is removed.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, CommonBindBankCardAndPayActivity.class);
            intent.removeExtra("cardListData");
            // Request code 1012 ties the bind screen's answer to the pass-through branch of
            // onActivityResult.
            startActivityForResult(intent, 1012);
        }
    }

    static void showTipDialog(CommonBankCardListActivity activity, String title, String message, String buttonText,
            boolean cancelable) {
        // Always a single button labelled buttonText, shown over parentLayout, with
        // CommonBankCardListDialogListener handling its clicks.
        activity.commonPopWindow.setTwoButtons(false);
        activity.commonPopWindow.setTitleAndContent(title, message);
        activity.commonPopWindow.setLeftButtonText(buttonText);
        activity.commonPopWindow.setParentView(activity.parentLayout);
        activity.commonPopWindow.setOnButtonClickListener(new CommonBankCardListDialogListener(activity));
        activity.commonPopWindow.show();
    }

    static void showCardOptions(final CommonBankCardListActivity activity, final BankCardListBean card) {
        // Two buttons: the left one sends unbindBankCard for the card's bindId under unbindTag,
        // whose answer returns to onSingleResult as a tip popup, while the right button and a
        // dismiss do nothing here.
        activity.commonPopWindow.setTwoButtons(true);
        activity.commonPopWindow.setTitleAndContent("解除绑定", card.getBankName() + "  " + card.getCardNo());
        activity.commonPopWindow.setLeftButtonText("解除绑定");
        activity.commonPopWindow.setRightButtonText("取消");
        activity.commonPopWindow.setParentView(activity.parentLayout);
        activity.commonPopWindow.setOnButtonClickListener(new CommonPopWindow.CommonPopListener() {
            @Override
            public void onConfirm() {
                activity.ecoQuickPayService.unbindBankCard(activity.userno(), card.getBindId(), activity.unbindTag);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        activity.commonPopWindow.show();
    }

    private String userno() {
        // Falls back to an empty user number when no user bean exists, so requests never get a
        // null userNo from this method.
        UserBean user = userUtils.getUserBean();
        return user == null ? "" : user.getUserno();
    }

    /** Pays the amount of the recharge with the card and the entered pay password. */
    void onBankCardSelected(BankCardListBean card, String password) {
        // The card popup is closed first, and the caller's intent extras supply every field of the
        // request.
        dialog.dismiss();
        Intent intent = getIntent();
        boolean directionPay = intent.getBooleanExtra("isDirectionPay", false);
        UserBean user = userUtils.getUserBean();
        RechargeDataBean data = new RechargeDataBean();
        data.setRechargeType("ecoQuickPay");
        data.setUserNo(userno());
        // The amount is sent as the raw extra, so 5000 is sent as "5000", without the division by
        // 100 used for the description line.
        data.setAmount(intent.getIntExtra("chargeAmount", 0) + "");
        data.setIsGoldLottery(intent.getBooleanExtra("goldLottery", false));
        data.setGoldChargeAmt(intent.getStringExtra("goldExchangeAmount"));
        // goldExchangeAmount fills both the gold charge amount and the direction charge amount.
        data.setDirectionChargeAmount(intent.getStringExtra("goldExchangeAmount"));
        // Name and certificate id are set only when both the user and the account bean exist;
        // otherwise they stay unset in the request.
        if (user != null && user.getUserAccountBean() != null) {
            data.setName(user.getUserAccountBean().getName());
            data.setCertId(user.getUserAccountBean().getCertId());
        }
        data.setBankName(card.getBankName());
        data.setCouponId(intent.getStringExtra("couponId"));
        data.setRechargeChannel(intent.getStringExtra("rechargeChannel"));
        data.setPayRequestType(intent.getStringExtra("rechargeRequestType"));
        data.setGift(intent.getStringExtra("gift"));
        data.setBuyType(intent.getStringExtra("buyType"));
        // The basket's bet-and-gift object is sent only for a direction pay; any other pay sends
        // null in its place.
        ecoQuickPayService.payWithBankCard(data, directionPay ? numberBasket.getBetAndGiftPojo() : null,
                card.getBindId(), password, payTag);
    }

    void reloadBankCards() {
        // The answer returns under reloadTag and redraws the list through showCards in
        // onSingleResult.
        ecoQuickPayService.queryBankCardList(reloadTag, userno(), getIntent().getStringExtra("payType"));
    }

    static void handlePayResult(CommonBankCardListActivity activity, EcoQuickPayResultBean result) {
        Intent intent = new Intent(activity, EcoQuickPayResultActivity.class);
        intent.putExtra("amount", result.getAmount());
        intent.putExtra("payTime", result.getPayTime());
        intent.putExtra("orderId", result.getMerchOrderId());
        // Request code 1001 makes this screen's RESULT_OK, carrying transactionId and orderId,
        // follow once the result screen itself returns RESULT_OK.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void onSingleResult(ReturnBean returnBean, String requestTag) {
        if (payTag.equals(requestTag)) {
            String result = returnBean.getResult();
            // The transactionId and the orderId are kept before anything else, so onActivityResult
            // can return them once the result screen reports success.
            transactionId = JsonUtils.getJsonValue("transactionId", result);
            orderId = returnBean.getOrderId();
            Map<String, String> params = new HashMap<String, String>();
            // The map is passed with this activity and a BankCardListPayCallback to
            // com.payeco.android.plugin.b_2.a; its keys and values are taken as they stand.
            params.put("Environment", "01");
            params.put("upPay.Req", JsonUtils.getJsonValue("resJson", result));
            params.put("thePackageName", getPackageName());
            com.payeco.android.plugin.b_2.a(this, params, new BankCardListPayCallback(this));
        } else if (unbindTag.equals(requestTag)) {
            // An unbind answer only shows its message in a one-button popup, and the list is not
            // refreshed here.
            showTipDialog(this, "提示", returnBean.getMessage(), "确认", false);
        } else if (reloadTag.equals(requestTag)) {
            showCards(returnBean.getResult());
        }
    }

    @Override
    public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
        // A reload failing with code 1001 empties the list instead of reaching the shared handler;
        // every other error, under any tag, goes to QmcErrorHandler.
        if (reloadTag.equals(requestTag) && "1001".equals(errorCode)) {
            showCards(null);
            return;
        }
        // setContext is called before each handleError, so the handler works against this screen.
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(requestNo, errorCode, errorMessage, requestTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press on either child screen, leaves
        // this screen open and unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            Intent result = new Intent();
            result.putExtra("rechargeSuccess", true);
            result.putExtra("transactionId", transactionId);
            result.putExtra("orderId", orderId);
            setResult(Activity.RESULT_OK, result);
            finish();
        } else if (requestCode == 1012) {
            // The bind screen's own result Intent is handed back to the caller unchanged.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callbacks registered in onCreate are removed and pending requests cancelled, here
        // after the base teardown.
        ecoQuickPayService.unregisterListener(this);
        ecoQuickPayService.cancelRequests();
    }
}
