import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry handed to Guice's AnnotationDatabase lookup. Every entry is a fully qualified class
 * name held as a plain string, so the compiler never checks it. Renaming or moving a listed class
 * without editing its string here leaves a stale name behind, and the moved class is left out.
 * Entries are independent of one another, so adding or removing one line affects no other entry.
 */
public class BindableClassRegistry extends AnnotationDatabase {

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
    set.add("com.briderel.activity.handler.QMCErrorHandler");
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

}
