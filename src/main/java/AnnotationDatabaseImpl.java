/*
 * Fills caller-owned collections with fixed tables of class and field names, and never loads or
 * inspects any class it names. Four overrides of the AnnotationDatabase base do the work. The
 * field method builds a two-level map under two annotation keys, the method and constructor fills
 * add nothing, and two flat sets receive fully qualified class names. The class has no fields, and
 * the methods read only their argument plus two FragmentUtil flags at the very end, so they can
 * run in any order or alone. Every entry is a literal, so repeated calls add the same content.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Data table for RoboGuice's annotation lookup. It only fills string tables: which fields of which
 * classes carry an injection annotation. Nothing here creates objects or touches the classes it
 * names. Every entry is a plain string, so nothing is checked when this file compiles. A class or
 * field renamed elsewhere has to be renamed here by hand, or the two no longer match.
 *
 * Registry handed to Guice's AnnotationDatabase lookup. Every entry is a fully qualified class
 * name held as a plain string, so the compiler never checks it. Renaming or moving a listed class
 * without editing its string here leaves a stale name behind, and the moved class is left out.
 * Entries are independent of one another, so adding or removing one line affects no other entry.
 *
 * Lists, by fully qualified name, the classes this annotation database reports as bindable.
 */
public class AnnotationDatabaseImpl extends AnnotationDatabase {

