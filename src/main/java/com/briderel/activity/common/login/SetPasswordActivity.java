/*
 * Lets a user who arrived with a phone number and a verification code (Intent extras "phoneNumber"
 * and "code") choose a login password. On confirm, submitPassword validates both fields, then
 * LoginTask sends them off the UI thread. On error code "0000" it stores the returned user,
 * session token and login flags, starts FreeSettingTask to fetch the free-password limits, and
 * asks the activity manager to finish the login activities. In parallel, onCreate requests
 * marketing data tagged with marketingTag, and showMarketBanners renders any banners that come
 * back.
 */
package com.briderel.activity.common.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.QmcActivityManager;
import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.briderel.controller.service.MarketingService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.ActionTracker;
import com.briderel.util.AnalyticsUtils;
import com.briderel.util.CheckUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import com.briderel.util.UserUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;
import callback.MarketingCallback;
import com.briderel.activity.handler.QmcErrorHandler;
import handler.ResultHandler;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import storage.ShellRW;
import toast.ToastUtils;

import java.util.List;

import roboguice.inject.InjectView;

public class SetPasswordActivity  extends QmcBaseActivity implements View.OnClickListener ,handler.ErrorCallback ,MarketingCallback,ErrorCallback{

	@InjectView(R.id.topTitleText)
	private TextView titleText;
	@Inject
	Context context;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	
	@InjectView(R.id.topCenterTitle)
	private TextView centerTitle;
	
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout centerLayout;
	
	@InjectView(R.id.topSelectBtn)
	private TextView selectButton;
	
	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;
	@Inject
	HttpCommonInterface httpCommonInterface;
	
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	
	@InjectView(R.id.editPassword)
	private EditText passwordEdit;
	
	@InjectView(R.id.editConfirmPassword)
	EditText confirmPasswordEdit;
	
	/**
	 * Trimmed password captured by submitPassword; LoginTask reads it on its background thread and
	 * again after it finishes.
	 */
	private String password = "";
	private String confirmPassword ="";
	
	@InjectView(R.id.btnConfirm)
	private TextView confirmButton;
	
	@InjectView(R.id.text_tip_r)
	private TextView tipText;
	
	/*----------广告区相关的界面组件定义 start -------------*/
	
	@InjectView(R.id.marketTextMid)
	private TextView marketMidText;
	
	@Inject
	private MarketingService marketingActivitiesService;
	
	@Inject
	private MarketingService marketingService;
	
	/**
	 * Built on this activity; onMarketListResult hands it marketing lists with the "list" mode.
	 */
	protected ResultHandler marketHelper = new ResultHandler(this);
	
	/**
	 * Request tag sent with the marketing query; results carrying any other tag are dropped.
	 */
	private String marketingTag = "SetPasswordActivity";
	
	@InjectView(R.id.marketImageMid)
	private ImageView marketMidImage;
	
	@InjectView(R.id.marketTextbottom)
	private TextView marketBottomText;
	
	@InjectView(R.id.marketImagebottom)
	private ImageView marketBottomImage;
	
	/*----------广告区相关的界面组件定义 end-------------*/
	
	/**
	 * 公共方法
	 */
	@Inject
	private PublicMethod publicMethod;
	
	@Inject
	private QmcActivityManager qmcActivityManager;
	
	@Inject
	protected QmcErrorHandler qmcErrorHandler;
	
	private ProgressDialog progressDialog;
	
	@Inject
	private ShellRW shellRW;

	/**
	 * Null when the launching Intent has no "phoneNumber" extra; sent as is to setLoginPassword
	 * and stored as the account name.
	 */
	private String phoneNumber;
	
	@Inject
	private UserBean userBean;
	
	@Inject
	private UserUtils userUtils;
	
	/**
	 * Verification code from the "code" extra, sent with the new password; null if the extra is
	 * missing.
	 */
	private String verifyCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception during setup is only printed, so the activity stays open even if it is
		// partly initialised.
		try {
			setContentView(R.layout.login_set_password);
			
			// Extras are read before anything else so both values are set before the user can
			// press confirm.
			readIntentExtras();
			
			initViews();
			
			// Adds this screen to the login group, the same group that LoginTask later asks the
			// manager to finish.
			qmcActivityManager.addLoginActivity(this);
			qmcActivityManager.addActivity(this);

			requestMarketing();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers the callback before sending the query, so a reply cannot arrive before a listener
	 * exists.
	 */
	private void requestMarketing(){
		/**
		 * MarketingService用于请求广告数据
		 */
		marketingService.registerMarketingCallback(this);
		// Tagged with marketingTag so onMarketListResult can drop data meant for other screens.
		marketingService.queryMarketList(marketingTag, "11");
	}
	
	/**
	 * Reuses the shared top bar: only the centred title stays visible, and the other header
	 * controls are hidden.
	 */
	private void initViews() {
		centerLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		topImageUp.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		selectButton.setVisibility(View.GONE);
		centerTitle.setVisibility(View.VISIBLE);
		centerTitle.setText("设置密码");
		bindClickListeners();
	}
	
	private void readIntentExtras(){
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phoneNumber");
		 verifyCode = intent.getStringExtra("code");
	}
	
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		tipText.setOnClickListener(this);
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
	}
	
