import com.google.inject.AnnotationDatabase;
import java.util.HashSet;

import roboguice.fragment.FragmentUtil;

/**
 * Lists, by fully qualified name, the classes this annotation database reports as bindable.
 */
public class BindableClassRegistry extends AnnotationDatabase {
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
        bindableClasses.add("com.briderel.model.JCAddViewMiss");
        bindableClasses.add("com.briderel.controller.service.LotteryBdService");
        bindableClasses.add("com.briderel.controller.service.UserConfigInfoService");
        bindableClasses.add("com.briderel.component.RoundProgressBar");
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
        bindableClasses.add("com.briderel.activity.handler.QMCErrorHandler");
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
        bindableClasses.add("com.briderel.component.viewpager.ZqLiveSelectWindow");
        // Fragment managers are only bindable when the matching fragment API is available
        if(FragmentUtil.hasNative ) {
            // Added only when hasNative is true.
            bindableClasses.add("android.app.FragmentManager");
        }
        if(FragmentUtil.hasSupport ) {
            // This check is separate from the hasNative check and is not an else branch. The
            // support FragmentManager can therefore be listed with or without the native one. When
            // both flags are true, both names are added, because their packages differ.
            bindableClasses.add("android.support.v4.app.FragmentManager");
        }
    }
}
