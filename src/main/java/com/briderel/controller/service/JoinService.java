/*
 * Loads joint-purchase plans: a sorted, paged list under join/list and one plan's detail under
 * join/detail. Unlike most services it parses the result itself with JsonUtils before notifying,
 * so TrackQueryCallback listeners receive typed HeMaiInfoBean lists or a JoinDetatilBean, with the
 * raw bean alongside for the list.
 */
package com.briderel.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.briderel.data.net.interfaces.HttpCommonInterface;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.google.inject.Inject;

import java.util.List;

import callback.TrackQueryCallback;

/** The joint-purchase plans: the list and one plan's detail. */
public class JoinService extends QmcBaseService {
    @Inject
    HttpCommonInterface httpCommonInterface;

    public void registerTrackQueryCallback(TrackQueryCallback callback) {
        addListener(callback);
    }

    /** One page of the open plans; sortField progress, participantCount or totalAmt, sortOrder ASC or DESC. */
    public void queryHeMaiList(String pageNo, String pageSize, String lotteryCode, String sortField,
            String sortOrder, String channel) {
        JSONObject fields = new JSONObject();
        fields.put("pageNo", pageNo);
        fields.put("pageSize", pageSize);
        fields.put("lotteryCode", lotteryCode);
        fields.put("sortField", sortField);
        fields.put("sortOrder", sortOrder);
        fields.put("channel", channel);
        // The list query takes no tag, so its errors reach the error callbacks with an empty tag;
        // all paging and sort values travel as strings, unchanged.
        send(httpCommonInterface, "join", "list", fields, "", new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                // Passed on exactly as parseList returns it; no empty-list substitution happens
                // here.
                List<HeMaiInfoBean> list = JsonUtils.parseList(bean.getResult(), HeMaiInfoBean.class);
                for (TrackQueryCallback callback : listeners(TrackQueryCallback.class)) {
                    callback.onHeMaiInfoLoaded(list, bean);
                }
            }
        });
    }

    public void requestJoinDetail(final String orderId, String userNo) {
        JSONObject fields = new JSONObject();
        fields.put("orderId", orderId);
        fields.put("userno", userNo);
        // The orderId doubles as the request tag, so both the error callback and
        // onJoinDetailLoaded identify the answer by the plan's order id.
        send(httpCommonInterface, "join", "detail", fields, orderId, new Answer() {
            @Override
            public void deliver(ReturnBean bean) {
                JoinDetatilBean detail = JsonUtils.parseObject(bean.getResult(), JoinDetatilBean.class);
                for (TrackQueryCallback callback : listeners(TrackQueryCallback.class)) {
                    callback.onJoinDetailLoaded(detail, orderId);
                }
            }
        });
    }
}
