/*
 * Gathers shared String constants, read as AppKeys.name without an instance; every field is static
 * final, so the class holds no state. In the shown code, two pairs go to ShellRW together.
 * addInfoFile is the file argument with personalCenterConfigKey as the key inside it.
 * rechargeCachedFile is the file argument with rechargeTypeSettingKey.
 */
package com.briderel.contansts;

public class AppKeys {

	/**
	 * Where a constant names stored data, renaming the field is harmless, but changing its string
	 * value loses access to whatever was saved under the old text.
	 */
	static public final String rechargeKey = "recharge";//充值
	static public final String withdrawKey = "withdraw";//提现
	static public final String bankNameKey = "bankName";//银行名字
	static public final String bankNoKey = "bankNo";//银行账号
	static public final String bankUserNameKey = "bankUserName";//银行用户名称
	static public final String pointKey = "point";//积分
	static public final String exchangeCashKey = "exchangeCash";//兑换彩金
	/**
	 * PersonalCenterProvider declares its own goldExchangeKey with the same text; the two are
	 * separate fields, so an edit to one does not carry over to the other.
	 */
	static public final String goldExchangeKey = "goldExchange";//金币兑换
	static public final String goldUnExchangeKey = "goldUnExchange";//金币未兑换
	static public final String idKey = "id";//ID
	static public final String caizhongSettingKey = "caizhongSetting";//彩种设置
	
	//缓存购彩订单
	static public final String caizhongOrderKey = "caizhongorder";
	static public final String elevenOrderKey = "elevenorder";
	static public final String k3OrderKey = "k3order";
	/**
	 * The text differs from the field name here and in sscOrderKey (klsforder, sscforder), so
	 * match on the literal value, not on the name.
	 */
	static public final String klsOrderKey = "klsforder";
	static public final String sscOrderKey = "sscforder";
    /**
     * RechargeTypeProvider both saves and reads its cached pay-type settings under this key inside
     * the rechargeCachedFile file, so both values must stay the same for a saved setting to be
     * found again.
     */
    static public final String rechargeTypeSettingKey = "rechargeTypeSetting";//充值方式设置
	static public final String rechargeCachedFile = "recharge_cachedfile";//充值缓存文件
	static public final String lotteryBetSitesKey = "lotterybetsites";//投注站点
	static public final String lotteryBetSitesListKey = "lotterybetsiteslist";
	static public final String chartSettingsKey = "chart_settings";
	static public final String autoLoginTokenKey = "autologintoken";
	static public final String lotteryPlayCacheKey = "lottery_play_cache";
	static public final String isNameCheckKey = "isNameCheck";
	//消息推送状态
	static public final String pushStateKey = "pushState";
	//免密设置
	static public final String freeSecretKey = "freeSecret";
	//附加信息缓存文件
	static public final String addInfoFile = "addInfo";
	//保存昵称重复的状态
	static public final String nickNameRepetStateKey = "nickNameRepetState";
	//是否为昵称重名的请求
	static public final String isNickNameRequestKey = "isNickNameRequest";
	//用于保存首页当前图片类型
	static public final String homeCurrentImageKey = "homecurrentiamge";
	//个人中心配置
	static public final String personalCenterConfigKey = "personalCenterConfig";
	//用于充值,购彩记录,追号记录的过滤数据
	static public final String recordFilterKey = "recordFilter";
	//用于筛选方式赛事分析中的过滤赛事数据
	static public final String filterMatchKey = "filterMatch";
	static public final String filterSpaceKey = "filterSpace";
	//乐选的显隐设置
	static public final String leXuanShowOrHideKey = "leXuanShoworHideKey";
	//系统任务设置
	static public final String isOpenTaskKey = "isOpenTask";
	//彩种要闻的顺序
	static public final String lotteryNewsIsSortKey = "lottery_news_is_sort";
	//广告开关标识
	static public final String advertSwitchFlagKey = "advertSwichFlag";
    //数字彩和高频彩订单锁屏标识
	static public final String isDigitalOrHighHighOrderLockScreenKey = "isDigitalOrHighHighOrderLockScreen";
    //登录成功的消息标识
	static public final String loginSuccessKey = "login_success";
    //用户提醒转账标识
    private static final String transferFlagKey = "transferFlag";

