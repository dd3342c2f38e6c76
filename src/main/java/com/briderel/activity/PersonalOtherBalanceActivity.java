/*
 * Shows the user's withdrawable, non-withdrawable and gold balances and lets them withdraw or open
 * a linked-account page. onCreate prepares the top bar and listeners, then loadBalances reads the
 * UserBean once from userUtils into the userBean field that the click handlers rely on.
 * Withdrawing first checks that bank details are complete and otherwise sends the user to
 * BindUserInfoActivity.
 */
package com.briderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.usercenter.BindUserInfoActivity;
import com.briderel.activity.usercenter.WithdrawMoneyActivity;
import com.briderel.bizhong.R;
import com.briderel.component.ShapeTextView;
import com.briderel.contansts.AppConfig;
import com.briderel.model.UserBean;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;

import toast.ToastUtils;
import storage.ShellRW;
import roboguice.inject.InjectView;

/**
* 其它余额页面
*/
public class PersonalOtherBalanceActivity extends QmcBaseActivity implements View.OnClickListener {
	@InjectView(R.id.container_all_kind)
	private RelativeLayout containerAllKind;
	
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectText;

	@InjectView(R.id.settingBtn)
	private Button settingButton;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	
	@InjectView(R.id.relation_account)
	private TextView relationAccountText;
	
	@InjectView(R.id.withdraw)
	private ShapeTextView withdrawButton;

	private String drawBalanceString;

	private String noDrawBalanceString;

	private String goldBalanceString;

	@InjectView(R.id.cash_balance)
	private TextView cashBalanceText;

	@InjectView(R.id.handsel_balance)
	private TextView handselBalanceText;

	@InjectView(R.id.gold_balance)
	private TextView goldBalanceText;

	private String pkgNameText;
	
	@InjectView(R.id.relationLayout)
	private LinearLayout relationLayout;
	
	private UserBean userBean;
	@Inject
	private ShellRW shellRW;
	@Inject
	private UserUtils userUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_other_balance);
		initViews();
		loadBalances();
	}

	private void loadBalances() {
		// Any exception, e.g. while reading the account bean, stops the later fields from being
		// filled and is only printed.
		try {
			// userBean is assigned only here, during onCreate, so the balances shown stay as read
			// while the page is open.
			userBean = userUtils.getUserBean();
			if (userBean == null) {
				cashBalanceText.setText("--");
				handselBalanceText.setText("--");
				goldBalanceText.setText("--");
			} else {
				// Each balance falls back to a zero text when empty; the two cash balances get the
				// 元 suffix, the gold balance does not.
				if (!TextUtils.isEmpty(userBean.getUserAccountBean().getDrawBalance())) {
					cashBalanceText.setText(userBean.getUserAccountBean().getDrawBalance() + "元");
				} else {
					cashBalanceText.setText("0.00元");
				}

				if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNoDrawBalance())) {
					handselBalanceText.setText(userBean.getUserAccountBean().getNoDrawBalance() + "元");
				} else {
					handselBalanceText.setText("0.00元");
				}

				if (!TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance())) {
					goldBalanceText.setText(userBean.getUserAccountBean().getGoldBalance());
				} else {
					goldBalanceText.setText("0.00");
				}
				
				// The linked-account row shows only for a pkgName that getPkgDisplayName
				// recognises, e.g. "lzcp" gives "连中关联账户信息>>"; an unrecognised or empty pkgName
				// hides it.
				if(!TextUtils.isEmpty(userBean.getUserAccountBean().getPkgName()) && !TextUtils.isEmpty(getPkgDisplayName(userBean.getUserAccountBean().getPkgName()))) {
					relationLayout.setVisibility(View.VISIBLE);
					relationAccountText.setText(getPkgDisplayName(userBean.getUserAccountBean().getPkgName()) + "关联账户信息>>");
				} else {
					relationLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private String getPkgDisplayName(String pkgName) {
		if("ltcp3".equals(pkgName) || "ltcp".equals(pkgName)) {
			return "智投";
		} else if("lzcp".equals(pkgName)) {
			return "连中";
		}
		// Any other name gives an empty label, which loadBalances treats as no linked account.
		return "";
	}

	private void initViews() {
		// Hides the shared top bar's selector, select text and settings button and shows a centred
		// title instead.
		containerAllKind.setVisibility(View.GONE);
		topSelectText.setVisibility(View.GONE);
		settingButton.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topCenterTitle.setText("其它余额");

		bindClickListeners();
	}

	private void bindClickListeners() {
		backFinishButton.setOnClickListener(this);
		relationAccountText.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				// The soft keyboard is hidden before the page closes.
				PublicMethod.hideSoftInput(v);
				finish();
				break;
			case R.id.withdraw:
				openWithdraw();
				break;
			case R.id.relation_account:
				openRelationAccount();
				break;
		}

	}
	/**
	 * 打开关联账户信息页面
	 */
	private void openRelationAccount() {
		// Opens only when the account has a pkgName. The saved channel, read from shellRW with ""
		// as default, is appended directly to AppConfig.glzhUrl, followed by version, productName
		// and pkgName parameters.
		if(!TextUtils.isEmpty(userBean.getUserAccountBean().getPkgName())) {
			Intent intent = new Intent(this, ActionDetailActivity.class);
			intent.putExtra("linkUrl", AppConfig.glzhUrl + shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion + "&productName=" + PublicMethod.getProductName(this) + "&pkgName=" + userBean.getUserAccountBean().getPkgName());
			startActivity(intent);
		}
	}
	
	/**
	 * 进入提现页面，未绑定银行卡信息时先进入绑定页面
	 */
	private void openWithdraw() {
		try {
			// userBean is null when no user was found during onCreate, so the user is asked to log
			// in.
			if (userBean == null) {
				ToastUtils.showTextToast(this, "请先登录");
				return;
			}
			if(!isBankInfoIncomplete(userBean)){//如果绑定信息已填写  则进入提现页
				Intent intent = new Intent(PersonalOtherBalanceActivity.this, WithdrawMoneyActivity.class);
				startActivity(intent);
			} else {
				// Incomplete details: a toast explains, then BindUserInfoActivity opens with
				// isWithdraw set to true.
				ToastUtils.showToastById(PersonalOtherBalanceActivity.this, R.string.bind_bank_first);
				Intent intent = new Intent(PersonalOtherBalanceActivity.this, BindUserInfoActivity.class);
				intent.putExtra("isWithdraw", true);
				startActivity(intent);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * True when any of bank name, bank number, account name or certificate id is null or empty,
	 * e.g. an empty bankNo alone sends the user to binding.
	 */
	private boolean isBankInfoIncomplete(UserBean userBean) {
		return userBean.getUserAccountBean().getBankName() == null || "".equals(userBean.getUserAccountBean().getBankName())
				|| userBean.getUserAccountBean().getBankNo() == null || "".equals(userBean.getUserAccountBean().getBankNo())
				|| userBean.getUserAccountBean().getName() == null || "".equals(userBean.getUserAccountBean().getName())
				|| userBean.getUserAccountBean().getCertId() == null || "".equals(userBean.getUserAccountBean().getCertId());
	}

}
