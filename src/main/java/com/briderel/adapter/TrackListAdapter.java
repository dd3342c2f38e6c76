/*
 * Lists chase-order ("追号") issues and lets a pending one be cancelled. Fields are filled by
 * injection, and setBuyType must run to fix the unit and the cancel action. getView binds each
 * TrackListDetailBean, and bindStatus picks the status text and may attach a CancelClickListener.
 * A click opens the shared popup through showCancelConfirm, and CancelConfirmCallback then runs
 * CancelTrackTask. The task sends cancelOrder off the UI thread and, on success, posts the row
 * position to the handler from setHandler. Callers must also supply userId and the popup's parent
 * container.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.bizhong.R;
import com.briderel.component.CommonPopWindow;
import com.briderel.contansts.LotteryManager;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.util.DensityUtils;
import com.briderel.util.JsonUtils;
import com.briderel.util.PublicMethod;
import toast.ToastUtils;
import com.briderel.data.net.interfaces.HttpCommonInterface;

import java.util.ArrayList;
import java.util.List;

public class TrackListAdapter extends BaseAdapter {

    /**
     * Injected fields, this one included, are set by the injector rather than a constructor, so
     * they are not ready until injection has run.
     */
    @Inject
    private Context context;

    private LayoutInflater inflater;
    @Inject
    private HttpCommonInterface httpCommonInterface;
    private Handler handler;
    private String userId = "";
    @Inject
    private CommonPopWindow commonPopWindow;
    private LinearLayout container;
    private String unit = "元";
    /**
     * Package-level so CancelClickListener and CancelTrackTask can read rows; addTracks appends to
     * it and getTrackList hands out the same list.
     */
    List<TrackListDetailBean> trackList = new ArrayList<TrackListDetailBean>();
    protected boolean pendingCancel = false;
    /**
     * Package-level so CancelClickListener can pass it to getLotteryName.
     */
    String buyType;
    @Inject
    LotteryManager lotteryManager;
    /**
     * Action name sent with each cancel request; stays null until setBuyType runs configureType.
     */
    private String cancelAction;

    /**
     * Must run before rows bind or a cancel is sent, since it sets the unit and cancel action as
     * well.
     */
    public void setBuyType(String buyType) {
        this.buyType = buyType;
        configureType(buyType);
    }

    public int getCount() {
        return trackList == null ? 0 : this.trackList.size();
    }

    public List<TrackListDetailBean> getTrackList() {
        return this.trackList;
    }

    public void addTracks(List<TrackListDetailBean> list) {
        this.trackList.addAll(list);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    @Override
    public Object getItem(int position) {
        return trackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder = null;
        if (convertView == null) {
            holder = new TrackViewHolder();
            // The inflater is made on first use because the context only arrives through
            // injection.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            convertView = inflater.inflate(R.layout.personal_cash_zhuihao_list_item, null);
            convertView.setTag(holder);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container_right);
            holder.zhuihaoView = (TextView) convertView.findViewById(R.id.person_zhuihao);
            holder.messageView = (TextView) convertView.findViewById(R.id.person_lottery_message);
            holder.valueView = (TextView) convertView.findViewById(R.id.person_text_zhuihao_value);
            holder.kindView = (TextView) convertView.findViewById(R.id.person_text_kind);
            holder.positionView = (TextView) convertView.findViewById(R.id.itemPosition);
            holder.iconView = (ImageView) convertView.findViewById(R.id.person_img_send);
        } else {
            holder = (TrackViewHolder) convertView.getTag();
        }
        if (trackList != null && trackList.size() != 0) {
            // Shows a one-based number: row 0 is formatted from 1.
            holder.positionView.setText("" + DensityUtils.format(position + 1));
            holder.kindView.setText(trackList.get(position).getBatchCode() + "期");
            double money = 0;
            // Only "buyList" divides by 100, so amount "3000" shows "追号30.0元"; the gold and
            // happy-bean types show it as is.
            if ("buyList".equals(buyType)) {
                money = Double.valueOf(trackList.get(position).getAmount()) / 100;
            } else {
                money = Double.valueOf(trackList.get(position).getAmount());
            }
            String text = "追号" + money + unit;
            holder.valueView.setText(text);
            // Reset to gray on every bind because bindStatus can paint a recycled row red.
            holder.messageView.setTextColor(context.getResources().getColor(
                    R.color.gray_little_color));
            String orderResultStatus = trackList.get(position).getOrderResultStatus();

            // Order state "7" shows only the result status with the message disabled, and skips
            // status, prize and gold binding.
            if ("7".equals(trackList.get(position).getOrderState())) {
                holder.messageView.setText(orderResultStatus);
                holder.messageView.setEnabled(false);
                holder.zhuihaoView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.zhuihaoView.setVisibility(View.VISIBLE);
                bindStatus(position, holder);
                holder.iconView.setVisibility(View.GONE);
                String presentGold = trackList.get(position).getPresentGold();

                // A non-empty presentGold other than "0.0" overrides the status text with the gold
                // amount, named "乐豆" for "happyBeanBuyList" and "金币" for any other type; "0.0"
                // shows the result status or "  --  ".
                if (!TextUtils.isEmpty(presentGold)) {
                    if (!"0.0".equals(presentGold)) {
                        String goldName = "happyBeanBuyList".equals(buyType) ? "乐豆" : "金币";
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.zhuihaoView.setText(Double.valueOf(presentGold) + goldName);
                    } else {
                        if (!TextUtils.isEmpty(orderResultStatus)) {
                            holder.zhuihaoView.setText(orderResultStatus);
                        } else {
                            holder.zhuihaoView.setText("  --  ");
                        }
                        holder.iconView.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * An empty or "0.0" prize shows the result status in black, or "  --  " when that is empty.
     * Any other prize shows in red with the unit, divided by 100 only in "buyList", so "5000"
     * gives "50.0元".
     */
    private void bindPrizeText(int position, TrackViewHolder holder) {
        String prize = trackList.get(position).getPrize();
        String orderResultStatus = trackList.get(position).getOrderResultStatus();
        holder.zhuihaoView.setVisibility(View.VISIBLE);
        if (prize == null || "".equals(prize) || "0.0".equals(prize)) {
            holder.zhuihaoView.setTextColor(Color.BLACK);
            if (!TextUtils.isEmpty(orderResultStatus)) {
                holder.zhuihaoView.setText(orderResultStatus);
            } else {
                holder.zhuihaoView.setText("  --  ");
            }
        } else {
            if ("buyList".equals(buyType)) {
                holder.zhuihaoView.setText((Double.valueOf(prize) / 100) + unit);
            } else {
                holder.zhuihaoView.setText(Double.valueOf(prize) + unit);
            }
            holder.zhuihaoView.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    /**
     * 绑定撤单状态
     */
    private void bindStatus(int position, TrackViewHolder holder) {

        // prizeState 2 or status "2" shows "已追号" with the prize, status "3" shows the cancelled
        // text and hides the prize, and any other status offers an enabled cancel link. A
        // prizeState that does not parse throws, so the catch skips all status binding for that
        // row.
        try {
            int prizeState = Integer.valueOf(trackList.get(position).getPrizeState());
            switch (prizeState) {
                case 2:
                    holder.messageView.setText("已追号");
                    holder.messageView.setEnabled(false);
                    bindPrizeText(position, holder);
                    break;
                default:
                    if ("2".equals(trackList.get(position).getStatus())) {
                        holder.messageView.setText("已追号");
                        holder.messageView.setEnabled(false);
                        bindPrizeText(position, holder);
                    } else if ("3".equals(trackList.get(position).getStatus())) {
                        holder.messageView.setText("已取消出票");
                        holder.messageView.setEnabled(false);
                        holder.messageView.clearFocus();
                        holder.zhuihaoView.setVisibility(View.GONE);
                    } else {
                        holder.messageView.setText("取消出票");
                        holder.messageView.setEnabled(true);
                        bindPrizeText(position, holder);
                        // A new listener on each bind ties the click to this row's current
                        // position.
                        holder.messageView.setOnClickListener(new CancelClickListener(this, position));
                    }
                    break;
            }

            // 有撤单原因时显示撤单原因
            if (!TextUtils.isEmpty(trackList.get(position).getCancelReason())
                    && !"null".equals(trackList.get(position).getCancelReason())) {
                holder.messageView.setText(trackList.get(position).getCancelReason());
                holder.messageView.setTextColor(Color.RED);
                holder.zhuihaoView.setVisibility(View.VISIBLE);
                holder.zhuihaoView.setText(trackList.get(position).getOrderResultStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reuses the one injected popup, so each call replaces its text and listener; the container
     * must be set before it is shown.
     */
    final void showCancelConfirm(String title, String content, final int position) {
        commonPopWindow.setTwoButtons(true);
        commonPopWindow.setOutsideCancel(true);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.setParentView(container);
        commonPopWindow.setMessage("注：一旦取消订单，将无法恢复", context.getResources().getColor(R.color.text_orange));
        commonPopWindow.setOnButtonClickListener(new CancelConfirmCallback(this, position));
        commonPopWindow.show();
    }

    /**
     * doInBackground sends the request off the UI thread, and onPostExecute handles the reply back
     * on it; the row position is kept in a field between the two.
     */
    class CancelTrackTask extends AsyncTask<Integer, Void, String> {
        private int position;

        @Override
        protected String doInBackground(Integer... params) {
            return requestCancel(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleCancelResult(result);
        }

        protected String requestCancel(Integer... params) {
            // Taken from the first parameter, which CancelConfirmCallback passes as the row
            // position.
            position = params[0];
            return httpCommonInterface.cancelOrder(userId,
                    trackList.get(params[0]).getId(), cancelAction);
        }

        protected void handleCancelResult(String result) {
            try {

                if (!TextUtils.isEmpty(result)) {
                    ReturnBean bean = JsonUtils.parseObject(result, ReturnBean.class);
                    if (bean != null) {
                        // On "0000" the handler gets what = 1 with obj = position, so setHandler
                        // must have been called. handleErrorCode still runs on success, and a toast
                        // shows when it returns false.
                        if ("0000".equals(bean.getErrorCode())) {
                            Message message = handler.obtainMessage();
                            message.obj = position;
                            message.what = 1;
                            message.sendToTarget();
                        }
                        if (!PublicMethod.handleErrorCode(context, bean.getErrorCode(), bean.getMessage())) {
                            ToastUtils.showTextToast(context, bean.getMessage());
                        }
                    }
                } else {
                    // An empty reply counts as failure and shows a fixed toast without calling the
                    // handler.
                    ToastUtils.showTextToast(context, "取消订单失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    class TrackViewHolder {

        RelativeLayout container;
        TextView zhuihaoView;
        TextView messageView;
        TextView valueView;
        TextView kindView;
        TextView positionView;
        ImageView iconView;
    }


    /**
     * "goldBuyList" and "happyBeanBuyList" get their own unit and cancel action; any other type,
     * null included, uses "元" and "cancelTrack".
     */
    private void configureType(String buyType) {
        if ("goldBuyList".equals(buyType)) {
            unit = "金币";
            cancelAction = "goldCancelTrack";
        } else if ("happyBeanBuyList".equals(buyType)) {
            unit = "乐豆";
            cancelAction = "happyBeanCancelTrack";
        } else {
            unit = "元";
            cancelAction = "cancelTrack";
        }
    }
}
