/*
 * Holds mutable static settings shared across the app: the version and platform name, the cipher
 * key, the logged-in user's number and access token, H5 page addresses, order state codes,
 * configuration names and JSON keys. Every field is a public, non-final static, so any code can
 * overwrite a value at run time and every reader sees the change at once.
 */
package com.briderel.contansts;

/**
 * Deployment settings. The server's base address is not here: it is the string resource
 * server_base_url, which the system property named by serverUrlProperty overrides.
 */
public class AppConfig {
    /**
     * Plain static, not final: readers always get whatever value was last assigned.
     */
    public static String appVersion = "1.0.0";
    /** Key of the request and answer cipher, on both sides. */
    public static String secretKey = "briderel-app-channel-key";
    /** The logged-in user's number, sent as x-userno; "" when logged out, never null. */
    public static String userNo = "";
    public static String platformName = "android";
    /** Path of every encrypted request. */
    public static String requestPath = "/api";
    /** System property that overrides the server's base address. */
    public static String serverUrlProperty = "app.server.url";

    // Recharge screen: pay-app id in use, H5 pages and return addresses of the pay types.
    public static String weChatAppId = "";
    /**
     * daeUrl through quotaDataUrl are web pages, while llPayUrl and cooperationPayScheme use the
     * app's own scheme rather than https.
     */
    public static String daeUrl = "https://h5.briderel.example/recharge/limit.html";
    public static String rechargeItrUrl = "https://h5.briderel.example/recharge/alipayTransfer.html";
    public static String rechargeRuleUrl = "https://h5.briderel.example/recharge/bankTransfer.html";
    /**
     * This page's address already carries a query, so further parameters must be joined with '&'.
     */
    public static String yilPayUrl = "https://h5.briderel.example/recharge/voicePay.html?from=app";
    public static String quotaDataUrl = "https://h5.briderel.example/gold/quotaDetail.html";
    public static String llPayUrl = "briderel://recharge/llPay";
    public static String cooperationPayScheme = "briderel://recharge/result";
    /**
     * Kept as text, so both zeros stay when it is compared or sent.
     */
    public static String defaultCodeZero = "00";

    // ---- bet records and order detail ----
    /** Order states; C1/C4/C5/C8/C10/C12 are the finished states that may be deleted. */
    public static String codeValueC1 = "C1";
    /**
     * States are compared as plain strings, so the letter and digits must match exactly.
     */
    public static String codeValueC4 = "C4";
    public static String codeValueC5 = "C5";
    public static String codeValueC8 = "C8";
    /**
     * C9 is the one listed state outside the deletable set; together with recommendableState it is
     * one of the two states offering 荐单.
     */
    public static String codeValueC9 = "C9";
    public static String codeValueC10 = "C10";
    public static String codeValueC12 = "C12";
    /** The state besides C9 for which "荐单" is offered (待开奖). */
    public static String recommendableState = "C3";
    /** H5 bet record page; already contains "?". */
    public static String betRecordUrl = "https://h5.briderel.example/record/betRecord.html?from=app";

    // ---- the lottery hall ----
    /** Name of the lottery hall's gold-lottery configuration, sent as configUrl. */
    public static String plusStatusThirdUrl = "goldConfig/lotteryHall";
    /** H5 pages: 每日签到, 我的优惠券, the exchange mall (更多奖品). */
    public static String signInUrl = "https://h5.briderel.example/sign/index.html";
    /**
     * Like signInUrl, these pages have no query yet, so a first parameter must be added with '?'.
     */
    public static String youHuiUrl = "https://h5.briderel.example/coupon/list.html";
    public static String exchangeMallUrl = "https://h5.briderel.example/mall/index.html";

    // ---- H5 pages of the personal centre (placeholder host; a deployment sets the real pages) ----
    /** The VIP level system. */
    public static String yhtxMainUrl = "https://h5.briderel.example/vip/index.html";
    /** "Get 乐豆"; already has a query, callers append "&channel=". */
    public static String getJinDouUrl = "https://h5.briderel.example/ledou/get.html?from=app";
    /** The new-user task. */
    public static String newPeopleTaskUrl = "https://h5.briderel.example/task/newUser.html";
    /** The related account; callers append the channel value directly. */
    public static String glzhUrl = "https://h5.briderel.example/relation/account.html?channel=";

    // ---- exchange and the 乐豆 hall ----
    /** Name of the 乐豆 hall's gold-lottery configuration, sent as configUrl. */
    public static String plusStatusSecondUrl = "goldConfig/happyBeanHall";
    /** H5 help page of 乐豆; already has a query, callers append "&channel=". */
    public static String goldHelpUrl = "https://h5.briderel.example/ledou/help.html?from=app";
    /** H5 page describing the 乐豆 hall; already has a query. */
    public static String goldDetailUrl = "https://h5.briderel.example/ledou/hall.html?from=app";
    // ---- set password (registration) ----
    /** Access token of the logged-in user, set after the password is set. */
    public static String cachedSessionId = "";
    /** JSON keys of the cash (fen) and gold limits in the free-setting answer. */
    public static String freePwdAmtCashKey = "freePwdAmt";
    /**
     * The gold limit's key, read from the same answer as the cash limit.
     */
    public static String freePwdAmtGoldKey = "freePwdGoldAmt";
}
