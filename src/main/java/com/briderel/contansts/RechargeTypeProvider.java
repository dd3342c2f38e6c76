/*
 * Builds grouped lists of PayTypeBean for a recharge screen. getRechargeTypeGroups reads the
 * settings JSON that saveRechargeTypeSetting cached through ShellRW and checks its error code. For
 * each category name in thirdPayTypes, it then turns a JSON array of objects into beans, one per
 * object key. getDefaultPayTypeGroups needs no cache and builds three one-item groups from the
 * local name, icon and description maps.
 */
package com.briderel.contansts;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.briderel.bizhong.R;
import com.briderel.model.ReturnBean;
import com.briderel.model.recharge.PayTypeBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.StringUtil;

import storage.ShellRW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeTypeProvider{

	//支付类型
	public final String alipaySecurityType = "alipaySecurity";//支付宝
	public final String upmpType = "upmp";//银联
	public final String spayType = "spay";//微信
	public final String nowPayType = "nowPay";//中信实时到账
	public final String wechatPayPlusType = "wechatPayPlus";//微支付扫码
	public final String alipayPlusType = "alipayPlus";//支付宝扫码
	public final String qqPayPlusType = "qqPayPlus";//QQ扫码
	public final String ucfPayType = "ucfPay";//先锋支付
	public final String ucfQuickPayType = "ucfQuickPay";//先锋快捷
	public final String alipayTransferType = "alipayTransfer";//支付宝转账
	public final String bankcardTransferType = "bankcardTransfer";//信用卡转账
	public final String payecoType = "payeco";//易联支付
	public final String llPayType = "llPay";   //连連支付
	public final String jdSdkPayType = "jdSdkPay";//京东支付
	public final String ecoQuickPayType = "ecoQuickPay";//易联快捷支付
	public final String fasterPayType = "fasterPay";//快速支付
	public final String commonPayType = "commonPay";//常用支付
	public final String morePayType = "morePay";//更多支付
	
	//默认的三组支付方式
	private String[] ecoQuickPayGroup = new String[]{
			ecoQuickPayType
	};
	private String[] jdSdkPayGroup = new String[]{
			jdSdkPayType
	};
	private String[] qqPayPlusGroup = new String[]{
			qqPayPlusType
	};
	/**
	 * Default groups come out in this order: ecoQuickPay, jdSdkPay, qqPayPlus, one bean each.
	 */
	private String[][] defaultPayGroups = new String[][] {ecoQuickPayGroup, jdSdkPayGroup, qqPayPlusGroup};
	
	//三类支付方式分组
	public String[] thirdPayTypes = new String[]{fasterPayType, commonPayType, morePayType};
	
	//动态支付类型中信支付和H5
	public static final String dynamicZhongXinPayType = "dynamicZhongXinPay";
	public static final String dynamicWechatPayType = "dynamicWechatPay";
	public static final String dynamicH5WechatPayType = "dynamicH5WechatPay";
	public static final String wechatPayQianHaiH5Type = "wechatPayQianHaiH5";
	public static final String alipayWapNowPayType = "alipayWapNowPay";
	public static final String qqPayZhongXinPayType = "qqPayZhongXinPay";
	//支持动态取值的支付类型
	public final String dynamicPayTypes = "dynamicZhongXinPay,dynamicH5WechatPay";
	public final String alipayWapNowPayKey = "alipayWapNowPay";
	public final String qqPayZhongXinPayKey = "qqPayZhongXinPay";

	public final String allPayTypes = "alipaySecurity,upmp,spay,nowPay,wechatPayPlus,ucfPay,alipayTransfer,"
			+ "bankcardTransfer,payeco,llPay,jdSdkPay,alipayPlus,ecoQuickPay,qqPayPlus";


	public static final String rechargeRequestTypeKey = "rechargeRequestType";
	public static final String isPropsDirectionPayKey = "isPropsDirectionPay";
	
	//充值方式名称
	public HashMap<String, String> chargeNames = new HashMap<String, String>(){{
		put(alipaySecurityType, "支付宝");
		put(upmpType, "银联支付");
		put(spayType, "微信支付");
		put(nowPayType, "中信实时到账");
		put(wechatPayPlusType, "微信扫码");
		put(jdSdkPayType, "京东支付");
		put(qqPayPlusType, "QQ扫码");
		put(ucfPayType, "先锋支付");
		put(ucfQuickPayType, "先锋快捷");
		put(alipayTransferType, "支付宝转帐");
		put(bankcardTransferType, "信用卡转账");
		put(payecoType, "易联支付");
		put(alipayPlusType, "支付宝扫码");
		put(llPayType, "连连网银");
		// Repeats the jdSdkPay entry with identical text; the map keeps one entry per key, so it
		// holds 15.
		put(jdSdkPayType, "京东支付");
		put(ecoQuickPayType, "易联快捷");
	}};
	
	//充值方式默认图标
	private HashMap<String, Integer> defaultIcons= new HashMap<String, Integer>(){{
		put(alipaySecurityType, R.drawable.image_zfb);
		put(upmpType, R.drawable.image_yl);
		put(spayType, R.drawable.image_wxrecharge);
		put(nowPayType, R.drawable.image_zxrecharge);
		put(wechatPayPlusType, R.drawable.icon_recharge_wechat_erwei);
		put(ucfPayType, R.drawable.image_xfrecharge);
		put(ucfQuickPayType, R.drawable.image_xfkj);
		put(alipayTransferType, R.drawable.image_zfrecharge);
		put(bankcardTransferType, R.drawable.image_zhrecharge);
		put(payecoType, R.drawable.image_yl);
		put(alipayPlusType, R.drawable.icon_recharge_erwei);
		put(llPayType, R.drawable.icon_llpay_new);
		put(jdSdkPayType, R.drawable.pic_jdpay_new);
		put(ecoQuickPayType, R.drawable.icon_eco_quick_pay);
		put(qqPayPlusType, R.drawable.icon_qq_recharge);
	}};

	//充值方式描述
	public HashMap<String, String> descriptions = new HashMap<String, String>(){{
		put(alipaySecurityType, "7*24小时实时到账，需绑定通用卡");
		put(upmpType, "7*24小时实时到账，不限银行卡");
		put(spayType, "7*24小时实时到账");
		put(nowPayType, "本卡备注必须是阿拉伯数字，不能有汉字");
		put(wechatPayPlusType, "7*24小时实时到账");
		put(ucfPayType, "7*24小时实时到账，不限银行卡");
		put(ucfQuickPayType, "7*24小时实时到账，不限银行卡！");
		put(alipayTransferType, "请于service@payments.example登录后，才能使用");
		put(bankcardTransferType, "请于service@payments.example登录后，才能使用");
		put(payecoType, "7*24小时实时到账，不限银行卡");
		put(llPayType, "0.3%,一分钱起充，7*24小时实时到账,暂不支持招商银行");
		put(alipayPlusType, "7*24小时实时到账");
		put(jdSdkPayType, "京东认证支付渠道，安心快捷");
		put(ecoQuickPayType, "快捷便利，立即到账");
		put(qqPayPlusType, "7*24小时实时到账");
	}};
	
	public RechargeTypeProvider() {
	}

	/**
	 * 获得充值方式组
	 */
	public ArrayList<List<PayTypeBean>> getRechargeTypeGroups() {
		ArrayList<List<PayTypeBean>> groups = new ArrayList<List<PayTypeBean>>();
		
		//获取所有充值方式
		String rechargeTypeSetting = shellRW.getString(AppKeys.rechargeCachedFile,
				AppKeys.rechargeTypeSettingKey, "");
		// A missing setting reads as the empty default, so nothing has been cached until
		// saveRechargeTypeSetting stores a value, and the empty list is returned.
		if(TextUtils.isEmpty(rechargeTypeSetting)){
			return groups;
		}
		
		//解析缓存的充值方式设置
		ReturnBean returnBean = JsonUtils.parseObject(
				rechargeTypeSetting, ReturnBean.class);
		// A failed parse (null) or any errorCode other than exactly "0000" also yields the empty
		// list.
		if (returnBean == null || !"0000".equals(returnBean.getErrorCode())) {
			return groups;
		}
		try{
			// Counts categories whose value is non-empty; a category with nothing still adds an
			// empty list, so group positions stay aligned with thirdPayTypes.
			int groupNum = 0;
			// Example: if only commonPay has a value, the result is [[], beans, []] with groupNum
			// 1; if none has one, the three empty lists are dropped below.
			for(String threePayTypeName: thirdPayTypes){
				List<PayTypeBean> children = new ArrayList<PayTypeBean>();
				String threePayTypeValue = JsonUtils.getJsonValue(threePayTypeName, returnBean.getResult());
				if(!TextUtils.isEmpty(threePayTypeValue)){
					JSONArray array = JSONObject.parseArray(threePayTypeValue);
					for(int i=0; i<array.size(); i++){
						JSONObject object = array.getJSONObject(i);
						// An object's keys are pay type names and each value is that bean's JSON,
						// so an object with two keys yields two beans.
						for(String key: object.keySet()){
							PayTypeBean payTypeBean = JsonUtils.parseObject(object.getString(key), PayTypeBean.class);
							// The object key becomes rechargeType and selects the icon; a key
							// absent from defaultIcons passes null to setDefaultIcon.
							payTypeBean.setRechargeType(key);
							payTypeBean.setDefaultIcon(defaultIcons.get(key));
							children.add(payTypeBean);
						}
					}
					groupNum++;
				}
				groups.add(children);
			}
			// Makes a cache with no categories look the same as no cache at all: an empty outer
			// list.
			if(groupNum == 0){
				groups = new ArrayList<List<PayTypeBean>>();
			}
		} catch(Exception e){
			// A failure part way keeps the lists already added, drops the one being built and
			// skips the groupNum check; for example, a bad commonPay entry leaves only the
			// fasterPay list.
			e.printStackTrace();
		}
		
		return groups;
	}

	/**
	 * 获得默认的充值方式
	 */
	public ArrayList<List<PayTypeBean>> getDefaultPayTypeGroups() {
		// Builds fresh beans on each call from the local maps only, without touching the cache.
		ArrayList<List<PayTypeBean>> groups = new ArrayList<List<PayTypeBean>>();
		try{
			//默认的充值方式分组
			for(String[] threeType: defaultPayGroups){
				List<PayTypeBean> children = new ArrayList<PayTypeBean>();
				for(int i=0; i<threeType.length; i++){
					String rechargeType = threeType[i];
					PayTypeBean child = new PayTypeBean();
					child.setRechargeType(rechargeType);
					child.setChargeName(chargeNames.get(rechargeType));
					child.setDefaultIcon(defaultIcons.get(rechargeType));
					child.setDescription(descriptions.get(rechargeType));
					child.setType("");
					if (ecoQuickPayType.equals(rechargeType)) {
						// Only ecoQuickPay gets marketingIconType 1; the other defaults leave it
						// unset, and every default gets isNameCheck 0 and an empty type.
						child.setMarketingIconType("1");
					}
					child.setIsNameCheck("0");
					children.add(child);
				}
				groups.add(children);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		
		return groups;
	}

	public void saveRechargeTypeSetting(String result) {
		try{
			// Input failing StringUtil.isValid leaves any earlier cached setting in place; the
			// errorCode is not checked here but when getRechargeTypeGroups reads the value back.
			if (!StringUtil.isValid(result)) {
				return;
			}
			shellRW.putString(AppKeys.rechargeCachedFile, AppKeys.rechargeTypeSettingKey, result);
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Inject
	private Context context;
	/**
	 * Used by getRechargeTypeGroups and saveRechargeTypeSetting. The read in getRechargeTypeGroups
	 * lies outside its try, so if shellRW is null, as on an instance made with plain new rather
	 * than by Guice, that call throws to the caller. The save swallows the same failure.
	 */
	@Inject
	private ShellRW shellRW;
}
