/*
 * Supplies the entries of a personal-center list. buildItem turns each fixed key into a map of
 * title, icon resource id and jump key, looking up the titles and icons maps. getGroups walks
 * allGroups in order and produces one child list per group. Separately, parseFeatureList turns a
 * JSON list into entry maps with generated jump keys and remote image URLs. saveConfig writes
 * config text through the injected ShellRW.
 */
package com.briderel.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.briderel.bizhong.R;
import com.briderel.model.UserCenterConfigBean;
import com.briderel.util.JsonUtils;

import storage.ShellRW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterProvider {
	/**
	 * Each key is shared by titles, icons, a group array and the personalCenterJump value, so a
	 * new entry needs the same key added in all of them.
	 */
	public final String personalInformationKey = "personalInformation";
	public final String personalRecordKey = "personalRecord";
	public final String vipSystemKey = "vipSystem";
	public final String cashBuyRecordingKey = "cashBuyRecording";
	public final String zhuiHaoRecordingKey = "zhuiHaoRecording";
	public final String cashAccountDetailsKey = "cashAccountDetails";
	public final String bonusIncreaseKey = "bonusIncrease";
	public final String goldBuyRecordingKey = "goldBuyRecording";
	public final String goldZhuiHaoRecordingKey = "goldZhuiHaoRecording";
	public final String goldAccountDetailsKey = "goldAccountDetails";
	public final String goldExchangeKey = "goldExchange";
	/**
	 * parseFeatureList numbers its jump keys from zero as quanminFeatures plus the index, so its
	 * item at index 3 carries the same jump text as this fixed entry.
	 */
	public final String quanminFeatures3Key = "quanminFeatures3";
	public final String serviceHotlineKey = "serviceHotline";
	public final String onlineServiceKey = "onlineService";
	public final String helpCenterKey = "helpCenter";
	
	/**
	 * Set by Guice field injection; on an instance made with plain new it stays null, and
	 * saveConfig's call then throws inside its try, so a stack trace is printed and nothing is
	 * saved.
	 */
	@Inject
	private ShellRW shellRW;
	
	@Inject
	private Context context;
	
	// 各入口的标题
	public HashMap<String, String> titles = new HashMap<String, String>(){{
		put(personalInformationKey, "个人信息");
		put(personalRecordKey, "个人流水记录");
		put(vipSystemKey, "VIP等级");
		put(cashBuyRecordingKey, "购买记录");
		put(zhuiHaoRecordingKey, "追号记录");
		put(cashAccountDetailsKey, "账户明细");
		put(bonusIncreaseKey, "中奖记录");
		// Gold entries reuse the cash titles and icons; only the jump key tells them apart.
		put(goldBuyRecordingKey, "购买记录");
		put(goldZhuiHaoRecordingKey, "追号记录");
		put(goldAccountDetailsKey, "账户明细");
		put(goldExchangeKey, "金币兑换");
		put(quanminFeatures3Key, "推荐更多游戏");
		put(serviceHotlineKey, "服务热线");
		put(onlineServiceKey, "在线客服");
		put(helpCenterKey, "帮助中心");
	}};
	
	// 各入口的图标
	public HashMap<String, Integer> icons = new HashMap<String, Integer>(){{
		put(personalInformationKey, R.drawable.image_grzl);
		put(personalRecordKey, R.drawable.image_grlsjl);
		put(vipSystemKey, R.drawable.image_viphy);
		put(cashBuyRecordingKey, R.drawable.image_gmjl);
		put(zhuiHaoRecordingKey, R.drawable.image_zhjl);
		put(cashAccountDetailsKey, R.drawable.image_zhmx);
		put(bonusIncreaseKey, R.drawable.image_zjjl);
		put(goldBuyRecordingKey, R.drawable.image_gmjl);
		put(goldZhuiHaoRecordingKey, R.drawable.image_zhjl);
		put(goldAccountDetailsKey, R.drawable.image_zhmx);
		put(goldExchangeKey, R.drawable.image_gold_exchange);
		put(quanminFeatures3Key, R.drawable.image_tjks);
		put(serviceHotlineKey, R.drawable.image_fwrx);
		put(onlineServiceKey, R.drawable.image_zxkf);
		put(helpCenterKey, R.drawable.image_bzzx);
	}};
	
	public PersonalCenterProvider() {
	}
	
	// 由入口key生成标题、图标和跳转标识
	private Map<String, Object> buildItem(String personalKey){
		// Example: vipSystem gives title VIP等级, icon R.drawable.image_viphy and jump vipSystem; an
		// unknown key still yields a map, with null title and icon.
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("personalCenterTitle", titles.get(personalKey));
		item.put("personalCenterIcon", icons.get(personalKey));
		item.put("personalCenterJump", personalKey);
		return item;
	}
	
	private String[] personalGroup = new String[]{
			personalInformationKey, 
			personalRecordKey, 
			vipSystemKey
		};
	private String[] cashGroup = new String[]{
			cashBuyRecordingKey, 
			zhuiHaoRecordingKey, 
			cashAccountDetailsKey,
			bonusIncreaseKey
		};
	private String[] goldGroup = new String[]{
			goldBuyRecordingKey, 
			goldZhuiHaoRecordingKey,
			goldAccountDetailsKey,
			goldExchangeKey
		};
	private String[] featuresGroup = new String[]{
			quanminFeatures3Key 
		};
	private String[] serviceGroup = new String[]{
			serviceHotlineKey, 
			onlineServiceKey, 
			helpCenterKey
		}; 
			
	/**
	 * Group order here, and key order inside each array, is the order getGroups returns them in.
	 */
	private String[][] allGroups = new String[][]{
			personalGroup, 
			cashGroup, 
			goldGroup,
			featuresGroup, 
			serviceGroup
		};

	/**
	 * Returns one child list per group, in allGroups order: five lists of 3, 4, 4, 1 and 3
	 * entries. A failure part way through returns only the lists built before it.
	 */
	public ArrayList<List<Map<String, Object>>> getGroups() {
		
		// Lists and maps are new on every call, so a caller may change them without affecting
		// later calls.
		ArrayList<List<Map<String, Object>>> groups = 
				new ArrayList<List<Map<String, Object>>>();
		try{
			for (String[] group : allGroups) {
				List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < group.length; i++) {
					children.add(buildItem(group[i]));
				}
				groups.add(children);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return groups;
	}
	
	/**
	 * Writes the text as given, without parsing it, into the addInfoFile store under
	 * personalCenterConfigKey.
	 */
	public void saveConfig(String config){
		try {
			shellRW.putString(AppKeys.addInfoFile, AppKeys.personalCenterConfigKey, config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<Map<String, Object>> parseFeatureList(String config) {
		List<Map<String, Object>> features = new ArrayList<Map<String,Object>>();
		try{
			// Any exception, including the one raised on a null list, ends the loop, and the
			// method returns the features built so far.
			List<UserCenterConfigBean> list = JsonUtils.parseList(config, UserCenterConfigBean.class);
			for(int i=0; i<list.size(); i++){
				UserCenterConfigBean configBean = list.get(i);
				Map<String, Object> feature = new HashMap<String, Object>();
				// Items carry an image URL and a link in place of the icon resource id that
				// buildItem sets.
				feature.put("personalCenterJump", "quanminFeatures"+i);
				feature.put("personalCenterTitle", configBean.getName());
				feature.put("personalCenterImageUrl", configBean.getImage());
				feature.put("personalCenterLink", configBean.getLoginLink());
				features.add(feature);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return features;
	}
}