	/**
	 * Result code 101 lets a caller that started this screen for a result detect that the user
	 * backed out.
	 */
	public  void back(){
		setResult(101);
		finish();
	}
	
	/**
	 * Checks run in order and the first failure shows a toast and stops. The empty checks use the
	 * untrimmed text, so a field of only spaces passes them and reaches the length check as "".
	 * For example, "abc123" and "abc123 " trim to the same value, so the request is sent.
	 */
	public void submitPassword(){
		password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString().trim();	
		if("".equals(passwordEdit.getText().toString())){
			ToastUtils.showToastById(this, R.string.register_password_isempty_warning);
		}else if (!CheckUtil.isValidLength(password, 6, 16)) {
			ToastUtils.showToastById(this,R.string.password_invalid_warning );
		}else if("".equals(confirmPasswordEdit.getText().toString())){
			ToastUtils.showToastById(this, R.string.confirm_password_null);
		}else if(!password.equals(confirmPassword)){
			ToastUtils.showToastById(this, R.string.password_diff_warning);
		}else{
			// The dialog is kept in a field so LoginTask.onPostExecute can dismiss it on both the
			// success and the failure path.
			progressDialog = publicMethod.showProgressDialog(context);
			new LoginTask().execute("");
		}
	}
	
	/**
	 * Sends phone number, code and password in doInBackground; onPostExecute then applies the
	 * result on the UI thread.
	 */
	class LoginTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {

