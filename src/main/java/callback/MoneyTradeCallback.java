/*
 * Callbacks for bet, chase (track) and account queries. List answers arrive already parsed,
 * alongside the ReturnBean they came from. Some methods also carry a tab index or an order id in
 * place of the tag.
 */
package callback;

import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;

import java.util.List;

/** Answers of MoneyTradeService, one method per request. */
public interface MoneyTradeCallback {
    /**
     * Each of the three tabbed queries passes the parsed list, the raw ReturnBean, the tab index
     * as a string and the tag.
     */
    void onBetQueryLoaded(List<BetQueryBean> list, ReturnBean returnBean, String tabIndex, String requestTag);

    void onTrackQueryLoaded(List<TrackQueryBean> list, ReturnBean returnBean, String tabIndex, String requestTag);

    void onAccountDetailLoaded(List<AccountDetailQureyBean> list, ReturnBean returnBean, String tabIndex, String requestTag);

    /**
     * The chase list detail has no tab index, only the list, the ReturnBean and the tag.
     */
    void onTrackListDetailLoaded(List<TrackListDetailBean> list, ReturnBean returnBean, String requestTag);

    /** The joint-purchase bets; the third argument is the tab index. */
    void onBetQueryPageLoaded(List<BetQueryBean> list, ReturnBean returnBean, String tabIndex);

    /** A chase period's detail; the second argument is the requested order id. */
    void onTrackDetailLoaded(ReturnBean returnBean, String orderId);

    /**
     * Only the ReturnBean and the tag are passed here, so the implementer parses the result
     * itself.
     */
    void onTradeResult(ReturnBean returnBean, String requestTag);

    void onLotteryListQuery(ReturnBean returnBean, String requestTag);
}