    /**
     * Fills the caller's map in place, two levels deep: annotation class name, then full class
     * name, then the set of field names in that class. For example, after this call, the
     * "com.google.inject.Inject" map looks up LuckyActivity's full name and gets 4 names. The map
     * must not be null, or the first map.get throws NullPointerException. Keys for other
     * annotations are left as they were. HashMap and HashSet are not synchronized, so the map
     * should not be read from another thread until this returns.
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> map) {
        // Get-or-create keeps any class entries the caller already held for this annotation. Only
        // class names put below are replaced, and put replaces a class's set rather than merging
        // into it.
        Map<String, Set<String>> typeMap_ = map.get("com.google.inject.Inject");
        // HashMap.get returns null both for an absent key and for a key mapped to null, and either
        // case lands here. With an empty caller map, for example, this branch runs, and when the
        // method ends the outer map holds exactly the two annotation keys this method writes.
        if(typeMap_ == null) {
           // The new inner map is put into the outer map before it is filled. The puts below go
           // through this same reference, so the caller sees them without a second put.
           typeMap_ = new HashMap<String, Set<String>>();
           // The key written here is the same literal read just above, so a second call finds this
           // inner map and skips the branch. That makes the method repeatable: running it twice
           // leaves the same content, because each later put swaps in a new set equal to the one
           // it replaces.
           map.put("com.google.inject.Inject", typeMap_);
        }
        // One variable serves every block, but each block assigns a fresh HashSet before adding
        // names. Reusing one set would make every class share it, and each class would end up
        // listing every field.
        Set<String> classMap_ = null;

        // Each block follows the same pattern: a new set, the class's field names, then a put
        // under the class's full dotted name. Names are compared with String.equals, so case and
        // spelling must match the field as declared. Adding the same name twice keeps one copy,
        // and the order of the add lines doesn't matter.
        classMap_ = new HashSet<String>();
        // A lookup for this class goes map.get("com.google.inject.Inject").get(its full name) and
        // returns this one-name set. A class with no block anywhere in this method gets null from
        // the inner get, not an empty set, so whatever reads the map must treat null as having no
        // names.
        classMap_.add("httpCommonInterface");
        // The key is the fully qualified name. The same simple name in another package would be a
        // separate key.
        typeMap_.put("com.briderel.controller.service.InfoNewsService", classMap_);

        // This set and the one before it hold the same single name, yet they are two separate
        // objects. Changing the names for one service never changes what a lookup of the other
        // returns.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.MoneyTradeService", classMap_);

        // Several one-name service blocks follow in a row. Their order in the source has no effect
        // on the result, because HashMap places each key by its hash and not by when it was put.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.AdvertImageService", classMap_);

        // This class gets 2 names here and 12 more in the view-annotation table further down. The
        // two sets sit in different inner maps, so a field that moves from one annotation to the
        // other has to be moved between the two tables by hand.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("userUtils");
        typeMap_.put("com.briderel.activity.PersonalOtherBalanceActivity", classMap_);

        // One name here and 7 under the view annotation. The same class key can appear in both
        // inner maps, and its two sets share nothing, because each map is reached through its own
        // annotation key first.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.WeiChatSecondActivity", classMap_);

        // The key's dotted path runs through an activity subpackage, although the block has the
        // same shape as the service blocks around it. The table groups nothing by package and
        // stores whatever path is written, so the string alone decides which class the entry
        // belongs to.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.activity.lottery.eurocup.EuroCupService", classMap_);

        // Iterating the finished set may yield these fourteen names in an order unrelated to these
        // lines, because HashSet keeps no insertion order. Nothing in this method reads a set back
        // after filling it, so that order never matters here.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryWindow");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("shellRW");
        classMap_.add("lotteryTimeSelectorWindow");
        classMap_.add("marketingService");
        classMap_.add("currentSameBuy");
        classMap_.add("moneyTradeService");
        classMap_.add("commonImgPopWindow");
        // This set holds 14 names. Changing this class's injected fields means editing only this
        // block under this annotation.
        typeMap_.put("com.briderel.activity.usercenter.MoneyDetailActivity", classMap_);

        // The key here is a class name, while "currentSameBuy" inside other classes' sets is a
        // field name. The table never links the two kinds of string, so renaming this class and
        // renaming those fields are separate edits, and neither follows from the other.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.activity.buy.zixuan.CurrentSameBuy", classMap_);

        // One-name service blocks like this one are independent of one another. Deleting one
        // removes only that key from the inner map and leaves every other class's entry as it was.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.MyCouponService", classMap_);

        // 4 names here and 7 under the view annotation. None of the four appears in this class's
        // view set, so each of its fields belongs to exactly one of the two tables.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("analysisDataService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.jc.zq.ZqOddsDetailActivity", classMap_);

        // 12 names. Both "mContext" and "context" are used as field names across the blocks, and
        // they are distinct strings, so this block must use the spelling its own class declares.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("joinService");
        classMap_.add("publicMethod");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("httpCommonInterface");
        classMap_.add("userUtils");
        classMap_.add("userCenterService");
        classMap_.add("jdAnalysisService");
        classMap_.add("mContext");
        typeMap_.put("com.briderel.activity.buy.high.BetSuccessActivity", classMap_);

        // 2 names. The class named by this key also appears, in field form, as
        // "chartSettingDialog" inside two other blocks. Those are separate strings and are not
        // tied to this key in any way.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("rwSharedPreferences");
        typeMap_.put("com.briderel.component.dialog.ChartSettingDialog", classMap_);

        // 14 names here and 16 under the view annotation, 30 in all for this class across the two
        // tables. The two counts are independent, and each set can grow or shrink without touching
        // the other.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("commonPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("shellRW");
        classMap_.add("marketingService");
        classMap_.add("goldConfigService");
        classMap_.add("userCenterService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.gold.GoldLottery", classMap_);

        // The view table gives this class 48 more names, and none of them equals any of these 21.
        // The class therefore carries 69 names across both tables, second only to one other class.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("bonusCalculation");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("randomSelectBasket");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("bindPayPassWordPopWindow");
        classMap_.add("confirmPayPwdWindow");
        classMap_.add("currentSameBuy");
        classMap_.add("userCenterService");
        classMap_.add("mySsqService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        // This is one of the larger sets, with 21 names, but building it works the same as for a
        // one-name set.
        typeMap_.put("com.briderel.activity.buy.high.HighOrderDetail", classMap_);

        // 3 names. The key is handled like any other string. The table does not record whether the
        // named type is a class or an interface, and nothing here checks that the three fields
        // exist in it.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("publicMethod");
        classMap_.add("context");
        typeMap_.put("com.briderel.data.net.interfaces.ConstantsInterface", classMap_);

        // A one-name block, and this class has no block in the view table, so a lookup for it
        // under the view annotation returns null.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.home.GuideActivity", classMap_);

        // 3 names here and 8 under the view annotation. Each of the two tables gives this class
        // its own set, and a lookup in one tells nothing about the other.
        classMap_ = new HashSet<String>();
        classMap_.add("publlicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.activity.information.PlaySkillActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("lqAlysisDataService");
        typeMap_.put("com.briderel.activity.lottery.lq.LqExplainActivity", classMap_);

        // These two names belong to this key alone. No block copies them into another class's set,
        // so any other class that lists shellRW or publicMethod does so on its own lines.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.activity.buy.BaseActivity", classMap_);

        // 3 names here and 5 in the view table. "commonPopWindow" appears in dozens of blocks, and
        // each occurrence is a separate string held in a separate set.
        classMap_ = new HashSet<String>();
        classMap_.add("userUtils");
        classMap_.add("mySsqService");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.MySsqActivity", classMap_);

        // One name. This key is also added to the injection-point set near the end of the class.
        // The map and that set are filled by different methods, so an edit to one has to be
        // repeated in the other.
        classMap_ = new HashSet<String>();
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.buy.zixuan.BonusCalculation", classMap_);

        // 1 name here and 4 in the view table. A lookup through either annotation key finds a set
        // for this class.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.usercenter.account.PersonAccountDetailInfoActivity", classMap_);

        // 11 names here and 20 in the view table. "mJCAddViewMiss" also appears in one other
        // block, and the two copies live in different sets.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("mJCAddViewMiss");
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("userCenterService");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.lottery.jc.zq.PrizeOptimizationActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        // The key is the class that holds the field. The field's type is not recorded anywhere in
        // this table.
        typeMap_.put("com.briderel.util.cache.RWSharedPreferences", classMap_);

        // Another one-name service block. Keys are compared as exact strings, so this class and
        // any class with a similar name in another package never share an entry.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.GoldRechargeService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.bizhong.wxapi.WXPayEntryActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.AboutQMCActivity", classMap_);

        // 5 names here and 9 in the view table, 14 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("userBean");
        typeMap_.put("com.briderel.activity.usercenter.account.BindNickNameActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryBdService", classMap_);

        // 10 names here and 16 in the view table, 26 across both. Its inject set differs by a
        // single string from the set of the SetPasswordActivity block below.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("marketingActivitiesService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        classMap_.add("context");
        classMap_.add("userUtils");
        classMap_.add("shelw");
        classMap_.add("qmcErrorHandler");
        classMap_.add("userBean");
        typeMap_.put("com.briderel.activity.common.login.RegisterActivity", classMap_);

        // 1 name here and 9 in the view table. The two sets are built at different points in the
        // method, but both are in the caller's map once it returns.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.activity.information.CommonH5LoadActivity", classMap_);

        // This service's only name is "mHttpCommonInterface", while most service blocks use
        // "httpCommonInterface". Each string must match the field declared in its own class,
        // because a set holds exact strings.
        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        typeMap_.put("com.briderel.controller.service.JCService", classMap_);

        // 2 names, and no block in the view table for this class.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryNewsCategoryService");
        typeMap_.put("com.briderel.activity.InformationActivity", classMap_);

        // 2 names here against 15 in the view table. The sizes of the two sets are unrelated.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.setting.CheckNetWorkActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        typeMap_.put("com.briderel.controller.service.UserCenterService", classMap_);

        // 3 names here and 8 in the view table. The same three names appear in two other
        // information blocks, each in its own set.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("infoNewsService");
        typeMap_.put("com.briderel.activity.information.LotteryNewsActivity", classMap_);

        // 10 names here and 15 in the view table, 25 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("marketingActivitiesService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        classMap_.add("context");
        classMap_.add("userUtils");
        classMap_.add("userBean");
        classMap_.add("qmcErrorHandler");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.common.login.SetPasswordActivity", classMap_);

        // 4 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("bonusIncreasedService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.usercenter.account.TransformDetailActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.UnionpayLargePayService", classMap_);

        // 6 names. The other two broadcast blocks hold 5 and 6 names here, so the three differ
        // under this annotation even though their view sets are identical.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("analysisDataService");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.live.FootBallDirectBroadCast", classMap_);

        // One name, and no block in the view table. A view lookup for this class returns null.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.home.StartActivity", classMap_);

        // 2 names here and 5 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("commonPopWindow");
        classMap_.add("lotteryService");
        typeMap_.put("com.briderel.activity.lottery.jc.JCOrdersActivity", classMap_);

        // 7 names here and 18 in the view table. "mAdapter" appears in three blocks, and each copy
        // is its own entry.
        classMap_ = new HashSet<String>();
        classMap_.add("joinService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryWindow");
        classMap_.add("mAdapter");
        classMap_.add("lotteryManager");
        classMap_.add("rwSharedPreferences");
        typeMap_.put("com.briderel.activity.JoinInfoActivity", classMap_);

        // 2 names here and 4 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("mContext");
        typeMap_.put("com.briderel.activity.lottery.live.MatchScoresActivity", classMap_);

        // 16 names here. Together with the 56 in the view table, this class carries 72 names
        // across both tables, the most of any class in this method.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("sharePopupWindow");
        classMap_.add("commonService");
        classMap_.add("lotteryAssistantService");
        classMap_.add("commonPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("joinService");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("currentSameBuy");
        classMap_.add("moneyTradeService");
        typeMap_.put("com.briderel.activity.usercenter.MoneyDetailCommonActivity", classMap_);

        // 11 names here and 15 in the view table, 26 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("bonusIncreasedService");
        classMap_.add("marketingService");
        classMap_.add("userUtils");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.BonusIncreasedActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.FreeLotteryGiftService", classMap_);

        // One name here and one in the view table. Only one other class is this small in both
        // tables.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.home.MainActivity", classMap_);

        // 19 names and no view-table block. A lookup under the view annotation returns null for
        // this class, even though its set here is among the largest.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("analysisDataService");
        classMap_.add("goldLotteryManager");
        classMap_.add("mAdapter");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("mAgainstDataService");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("joinService");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("mJCAddViewMiss");
        classMap_.add("marketingService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("gameBetCopy");
        classMap_.add("jcUserConfigureService");
        typeMap_.put("com.briderel.activity.lottery.jc.JCBaseActivity", classMap_);

        // 10 names here. The view table gives this class 39, so its two sets differ widely in
        // size.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("userCenterService");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.lottery.join.JoinActivity", classMap_);

        // 6 names here and 8 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("ecoQuickPayService");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("userUtils");
        classMap_.add("qmcErrorHandler");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.account.CommonBankCardListActivity", classMap_);

        // 13 names here and 9 in the view table, one of the few classes with more names here than
        // there.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("commonPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("shellRW");
        classMap_.add("marketingService");
        classMap_.add("goldConfigService");
        classMap_.add("goldService");
        classMap_.add("userCenterService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.usercenter.ExchangeActivity", classMap_);

        // One name. This class's own name, written in field form, is one of JCBaseActivity's 19
        // names above. The key and that field name are separate strings.
        classMap_ = new HashSet<String>();
        classMap_.add("gameReplay");
        typeMap_.put("com.briderel.activity.lottery.jc.replay.GameBetCopy", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("animationService");
        typeMap_.put("com.briderel.activity.common.TransParentActivity", classMap_);

        // 5 names here and only one in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("computingCenterService");
        classMap_.add("animationService");
        classMap_.add("dbHelper");
        classMap_.add("mContext");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.lottery.k3.OldK3", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.JoinService", classMap_);

        // A single name, "dbHelper", which also appears in several other blocks. Only the block
        // keyed by the class that declares a field affects that class's lookup.
        classMap_ = new HashSet<String>();
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.controller.service.MsgServerReceiver", classMap_);

        // 5 names. Its view set matches those of the other two broadcast classes, but here it
        // holds one name fewer than each of them.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.live.BasketBallDirectBroadCast", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("commonsharedPreferences");
        typeMap_.put("com.briderel.util.UserUtils", classMap_);

        // 4 names here and 32 in the view table, 36 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.luckytest.LuckyActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        typeMap_.put("com.briderel.controller.service.JdAnalysisService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.PlayDescriptionActivity", classMap_);

        // 7 names here and 24 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("rwSharedPreferences");
        classMap_.add("userUtils");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.setting.PushSettingActivity", classMap_);

        // 2 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("qmcSystemService");
        typeMap_.put("com.briderel.activity.usercenter.WithdrawMoneySuccessActivity", classMap_);

        // 3 names here and 7 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        typeMap_.put("com.briderel.activity.usercenter.diy.IndividualizationSettingActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.PoolAmountService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.ShareActivity", classMap_);

        // 4 names here and 8 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("infoActivityService");
        classMap_.add("qmcActivityManager");
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.information.ActionActivity", classMap_);

        // 4 names here and 7 in the view table. "method" is a plain field name here and is matched
        // as an exact string like any other.
        classMap_ = new HashSet<String>();
        classMap_.add("method");
        classMap_.add("qmcActivityManager");
        classMap_.add("msgServerReceiver");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.activity.setting.ViewNewsActivity", classMap_);

        // 2 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        typeMap_.put("com.briderel.activity.usercenter.account.TransformSuccessActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.JcUserConfigureService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        // "shellRw" and the "shellRW" used in other blocks are different strings here. Each must
        // equal the field name declared in its own class.
        classMap_.add("shellRw");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.live.FootBallScoresActivity", classMap_);

        // 10 names here and 31 in the view table, 41 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("numberBasket");
        classMap_.add("selectCardDateWindow");
        classMap_.add("userUtils");
        classMap_.add("rechargeService");
        classMap_.add("bindBankPopWindow");
        classMap_.add("rechargeTypeProvider");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        classMap_.add("directionPayService");
        typeMap_.put("com.briderel.activity.usercenter.account.CommonBindBankCardAndPayActivity", classMap_);

        // 7 names. "msgServerReceiver" also appears in one activity's block. Each set is separate,
        // so removing the name here leaves the other block untouched.
        classMap_ = new HashSet<String>();
        classMap_.add("numberBasket");
        classMap_.add("qmcActivityManager");
        classMap_.add("pushMessageService");
        classMap_.add("msgServerReceiver");
        classMap_.add("context");
        classMap_.add("dbHelper");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.controller.service.InitService", classMap_);

        // 3 names. Two other analysis-service blocks hold the same three names, each in its own
        // set.
        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        classMap_.add("context");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.controller.service.AnalysisDataService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.GoldService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.activity.handler.QmcErrorHandler", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.EcoQuickPayService", classMap_);

        // A one-name block holding "context". Many component classes follow this shape, and each
        // gets its own one-element set, so none shares a set object with another.
        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.LotterySelectorWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.LotteryTimeSelectorWindow", classMap_);

        // 4 names, and no block in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("userCenterService");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.lottery.jc.JcBaseOrderActivity", classMap_);

        // 8 names here and 5 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        classMap_.add("context");
        classMap_.add("userUtils");
        classMap_.add("qmcErrorHandler");
        classMap_.add("userBean");
        typeMap_.put("com.briderel.activity.common.login.RegisterSuccessActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.BonusIncreasedService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.luckytest.RecommendActivity", classMap_);

        // 5 names here and 7 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("mAdapter");
        classMap_.add("moneyTradeService");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.usercenter.MoneyDetailZhuihaoActivity", classMap_);

        // 2 names. The key is a factory class, and the table stores its fields exactly as it
        // stores any other class's.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.component.dialog.ExitDialogFactory", classMap_);

        // 12 names here and 11 in the view table, 23 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("lotteryTimeSelectorWindow");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("userCenterService");
        classMap_.add("moneyTradeService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.account.PersonAccountDetailActivity", classMap_);

        // 6 names here and 13 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("shelw");
        classMap_.add("userBean");
        typeMap_.put("com.briderel.activity.usercenter.account.UpdatePwdActivity", classMap_);

        // 2 names, and no view-table block.
        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("rwSharedPreferences");
        typeMap_.put("com.briderel.component.JoinPlayMethodWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.FormatSettingService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.NoticeMainService", classMap_);

        // 2 names here. The view table gives this class only one, the same name it gives two other
        // game classes.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("mContext");
        typeMap_.put("com.briderel.activity.lottery.kl10f.HappyTenMin", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("userUtils");
        typeMap_.put("com.briderel.adapter.LotteryExtraAdapter", classMap_);

        // 2 names. "formatSettingManager" appears in three blocks, while the class it resembles in
        // capitalised form has a block of its own further down.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("formatSettingManager");
        typeMap_.put("com.briderel.controller.service.QmcSystemService", classMap_);

        // 3 names here and 10 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("infoSkillService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.information.PlaySkillLotteryContentActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("lotteryOrderService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("rwSharedPreferences");
        classMap_.add("chartSettingDialog");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.activity.notice.DigitalNoticeChartActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryZcService", classMap_);

        // 2 names. The key is a fragment class, and the table treats it the same as an activity or
        // service key.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryOrderService");
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.component.notice.NoticeBallFragment", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("commonService");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.PersonBindMessageWindow", classMap_);

        // 4 names, and no block in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryManager");
        classMap_.add("context");
        classMap_.add("httpCommonInterface");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.adapter.PersonalCashZhuihaoListAdapter", classMap_);

        // 15 names here and 25 in the view table, 40 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("mBdAddViewMiss");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("userCenterService");
        classMap_.add("commonImgPopWindow");
        typeMap_.put("com.briderel.activity.lottery.single.SingleOrderActivity", classMap_);

        classMap_ = new HashSet<String>();

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.DirectionPayService", classMap_);

        // 5 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.live.BasketBallScoresActivity", classMap_);

        // 8 names here and 14 in the view table, 22 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("publicMethod");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("goldConfigService");
        classMap_.add("userUtils");
        classMap_.add("qmcErrorHandler");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.gold.GoldOrderForCashActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.activity.setting.ViewNewsContentActivity", classMap_);

        // 15 names. It shares 14 with SingleOrderActivity's set and differs in one, holding
        // "jcLqAddView" where that set holds "mBdAddViewMiss". The two remain separate objects.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("userCenterService");
        classMap_.add("jcLqAddView");
        classMap_.add("commonImgPopWindow");
        typeMap_.put("com.briderel.activity.lottery.lq.JcLqOrderActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.PersonalBindBankPopWindow", classMap_);

        // One name. This class's name appears in capitalised form as the key here and in field
        // form in three other blocks, and those strings are not linked.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.contansts.FormatSettingManager", classMap_);

        // 4 names here and 5 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("commonPopWindow");
        classMap_.add("userCenterService");
        typeMap_.put("com.briderel.activity.common.login.UserLoginActivity", classMap_);

        // 5 names here and 16 in the view table. "sharedPreferences" and "rwSharedPreferences" are
        // different strings, and each is matched exactly.
        classMap_ = new HashSet<String>();
        classMap_.add("sharedPreferences");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("zqAnalysisDataService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.jc.analysis.ZqAnalysisBaseActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("infoSkillService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.activity.information.PlaySkillLotteryActivity", classMap_);

        // 3 names, and no view-table block.
        classMap_ = new HashSet<String>();
        classMap_.add("numberBasket");
        classMap_.add("publicMethod");
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.activity.buy.zixuan.RandomSelectBasket", classMap_);

        // 5 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("context");
        classMap_.add("noticeMainService");
        typeMap_.put("com.briderel.activity.notice.NoticeHistoryActivity", classMap_);

        // 5 names here and 11 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("jcNoticeService");
        classMap_.add("httpCommonInterface");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.notice.NoticeJcActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("jcNoticeService");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.notice.NoticeLqActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.PlayQMCActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("shelw");
        typeMap_.put("com.briderel.activity.setting.PushActivity", classMap_);

        classMap_ = new HashSet<String>();

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("infoNewsService");
        typeMap_.put("com.briderel.activity.information.JcProspectActivity", classMap_);

        // One name here against 13 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("bindBankPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.ChangeBankCardActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.GameReplayService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.CurrenrScoreService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("dbHelper");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.live.NBABasketBallDirectBroadCast", classMap_);

        // One name here and 3 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("mContext");
        typeMap_.put("com.briderel.activity.lottery.klpk.HappyPoker", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        typeMap_.put("com.briderel.controller.service.UserConfigInfoService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.PrizeOptimizeDetailService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.MarketingService", classMap_);

        // 4 names, and no block in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("publicMethod");
        classMap_.add("context");
        classMap_.add("checkUtil");
        typeMap_.put("com.briderel.adapter.LotterySettingAdapter", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("rwSharedPreferences");
        // Entries are kept exactly as written, so this capitalised name is distinct from
        // "constantsInterface" in the LotteryAssistantService block.
        typeMap_.put("com.briderel.data.net.interfaces.HttpCommonInterface", classMap_);

        // One name. The simple name of this key is the capitalised form of "commonPopWindow", the
        // most repeated field name in this table, but nothing here connects the key to those
        // fields.
        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.CommonPopWindow", classMap_);

        // 7 names here and 8 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("formatSettingService");
        classMap_.add("shellRW");
        classMap_.add("publicMethod");
        classMap_.add("formatSettingManager");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.usercenter.diy.FormatSettingActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("context");
        typeMap_.put("com.briderel.contansts.RechargeTypeManger", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.usercenter.SpecialistBetRecordActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.PersonBindBankWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.InfoSkillService", classMap_);

        // 2 names here and 7 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("joinService");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.lottery.join.JoinDetailActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.GoldConfigService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.lottery.eurocup.GuanJunAdapter", classMap_);

        // 3 names, the same three as in two other analysis-service blocks, each held in its own
        // set.
        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        classMap_.add("context");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.controller.service.LqAlysisDataService", classMap_);

        // 12 names here and 10 in the view table, 22 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryWindow");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("currentSameBuy");
        classMap_.add("moneyTradeService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.usercenter.ZhuihaoQueryActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.JCNoticeService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.MySsqService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.RechargeService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.InfoActivityService", classMap_);

        // 5 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("context");
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.activity.notice.NoticeMainActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.controller.service.LotteryBetSitesService", classMap_);

        // 3 names here and 5 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("userUtils");
        classMap_.add("commonPopWindow");
        classMap_.add("userCenterService");
        typeMap_.put("com.briderel.activity.usercenter.account.BindPayPwdActivity", classMap_);

        // 13 names here and 20 in the view table, 33 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("numberBasket");
        classMap_.add("shellRW");
        classMap_.add("trackNumService");
        classMap_.add("userCenterService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.buy.high.IntelligentTrackingNumber", classMap_);

        // 2 names. "lotteryManager" here is a field of this service. The class it resembles has
        // its own 2-name block near the end of this table.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.controller.service.LotteryHallService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.adapter.LotteryNewAdapter", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        classMap_.add("context");
        typeMap_.put("com.briderel.controller.service.SpecialistBetService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.application.QMCActivityManager", classMap_);

        // 2 names here and 9 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        typeMap_.put("com.briderel.activity.EntertainmentActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.CommonShowWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryJoinHallService", classMap_);

        // 4 names here and 6 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("userUtils");
        classMap_.add("bindWindow");
        classMap_.add("userCenterService");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.usercenter.account.BindPayInfoActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("context");
        classMap_.add("userUtils");
        typeMap_.put("com.briderel.adapter.PersonalMainAdapter", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.ConfirmPayPwdLayout", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.lottery.eurocup.GuanYaJunAdapter", classMap_);

        // 3 names, the same three that the other analysis-service blocks hold.
        classMap_ = new HashSet<String>();
        classMap_.add("mHttpCommonInterface");
        classMap_.add("context");
        classMap_.add("dbHelper");
        typeMap_.put("com.briderel.controller.service.ZqAnalysisDataService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("infoNewsService");
        typeMap_.put("com.briderel.activity.information.LotteryNewsContentActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.setting.WeiChatFirstActivity", classMap_);

        // 16 names, and no view-table block. A view lookup for this class returns null.
        classMap_ = new HashSet<String>();
        classMap_.add("lotteryMissService");
        classMap_.add("qmcActivityManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryManager");
        classMap_.add("randomSelectBasket");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("lotteryService");
        classMap_.add("numberBasket");
        classMap_.add("marketingService");
        classMap_.add("context");
        classMap_.add("animationService");
        classMap_.add("currentSameBuy");
        classMap_.add("dbHelper");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.buy.high.ZixuanAndJiXuan", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("httpCommonInterface");
        classMap_.add("qmcErrorHandler");
        classMap_.add("lotteryBdService");
        typeMap_.put("com.briderel.activity.notice.NoticeBdActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryMissService", classMap_);

        // 4 names here. The view table lists 3 for this class, one of the few with more names here
        // than there.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("lotterySettingAdapter");
        typeMap_.put("com.briderel.activity.setting.LotterySettingActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryService", classMap_);

        // 5 names here and 21 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("context");
        classMap_.add("noticeMainService");
        typeMap_.put("com.briderel.activity.notice.NoticeInfoActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("lotteryManager");
        classMap_.add("context");
        typeMap_.put("com.briderel.adapter.JoinInfoListAdapter", classMap_);

        // 3 names here and 11 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("bindBankPopWindow");
        classMap_.add("userCenterService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.usercenter.account.VerifiedRealNameActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("qmcActivityManager");
        classMap_.add("mEuroCupAddViewMiss");
        classMap_.add("lotteryManager");
        classMap_.add("userUtils");
        classMap_.add("userCenterService");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        typeMap_.put("com.briderel.activity.lottery.eurocup.EuroCupOrdersActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.PersonalCenterConfigService", classMap_);

        // 3 names here against 54 in the view table, 57 across both. This is the widest gap
        // between the two tables of any class.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.luckytest.AnalysisActivity", classMap_);

        // 19 names here and 42 in the view table, 61 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("userno");
        classMap_.add("unionpayLargePayService");
        classMap_.add("userUtils");
        classMap_.add("rechargeService");
        classMap_.add("rechargeTypeProvider");
        classMap_.add("mContext");
        classMap_.add("userBean");
        classMap_.add("directionPayService");
        classMap_.add("commonPopWindow");
        classMap_.add("ecoQuickPayService");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("marketingService");
        classMap_.add("goldConfigService");
        classMap_.add("qmcSystemService");
        classMap_.add("userCenterService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.usercenter.RechargeActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.usercenter.JCPrizeOptTicketDetailActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.ConfirmPayPwdWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.util.image.PopWindowImgManager", classMap_);

        // 4 names here and 11 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("zqAnalysisDataService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("analysisDataService");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.lq.LqOddsDetailActivity", classMap_);

        // 6 names here and 20 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("numberBasket");
        classMap_.add("qmcActivityManager");
        classMap_.add("analysisDataService");
        classMap_.add("lotteryManager");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.lottery.jc.JcExplainBaseActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.lottery.jc.JCEventFilterActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.TrackNumService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        typeMap_.put("com.briderel.activity.lottery.jc.BdGGEventFilterActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryAssistantService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        classMap_.add("context");
        typeMap_.put("com.briderel.contansts.PersonalCenterManger", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        typeMap_.put("com.briderel.component.notice.DigitalLotteryNoticeBallFragment", classMap_);

        // 15 names here and 18 in the view table, 33 across both.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("lotteryManager");
        classMap_.add("zcAddView");
        classMap_.add("userUtils");
        classMap_.add("mContext");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("httpCommonInterface");
        classMap_.add("lotteryService");
        classMap_.add("shellRW");
        classMap_.add("numberBasket");
        classMap_.add("userCenterService");
        classMap_.add("commonImgPopWindow");
        typeMap_.put("com.briderel.activity.lottery.zc.ZcOrderActivity", classMap_);

        // 20 names here, tied with BuyActivity's set and behind only HighOrderDetail's 21, plus 37
        // in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("myCouponService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("userUtils");
        classMap_.add("functionAdapter");
        classMap_.add("userBean");
        classMap_.add("commonPopWindow");
        classMap_.add("personalCenterConfigService");
        classMap_.add("httpCommonInterface");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("freeLotteryGiftService");
        classMap_.add("shellRW");
        classMap_.add("marketingService");
        classMap_.add("personalCenterProvider");
        classMap_.add("qmcSystemService");
        classMap_.add("userCenterService");
        classMap_.add("commonImgPopWindow");
        classMap_.add("qmcErrorHandler");
        // "dbhelper" and the "dbHelper" used in other blocks are different strings. Matching is
        // case-sensitive.
        classMap_.add("dbhelper");
        classMap_.add("userConfigInfoService");
        typeMap_.put("com.briderel.activity.PersonalActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.VersionUpdateService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("lotteryService");
        classMap_.add("lotteryOrderService");
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("rwSharedPreferences");
        classMap_.add("chartSettingDialog");
        classMap_.add("mContext");
        classMap_.add("qmcErrorHandler");
        typeMap_.put("com.briderel.activity.notice.HighLotteryHistoryQuery", classMap_);

        // 20 names here and 11 in the view table. "errorHandler" is matched exactly and is not the
        // same string as the longer error-handler field name used in other blocks.
        classMap_ = new HashSet<String>();
        classMap_.add("publicMethod");
        classMap_.add("qmcActivityManager");
        classMap_.add("formatSettingManager");
        classMap_.add("goldLotteryManager");
        classMap_.add("lotteryManager");
        classMap_.add("advertImageService");
        classMap_.add("checkUtil");
        classMap_.add("userUtils");
        classMap_.add("lotteryExtraAdapter");
        classMap_.add("commonPopWindow");
        classMap_.add("commonImgAndTextPopWindow");
        classMap_.add("lotteryNewAdapter");
        classMap_.add("shellRW");
        classMap_.add("marketingService");
        classMap_.add("goldConfigService");
        classMap_.add("httpCommonInterface");
        classMap_.add("qmcSystemService");
        classMap_.add("errorHandler");
        classMap_.add("lotteryHallService");
        classMap_.add("commonImgPopWindow");
        typeMap_.put("com.briderel.activity.BuyActivity", classMap_);

        // 7 names here and 26 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("shellRw");
        classMap_.add("publicMethod");
        classMap_.add("currenrScoreService");
        classMap_.add("qmcActivityManager");
        classMap_.add("matchSelectWindow");
        classMap_.add("qmcErrorHandler");
        classMap_.add("dataSelectWindow");
        typeMap_.put("com.briderel.activity.lottery.live.FootBallLiveActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.LotteryNewsCategoryService", classMap_);

        // 9 names here and 10 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        classMap_.add("publicMethod");
        classMap_.add("shellRW");
        classMap_.add("qmcActivityManager");
        classMap_.add("marketingService");
        classMap_.add("context");
        classMap_.add("userUtils");
        classMap_.add("commonService");
        classMap_.add("userBean");
        typeMap_.put("com.briderel.activity.common.login.BindPhoneVerifyCodeActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("userUtils");
        classMap_.add("bindWindow");
        classMap_.add("userCenterService");
        typeMap_.put("com.briderel.activity.usercenter.account.BindQuestionActivity", classMap_);

        // One name. The key sits in the activity package but is named as an adapter, and the table
        // keeps whatever path is written.
        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.activity.FunctionAdapter", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.CommonImgPopWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.contansts.PersonalCenterProvider", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.BindBankPopWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.SelectCardDateWindow", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.contansts.RechargeTypeProvider", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("httpCommonInterface");
        typeMap_.put("com.briderel.controller.service.CommonService", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.adapter.HeMaiInfoAdapter", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.LotteryPopupWindow", classMap_);

        // 2 names. The field-form name "lotteryManager" appears in many other blocks, and each
        // occurrence is a separate string.
        classMap_ = new HashSet<String>();
        classMap_.add("goldLotteryManager");
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.contansts.LotteryManager", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.CommonImgPopWindow", classMap_);

        // 2 names here and 11 in the view table.
        classMap_ = new HashSet<String>();
        classMap_.add("qmcActivityManager");
        classMap_.add("commonService");
        typeMap_.put("com.briderel.activity.common.login.RegisterActivityPhoneNumber", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("shellRW");
        typeMap_.put("com.briderel.activity.usercenter.account.PersonalCenterActivity", classMap_);

        classMap_ = new HashSet<String>();
        classMap_.add("context");
        typeMap_.put("com.briderel.component.BindInfoPopWindow", classMap_);

        // 4 names. This is the last block under the inject annotation, and typeMap_ gets no
        // further writes after this put.
        classMap_ = new HashSet<String>();
        classMap_.add("context");
        classMap_.add("httpCommonInterface");
        classMap_.add("commonPopWindow");
        classMap_.add("lotteryManager");
        typeMap_.put("com.briderel.adapter.TrackListAdapter", classMap_);

        // Same get-or-create pattern for RoboGuice's view-injection annotation. The sets hold
        // field names only. The view id each field binds to is not stored in this table.
        Map<String, Set<String>> typeMap_1 = map.get("roboguice.inject.InjectView");
        // Checked on its own rather than tied to the inject branch. A caller map may already hold
        // one key and lack the other, and each key gets a new inner map only when its own lookup
        // finds null.
        if(typeMap_1 == null) {
           typeMap_1 = new HashMap<String, Set<String>>();
           map.put("roboguice.inject.InjectView", typeMap_1);
        }
        // This is a separate variable from classMap_, but the same rule applies: a new HashSet for
        // each class before its put.
        Set<String> fields_ = null;

        // DigitalNoticeChartActivity has 7 names under Inject and 34 here. The two sets are
        // unrelated objects, so neither is derived from the other.
        fields_ = new HashSet<String>();
        fields_.add("imageTopTexture");
        fields_.add("settingBtnLayout");
        fields_.add("leftScrollView");
        fields_.add("chartTitleLayout");
        fields_.add("winCode");
        fields_.add("qianYiLeftScrollView");
        fields_.add("lotteryList");
        fields_.add("qianChartTitleLayout");
        fields_.add("chartTextView");
        fields_.add("chartLine");
        fields_.add("qianYiLine");
        fields_.add("qianYiContentScrollView");
        fields_.add("contentScrollView");
        fields_.add("winCodeMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("digitalTop");
        fields_.add("qianYiTextView");
        fields_.add("topImageViewUp");
        fields_.add("image_divide");
        fields_.add("chartLeftLayout");
        fields_.add("chartMainLayout");
        fields_.add("happyTenTop");
        fields_.add("backFinishBtn");
        fields_.add("right_top_view");
        fields_.add("qianChartMainLayout");
        fields_.add("qianYiView");
        fields_.add("chartHorizonTalScrollView");
        fields_.add("widCodeLine");
        fields_.add("zouShiRightLine");
        fields_.add("qianYiLeftLayout");
        fields_.add("qianYiTopScrollView");
        fields_.add("topScrollView");
        fields_.add("topTitleText");
        fields_.add("qianChartHorizonTalScrollView");
        typeMap_1.put("com.briderel.activity.notice.DigitalNoticeChartActivity", fields_);

        fields_ = new HashSet<String>();
        // 5 view names. "container" appears in several view sets, and each occurrence is a
        // separate string in its own set.
        fields_.add("container");
        fields_.add("payTips");
        fields_.add("editTextCode");
        fields_.add("confirmPay");
        fields_.add("backButton");
        typeMap_1.put("com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity", fields_);

        fields_ = new HashSet<String>();
        // 12 view names for this class, against 2 under the inject annotation.
        fields_.add("relationLayout");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("backFinishButton");
        fields_.add("cashBalanceText");
        fields_.add("containerAllKind");
        fields_.add("goldBalanceText");
        fields_.add("handselBalanceText");
        fields_.add("relationAccountText");
        fields_.add("settingButton");
        fields_.add("topSelectText");
        fields_.add("withdrawButton");
        typeMap_1.put("com.briderel.activity.PersonalOtherBalanceActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageView_weiChat");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.WeiChatSecondActivity", fields_);

        fields_ = new HashSet<String>();
        // 25 view names. A third order class further down shares 23 of them, adds one name of its
        // own and leaves two out.
        fields_.add("mOlderInfoTextView");
        fields_.add("topCenterLayout");
        fields_.add("mOlderMainLayout");
        fields_.add("mBeiShuEdit");
        fields_.add("beishuLayout");
        fields_.add("emptyView");
        fields_.add("mGuoGuanTextView");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("mGuoGuanIcon");
        fields_.add("mOkBuyBtn");
        fields_.add("lotteryBetSites");
        fields_.add("couponLayout");
        fields_.add("topImageViewUp");
        fields_.add("mShowGuoGuanLayout");
        fields_.add("mGuoGuanDetailLayout");
        fields_.add("mAddTeamLayout");
        fields_.add("mOlderPrizeInfoTextView");
        fields_.add("couponMessage");
        fields_.add("backFinishBtn");
        fields_.add("mDeleteTeamLayout");
        fields_.add("mShowGuoGuanDetailLayout");
        fields_.add("container_all_kind");
        fields_.add("mTeamListView");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.lottery.single.SingleOrderActivity", fields_);

        fields_ = new HashSet<String>();
        // 17 view names. "containerAllKind" is written this way here, while many other classes use
        // "container_all_kind". Each spelling must match its own class.
        fields_.add("container");
        fields_.add("headerTip");
        fields_.add("marketMessageText");
        fields_.add("editFinish");
        fields_.add("turnOldGold");
        fields_.add("bottomTiShiLayout");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("delCount");
        fields_.add("backFinishButton");
        fields_.add("containerAllKind");
        fields_.add("topSelectButton");
        fields_.add("containerTopbar");
        fields_.add("containerMain");
        fields_.add("deleteOrderLayout");
        fields_.add("deleteOrderText");
        fields_.add("turnOldGoldLayout");
        typeMap_1.put("com.briderel.activity.usercenter.MoneyDetailActivity", fields_);

        fields_ = new HashSet<String>();
        // A one-name view set for a class that has no inject block. The class is also in the
        // injection-point set, which a separate method fills.
        fields_.add("contain_webview_layout");
        typeMap_1.put("com.briderel.activity.information.ActionDetailActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("mainMessageShowText");
        typeMap_1.put("com.briderel.activity.lottery.join.JoinWinExplainActivity", fields_);

        fields_ = new HashSet<String>();
        // 7 view names. The LqOddsDetailActivity block holds the same seven in its own set, and
        // AnalysisZqOddsDetailActivity has a related set of 11.
        fields_.add("titleOne");
        fields_.add("companyNameList");
        fields_.add("backBtn");
        fields_.add("topTitle");
        fields_.add("titleThree");
        fields_.add("titleTwo");
        fields_.add("oddsDetailListView");
        typeMap_1.put("com.briderel.activity.lottery.jc.zq.ZqOddsDetailActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("parentView");
        fields_.add("topCenterTitle");
        fields_.add("topView");
        fields_.add("container_all_kind");
        fields_.add("buyMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("settingBtn");
        typeMap_1.put("com.briderel.activity.lottery.live.BasketBallScoresActivity", fields_);

        fields_ = new HashSet<String>();
        // 14 names. "recharge_amount" and "rechargeAmount" are both here. HashSet compares with
        // equals, so they are two separate entries.
        fields_.add("recharge_amount");
        fields_.add("orderAmountView");
        fields_.add("topCenterLayout");
        fields_.add("rechargeGoldAmount");
        fields_.add("personBalance");
        fields_.add("rechargeContainer");
        fields_.add("backFinishBtn");
        fields_.add("exchangeLimitAmount");
        fields_.add("confirmLayout");
        fields_.add("rechargeAmount");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("topSelectBtn");
        fields_.add("rechargeLimitExplain");
        typeMap_1.put("com.briderel.activity.gold.GoldOrderForCashActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("textTitle");
        fields_.add("topSelectBtn");
        fields_.add("textContent");
        fields_.add("textDate");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.ViewNewsContentActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("mOlderInfoTextView");
        fields_.add("topCenterLayout");
        fields_.add("mOlderMainLayout");
        fields_.add("mBeiShuEdit");
        fields_.add("beishuLayout");
        fields_.add("emptyView");
        fields_.add("mGuoGuanTextView");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("mGuoGuanIcon");
        fields_.add("mOkBuyBtn");
        fields_.add("lotteryBetSites");
        fields_.add("couponLayout");
        fields_.add("topImageViewUp");
        fields_.add("mShowGuoGuanLayout");
        fields_.add("mGuoGuanDetailLayout");
        fields_.add("mAddTeamLayout");
        fields_.add("mOlderPrizeInfoTextView");
        fields_.add("couponMessage");
        fields_.add("backFinishBtn");
        fields_.add("mDeleteTeamLayout");
        fields_.add("mShowGuoGuanDetailLayout");
        fields_.add("container_all_kind");
        fields_.add("mTeamListView");
        fields_.add("topTitleText");
        // This holds the same 25 names as the SingleOrderActivity block, but in a separate set.
        // Editing one class's list leaves the other unchanged.
        typeMap_1.put("com.briderel.activity.lottery.lq.JcLqOrderActivity", fields_);

        fields_ = new HashSet<String>();
        // 5 view names, against 4 under the inject annotation.
        fields_.add("container");
        fields_.add("btn_login");
        fields_.add("editUsername");
        fields_.add("editPassword");
        fields_.add("btn_register");
        typeMap_1.put("com.briderel.activity.common.login.UserLoginActivity", fields_);

        fields_ = new HashSet<String>();
        // 17 view names here and 12 under the inject annotation, 29 across both.
        fields_.add("jianDantext");
        fields_.add("LotteryNameText");
        fields_.add("betMessageTitle");
        fields_.add("topCenterLayout");
        fields_.add("imageTopTexture");
        fields_.add("continueBetBtn");
        fields_.add("jianDanItem");
        fields_.add("checkOrderBtn");
        fields_.add("backFinishBtn");
        fields_.add("topCenterTitle");
        fields_.add("betBuyTips");
        fields_.add("container_all_kind");
        fields_.add("paiJiangText");
        fields_.add("topSelectBtn");
        fields_.add("kaiJiangText");
        fields_.add("clickIcon");
        fields_.add("batchCodeText");
        typeMap_1.put("com.briderel.activity.buy.high.BetSuccessActivity", fields_);

        fields_ = new HashSet<String>();
        // 16 view names, and 5 under the inject annotation.
        fields_.add("videoCloseBtn");
        fields_.add("analysisTitle");
        fields_.add("guestTeamIcon");
        fields_.add("backFinishBtn");
        fields_.add("homeTeamIcon");
        fields_.add("vsText");
        fields_.add("gameTime");
        fields_.add("gameGroup");
        fields_.add("topView");
        fields_.add("homeRanking");
        fields_.add("videoWebView");
        fields_.add("homeTeam");
        fields_.add("guestTeam");
        fields_.add("guestRanking");
        fields_.add("parentLayout");
        fields_.add("analysisContentLayout");
        typeMap_1.put("com.briderel.activity.lottery.jc.analysis.ZqAnalysisBaseActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("playSkillLotteryList");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.PlaySkillLotteryActivity", fields_);

        fields_ = new HashSet<String>();
        // 16 view names. Several of them, such as topCenterLayout and backButton, recur across
        // many classes, and each class's copy is its own string in its own set.
        fields_.add("topCenterLayout");
        fields_.add("goldScrollTextView");
        fields_.add("goldHallTitleImage");
        fields_.add("goldBalance");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("parentLayout");
        fields_.add("topTextureImage");
        fields_.add("containerAllKind");
        fields_.add("settingButton");
        fields_.add("backButton");
        fields_.add("happyBeanButton");
        fields_.add("lotteryGrid");
        fields_.add("scrollView");
        fields_.add("scrollTextLayout");
        fields_.add("playDescribeText");
        typeMap_1.put("com.briderel.activity.gold.GoldLottery", fields_);

        fields_ = new HashSet<String>();
        // 48 names, the third-largest view set, after 56 and 54.
        fields_.add("stopZhuihaoCheckBox");
        fields_.add("secondPrizeCheckBox");
        fields_.add("topCenterLayout");
        fields_.add("cleanList");
        fields_.add("zhuijiaBetLayout");
        fields_.add("betEdit");
        fields_.add("lexuanZhuihaoLayout");
        fields_.add("zhuiQiBeiTouLayout");
        fields_.add("betZhuShu");
        fields_.add("jiXuanFive");
        fields_.add("touZhuGuiZe");
        fields_.add("zhuijiaBetCheckBox");
        fields_.add("batchCodeShow");
        fields_.add("zhuiJiaDivide");
        fields_.add("stopZhuihaoHelpLayout");
        fields_.add("zhuiJiaBetLayout");
        fields_.add("topCenterTitle");
        fields_.add("orderListView");
        fields_.add("zhuiHaoEditLayout");
        fields_.add("endBetTimeFormatText");
        fields_.add("topSelectBtn");
        fields_.add("endBetTimeFormatLayout");
        fields_.add("stopZhuihaoLayout");
        fields_.add("jiXuanOne");
        fields_.add("parentLayout");
        fields_.add("noBetCode");
        fields_.add("lotteryBetSites");
        fields_.add("topImageViewUp");
        fields_.add("continueSelectorNum");
        fields_.add("thirdPrizeText");
        fields_.add("batchCodeLayout");
        fields_.add("zhuijiaLayout");
        fields_.add("firstPrizeCheckBox");
        fields_.add("zhuiHaoEdit");
        fields_.add("joinBtn");
        fields_.add("couponMessage");
        fields_.add("backFinishBtn");
        fields_.add("batchCodeTishi");
        fields_.add("selectAllCheckBox");
        fields_.add("image_help_lexuan");
        fields_.add("betAmount");
        fields_.add("zhongJiangTingZhui");
        fields_.add("betBtn");
        fields_.add("guiZeLayout");
        fields_.add("thirdPrizeCheckBox");
        fields_.add("couponDivideLine");
        fields_.add("batchCodePrompt");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.buy.high.HighOrderDetail", fields_);

        fields_ = new HashSet<String>();
        fields_.add("noticehistoryList");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("settingBtn");
        typeMap_1.put("com.briderel.activity.notice.NoticeHistoryActivity", fields_);

        fields_ = new HashSet<String>();
        // 11 view names. The NoticeLqActivity and NoticeBdActivity blocks each hold these 11 plus
        // one more name, 12 each.
        fields_.add("dateshow");
        fields_.add("goTouzhu");
        fields_.add("topTitleLayout");
        fields_.add("listView");
        fields_.add("topSelectBtn");
        fields_.add("noListDataLayout");
        fields_.add("xinqishow");
        fields_.add("title");
        fields_.add("parentLayout");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        typeMap_1.put("com.briderel.activity.notice.NoticeJcActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("dateshow");
        fields_.add("goTouzhu");
        fields_.add("lqDefultImg");
        fields_.add("topTitleLayout");
        fields_.add("listView");
        fields_.add("topSelectBtn");
        fields_.add("noListDataLayout");
        fields_.add("xinqishow");
        fields_.add("title");
        fields_.add("parentLayout");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        typeMap_1.put("com.briderel.activity.notice.NoticeLqActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("playSkillList");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.PlaySkillActivity", fields_);

        fields_ = new HashSet<String>();
        // This class has an entry only under this annotation. The two tables don't have to list
        // the same classes.
        fields_.add("backButton");
        fields_.add("amountText");
        fields_.add("payTimeText");
        fields_.add("orderIdText");
        fields_.add("confirmButton");
        typeMap_1.put("com.briderel.activity.usercenter.account.EcoQuickPayResultActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topSelectBtn");
        fields_.add("playQMCList");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.PlayQMCActivity", fields_);

        fields_ = new HashSet<String>();
        // 5 view names, against 3 under the inject annotation.
        fields_.add("container");
        fields_.add("expiredLayout");
        fields_.add("expireStatusText");
        fields_.add("activateButton");
        fields_.add("effectiveTimeText");
        typeMap_1.put("com.briderel.activity.usercenter.MySsqActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.account.PersonAccountDetailInfoActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("activityCheckBox");
        fields_.add("lottoLayout");
        fields_.add("topSelectBtn");
        fields_.add("SsqCheckBox");
        fields_.add("lottoCheckBox");
        fields_.add("saveSettings");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("ssqLayout");
        fields_.add("activityLayout");
        typeMap_1.put("com.briderel.activity.setting.PushActivity", fields_);

        fields_ = new HashSet<String>();

        fields_ = new HashSet<String>();
        // These 8 names match the LotteryNewsActivity view set one for one, but they are held in a
        // separate set.
        fields_.add("lotteryNewsList");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.JcProspectActivity", fields_);

        fields_ = new HashSet<String>();
        // 20 view names, against 11 under the inject annotation.
        fields_.add("betAmountAddBtn");
        fields_.add("topCenterLayout");
        fields_.add("progressLayout");
        fields_.add("prizeOptJoinBtn");
        fields_.add("betAmountSubBtn");
        fields_.add("prizeOptPayBtn");
        fields_.add("hotOptimization");
        fields_.add("prizeOptInfoText");
        fields_.add("backFinishBtn");
        fields_.add("betAmountEdit");
        fields_.add("averageOptimization");
        fields_.add("topCenterTitle");
        fields_.add("prizeRadioGroup");
        fields_.add("listView");
        fields_.add("unitTextView");
        fields_.add("prizeOptMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("coldOptimization");
        typeMap_1.put("com.briderel.activity.lottery.jc.zq.PrizeOptimizationActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("container");
        fields_.add("cardName");
        fields_.add("topCenterLayout");
        fields_.add("imgClearPassBanknum");
        fields_.add("btn_confirm");
        fields_.add("userName");
        fields_.add("backFinishBtn");
        fields_.add("cardNum");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("bindCard");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.ChangeBankCardActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("guestTeamName");
        fields_.add("guestTeamRanking");
        fields_.add("guestTeamIcon");
        fields_.add("backFinishBtn");
        fields_.add("homeTeamIcon");
        fields_.add("gameTime");
        fields_.add("noHomeTeamIcon");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("buyMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("noGuestTeamIcon");
        fields_.add("homeTeamName");
        fields_.add("gameScore");
        fields_.add("homeTeamRanking");
        // This block and the FootBallDirectBroadCast and BasketBallDirectBroadCast blocks each
        // hold the same 16 names, in separate sets.
        typeMap_1.put("com.briderel.activity.lottery.live.NBABasketBallDirectBroadCast", fields_);

        fields_ = new HashSet<String>();
        // 3 view names. One of them, "goldLotteryImage", is also the only view name in two other
        // game classes' sets.
        fields_.add("goldLotteryImage");
        fields_.add("lastLotteryWinCodeLayout");
        fields_.add("lastLotteryWinCode");
        typeMap_1.put("com.briderel.activity.lottery.klpk.HappyPoker", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("btnServiceClause");
        fields_.add("btnUserAgreement");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("textVersion");
        fields_.add("textCompanyNet");
        typeMap_1.put("com.briderel.activity.setting.AboutQMCActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("imgClearNickName");
        fields_.add("nickNameEditText");
        fields_.add("backFinishBtn");
        fields_.add("topTitleText");
        fields_.add("topImageViewUp");
        fields_.add("confirmNickName");
        typeMap_1.put("com.briderel.activity.usercenter.account.BindNickNameActivity", fields_);

        fields_ = new HashSet<String>();
        // 16 view names, against 10 under the inject annotation.
        fields_.add("imgClearPassword");
        fields_.add("checkCodeBtn");
        fields_.add("imgClearUsername");
        fields_.add("editPasswordConfirm");
        fields_.add("marketImageMid");
        fields_.add("btn_back");
        fields_.add("text_tip_r");
        fields_.add("showPwdBtn");
        fields_.add("editUsername");
        fields_.add("editPassword");
        fields_.add("btn_register");
        fields_.add("tipsText");
        fields_.add("marketTextbottom");
        fields_.add("marketImagebottom");
        fields_.add("phoneRegister");
        fields_.add("marketTextMid");
        typeMap_1.put("com.briderel.activity.common.login.RegisterActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("webview");
        fields_.add("topCenterLayout");
        fields_.add("topView");
        fields_.add("topCenterTitle");
        fields_.add("progressBar");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.CommonH5LoadActivity", fields_);

        fields_ = new HashSet<String>();
        // 15 view names. The underscore-style names are kept exactly as written, because HashSet
        // compares strings with equals.
        fields_.add("text_http_result_s");
        fields_.add("text_phone_type");
        fields_.add("topCenterLayout");
        fields_.add("text_ip");
        fields_.add("text_http_result_m");
        fields_.add("text_network_type");
        fields_.add("backFinishBtn");
        fields_.add("confirm");
        fields_.add("topCenterTitle");
        fields_.add("text_dns_result_m");
        fields_.add("container_all_kind");
        fields_.add("topSelectBtn");
        fields_.add("text_system_version");
        fields_.add("topImageViewUp");
        fields_.add("text_dns_result_s");
        typeMap_1.put("com.briderel.activity.setting.CheckNetWorkActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("lotteryNewsList");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.LotteryNewsActivity", fields_);

        fields_ = new HashSet<String>();
        // 15 view names, against 10 under the inject annotation.
        fields_.add("backButton");
        fields_.add("centerLayout");
        fields_.add("centerTitle");
        fields_.add("confirmButton");
        fields_.add("confirmPasswordEdit");
        fields_.add("marketBottomImage");
        fields_.add("marketBottomText");
        fields_.add("marketMidImage");
        fields_.add("marketMidText");
        fields_.add("passwordEdit");
        fields_.add("selectButton");
        fields_.add("tipText");
        fields_.add("titleText");
        fields_.add("topImageUp");
        fields_.add("topTextureImage");
        typeMap_1.put("com.briderel.activity.common.login.SetPasswordActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("holdBonusShow");
        fields_.add("noListDataLayout");
        fields_.add("detailQueryListView");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.account.TransformDetailActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("guestTeamName");
        fields_.add("guestTeamRanking");
        fields_.add("guestTeamIcon");
        fields_.add("backFinishBtn");
        fields_.add("homeTeamIcon");
        fields_.add("gameTime");
        fields_.add("noHomeTeamIcon");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("buyMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("noGuestTeamIcon");
        fields_.add("homeTeamName");
        fields_.add("gameScore");
        fields_.add("homeTeamRanking");
        typeMap_1.put("com.briderel.activity.lottery.live.FootBallDirectBroadCast", fields_);

        fields_ = new HashSet<String>();
        // 5 view names. All five also appear in the larger order-class view sets above, and each
        // copy is separate.
        fields_.add("mOlderInfoTextView");
        fields_.add("mOlderMainLayout");
        fields_.add("mBeiShuEdit");
        fields_.add("beishuLayout");
        fields_.add("mOlderPrizeInfoTextView");
        typeMap_1.put("com.briderel.activity.lottery.jc.JCOrdersActivity", fields_);

        fields_ = new HashSet<String>();
        // 18 view names, against 7 under the inject annotation.
        fields_.add("noBetDataLayout");
        fields_.add("joinInfoList");
        fields_.add("levelOrderLayout");
        fields_.add("progressOrderLayout");
        fields_.add("parentLayout");
        fields_.add("topBarLayout");
        fields_.add("allKindLayout");
        fields_.add("topTitleRightText");
        fields_.add("moneyOrderLayout");
        fields_.add("progressOrderArrow");
        fields_.add("levelOrderArrow");
        fields_.add("moneyOrderArrow");
        fields_.add("levelText");
        fields_.add("moneyText");
        fields_.add("progressText");
        fields_.add("heMaiExplainButton");
        fields_.add("topArrowImage");
        fields_.add("backFinishButton");
        typeMap_1.put("com.briderel.activity.JoinInfoActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("batchCodeLayout");
        fields_.add("mTabHost");
        fields_.add("batchCodeSelector");
        fields_.add("backFinishBtn");
        typeMap_1.put("com.briderel.activity.lottery.live.MatchScoresActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("bottomBarLayout");
        fields_.add("formMoney");
        fields_.add("xuanHaoDetailImage");
        fields_.add("textStopReason");
        fields_.add("topCenterLayout");
        fields_.add("winMoney");
        fields_.add("lotteryOpenTime");
        fields_.add("imageTopTexture");
        fields_.add("wincodeText");
        fields_.add("changeText");
        fields_.add("topRightCustomLayout");
        fields_.add("shareButton");
        fields_.add("topCenterTitle");
        fields_.add("discountDetailShow");
        fields_.add("fangAnDetailLayout");
        fields_.add("topSelectBtn");
        fields_.add("jianDanBtn");
        fields_.add("parentLayout");
        fields_.add("xuanHaoDetailNums");
        fields_.add("teamEventPromptMessage");
        fields_.add("changeIcon");
        fields_.add("orderCreatTime");
        fields_.add("batchCodeLayout");
        fields_.add("failureReasonLayout");
        fields_.add("yujiWinLayout");
        fields_.add("winNumberLayout");
        fields_.add("oneSelfBetBtn");
        fields_.add("stopReasonHelp");
        fields_.add("LeftDetailImage");
        fields_.add("failureReason");
        fields_.add("lotteryBatchCode");
        fields_.add("happyPokerLayout");
        fields_.add("jcPrizeDetialLayout");
        fields_.add("topTitleText");
        fields_.add("kaijiang");
        fields_.add("chaseNumberLayout");
        fields_.add("pickNumDetailLayout");
        fields_.add("predictKaiJiangTime");
        fields_.add("textDDZTValue");
        fields_.add("discountDetailLayout");
        fields_.add("fangAnDetail");
        fields_.add("topImageViewUp");
        fields_.add("lotteryImage");
        fields_.add("teamEventDetailList");
        fields_.add("backBetBtn");
        fields_.add("backFinishBtn");
        fields_.add("textYJKJ");
        fields_.add("betBuyTips");
        fields_.add("gameReplayLayout");
        fields_.add("lotteryName");
        fields_.add("winLayout");
        // At 56 names this is the largest set here. A HashSet grows as needed, so size sets no
        // limit.
        fields_.add("pickNumberDetailList");
        fields_.add("img_help_state");
        fields_.add("openTimeLayout");
        fields_.add("pullToRefreshView");
        fields_.add("orderId");
        typeMap_1.put("com.briderel.activity.usercenter.MoneyDetailCommonActivity", fields_);

        fields_ = new HashSet<String>();
        // 15 view names and 11 under the inject annotation.
        fields_.add("adMessage");
        fields_.add("topCenterLayout");
        fields_.add("cashTransform");
        fields_.add("holdCash");
        fields_.add("investment");
        fields_.add("holdBonus");
        fields_.add("backFinishBtn");
        fields_.add("bonusMessageShow");
        fields_.add("text_right");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("imgClearBonusIncreaseAmount");
        fields_.add("parentLayout");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.BonusIncreasedActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("fancyCoverFlow");
        fields_.add("skipBtn");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("topSelectBtn");
        fields_.add("selectorBtn");
        fields_.add("backFinishBtn");
        typeMap_1.put("com.briderel.activity.usercenter.diy.FormatSettingActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("parentLayout");
        // This set holds just one name.
        typeMap_1.put("com.briderel.activity.home.MainActivity", fields_);

        fields_ = new HashSet<String>();
        // 10 view names. "container_topbar" differs from the "containerTopbar" used by other
        // classes, and each is matched exactly.
        fields_.add("topCenterLayout");
        fields_.add("betBtn");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("imageTopTexture");
        fields_.add("container_topbar");
        fields_.add("topSelectBtn");
        fields_.add("betRecordList");
        fields_.add("backFinishBtn");
        fields_.add("topCenterImageViewUp");
        typeMap_1.put("com.briderel.activity.usercenter.SpecialistBetRecordActivity", fields_);

        fields_ = new HashSet<String>();
        // 39 view names, against 10 under the inject annotation.
        fields_.add("percentageFourRadio");
        fields_.add("joinRenGouEdit");
        fields_.add("percentageFiveRadio");
        fields_.add("topCenterLayout");
        fields_.add("joinBaoDiSubtractionBtn");
        fields_.add("secrecyRadioGroup");
        fields_.add("publicRadio");
        fields_.add("showPercentageCheckBox");
        fields_.add("joinBaodiEdit");
        fields_.add("percentageThreeRadio");
        fields_.add("programTitleEdit");
        fields_.add("topCenterTitle");
        fields_.add("moneyRadioGroup");
        fields_.add("topSelectBtn");
        fields_.add("percentageSevenRadio");
        fields_.add("participateRadio");
        fields_.add("percentageEightRadio");
        fields_.add("parentLayout");
        fields_.add("percentageTenRadio");
        fields_.add("topImageViewUp");
        fields_.add("heMaiBetBtn");
        fields_.add("joinBaoDiAddBtn");
        fields_.add("percentageTwoRadio");
        fields_.add("twoRadio");
        fields_.add("joinRenGouSubtractionBtn");
        fields_.add("percentageLayout");
        fields_.add("backFinishBtn");
        fields_.add("settingBtn");
        fields_.add("oneRadio");
        fields_.add("partNum");
        fields_.add("percentageNineRadio");
        fields_.add("payAmountText");
        fields_.add("percentageOneRadio");
        fields_.add("halfRadio");
        fields_.add("programMoney");
        fields_.add("joinRenGouAddBtn");
        fields_.add("overVisibleRadio");
        fields_.add("topTitleText");
        fields_.add("percentageSixRadio");
        typeMap_1.put("com.briderel.activity.lottery.join.JoinActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("cardInfoListView");
        fields_.add("addNewBankCard");
        fields_.add("parentLayout");
        fields_.add("chargeDescription");
        fields_.add("backButton");
        fields_.add("titleText");
        fields_.add("topUpArrow");
        fields_.add("topSelectText");
        typeMap_1.put("com.briderel.activity.usercenter.account.CommonBankCardListActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("parentLayout");
        fields_.add("topTitleText");
        fields_.add("backButton");
        fields_.add("topImageView");
        fields_.add("topSelectText");
        fields_.add("settingButton");
        fields_.add("mainLayout");
        typeMap_1.put("com.briderel.activity.usercenter.ExchangeActivity", fields_);

        fields_ = new HashSet<String>();
        // 7 view names and 2 under the inject annotation.
        fields_.add("fangAnAmount");
        fields_.add("fangAnDetail");
        fields_.add("fangAnFaQiRen");
        fields_.add("fangAnShengYu");
        fields_.add("heMaiPersonNum");
        fields_.add("qmcListView");
        fields_.add("lotteryName");
        typeMap_1.put("com.briderel.activity.lottery.join.JoinDetailActivity", fields_);

        fields_ = new HashSet<String>();
        // One view name, the same name that two other game classes' sets hold.
        fields_.add("goldLotteryImage");
        typeMap_1.put("com.briderel.activity.lottery.k3.OldK3", fields_);

        fields_ = new HashSet<String>();
        fields_.add("container");
        fields_.add("turnoldGoldZhuiHaoLayout");
        fields_.add("titleText");
        fields_.add("backButton");
        fields_.add("allKindLinearLayout");
        fields_.add("containerTopBar");
        fields_.add("recordsContent");
        fields_.add("topBtn");
        fields_.add("upArrowImg");
        fields_.add("turnOldGoldZhuiHaoButton");
        typeMap_1.put("com.briderel.activity.usercenter.ZhuihaoQueryActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("guestTeamName");
        fields_.add("guestTeamRanking");
        fields_.add("guestTeamIcon");
        fields_.add("backFinishBtn");
        fields_.add("homeTeamIcon");
        fields_.add("gameTime");
        fields_.add("noHomeTeamIcon");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("buyMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("noGuestTeamIcon");
        fields_.add("homeTeamName");
        fields_.add("gameScore");
        fields_.add("homeTeamRanking");
        typeMap_1.put("com.briderel.activity.lottery.live.BasketBallDirectBroadCast", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("noticeMainList");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("settingBtn");
        typeMap_1.put("com.briderel.activity.notice.NoticeMainActivity", fields_);

        fields_ = new HashSet<String>();
        // 32 view names. Names such as diceText1 and diceText2 differ only in their last
        // character, and each is its own entry.
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("shakeLayout");
        fields_.add("topTitleText");
        fields_.add("backButton");
        fields_.add("topSelectButton");
        fields_.add("settingButton");
        fields_.add("topImageUp");
        fields_.add("topTextureImage");
        fields_.add("timesText");
        fields_.add("shakeOverlay");
        fields_.add("diceText1");
        fields_.add("diceText2");
        fields_.add("diceText3");
        fields_.add("sysDice1");
        fields_.add("sysDice2");
        fields_.add("sysDice3");
        fields_.add("userDice1");
        fields_.add("userDice2");
        fields_.add("userDice3");
        fields_.add("pulldownContainer");
        fields_.add("luckyDice1");
        fields_.add("luckyDice2");
        fields_.add("luckyDice3");
        fields_.add("luckyDice4");
        fields_.add("luckyDice5");
        fields_.add("luckyDice6");
        fields_.add("openButton");
        fields_.add("analysisButton");
        fields_.add("againButton");
        fields_.add("marketMessageView");
        fields_.add("bottomTipLayout");
        typeMap_1.put("com.briderel.activity.luckytest.LuckyActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("webviewPlayDescription");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.PlayDescriptionActivity", fields_);

        fields_ = new HashSet<String>();
        // 24 view names, against 7 under the inject annotation.
        fields_.add("pl3Group");
        fields_.add("noticeLayout");
        fields_.add("imgRight");
        fields_.add("topCenterLayout");
        fields_.add("qlcGroup");
        fields_.add("quietBtn");
        fields_.add("stopChaseBtn");
        fields_.add("fc3dGroup");
        fields_.add("cashLotteryBtn");
        fields_.add("ssqGroup");
        fields_.add("expandLayout");
        fields_.add("backFinishBtn");
        fields_.add("topCenterTitle");
        fields_.add("dltGroup");
        fields_.add("pl5Group");
        fields_.add("container_all_kind");
        fields_.add("couponBtn");
        fields_.add("listView");
        fields_.add("topSelectBtn");
        fields_.add("parentLayout");
        fields_.add("actionLotteryBtn");
        fields_.add("qxcGroup");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.PushSettingActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("container");
        fields_.add("editPayPassword");
        fields_.add("btn_confirm");
        fields_.add("editPayPasswordConfirm");
        fields_.add("editOldPayPassword");
        typeMap_1.put("com.briderel.activity.usercenter.account.BindPayPwdActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("rechargeDescription");
        fields_.add("textWithdrawalSuccessValue");
        fields_.add("textBalanceSuccessValue");
        fields_.add("rebackPersonalCenterBtn");
        fields_.add("topSelectBtn");
        fields_.add("textDrawBalanceSuccessValue");
        fields_.add("backFinishBtn");
        fields_.add("topTitleText");
        fields_.add("topImageViewUp");
        typeMap_1.put("com.briderel.activity.usercenter.WithdrawMoneySuccessActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("topSelectBtn");
        fields_.add("settingList");
        fields_.add("backFinishBtn");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.diy.IndividualizationSettingActivity", fields_);

        fields_ = new HashSet<String>();
        // 20 view names and 13 under the inject annotation.
        fields_.add("stopChasingCheckBox");
        fields_.add("topCenterLayout");
        fields_.add("imageTopTexture");
        fields_.add("betZhuShu");
        fields_.add("backFinishBtn");
        fields_.add("settingBtn");
        fields_.add("returnBtn");
        fields_.add("stopLayout");
        fields_.add("stopZhuihaoHelpLayout");
        fields_.add("yingLiDescribeText");
        fields_.add("betAmount");
        fields_.add("betBtn");
        fields_.add("topCenterTitle");
        fields_.add("checkBetNumber");
        fields_.add("topSelectBtn");
        fields_.add("timeLayout");
        fields_.add("parentLayout");
        fields_.add("mMainLayout");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.buy.high.IntelligentTrackingNumber", fields_);

        fields_ = new HashSet<String>();
        fields_.add("imageView_share");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectImg");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.ShareActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("activityList");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.ActionActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("myLuckTest");
        fields_.add("topCenterTitle");
        fields_.add("goldLottery");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("myGoldSsq");
        typeMap_1.put("com.briderel.activity.EntertainmentActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("settingViewNewsMainLayout");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.ViewNewsActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("turnBack");
        fields_.add("currentBonusShow");
        fields_.add("topSelectBtn");
        fields_.add("marketImageMid");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("turnPersonalCenter");
        fields_.add("marketTextMid");
        typeMap_1.put("com.briderel.activity.usercenter.account.TransformSuccessActivity", fields_);

        fields_ = new HashSet<String>();
        // 13 view names and 6 under the inject annotation.
        fields_.add("topCenterLayout");
        fields_.add("parentView");
        fields_.add("eventSelector");
        fields_.add("lotterySelector");
        fields_.add("guanZhuEventNumbers");
        fields_.add("eventSelectorLine");
        fields_.add("backFinishBtn");
        fields_.add("topCenterTitle");
        fields_.add("topView");
        fields_.add("container_all_kind");
        fields_.add("buyMainLayout");
        fields_.add("topSelectBtn");
        fields_.add("timeSelector");
        typeMap_1.put("com.briderel.activity.lottery.live.FootBallScoresActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("editPayPassword");
        fields_.add("btn_confirm");
        fields_.add("editPayPasswordConfirm");
        fields_.add("questionLayout");
        fields_.add("editAnswer");
        fields_.add("payInfoText");
        typeMap_1.put("com.briderel.activity.usercenter.account.BindPayInfoActivity", fields_);

        fields_ = new HashSet<String>();
        // 31 view names and 10 under the inject annotation.
        fields_.add("container");
        fields_.add("monthText");
        fields_.add("realNameText");
        fields_.add("bankNameText");
        fields_.add("cardValidityLayout");
        fields_.add("bankCardIdEdit");
        fields_.add("verificationCodeLine");
        fields_.add("personIdCardEdit");
        fields_.add("safetyCodeLayout");
        fields_.add("safetyCodeLine");
        fields_.add("cardValidityLine");
        fields_.add("verificationCodeLayout");
        fields_.add("yearText");
        fields_.add("backButton");
        fields_.add("topSelectText");
        fields_.add("topUpArrow");
        fields_.add("titleText");
        fields_.add("chuXuCardTab");
        fields_.add("creditCardTab");
        fields_.add("monthSelector");
        fields_.add("yearSelector");
        fields_.add("identifyingCodeText");
        fields_.add("userMobileEdit");
        fields_.add("bankNameLayout");
        fields_.add("cardTypeLayout");
        fields_.add("clearBankNoImage");
        fields_.add("lineTwo");
        fields_.add("clearPhoneNoImage");
        fields_.add("completeBindingButton");
        fields_.add("verificationCodeEdit");
        fields_.add("safetyCodeEdit");
        typeMap_1.put("com.briderel.activity.usercenter.account.CommonBindBankCardAndPayActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("textLotteryNewsContentTitle");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("textLotteryNewsContentDate");
        fields_.add("textContent");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.LotteryNewsContentActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("linearLayout_focus");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectImg");
        fields_.add("imageView_weiChat");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.setting.WeiChatFirstActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("dateshow");
        fields_.add("goTouzhu");
        fields_.add("topTitleLayout");
        fields_.add("listView");
        fields_.add("topSelectBtn");
        fields_.add("noListDataLayout");
        fields_.add("xinqishow");
        fields_.add("title");
        fields_.add("relateiveDate");
        fields_.add("parentLayout");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        typeMap_1.put("com.briderel.activity.notice.NoticeBdActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("lotteryOkBtn");
        fields_.add("lotteryGridView");
        fields_.add("backFinishBtn");
        typeMap_1.put("com.briderel.activity.setting.LotterySettingActivity", fields_);

        fields_ = new HashSet<String>();
        // 21 view names and 5 under the inject annotation.
        fields_.add("topCenterLayout");
        fields_.add("footballbetList");
        fields_.add("textLotteryTime");
        fields_.add("salesLayout");
        fields_.add("textSaleAmount");
        fields_.add("noticeInfoList");
        fields_.add("textLotteryTerm");
        fields_.add("imageTopTexture");
        fields_.add("winInfoScrollView");
        fields_.add("textLotteryName");
        fields_.add("backFinishBtn");
        fields_.add("textLotteryDate");
        fields_.add("tipLayout");
        fields_.add("betBtn");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("textPoolAmount");
        fields_.add("openNumLayout");
        fields_.add("textPoolAmountValue");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.notice.NoticeInfoActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("container");
        fields_.add("realNameEdit");
        fields_.add("personIdCardEdit");
        fields_.add("bankIdCardEdit");
        fields_.add("bankNameText");
        fields_.add("backButton");
        fields_.add("titleText");
        fields_.add("topUpArrow");
        fields_.add("topSelectText");
        fields_.add("bankNameLayout");
        fields_.add("completeBindingButton");
        typeMap_1.put("com.briderel.activity.usercenter.account.VerifiedRealNameActivity", fields_);

        fields_ = new HashSet<String>();
        // 24 view names. Compared with SingleOrderActivity's 25, this set adds
        // prizeOptimizationBtn and leaves out mOlderPrizeInfoTextView and container_all_kind.
        fields_.add("mOlderInfoTextView");
        fields_.add("mGuoGuanDetailLayout");
        fields_.add("topCenterLayout");
        fields_.add("mAddTeamLayout");
        fields_.add("mOlderMainLayout");
        fields_.add("prizeOptimizationBtn");
        fields_.add("mBeiShuEdit");
        fields_.add("beishuLayout");
        fields_.add("couponMessage");
        fields_.add("mDeleteTeamLayout");
        fields_.add("backFinishBtn");
        fields_.add("mShowGuoGuanDetailLayout");
        fields_.add("emptyView");
        fields_.add("mGuoGuanTextView");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("mTeamListView");
        fields_.add("mGuoGuanIcon");
        fields_.add("mOkBuyBtn");
        fields_.add("lotteryBetSites");
        fields_.add("couponLayout");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("mShowGuoGuanLayout");
        typeMap_1.put("com.briderel.activity.lottery.eurocup.EuroCupOrdersActivity", fields_);

        fields_ = new HashSet<String>();
        // 54 view names, the second-largest set in either table. Names that differ only in their
        // digits are separate entries.
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topTitleText");
        fields_.add("recommendLayout");
        fields_.add("backFinishButton");
        fields_.add("topSelectButton");
        fields_.add("settingButton");
        fields_.add("topUpImage");
        fields_.add("topTextureImage");
        fields_.add("sysDice00");
        fields_.add("sysDice01");
        fields_.add("sysDice02");
        fields_.add("userDice00");
        fields_.add("userDice01");
        fields_.add("userDice02");
        fields_.add("sysDice10");
        fields_.add("sysDice11");
        fields_.add("sysDice12");
        fields_.add("userDice10");
        fields_.add("userDice11");
        fields_.add("userDice12");
        fields_.add("sysDice20");
        fields_.add("sysDice21");
        fields_.add("sysDice22");
        fields_.add("userDice20");
        fields_.add("userDice21");
        fields_.add("userDice22");
        fields_.add("sysDwImage00");
        fields_.add("sysDwImage01");
        fields_.add("sysDwImage02");
        fields_.add("userDwImage00");
        fields_.add("userDwImage01");
        fields_.add("userDwImage02");
        fields_.add("sysDwImage10");
        fields_.add("sysDwImage11");
        fields_.add("sysDwImage12");
        fields_.add("userDwImage10");
        fields_.add("userDwImage11");
        fields_.add("userDwImage12");
        fields_.add("sysDwImage20");
        fields_.add("sysDwImage21");
        fields_.add("sysDwImage22");
        fields_.add("userDwImage20");
        fields_.add("userDwImage21");
        fields_.add("userDwImage22");
        fields_.add("isWinText1");
        fields_.add("winNumText1");
        fields_.add("isWinText2");
        fields_.add("winNumText2");
        fields_.add("isWinText3");
        fields_.add("winNumText3");
        fields_.add("tipText");
        fields_.add("againButton");
        fields_.add("toRecommendButton");
        typeMap_1.put("com.briderel.activity.luckytest.AnalysisActivity", fields_);

        fields_ = new HashSet<String>();
        // 42 view names. Names such as cashBtn50 and cashBtn1000 are plain strings, and their
        // digits are only characters in the name.
        fields_.add("topCenterLayout");
        fields_.add("orderAmountLayout");
        fields_.add("rechargeContainer");
        fields_.add("orderAmountHeadView");
        fields_.add("couponDesLayout");
        fields_.add("topCenterTitle");
        fields_.add("goldRechargeLayout");
        fields_.add("marketText");
        fields_.add("orderAmountView");
        fields_.add("rechargeGoldLayout");
        fields_.add("marketImage");
        fields_.add("rechargeTypeListView");
        fields_.add("topTitleText");
        fields_.add("backFinishButton");
        fields_.add("settingButton");
        fields_.add("topUpImageView");
        fields_.add("topSelectButton");
        fields_.add("cashBtn50");
        fields_.add("cashBtn200");
        fields_.add("cashBtn500");
        fields_.add("cashBtn1000");
        fields_.add("rechargeAmountEdit");
        fields_.add("discountText");
        fields_.add("personBalanceText");
        fields_.add("clearAmountIcon");
        fields_.add("rechargeDescriptionView");
        fields_.add("quickPayButton");
        fields_.add("oftenPayButton");
        fields_.add("morePayButton");
        fields_.add("balanceLabel");
        fields_.add("balanceDeductAmountView");
        fields_.add("balanceDeductView");
        fields_.add("rechargeGoldAmountView");
        fields_.add("deductExplainIcon");
        fields_.add("rechargeAmountExplainIcon");
        fields_.add("exchangeLimitExplainIcon");
        fields_.add("rechargeAmountView");
        fields_.add("exchangeLimitView");
        fields_.add("couponDesView");
        fields_.add("yuanLabel");
        fields_.add("fixedAmountLayout");
        fields_.add("fixedAmountDivider");
        typeMap_1.put("com.briderel.activity.usercenter.RechargeActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("prizeOptDetailListView");
        fields_.add("topImageViewUp");
        fields_.add("backFinishBtn");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.usercenter.JCPrizeOptTicketDetailActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("marketImage");
        fields_.add("btn_confirm");
        fields_.add("editPhone");
        fields_.add("btn_later");
        fields_.add("marketText");
        typeMap_1.put("com.briderel.activity.common.login.RegisterSuccessActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("recommendLotteryList");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.luckytest.RecommendActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("topSelectBtn");
        fields_.add("mainLayout");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("listView");
        fields_.add("periodsText");
        typeMap_1.put("com.briderel.activity.usercenter.MoneyDetailZhuihaoActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("container");
        fields_.add("personAccountDetailLayout");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("topSelectBtn");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        fields_.add("containerTopbar");
        fields_.add("accountGoldLayout");
        fields_.add("oldGoldButton");
        typeMap_1.put("com.briderel.activity.usercenter.account.PersonAccountDetailActivity", fields_);

        fields_ = new HashSet<String>();
        // 11 view names. "companyNameListView" here and "companyNameList" in two related classes
        // are different strings.
        fields_.add("oddsContentLayout");
        fields_.add("titleOne");
        fields_.add("backBtn");
        fields_.add("topTitle");
        fields_.add("noDataView");
        fields_.add("titleThree");
        fields_.add("noOuDataView");
        fields_.add("titleTwo");
        fields_.add("ouPeiHost");
        fields_.add("companyNameListView");
        fields_.add("oddsDetailListView");
        typeMap_1.put("com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("titleOne");
        fields_.add("companyNameList");
        fields_.add("backBtn");
        fields_.add("topTitle");
        fields_.add("titleThree");
        fields_.add("titleTwo");
        fields_.add("oddsDetailListView");
        typeMap_1.put("com.briderel.activity.lottery.lq.LqOddsDetailActivity", fields_);

        fields_ = new HashSet<String>();
        // 20 view names and 6 under the inject annotation.
        fields_.add("topCenterLayout");
        fields_.add("guestTeamName");
        fields_.add("imageTopTexture");
        fields_.add("noAnalysisDataView");
        fields_.add("guestTeamRanking");
        fields_.add("guestTeamIcon");
        fields_.add("backFinishBtn");
        fields_.add("mPullToRefreshView");
        fields_.add("homeTeamIcon");
        fields_.add("gameTime");
        fields_.add("slidingViewLayout");
        fields_.add("gameName");
        fields_.add("noHomeTeamIcon");
        fields_.add("topCenterTitle");
        fields_.add("container_all_kind");
        fields_.add("topSelectBtn");
        fields_.add("mainLayout");
        fields_.add("noGuestTeamIcon");
        fields_.add("homeTeamName");
        fields_.add("homeTeamRanking");
        typeMap_1.put("com.briderel.activity.lottery.jc.JcExplainBaseActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("imgClearNewPassWordAgain");
        fields_.add("topCenterLayout");
        fields_.add("btn_confirm");
        fields_.add("edit_new_password_confirm");
        fields_.add("backFinishBtn");
        fields_.add("imgClearOldPassWord");
        fields_.add("edit_new_password");
        fields_.add("topCenterTitle");
        fields_.add("imgClearNewPassWord");
        fields_.add("topSelectBtn");
        fields_.add("edit_former_password");
        fields_.add("topTitleText");
        fields_.add("topImageViewUp");
        typeMap_1.put("com.briderel.activity.usercenter.account.UpdatePwdActivity", fields_);

        fields_ = new HashSet<String>();
        // 13 view names and 3 under the inject annotation.
        fields_.add("mSelectedCancel");
        fields_.add("hotSortBtn");
        fields_.add("filterRadioGroup");
        fields_.add("mOk");
        fields_.add("mSelectedAll");
        fields_.add("mLeague");
        fields_.add("mLeagueLine");
        fields_.add("relativeLayout");
        fields_.add("cancelButton");
        fields_.add("defaultSortBtn");
        fields_.add("mCancelLine");
        fields_.add("mMainLayout");
        fields_.add("mAllLine");
        typeMap_1.put("com.briderel.activity.lottery.jc.JCEventFilterActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("typeFilter");
        fields_.add("eventScrollView");
        fields_.add("mOk");
        fields_.add("buy_bd_event_filter_layout");
        fields_.add("typeScrollView");
        fields_.add("buy_bd_type_filter_layout");
        fields_.add("text_click_cancle");
        typeMap_1.put("com.briderel.activity.lottery.jc.BdGGEventFilterActivity", fields_);

        fields_ = new HashSet<String>();
        // 18 view names and 15 under the inject annotation.
        fields_.add("buyZcOlderBeishuEdit");
        fields_.add("buyZcOlderAmountInfo");
        fields_.add("buyZcOlderTeamListview");
        fields_.add("topCenterLayout");
        fields_.add("buyZcOlderDeleteTeam");
        fields_.add("buyZcOlderAddTeam");
        fields_.add("couponMessage");
        fields_.add("backFinishBtn");
        fields_.add("buyZcOlderInfo");
        fields_.add("buyZcOlderBetBtn");
        fields_.add("topCenterTitle");
        fields_.add("joinBetBtn");
        fields_.add("topSelectBtn");
        fields_.add("parentLayout");
        fields_.add("lotteryBetSites");
        fields_.add("couponLayout");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.lottery.zc.ZcOrderActivity", fields_);

        fields_ = new HashSet<String>();
        // 37 view names and 20 under the inject annotation, 57 across both.
        fields_.add("container");
        fields_.add("transferBeforeLayout");
        fields_.add("couponLayout");
        fields_.add("userTopImage");
        fields_.add("ledouBalanceTopLine");
        fields_.add("marketMessageText");
        fields_.add("ledouLayout");
        fields_.add("ledouBalanceBottomLine");
        fields_.add("otherBalanceLayout");
        fields_.add("blankText");
        fields_.add("bottomTipLayout");
        fields_.add("cancelImage");
        fields_.add("cashMoneyText");
        fields_.add("couponButton");
        fields_.add("couponNumText");
        fields_.add("couponSignText");
        fields_.add("enterInfoImage");
        fields_.add("exchangeCashText");
        fields_.add("functionList");
        fields_.add("ledouBalanceLayout");
        fields_.add("ledouBalanceText");
        fields_.add("ledouMoneyText");
        fields_.add("lotteryGiftLayout");
        fields_.add("lotteryGiftTips");
        fields_.add("newUserTaskImage");
        fields_.add("personInfoButton");
        fields_.add("pointsMoneyText");
        fields_.add("rankImage");
        fields_.add("receiveFreeLotteryButton");
        fields_.add("rechargeButton");
        fields_.add("rechargeContainer");
        fields_.add("settingButton");
        fields_.add("topView");
        fields_.add("userHeadImage");
        fields_.add("userNameText");
        fields_.add("usernameContainer");
        fields_.add("withdrawalsButton");
        typeMap_1.put("com.briderel.activity.PersonalActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("imageTopTexture");
        fields_.add("container_topbar");
        fields_.add("topSelectBtn");
        fields_.add("mainLayout");
        fields_.add("topTitleText");
        fields_.add("topImageViewUp");
        fields_.add("backFinishBtn");
        typeMap_1.put("com.briderel.activity.notice.HighLotteryHistoryQuery", fields_);

        fields_ = new HashSet<String>();
        // 11 view names, against 20 under the inject annotation. Unlike most classes listed in
        // both tables, this one has more inject names than view names.
        fields_.add("pullToRefreshLayout");
        fields_.add("lotteryGridView");
        fields_.add("titleBarLayout");
        fields_.add("marketMessageText");
        fields_.add("parentLayout");
        fields_.add("scrollableLayout");
        fields_.add("titleText");
        fields_.add("settingButton");
        fields_.add("helpButton");
        fields_.add("mainLayout");
        fields_.add("advertViewFlipper");
        typeMap_1.put("com.briderel.activity.BuyActivity", fields_);

        fields_ = new HashSet<String>();
        // 26 view names, against 7 under the inject annotation.
        fields_.add("noBetDataLayout");
        fields_.add("liveDataTabHost");
        fields_.add("topCenterLayout");
        fields_.add("parentView");
        fields_.add("currentDate");
        fields_.add("noCareDataLayout");
        fields_.add("playWebView");
        fields_.add("careDataLayout");
        fields_.add("topCenterTitle");
        fields_.add("topView");
        fields_.add("topSelectBtn");
        fields_.add("liveScoreList");
        fields_.add("myCareList");
        fields_.add("topHeaderView");
        fields_.add("topSelectImg");
        fields_.add("zqRefreshBtn");
        fields_.add("noCareDataImg");
        fields_.add("backFinishBtn");
        fields_.add("noDataText");
        fields_.add("nextDayBtn");
        fields_.add("container_all_kind");
        fields_.add("yesterdayBtn");
        fields_.add("noBetDataImg");
        fields_.add("noCareDataText");
        fields_.add("currentDataLayout");
        fields_.add("timeSelector");
        typeMap_1.put("com.briderel.activity.lottery.live.FootBallLiveActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("goldLotteryImage");
        typeMap_1.put("com.briderel.activity.lottery.kl10f.HappyTenMin", fields_);

        fields_ = new HashSet<String>();
        fields_.add("textResend");
        fields_.add("btnYanZhengMa");
        fields_.add("marketImage");
        fields_.add("btn_back");
        fields_.add("countdownLayout");
        fields_.add("textCountDown");
        fields_.add("editTextCode");
        fields_.add("btnBindComplete");
        fields_.add("textPhone");
        fields_.add("marketText");
        typeMap_1.put("com.briderel.activity.common.login.BindPhoneVerifyCodeActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("questionLayout");
        fields_.add("editAnswer");
        fields_.add("btnConfirm");
        fields_.add("questionText");
        typeMap_1.put("com.briderel.activity.usercenter.account.BindQuestionActivity", fields_);

        fields_ = new HashSet<String>();
        fields_.add("textPlaySkillLotteryContentTitle");
        fields_.add("textPlaySkillLotteryContentDate");
        fields_.add("topCenterLayout");
        fields_.add("topCenterTitle");
        fields_.add("imageTopTexture");
        fields_.add("topSelectBtn");
        fields_.add("textContent");
        fields_.add("backFinishBtn");
        fields_.add("topImageViewUp");
        fields_.add("topTitleText");
        typeMap_1.put("com.briderel.activity.information.PlaySkillLotteryContentActivity", fields_);

        fields_ = new HashSet<String>();
        // 11 view names and 2 under the inject annotation.
        fields_.add("editPhone");
        fields_.add("editVerifyCode");
        fields_.add("btnNext");
        fields_.add("btnYanZhengMa");
        fields_.add("countdownLayout");
        fields_.add("textCountDown");
        fields_.add("textResend");
        fields_.add("backFinishBtn");
        fields_.add("topTitleText");
        fields_.add("topImageViewUp");
        fields_.add("topSelectBtn");
        typeMap_1.put("com.briderel.activity.common.login.RegisterActivityPhoneNumber", fields_);

        fields_ = new HashSet<String>();
        // The last view block. When the method returns, every class key put into either inner map
        // leads to its own set, and nothing in the caller's map outside the two annotation keys
        // has been touched.
        fields_.add("userInfoLayout");
        typeMap_1.put("com.briderel.activity.usercenter.account.PersonalCenterActivity", fields_);

   }


  /**
   * Adds nothing, so this registry records no annotation-to-method entries. The caller's map comes
   * back with exactly the contents it was given. Its shape is outer key, then inner key, then a
   * set of names. Any entry put here must use that three-level shape, with a non-null set at the
   * innermost level.
   */
  @Override
  public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>>
      map) {



  }

  /**
   * Also adds nothing, so no annotation-to-constructor entries come from this registry. The
   * caller's map is left unchanged. Entries added later would follow the same three-level shape as
   * the method map above.
   */
  @Override
  public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>>
      map) {



  }

  /**
   * Adds one name per listed class and never removes anything, so names already in the caller's
   * set stay. The target is a HashSet, so the order of the lines below carries no meaning. A
   * repeated name is simply ignored, which keeps the set size equal to the number of distinct
   * strings. A null set would fail on the first add with a NullPointerException.
   */
  @Override
  public void fillClassesContainingInjectionPointSet(HashSet<String> set) {

    // Names are matched as exact strings, so case and every character count. Each must be the
    // dotted package path plus the simple class name, for example
    // "com.briderel.controller.service.InfoNewsService".
    set.add("com.briderel.component.BindInfoPopWindow");
    // Each add first checks for an equal string, so the set grows only by names not already
    // present. This set is filled apart from the field maps, and a name can be here without a
    // block in either map.
    set.add("com.briderel.adapter.TrackListAdapter");
    set.add("com.briderel.component.CommonImgAndTextPopWindow");
    set.add("com.briderel.component.CommonImgPopWindow");
    set.add("com.briderel.controller.service.CommonService");
    set.add("com.briderel.contansts.RechargeTypeProvider");
    set.add("com.briderel.component.SelectCardDateWindow");
    set.add("com.briderel.component.BindBankPopWindow");
    set.add("com.briderel.component.LotteryPopupWindow");
    set.add("com.briderel.adapter.HeMaiInfoAdapter");
    set.add("com.briderel.contansts.PersonalCenterProvider");
    set.add("com.briderel.component.CommonImgPopWindow");
    set.add("com.briderel.activity.FunctionAdapter");
    // From here the lines roughly follow the order of the inject blocks above, but no step depends
    // on that order.
    set.add("com.briderel.controller.service.InfoNewsService");
    set.add("com.briderel.controller.service.MoneyTradeService");
    set.add("com.briderel.controller.service.AdvertImageService");
    set.add("com.briderel.activity.PersonalOtherBalanceActivity");
    set.add("com.briderel.activity.setting.WeiChatSecondActivity");
    set.add("com.briderel.activity.lottery.eurocup.EuroCupService");
    set.add("com.briderel.activity.lottery.ssq.Ssq");
    set.add("com.briderel.activity.usercenter.MoneyDetailActivity");
    set.add("com.briderel.activity.buy.zixuan.CurrentSameBuy");
    set.add("com.briderel.controller.service.MyCouponService");
    set.add("com.briderel.activity.lottery.jc.zq.ZqOddsDetailActivity");
    // This class has no block in either field map above. It is listed here on its own line, and
    // that line alone decides its membership.
    set.add("com.briderel.activity.common.login.FindBackPasswordActivity");
    set.add("com.briderel.activity.buy.high.BetSuccessActivity");
    set.add("com.briderel.component.dialog.ChartSettingDialog");
    set.add("com.briderel.activity.gold.GoldLottery");
    set.add("com.briderel.activity.buy.high.HighOrderDetail");
    // Interfaces are listed alongside concrete classes. Membership here is by name only and does
    // not depend on the kind of type.
    set.add("com.briderel.data.net.interfaces.ConstantsInterface");
    set.add("com.briderel.activity.home.GuideActivity");
    set.add("com.briderel.activity.usercenter.account.BankCardListActivity");
    set.add("com.briderel.activity.information.PlaySkillActivity");
    set.add("com.briderel.activity.lottery.lq.LqExplainActivity");
    set.add("com.briderel.activity.usercenter.account.EcoQuickPayResultActivity");
    // A base class and its subclasses appear as separate entries, for example BaseActivity here
    // and JCBaseActivity further down. Listing one does not stand in for the others, so each class
    // keeps its own line.
    set.add("com.briderel.activity.buy.BaseActivity");
    set.add("com.briderel.activity.usercenter.MySsqActivity");
    set.add("com.briderel.activity.buy.zixuan.BonusCalculation");
    set.add("com.briderel.activity.usercenter.account.PersonAccountDetailInfoActivity");
    set.add("com.briderel.activity.lottery.jc.zq.PrizeOptimizationActivity");
    set.add("com.briderel.util.cache.RWSharedPreferences");
    set.add("com.briderel.controller.service.GoldRechargeService");
    // This class sits under a different subpackage from the rest. Its string has to carry that
    // exact path, not the activity path used by most entries.
    set.add("com.briderel.bizhong.wxapi.WXPayEntryActivity");
    set.add("com.briderel.activity.usercenter.ScannerCodePayActivity");
    set.add("com.briderel.activity.setting.AboutQMCActivity");
    set.add("com.briderel.activity.usercenter.account.BindNickNameActivity");
    set.add("com.briderel.controller.service.LotteryBdService");
    set.add("com.briderel.activity.common.login.RegisterActivity");
    set.add("com.briderel.activity.information.CommonH5LoadActivity");
    set.add("com.briderel.controller.service.JCService");
    set.add("com.briderel.activity.InformationActivity");
    set.add("com.briderel.activity.setting.CheckNetWorkActivity");
    set.add("com.briderel.controller.service.UserCenterService");
    set.add("com.briderel.activity.information.LotteryNewsActivity");
    set.add("com.briderel.activity.common.login.SetPasswordActivity");
    set.add("com.briderel.activity.usercenter.account.TransformDetailActivity");
    set.add("com.briderel.controller.service.UnionpayLargePayService");
    // Another name with no block in the field maps. Adding or removing it changes only this set.
    set.add("com.briderel.activity.lottery.qlc.SevenFun");
    set.add("com.briderel.activity.lottery.live.FootBallDirectBroadCast");
    set.add("com.briderel.activity.home.StartActivity");
    set.add("com.briderel.activity.lottery.jc.JCOrdersActivity");
    set.add("com.briderel.activity.JoinInfoActivity");
    set.add("com.briderel.activity.lottery.Pl3.PaiLie3");
    set.add("com.briderel.activity.lottery.live.MatchScoresActivity");
    set.add("com.briderel.activity.usercenter.MoneyDetailCommonActivity");
    set.add("com.briderel.activity.usercenter.BonusIncreasedActivity");
    set.add("com.briderel.activity.setting.FreeSecretSettingActivity");
    set.add("com.briderel.controller.service.FreeLotteryGiftService");
    set.add("com.briderel.activity.home.MainActivity");
    set.add("com.briderel.activity.lottery.jc.JCBaseActivity");
    set.add("com.briderel.activity.lottery.join.JoinActivity");
    set.add("com.briderel.activity.usercenter.account.CommonBankCardListActivity");
    set.add("com.briderel.activity.usercenter.ExchangeActivity");
    set.add("com.briderel.activity.lottery.jc.replay.GameBetCopy");
    set.add("com.briderel.activity.common.TransParentActivity");
    // BindingPhoneActivity and BindPhoneVerifyCodeActivity are different strings and separate
    // entries, however close their names are.
    set.add("com.briderel.activity.usercenter.account.BindingPhoneActivity");
    set.add("com.briderel.activity.lottery.k3.OldK3");
    // The package segment is written "contansts" here and in every other entry for that package.
    // The string must match the real package name character for character, so keep that spelling
    // unless the package itself is renamed.
    set.add("com.briderel.contansts.LotteryManager");
    set.add("com.briderel.controller.service.JoinService");
    set.add("com.briderel.controller.service.MsgServerReceiver");
    set.add("com.briderel.activity.lottery.live.BasketBallDirectBroadCast");
    set.add("com.briderel.util.UserUtils");
    set.add("com.briderel.activity.luckytest.LuckyActivity");
    set.add("com.briderel.controller.service.JdAnalysisService");
    set.add("com.briderel.activity.setting.PlayDescriptionActivity");
    set.add("com.briderel.activity.setting.PushSettingActivity");
    set.add("com.briderel.activity.usercenter.WithdrawMoneySuccessActivity");
    set.add("com.briderel.activity.usercenter.diy.IndividualizationSettingActivity");
    set.add("com.briderel.controller.service.PoolAmountService");
    set.add("com.briderel.activity.setting.ShareActivity");
    // ExchangeSuccessActivity and ExchangeActivity differ only in a suffix, and exact matching
    // keeps them as two entries.
    set.add("com.briderel.activity.usercenter.ExchangeSuccessActivity");
    set.add("com.briderel.activity.information.ActionActivity");
    set.add("com.briderel.activity.setting.ViewNewsActivity");
    set.add("com.briderel.activity.lottery.zc.FootBallMainActivity");
    set.add("com.briderel.activity.usercenter.account.TransformSuccessActivity");
    set.add("com.briderel.controller.service.JcUserConfigureService");
    set.add("com.briderel.activity.lottery.live.FootBallScoresActivity");
    set.add("com.briderel.activity.usercenter.account.CommonBindBankCardAndPayActivity");
    set.add("com.briderel.controller.service.InitService");
    set.add("com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive");
    set.add("com.briderel.controller.service.AnalysisDataService");
    set.add("com.briderel.activity.setting.SettingActivity");
    set.add("com.briderel.controller.service.GoldService");
    set.add("com.briderel.activity.handler.QmcErrorHandler");
    set.add("com.briderel.controller.service.EcoQuickPayService");
    set.add("com.briderel.component.LotterySelectorWindow");
    set.add("com.briderel.component.LotteryTimeSelectorWindow");
    set.add("com.briderel.activity.lottery.jc.JcBaseOrderActivity");
    set.add("com.briderel.activity.common.login.RegisterSuccessActivity");
    set.add("com.briderel.controller.service.BonusIncreasedService");
    set.add("com.briderel.activity.luckytest.RecommendActivity");
    set.add("com.briderel.activity.usercenter.MoneyDetailZhuihaoActivity");
    set.add("com.briderel.component.dialog.ExitDialogFactory");
    set.add("com.briderel.activity.usercenter.account.PersonAccountDetailActivity");
    set.add("com.briderel.activity.usercenter.account.UpdatePwdActivity");
    set.add("com.briderel.component.JoinPlayMethodWindow");
    set.add("com.briderel.controller.service.FormatSettingService");
    set.add("com.briderel.controller.service.NoticeMainService");
    // DbHelper is named here and again in the bindable set below. The two sets are separate caller
    // objects, so each one needs its own line.
    set.add("com.briderel.data.db.DbHelper");
    set.add("com.briderel.activity.lottery.kl10f.HappyTenMin");
    set.add("com.briderel.adapter.LotteryExtraAdapter");
    set.add("com.briderel.controller.service.QmcSystemService");
    set.add("com.briderel.activity.information.PlaySkillLotteryContentActivity");
    set.add("com.briderel.activity.notice.DigitalNoticeChartActivity");
    set.add("com.briderel.controller.service.LotteryZcService");
    set.add("com.briderel.component.notice.NoticeBallFragment");
    set.add("com.briderel.activity.usercenter.account.UcfQuickPayConfirmActivity");
    set.add("com.briderel.component.PersonBindMessageWindow");
    set.add("com.briderel.adapter.PersonalCashZhuihaoListAdapter");
    set.add("com.briderel.activity.usercenter.account.PersonalCenterActivity");
    set.add("com.briderel.util.CheckUtil");
    set.add("com.briderel.activity.lottery.single.SingleOrderActivity");
    // PublicMethod is listed here as a class, while "publicMethod" in the field maps is a field
    // name. The two strings differ in case and never match each other.
    set.add("com.briderel.util.PublicMethod");
    set.add("com.briderel.activity.information.ActionDetailActivity");
    set.add("com.briderel.activity.lottery.join.JoinWinExplainActivity");
    set.add("com.briderel.activity.lottery.eurocup.EuroCupActivity");
    set.add("com.briderel.controller.service.DirectionPayService");
    set.add("com.briderel.activity.lottery.live.BasketBallScoresActivity");
    set.add("com.briderel.activity.gold.GoldOrderForCashActivity");
    set.add("com.briderel.activity.lottery.qxc.SevenStar");
    set.add("com.briderel.activity.setting.ViewNewsContentActivity");
    set.add("com.briderel.activity.lottery.jc.replay.GameReplayActivity");
    set.add("com.briderel.activity.lottery.lq.JcLqOrderActivity");
    set.add("com.briderel.component.PersonalBindBankPopWindow");
    set.add("com.briderel.contansts.FormatSettingManager");
    set.add("com.briderel.activity.common.login.UserLoginActivity");
    set.add("com.briderel.activity.lottery.jc.analysis.ZqAnalysisBaseActivity");
    set.add("com.briderel.activity.information.PlaySkillLotteryActivity");
    set.add("com.briderel.activity.buy.zixuan.RandomSelectBasket");
    set.add("com.briderel.activity.notice.NoticeHistoryActivity");
    set.add("com.briderel.activity.notice.NoticeJcActivity");
    set.add("com.briderel.activity.notice.NoticeLqActivity");
    set.add("com.briderel.activity.setting.PlayQMCActivity");
    // JCPrizeOptDetailActivity and the JCPrizeOptTicketDetailActivity entry further down are
    // distinct names and distinct entries.
    set.add("com.briderel.activity.usercenter.JCPrizeOptDetailActivity");
    set.add("com.briderel.activity.setting.PushActivity");
    set.add("com.briderel.activity.lottery.single.FootBallSingleActivity");
    set.add("com.briderel.activity.buy.high.DirectionPaySuccessActivity");
    set.add("com.briderel.activity.information.JcProspectActivity");
    set.add("com.briderel.activity.lottery.fc3d.FuCai3D");
    set.add("com.briderel.activity.usercenter.ChangeBankCardActivity");
    set.add("com.briderel.controller.service.GameReplayService");
    // The class name is spelled "CurrenrScoreService" exactly as it stands. Correcting the
    // spelling only here would make the entry point at a class that does not exist.
    set.add("com.briderel.controller.service.CurrenrScoreService");
    set.add("com.briderel.activity.lottery.live.NBABasketBallDirectBroadCast");
    set.add("com.briderel.activity.lottery.klpk.HappyPoker");
    set.add("com.briderel.controller.service.UserConfigInfoService");
    set.add("com.briderel.controller.service.PrizeOptimizeDetailService");
    set.add("com.briderel.controller.service.MarketingService");
    set.add("com.briderel.adapter.LotterySettingAdapter");
    set.add("com.briderel.data.net.interfaces.HttpCommonInterface");
    set.add("com.briderel.activity.usercenter.BindUserInfoActivity");
    set.add("com.briderel.activity.setting.HelpCenterActivity");
    set.add("com.briderel.component.CommonPopWindow");
    set.add("com.briderel.activity.usercenter.diy.FormatSettingActivity");
    set.add("com.briderel.activity.lottery.dlt.Dlt");
    set.add("com.briderel.contansts.GoldLotteryManager");
    // "RechargeTypeManger" is written with this exact spelling, as is "PersonalCenterManger"
    // further down. Both strings must stay in step with their class names.
    set.add("com.briderel.contansts.RechargeTypeManger");
    set.add("com.briderel.activity.usercenter.SpecialistBetRecordActivity");
    set.add("com.briderel.component.PersonBindBankWindow");
    set.add("com.briderel.controller.service.InfoSkillService");
    set.add("com.briderel.activity.lottery.join.JoinDetailActivity");
    set.add("com.briderel.controller.service.GoldConfigService");
    set.add("com.briderel.activity.lottery.eurocup.GuanJunAdapter");
    set.add("com.briderel.controller.service.LqAlysisDataService");
    set.add("com.briderel.activity.usercenter.ZhuihaoQueryActivity");
    set.add("com.briderel.controller.service.JCNoticeService");
    set.add("com.briderel.controller.service.MySsqService");
    set.add("com.briderel.controller.service.RechargeService");
    set.add("com.briderel.controller.service.InfoActivityService");
    set.add("com.briderel.activity.notice.NoticeMainActivity");
    set.add("com.briderel.controller.service.LotteryBetSitesService");
    // This name and CommonBindBankCardAndPayActivity above share a suffix, but they are unequal
    // strings, so both stay in the set.
    set.add("com.briderel.activity.usercenter.account.BindBankCardAndPayActivity");
    set.add("com.briderel.activity.lottery.ssc.Ssc");
    set.add("com.briderel.activity.usercenter.account.BindPayPwdActivity");
    set.add("com.briderel.activity.buy.high.IntelligentTrackingNumber");
    set.add("com.briderel.controller.service.LotteryHallService");
    set.add("com.briderel.adapter.LotteryNewAdapter");
    set.add("com.briderel.controller.service.SpecialistBetService");
    set.add("com.briderel.application.QMCActivityManager");
    set.add("com.briderel.activity.common.CommonHelpActivity");
    set.add("com.briderel.activity.EntertainmentActivity");
    set.add("com.briderel.component.CommonShowWindow");
    set.add("com.briderel.controller.service.LotteryJoinHallService");
    set.add("com.briderel.activity.usercenter.account.BindPayInfoActivity");
    set.add("com.briderel.adapter.PersonalMainAdapter");
    set.add("com.briderel.component.ConfirmPayPwdLayout");
    set.add("com.briderel.activity.lottery.eurocup.GuanYaJunAdapter");
    set.add("com.briderel.controller.service.ZqAnalysisDataService");
    set.add("com.briderel.activity.information.LotteryNewsContentActivity");
    set.add("com.briderel.activity.setting.WeiChatFirstActivity");
    set.add("com.briderel.activity.buy.high.ZixuanAndJiXuan");
    set.add("com.briderel.activity.notice.NoticeBdActivity");
    set.add("com.briderel.controller.service.LotteryMissService");
    set.add("com.briderel.activity.setting.LotterySettingActivity");
    set.add("com.briderel.controller.service.LotteryService");
    set.add("com.briderel.activity.common.login.RegisterActivityPhoneNumber");
    set.add("com.briderel.activity.notice.NoticeInfoActivity");
    set.add("com.briderel.adapter.JoinInfoListAdapter");
    set.add("com.briderel.activity.usercenter.account.VerifiedRealNameActivity");
    set.add("com.briderel.activity.lottery.eurocup.EuroCupOrdersActivity");
    set.add("com.briderel.controller.service.PersonalCenterConfigService");
    set.add("com.briderel.activity.luckytest.AnalysisActivity");
    set.add("com.briderel.activity.usercenter.RechargeActivity");
    set.add("com.briderel.activity.lottery.Pl5.PaiLie5");
    set.add("com.briderel.activity.usercenter.JCPrizeOptTicketDetailActivity");
    set.add("com.briderel.component.ConfirmPayPwdWindow");
    set.add("com.briderel.util.image.PopWindowImgManager");
    set.add("com.briderel.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity");
    set.add("com.briderel.activity.lottery.lq.LqOddsDetailActivity");
    // Listed with no block in the field maps. Membership here needs only this line.
    set.add("com.briderel.activity.lottery.lq.BasketBallActivity");
    set.add("com.briderel.activity.lottery.jc.JcExplainBaseActivity");
    set.add("com.briderel.activity.lottery.jc.JCEventFilterActivity");
    set.add("com.briderel.controller.service.TrackNumService");
    set.add("com.briderel.activity.lottery.jc.BdGGEventFilterActivity");
    set.add("com.briderel.controller.service.LotteryAssistantService");
    set.add("com.briderel.contansts.PersonalCenterManger");
    set.add("com.briderel.component.notice.DigitalLotteryNoticeBallFragment");
    set.add("com.briderel.activity.lottery.zc.ZcOrderActivity");
    set.add("com.briderel.activity.PersonalActivity");
    set.add("com.briderel.controller.service.VersionUpdateService");
    set.add("com.briderel.activity.notice.HighLotteryHistoryQuery");
    set.add("com.briderel.activity.BuyActivity");
    set.add("com.briderel.activity.lottery.live.FootBallLiveActivity");
    set.add("com.briderel.controller.service.LotteryNewsCategoryService");
    set.add("com.briderel.activity.common.login.BindPhoneVerifyCodeActivity");
    set.add("com.briderel.activity.usercenter.account.BindQuestionActivity");
    // The last entry needs no special treatment, because nothing follows the loop of adds. New
    // classes can go at any position in the list, and the resulting set is the same.
    set.add("com.briderel.activity.usercenter.WithdrawMoneyActivity");

  }


    /**
     * Only adds to the caller's set and never removes or clears it, so names already in the set
     * stay. Because the target is a HashSet, the order of the calls has no meaning, and adding a
     * name twice leaves a single entry.
     */
    @Override
    public void fillBindableClasses(HashSet<String> bindableClasses) {
        // Each entry is a plain string, so the compiler never checks it. The text must match the
        // class's fully qualified name exactly, with its spelling as it stands. If a class is
        // renamed or moved, its entry here goes stale unless this string is changed too.
        bindableClasses.add("com.briderel.controller.service.InfoNewsService");
        // Listed here with no block in the field maps. The bindable set and the maps are filled
        // separately, and neither one adds entries to the other.
        bindableClasses.add("com.briderel.component.GetHeadPicPopupWindow");
        bindableClasses.add("com.briderel.controller.service.LotteryZcService");
        bindableClasses.add("com.briderel.controller.service.MoneyTradeService");
        bindableClasses.add("com.briderel.controller.service.AdvertImageService");
        bindableClasses.add("com.briderel.component.PersonBindMessageWindow");
        // Platform widget classes are listed by the same rule as the app's own classes. The set
        // holds only names and makes no distinction between framework types and app types.
        bindableClasses.add("android.widget.ProgressBar");
        bindableClasses.add("com.briderel.adapter.PersonalCashZhuihaoListAdapter");
        bindableClasses.add("com.briderel.util.CheckUtil");
        bindableClasses.add("com.briderel.activity.lottery.eurocup.EuroCupService");
        // Each widget name in this list names exactly one class. FrameLayout, LinearLayout and
        // RelativeLayout each take their own line, because one name never covers another.
        bindableClasses.add("android.widget.ImageView");
        bindableClasses.add("android.widget.FrameLayout");
        bindableClasses.add("android.widget.RadioButton");
        bindableClasses.add("com.briderel.util.PublicMethod");
        bindableClasses.add("com.briderel.activity.buy.zixuan.CurrentSameBuy");
        bindableClasses.add("com.briderel.controller.service.MyCouponService");
        bindableClasses.add("com.briderel.controller.service.DirectionPayService");
        bindableClasses.add("com.briderel.controller.service.CommonService");
        bindableClasses.add("com.briderel.component.scrollrefresh.HeaderViewPager");
        bindableClasses.add("com.briderel.component.ScrollTextViewLayout");
        bindableClasses.add("com.briderel.contansts.FormatSettingManager");
        bindableClasses.add("com.briderel.component.PersonalBindBankPopWindow");
        bindableClasses.add("com.briderel.component.dialog.ChartSettingDialog");
        bindableClasses.add("com.briderel.activity.buy.zixuan.RandomSelectBasket");
        bindableClasses.add("com.briderel.data.net.interfaces.ConstantsInterface");
        bindableClasses.add("com.briderel.component.ShapeTextView");
        bindableClasses.add("com.briderel.activity.buy.zixuan.BonusCalculation");
        bindableClasses.add("com.briderel.util.cache.RWSharedPreferences");
        bindableClasses.add("com.briderel.controller.service.GameReplayService");
        bindableClasses.add("com.briderel.activity.lottery.eurocup.EuroCupAddViewMiss");
        bindableClasses.add("com.briderel.controller.service.CurrenrScoreService");
        bindableClasses.add("com.briderel.component.FancyCoverFlow");
        bindableClasses.add("android.widget.RadioGroup");
        // This class name and the field "mJCAddViewMiss" in two inject blocks are separate
        // strings, and no code links them.
        bindableClasses.add("com.briderel.model.JCAddViewMiss");
        bindableClasses.add("com.briderel.controller.service.LotteryBdService");
        bindableClasses.add("com.briderel.controller.service.UserConfigInfoService");
        bindableClasses.add("com.briderel.component.RoundProgressBar");
        // "lotteryOrderService" appears as a field in two inject blocks, while this class has no
        // key of its own in the field maps.
        bindableClasses.add("com.briderel.controller.service.LotteryOrderService");
        bindableClasses.add("com.briderel.controller.service.JCService");
        // java.lang.String and android.content.Context are listed as names like every other entry.
        // Nothing here loads or creates an instance of them.
        bindableClasses.add("java.lang.String");
        bindableClasses.add("com.briderel.controller.service.PrizeOptimizeDetailService");
        bindableClasses.add("com.briderel.controller.service.UserCenterService");
        bindableClasses.add("com.briderel.controller.service.MarketingService");
        bindableClasses.add("com.briderel.controller.service.UnionpayLargePayService");
        bindableClasses.add("com.briderel.adapter.LotterySettingAdapter");
        bindableClasses.add("com.briderel.data.net.interfaces.HttpCommonInterface");
        bindableClasses.add("android.widget.TabHost");
        bindableClasses.add("com.briderel.controller.service.AnimationService");
        bindableClasses.add("com.briderel.component.CommonPopWindow");
        bindableClasses.add("com.briderel.component.PinnedHeaderExpandableListView");
        bindableClasses.add("com.briderel.contansts.GoldLotteryManager");
        bindableClasses.add("android.widget.ScrollView");
        bindableClasses.add("com.briderel.controller.service.FreeLotteryGiftService");
        bindableClasses.add("com.briderel.contansts.RechargeTypeManger");
        bindableClasses.add("com.briderel.controller.service.InfoSkillService");
        bindableClasses.add("android.widget.EditText");
        // A second SelectorButton appears under a different package further down. Their full names
        // differ, so both remain separate entries, and removing one does not remove the other.
        bindableClasses.add("com.briderel.component.SelectorButton");
        bindableClasses.add("com.briderel.controller.service.GoldConfigService");
        bindableClasses.add("android.widget.LinearLayout");
        bindableClasses.add("android.widget.GridView");
        bindableClasses.add("com.briderel.activity.lottery.jc.replay.GameBetCopy");
        bindableClasses.add("com.briderel.controller.service.HighZhuMaCenterService");
        bindableClasses.add("com.briderel.controller.service.LqAlysisDataService");
        bindableClasses.add("com.briderel.component.QmcGridView");
        bindableClasses.add("com.briderel.contansts.LotteryManager");
        bindableClasses.add("com.briderel.controller.service.JoinService");
        bindableClasses.add("com.briderel.component.JcCustomAnalysisLayout");
        bindableClasses.add("com.briderel.controller.service.JCNoticeService");
        bindableClasses.add("com.briderel.controller.service.MsgServerReceiver");
        bindableClasses.add("android.widget.CheckBox");
        bindableClasses.add("com.briderel.controller.service.MySsqService");
        bindableClasses.add("com.briderel.controller.service.RechargeService");
        bindableClasses.add("android.widget.Button");
        // View is listed once, and subclasses such as TextView and Button each keep their own
        // line. The set matches names exactly, so a base class name never stands in for its
        // subclasses.
        bindableClasses.add("android.view.View");
        bindableClasses.add("com.briderel.controller.service.InfoActivityService");
        bindableClasses.add("com.briderel.component.AdvertSliderViewFlipper");
        bindableClasses.add("com.briderel.util.UserUtils");
        bindableClasses.add("android.webkit.WebView");
        bindableClasses.add("com.briderel.controller.service.LotteryBetSitesService");
        bindableClasses.add("com.briderel.component.HvScrollView");
        bindableClasses.add("com.briderel.controller.service.JdAnalysisService");
        bindableClasses.add("com.briderel.component.QmcListView");
        bindableClasses.add("com.briderel.component.refeshlistview.PullToRefreshLayout");
        bindableClasses.add("com.briderel.controller.service.LotteryHallService");
        bindableClasses.add("com.briderel.controller.service.PoolAmountService");
        bindableClasses.add("com.briderel.adapter.LotteryNewAdapter");
        bindableClasses.add("com.briderel.component.SharePopupWindow");
        bindableClasses.add("com.briderel.model.BdAddViewMiss");
        bindableClasses.add("com.briderel.application.QMCActivityManager");
        bindableClasses.add("android.widget.TextView");
        bindableClasses.add("com.briderel.component.PersonalExpandListView");
        // NumberBasket is listed here, and "numberBasket" appears as a field name in many inject
        // blocks. The capitalised class name and the field name are different strings.
        bindableClasses.add("com.briderel.application.NumberBasket");
        bindableClasses.add("android.widget.RelativeLayout");
        bindableClasses.add("android.widget.ListView");
        // This is a different class from the SelectorButton listed earlier. Only the package part
        // of the name tells them apart.
        bindableClasses.add("com.briderel.component.live.SelectorButton");
        bindableClasses.add("com.briderel.activity.lottery.jc.replay.GameReplay");
        bindableClasses.add("com.briderel.controller.service.JcUserConfigureService");
        bindableClasses.add("android.content.Context");
        bindableClasses.add("com.briderel.adapter.PersonalMainAdapter");
        bindableClasses.add("com.briderel.controller.service.ZqAnalysisDataService");
        bindableClasses.add("com.briderel.controller.service.AnalysisDataService");
        bindableClasses.add("com.briderel.component.SelectCardDateWiindow");
        bindableClasses.add("com.briderel.component.refeshlistview.PullRefreshLoadListView");
        bindableClasses.add("com.briderel.controller.service.GoldService");
        bindableClasses.add("com.briderel.activity.handler.QmcErrorHandler");
        bindableClasses.add("com.briderel.controller.service.LotteryMissService");
        bindableClasses.add("com.briderel.model.JcLqAddView");
        bindableClasses.add("com.briderel.controller.service.EcoQuickPayService");
        bindableClasses.add("com.briderel.component.CommonImgAndTextPopWindow");
        bindableClasses.add("com.briderel.controller.service.LotteryService");
        bindableClasses.add("com.briderel.adapter.JoinInfoListAdapter");
        bindableClasses.add("com.briderel.controller.service.PersonalCenterConfigService");
        bindableClasses.add("com.briderel.component.LotterySelectorWindow");
        bindableClasses.add("com.briderel.model.ZcAddView");
        bindableClasses.add("com.briderel.component.LotteryTimeSelectorWindow");
        bindableClasses.add("com.briderel.component.ConfirmPayPwdWindow");
        bindableClasses.add("com.briderel.controller.service.BonusIncreasedService");
        bindableClasses.add("com.briderel.component.dialog.ExitDialogFactory");
        bindableClasses.add("com.briderel.util.image.PopWindowImgManager");
        // UserBean is listed here, and "userBean" appears in many inject blocks. As with the other
        // class and field pairs, the two strings are unrelated in this code.
        bindableClasses.add("com.briderel.model.UserBean");
        bindableClasses.add("com.briderel.controller.service.TrackNumService");
        bindableClasses.add("com.briderel.controller.service.LotteryAssistantService");
        bindableClasses.add("com.briderel.component.refeshlistview.PullToRefreshView");
        bindableClasses.add("com.briderel.controller.service.PushMessageService");
        bindableClasses.add("com.briderel.component.JoinPlayMethodWindow");
        bindableClasses.add("com.briderel.contansts.PersonalCenterManger");
        bindableClasses.add("com.briderel.controller.service.VersionUpdateService");
        bindableClasses.add("com.briderel.controller.service.FormatSettingService");
        bindableClasses.add("com.briderel.controller.service.NoticeMainService");
        bindableClasses.add("com.briderel.data.db.DbHelper");
        bindableClasses.add("com.briderel.util.CutCircleImgUtils");
        bindableClasses.add("com.briderel.adapter.LotteryExtraAdapter");
        bindableClasses.add("com.briderel.controller.service.LotteryNewsCategoryService");
        bindableClasses.add("com.briderel.component.scrollview.StretchScollview");
        bindableClasses.add("android.widget.ExpandableListView");
        bindableClasses.add("com.briderel.component.CommonImgPopWindow");
        bindableClasses.add("com.briderel.controller.service.QmcSystemService");
        // The last unconditional add. After it, what else the set gains depends only on the two
        // flags below: if both are false nothing more is added, and if both are true two names are
        // added.
        bindableClasses.add("com.briderel.component.viewpager.ZqLiveSelectWindow");
        // Fragment managers are only bindable when the matching fragment API is available
        if(FragmentUtil.hasNative ) {
            // Added only when hasNative is true.
            bindableClasses.add("android.app.FragmentManager");
        }
        // Both flags are read on every call. With hasNative false and hasSupport true, for
        // example, the support FragmentManager name is the only one of the two that the set gains.
        if(FragmentUtil.hasSupport ) {
            // This check is separate from the hasNative check and is not an else branch. The
            // support FragmentManager can therefore be listed with or without the native one. When
            // both flags are true, both names are added, because their packages differ.
            bindableClasses.add("android.support.v4.app.FragmentManager");
        }
    }
}
