/*
 * Queries and changes the user's trade records under command trade, where a caller-supplied
 * listType or detailType, or a fixed name, chooses the requestType. Each success is parsed where
 * needed into typed beans, with a null parse always replaced by an empty list, and sent to
 * MoneyTradeCallback listeners through one method per record kind. The tabbed list queries pass
 * tabIndex to send, so their errors arrive tagged by tab. Their answers carry both tabIndex and
 * requestTag, so a listener can match a page to its tab and to its request.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.AccountDetailQureyBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.TrackQueryBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import callback.MoneyTradeCallback;

/**
 * The user's records: bet lists, joint-purchase bets, deletes, the bought lotteries and chase
 * period details. Errors of the list queries carry the tab index in place of the request tag.
 */
public class MoneyTradeService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerMoneyTradeCallback(MoneyTradeCallback callback) {
        addListener(callback);
    }

    /** One page of bets; listType (betList, happyBeanBetList, goldBetList) is the requestType. */
    public void queryBetList(String userNo, String pageIndex, String pageSize, String lotNo, String stateFilter,
            String queryType, final String tabIndex, String listType, final String requestTag) {
        // pageFields supplies the five fields shared with queryHeMaiBetList; only this query adds
        // stateFilter.
        JSONObject fields = pageFields(userNo, pageIndex, pageSize, lotNo, queryType);
        fields.put("stateFilter", stateFilter);
        // listType is passed straight through as requestType, unchecked, so an error reads, for
        // example, trade/goldBetList, with the tab index as its tag.
        send(httpCommonInterface, "trade", listType, fields, tabIndex, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // bets never returns null, so listeners can iterate without a check.
                List<BetQueryBean> list = bets(bean);
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onBetQueryLoaded(list, bean, tabIndex, requestTag);
                }
            }
        });
    }

    /** One page of the user's joint-purchase participations. */
    public void queryHeMaiBetList(String userNo, String pageIndex, String pageSize, String lotNo, String queryType,
            final String tabIndex) {
        // Uses the same paged fields as queryBetList but no stateFilter and a fixed requestType.
        // With no requestTag, the answer goes to onBetQueryPageLoaded with only the tab index.
        send(httpCommonInterface, "trade", "heMaiBetList", pageFields(userNo, pageIndex, pageSize, lotNo, queryType),
                tabIndex, new Answer() {
                    @Override
                    public void deliver(ReturnBean bean) {
                        List<BetQueryBean> list = bets(bean);
                        for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                            callback.onBetQueryPageLoaded(list, bean, tabIndex);
                        }
                    }
                });
    }

    /** Deletes finished orders; orderIds is "id1,id2". */
    public void deleteOrders(String userNo, String orderIds, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("orderIds", orderIds);
        // orderIds is sent as one string, unsplit; errors carry requestTag rather than a tab
        // index.
        send(httpCommonInterface, "trade", "deleteOrders", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onTradeResult(bean, requestTag);
                }
            }
        });
    }

    /** The lotteries the user has bought (type "1") or chased (type "2") in the account of plan. */
    public void queryLotteryList(String plan, String userNo, String type, final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("plan", plan);
        fields.put("userno", userNo);
        fields.put("type", type);
        // The result reaches onLotteryListQuery raw; plan and type travel unchanged.
        send(httpCommonInterface, "trade", "lotteryList", fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onLotteryListQuery(bean, requestTag);
                }
            }
        });
    }

    /** One page of chases; listType (list, happyBeanList, goldList) is the requestType, status a comma list of states. */
    public void queryTrackList(String userNo, String lotNo, String status, String pageIndex, String pageSize,
            final String tabIndex, String listType, final String requestTag) {
        // Builds its own fields instead of using pageFields, because chases send status where bet
        // lists send queryType and stateFilter.
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("lotNo", lotNo);
        fields.put("status", status);
        fields.put("pageIndex", pageIndex);
        fields.put("pageSize", pageSize);
        send(httpCommonInterface, "trade", listType, fields, tabIndex, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // A null from parseList becomes one empty list created before the loop, so all
                // listeners share the same list.
                List<TrackQueryBean> list = JsonUtils.parseList(bean.getResult(), TrackQueryBean.class);
                if (list == null) {
                    list = new ArrayList<TrackQueryBean>();
                }
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onTrackQueryLoaded(list, bean, tabIndex, requestTag);
                }
            }
        });
    }

    /** One page of a chase's periods; listType (buyList, goldBuyList, happyBeanBuyList) is the requestType. */
    public void queryTrackDetail(String trackId, String pageIndex, String pageSize, String listType,
            final String requestTag) {
        JSONObject fields = new JSONObject();
        fields.put("trackId", trackId);
        fields.put("pageIndex", pageIndex);
        fields.put("pageSize", pageSize);
        // Errors here carry requestTag, not a tab index; the list still arrives non-null through
        // onTrackListDetailLoaded.
        send(httpCommonInterface, "trade", listType, fields, requestTag, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                List<TrackListDetailBean> list = JsonUtils.parseList(bean.getResult(), TrackListDetailBean.class);
                if (list == null) {
                    list = new ArrayList<TrackListDetailBean>();
                }
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onTrackListDetailLoaded(list, bean, requestTag);
                }
            }
        });
    }

    /** A chase period's detail; detailType (buyDetail, happyBeanBuyDetail, goldBuyDetail) is the requestType. */
    public void requestBuyDetail(final String orderId, String detailType) {
        JSONObject fields = new JSONObject();
        fields.put("orderId", orderId);
        // orderId serves as the tag for both the error callback and onTrackDetailLoaded, so
        // listeners match details by order id.
        send(httpCommonInterface, "trade", detailType, fields, orderId, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onTrackDetailLoaded(bean, orderId);
                }
            }
        });
    }

    /** One ledger page; detailType (accountDetail, goldAccountDetail, happyBeanAccountDetail) is the requestType. */
    public void queryAccountDetail(String userNo, String pageNo, String pageSize, String timeRange, String businessType,
            final String tabIndex, String detailType, final String requestTag) {
        // Ledger pages send pageNo where the other lists send pageIndex; timeRange and
        // businessType travel unchanged as strings.
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("pageNo", pageNo);
        fields.put("pageSize", pageSize);
        fields.put("timeRange", timeRange);
        fields.put("businessType", businessType);
        // As with the other tabbed lists, errors carry tabIndex, while onAccountDetailLoaded
        // receives both tabIndex and requestTag.
        send(httpCommonInterface, "trade", detailType, fields, tabIndex, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                List<AccountDetailQureyBean> list = JsonUtils.parseList(bean.getResult(), AccountDetailQureyBean.class);
                if (list == null) {
                    list = new ArrayList<AccountDetailQureyBean>();
                }
                for (MoneyTradeCallback callback : listeners(MoneyTradeCallback.class)) {
                    callback.onAccountDetailLoaded(list, bean, tabIndex, requestTag);
                }
            }
        });
    }

    /**
     * Static helper for the fields of the two bet-list queries; each value is put as given.
     */
    private static JSONObject pageFields(String userNo, String pageIndex, String pageSize, String lotNo,
            String queryType) {
        JSONObject fields = new JSONObject();
        fields.put("userno", userNo);
        fields.put("pageIndex", pageIndex);
        fields.put("pageSize", pageSize);
        fields.put("lotNo", lotNo);
        fields.put("queryType", queryType);
        return fields;
    }

    /**
     * Shared by both bet queries so each listener gets a non-null list: a null parse becomes a new
     * empty ArrayList.
     */
    private static List<BetQueryBean> bets(ReturnBean bean) {
        List<BetQueryBean> list = JsonUtils.parseList(bean.getResult(), BetQueryBean.class);
        return list == null ? new ArrayList<BetQueryBean>() : list;
    }
}