			String result = httpCommonInterface.setLoginPassword(phoneNumber, verifyCode, password);
			ReturnBean bean = null;
			// A null or empty response becomes a fresh ReturnBean, so this branch never hands null
			// to onPostExecute.
			if(result == null || "".equals(result)){
				bean = new ReturnBean();
			}else{
				bean = JsonUtils.parseObject(result, ReturnBean.class);
			}
			return bean;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// Only "0000" takes the success path; any other code shows the server message as a
			// toast.
			if("0000".equals(result.getErrorCode())){
				// Replaces the injected userBean with the parsed one. Name and password are filled
				// in locally from this screen's values.
				userBean = JsonUtils.parseObject(result.getResult(), UserBean.class);
				userBean.setUserName(phoneNumber);
				userBean.setPassword(password);
			
				// Publishes the access token through the static AppConfig.cachedSessionId.
				AppConfig.cachedSessionId = userBean.getAccessToken();
				// In the "addInfo" store, remember-password is turned off and auto-login is turned
				// on.
				shellRW.putBoolean("addInfo", "rememberPassword", false);
				shellRW.putBoolean("addInfo", "auto_login", true);
				/* 更新用户名到配置文件中 */
				shellRW.putString("addInfo", "Account", phoneNumber);
				
				/** 更新用户信息到配置文件中 */
				userUtils.saveUserBean(userBean);

				// The free-password query and the analytics user id are set only when the response
				// carried a user number.
				if(!TextUtils.isEmpty(userBean.getUserno())){
					new FreeSettingTask().execute(userBean.getUserno());
					AnalyticsUtils.setUserId(context, userBean.getUserno());
				}
				

				// Runs after the user is saved, so the stored state is complete before the login
				// screens close.
				qmcActivityManager.finishLoginActivities();
			} else{
				ToastUtils.showTextToast(SetPasswordActivity.this, result.getMessage());
			}
			publicMethod.dismissProgressDialog(progressDialog);
		}
	}
	
	
	/**
	 * params[0] is the user number. Any exception from the request or the parsing yields null, and
	 * onPostExecute then does nothing.
	 */
	class FreeSettingTask extends AsyncTask<String, Void, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean freeSettingBean = null;
			try {
				/* 获取免密设置 */
				String infoResult = httpCommonInterface.queryFreeSetting(params[0]);
				freeSettingBean = JsonUtils.parseObject(infoResult,ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return freeSettingBean;
		}

		@Override
		protected void onPostExecute(ReturnBean freeSettingBean) {
			super.onPostExecute(freeSettingBean);
			if(freeSettingBean != null){
				try {
					if("0000".equals(freeSettingBean.getErrorCode())){
						String dataSecret = freeSettingBean.getResult();
						String currentSetting = JsonUtils.getJsonValue(AppConfig.freePwdAmtCashKey,dataSecret);
						if(!TextUtils.isEmpty(currentSetting)){
							// The cash limit is stored after integer division by 100, so "12345"
							// becomes "123". A non-numeric value throws NumberFormatException,
							// which the catch below absorbs.
							shellRW.putString("freeSecret", "currentFreeSetting", String.valueOf(Integer.valueOf(currentSetting)/100));
						}
						String currentGoldSetting = JsonUtils.getJsonValue(AppConfig.freePwdAmtGoldKey,dataSecret);
						if(!TextUtils.isEmpty(currentGoldSetting)){
							// The gold limit is stored undivided; passing it through Integer
							// normalises it, so "0050" is stored as "50".
							shellRW.putString("freeSecret", "currentGoldFreeSetting", String.valueOf(Integer.valueOf(currentGoldSetting)));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Compares the password captured at the last submitPassword call with the current trimmed
	 * confirm text.
	 */
	private boolean isPasswordConfirmed(){
		String confirmPassword = confirmPasswordEdit.getText().toString().trim();
		return password.equals(confirmPassword);
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.backFinishBtn:
			back();
			break;
		case R.id.text_tip_r:
			showServiceClauseDialog();
			break;
		case R.id.btnConfirm:
			submitPassword();
			// The event is recorded on every tap of confirm, including taps that fail validation.
			ActionTracker.onEvent(this , "Sj_zhuce");
			break;
		}
	}
	
	
	/**
	 * 显示用户服务协议对话框
	 */
	private void showServiceClauseDialog(){
		// CancelListener and ConfirmListener both receive this activity. The positive slot carries
		// CancelListener and the negative slot carries ConfirmListener.
		new AlertDialog.Builder(context).setTitle("用户服务协议")
		.setView(createServiceClauseView())
		.setPositiveButton("取消", new CancelListener(this))
		.setNegativeButton("确定",new ConfirmListener(this))
		.create().show();
	}
	
	/**
	 * Inflates the view with no parent and loads the agreement page from the app's bundled assets
	 * into the WebView.
	 */
	public View createServiceClauseView(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View serviceClauseView = inflater.inflate(R.layout.login_register_service_clause, null);
		WebView clauseWebView = (WebView)serviceClauseView.findViewById(R.id.serviceClauseWebView);
		String htmlFileName = "user_service_protocol.html";
		clauseWebView.loadUrl("file:///android_asset/" + htmlFileName);
		return serviceClauseView;
	}
	
	/**
	 * Errors reported through this callback are ignored on this screen.
	 */
	@Override
	public void errorCallBack(String requestNo, String errorCode, String errorMessage, String requestTag) {
		
		
	}
	@Override
	public void onMarketListResult(List<MarketBean> marketBeanList, String requestCode) {
		// Only lists tagged with this screen's marketingTag are forwarded to marketHelper.
		if (marketingTag.equals(requestCode)) {
			marketHelper.sendListResult(marketBeanList, "", "list");
		}
	}
	@Override
	public void onMarketingResult(ReturnBean resultBean, String requestCode) {
		
		
	}
	@Override
	public Context getContext() {
		return this;
	}



	@Override
	public void errorCode_ERROR(String errorCode, String errorMessage, String errorDetail, String requestTag) {
		
		
	}
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		
		
	}
	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestCode) {
		// List results are treated as marketing banners.
		showMarketBanners(baseBeanList);
		
	}

	/**
	 * 显示各个广告条
	 * @param marketBeanList
	 */
	private void showMarketBanners(List<BaseBean> marketBeanList){
		
		// Position "1" fills the middle slot and position "2" fills the bottom slot. Type "0"
		// shows HTML text; type "1" loads an image with Picasso, and only when the URL is
		// non-empty. Other values are skipped. A later item for the same slot overwrites an
		// earlier one.
		try {
			
			if(marketBeanList != null){
				for(BaseBean marketBaseBean : marketBeanList){
					
					if(marketBaseBean == null){
						continue;
					}
					
					// An element that is not a MarketBean throws here; the catch below then
					// abandons the rest of the list.
					MarketBean marketBean = (MarketBean)marketBaseBean;
					//位置一的广告
					if("1".equals(marketBean.getPosition())){
						//文本
						if("0".equals(marketBean.getType())){
							marketMidText.setVisibility(View.VISIBLE);
							marketMidText.setText(Html.fromHtml(marketBean.getContent()));
						//图片
						}else if("1".equals(marketBean.getType())){
							if(!TextUtils.isEmpty(marketBean.getUrl())){
								marketMidImage.setVisibility(View.VISIBLE);
								Picasso.with(context).load(marketBean.getUrl()).into(marketMidImage);
							}
						}
					//位置二的广告
					}else if("2".equals(marketBean.getPosition())){
						//文本
						if("0".equals(marketBean.getType())){
							marketBottomText.setVisibility(View.VISIBLE);
							marketBottomText.setText(Html.fromHtml(marketBean.getContent()));
						//图片
						}else if("1".equals(marketBean.getType())){
							if(!TextUtils.isEmpty(marketBean.getUrl())){
								marketBottomImage.setVisibility(View.VISIBLE);
								Picasso.with(context).load(marketBean.getUrl()).into(marketBottomImage);
							}
						}
					}
					
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause for session tracking.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops marketing callbacks to this instance and cancels outstanding requests before the
		// manager forgets the activity.
		marketingService.unregisterListener(this);
		marketingService.cancelRequests();
		qmcActivityManager.removeActivity(this);

	}
}