    //弹窗公告的标识
	static public final String popInfoStateKey = "popInfoState";
	
	//当前免彩金金额
	static public final String currentFreeSettingKey = "currentFreeSetting";
	static public final String currentGoldFreeSettingKey = "currentGoldFreeSetting";
	/**
	 * These two hold digit strings, not key names; parse them before using them as numbers.
	 */
	static public final String fiftyValue = "50";
	static public final String fiveThousandValue = "5000";
	
	//金币彩种数据
	static public final String goldLotteryHallDataKey = "goldLotteryHallData";
	
	//格式设置
	static public final String formatSettingKey = "formatSetting";
	static public final String formatSettingIconKey = "formatSettingIcon";
	static public final String formatSettingDefaultTypeKey = "formatSettingDefaultType";
	static public final String formatSettingDataKey = "formatSettingData";
	static public final String formatSettingShowFlagKey = "formatSettingShowFlag";
	static public final String formatSettingFirstShowFlagKey = "formatSettingFirstShowFlag";
	static public final String formatSettingNameKey = "formatSettingName";

	//从推送过来的标识
	static public final String pushDownloadKey = "pushDownload";
	
    /**
     * This value and transferKey's begin with a capital letter, unlike most values here; keep the
     * case exactly when matching them.
     */
    static public final String accountKey = "Account";
    static public final String isHandLoginKey = "isHandLogin";
    static public final String fromHandLoginKey = "fromHandLogin";
    
    static public final String jczqSortKey = "jczqsort";
    static public final String recommendLotteryKey = "recommendLottery";
    //用于记录投注列表滚动的位置
    static public final String betLocationKey ="betLocation";
    //用于记录历史列表滚动的位置
    static public final String historyLocationKey ="historyLocation";
    //用于记录篮球投注列表滚动的位置
    static public final String betLocationLqKey ="betLocationLq";
    //用于记录篮球历史列表滚动的位置
    static public final String historyLocationLqKey ="historyLocationLq";
    
    static public final String isShowSensitiveWordKey = "isShowSensitiveWord";
    static public final String sensitiveWordStateKey = "sensitiveWordState";
    static public final String isNickNameRepetKey = "isNickNameRepet";
	/**
	 * The value contains an underscore, while autoLoginTokenKey's value is run together, so the
	 * two are distinct strings.
	 */
	static public final String autoLoginKey = "auto_login";
    static public final String isJixuanKey = "isJixuan";
	static public final String nameKey = "name";
	static public final String mobileIdKey = "mobileid";
	static public final String usernameKey = "username";//用户真实名
	static public final String nicknameKey = "nickname";//用户别名
	static public final String tokenKey = "token";
	static public final String chatTokenKey = "chatToken";
	static public final String certIdKey = "certid";
	static public final String phoneNumKey = "phonenum";
	static public final String userNoKey = "userno";
	static public final String lastUserNoKey = "lastuserNo";
	static public final String lastNickNameKey = "lastNickName";
	static public final String passwordKey = "password";
	static public final String accessTokenKey = "accessToken";
	static public final String lastAccessTokenKey = "lastAccessToken";
	static public final String hasPayPwdKey = "hasPayPwd";
	static public final String safeQuestionKey = "safeQuestion";
	static public final String balanceKey = "balance";
	static public final String happBeanBalanceKey = "happBeanBalance";
	static public final String pkgNameKey = "pkgName";//包名
	static public final String transferKey = "Transfer";
	static public final String goldBalanceKey = "goldBalance";
	
	static public final String drawBalanceKey = "drawBalance";
	static public final String noDrawBalanceKey = "noDrawBalance";
}
