/*
 * Binds bet records into rows of a list. getView reuses a tagged holder for each row and fills it
 * from one BetQueryBean: lottery name, coupon icon, date and time, amount, prize or cancel text,
 * present-gold text, state memo and delete checkbox. The listType given to the constructor decides
 * both the unit label and the amount scale. Cash lists divide stored amounts by 100, while
 * "happyBeanBetList" and "goldBetList" show them unscaled. showBuyTime chooses between buy time
 * with buyAmt and create time with amount, and bindPrizeInfo with buildPrizeText renders the prize
 * part.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.bizhong.R;
import com.briderel.contansts.AppConfig;
import com.briderel.contansts.LotteryManager;
import com.briderel.model.BetQueryBean;
import com.briderel.util.PublicMethod;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BetQueryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, rows show buy time and buyAmt; when false, create time and amount.
     */
    private boolean showBuyTime = false;
    /**
     * Never reassigned: addBets appends to it and getBetList hands out this same list, so changes
     * made through either are what getView reads.
     */
    private List<BetQueryBean> betList = new ArrayList<>();
    private LotteryManager lotteryManager;
    /**
     * Appended to every amount shown; fixed by unitForType in the constructor.
     */
    private String unit = "元";
    private String listType;
    private boolean deletable = false;
    private boolean pendingFlag;

    public BetQueryAdapter(Context context, LotteryManager lotteryManager, String listType) {
        this.context = context;
        this.lotteryManager = lotteryManager;
        this.listType = listType;
        unit = unitForType(listType);
        inflater = LayoutInflater.from(context);
    }

    /**
     * "happyBeanBetList" gives "乐豆", "goldBetList" gives "金币", and any other value, null included,
     * gives "元"; the same two names are the ones that skip the divide by 100.
     */
    private String unitForType(String listType) {
        if ("happyBeanBetList".equals(listType)) {
            return "乐豆";
        }
        if ("goldBetList".equals(listType)) {
            return "金币";
        }
        return "元";
    }

    /**
     * 初始化投注方式
     */

    public void setShowBuyTime(boolean showBuyTime) {
        this.showBuyTime = showBuyTime;
    }

    public boolean getShowBuyTime() {
        return this.showBuyTime;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public List<BetQueryBean> getBetList() {
        return betList;
    }

    /**
     * Appends in order without clearing, so passing the same page twice duplicates rows; a null
     * list throws on size().
     */
    public void addBets(List<BetQueryBean> betList) {
        for (int i = 0; i < betList.size(); i++) {
            this.betList.add(betList.get(i));
        }
    }

    @Override
    public int getCount() {
        return betList.size();
    }

    @Override
    public Object getItem(int position) {
        return betList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row inflates the layout once and caches its views in a holder stored as the tag. A
        // recycled convertView reuses that holder, so every view set below must be set on each
        // call or values from another bet remain.
        BetQueryViewHolder holder = null;
        if (convertView == null) {
            holder = new BetQueryViewHolder();
            convertView = inflater.inflate(R.layout.person_cash_query_list_item,
                    null);
            holder.lotNameView = (TextView) convertView.findViewById(R.id.lotName);
            holder.dateView = (TextView) convertView.findViewById(R.id.monthText);
            holder.hourView = (TextView) convertView.findViewById(R.id.hourText);
            holder.messageView = (TextView) convertView
                    .findViewById(R.id.person_lottery_message);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.person_text_zhuihao_value);
            holder.zhuihaoView = (TextView) convertView
                    .findViewById(R.id.person_zhuihao);
            holder.sendIcon = (ImageView) convertView
                    .findViewById(R.id.person_img_send);
            holder.couponIcon = (ImageView) convertView.findViewById(R.id.couponsIco);
            holder.deleteCheck = (ImageView) convertView.findViewById(R.id.del_check);
            convertView.setTag(holder);
        } else {
            holder = (BetQueryViewHolder) convertView.getTag();
        }
        // An empty list leaves the view unbound; otherwise position must lie inside the list or
        // get throws.
        if (betList != null && betList.size() != 0) {
            BetQueryBean bean = betList.get(position);
            String lotNo = bean.getLotNo();
            String lotName = lotteryManager.getLotteryName(lotNo, listType);
            // When the manager answers "所有彩种" for this lottery number, the bean's own lotName is
            // shown instead.
            if (!TextUtils.isEmpty(lotName) && lotName.equals("所有彩种")) {
                lotName = bean.getLotName();
            }
            holder.lotNameView.setText(lotName);

            // 显示有优惠券的图标
            String presentGold = bean.getPresentGold();
            // The icon shows only when the coupon flag is "1" and the state is neither codeValueC5
            // nor codeValueC4; the coupon type then picks one of four images, coupon_icon for any
            // type not listed.
            if ("1".equals(bean.getIsUsedCoupons()) && !AppConfig.codeValueC5.equals(bean.getState()) && !AppConfig.codeValueC4.equals(bean.getState())) {
                if ("1000".equals(bean.getCouponsType()) || "1009".equals(bean.getCouponsType())) {
                    holder.couponIcon.setImageResource(R.drawable.coupon_add_ico);
                } else if ("1006".equals(bean.getCouponsType())) {
                    holder.couponIcon.setImageResource(R.drawable.coupon_reduce_ico);
                } else if ("1010".equals(bean.getCouponsType())) {
                    holder.couponIcon.setImageResource(R.drawable.coupon_surpport_ico);
                } else {
                    holder.couponIcon.setImageResource(R.drawable.coupon_icon);
                }
                holder.couponIcon.setVisibility(View.VISIBLE);
            } else {
                holder.couponIcon.setVisibility(View.GONE);
            }

            // Buy-time rows divide buyAmt by 100 only in cash lists, like the amounts below. An
            // empty time leaves the date, value and prize empty, as on a new row.
            holder.dateView.setText("");
            holder.hourView.setText("");
            holder.valueView.setText("");
            holder.zhuihaoView.setVisibility(View.GONE);
            holder.sendIcon.setVisibility(View.GONE);
            if (showBuyTime) {
                String buyTime = bean.getBuyTime();
                if (buyTime != null && !"".equals(buyTime)) {
                    holder.dateView.setText(PublicMethod.formatDate(buyTime));
                    holder.hourView.setText(PublicMethod.formatTime(buyTime));
                    // Example: buyAmt "2500" in a cash list gives 2500.0 / 100 = 25.0, shown as
                    // "合买25.0元"; in a gold list it shows "合买2500.0金币". A null or non-numeric
                    // buyAmt throws here.
                    holder.valueView.setText("合买" + ("happyBeanBetList".equals(listType) || "goldBetList".equals(listType) ? Double.valueOf(bean.getBuyAmt()) : Double.valueOf(bean.getBuyAmt()) / 100) + unit);
                    bindPrizeInfo(position, holder.zhuihaoView, holder.sendIcon);
                }

            } else {
                String createTime = bean.getCreateTime();
                if (createTime != null && !"".equals(createTime)) {
                    holder.dateView.setText(PublicMethod.formatDate(createTime));
                    holder.hourView.setText(PublicMethod.formatTime(createTime));

                    // Gold and happy-bean lists show amount unscaled; lottery "1001" there reads
                    // as a self-buy only when betPayType is "1", otherwise as "赠送1注".
                    if ("happyBeanBetList".equals(listType) || "goldBetList".equals(listType)) {
                        if ("1001".equals(bean.getLotNo())) {
                            if ("1".equals(bean.getBetPayType())) {
                                holder.valueView.setText("自购" + Double.valueOf(bean.getAmount()) + unit);
                            } else {
                                holder.valueView.setText("赠送1注");
                            }
                        } else {
                            holder.valueView.setText("自购" + Double.valueOf(bean.getAmount()) + unit);
                        }
                    } else {//非娱乐币彩种买入逻辑判断
                        // In cash lists only the gift flag decides: "1" shows "赠送1注", anything
                        // else amount / 100, so "800" gives "自购8.0元".
                        if ("1".equals(bean.getIsGiftOrder())) {
                            holder.valueView.setText("赠送1注");
                        } else {
                            holder.valueView.setText("自购" + (Double.valueOf(bean.getAmount()) / 100) + unit);
                        }
                    }
                    bindPrizeInfo(position, holder.zhuihaoView, holder.sendIcon);

                }
            }

            // A non-empty presentGold other than "0.0" replaces the prize text bound above, e.g.
            // "5" shows "5.0金币" whatever the list unit. Exactly "0.0" hides both views and binds
            // the prize info again, even when the time was empty. Null or empty keeps the earlier
            // binding.
            if (!TextUtils.isEmpty(presentGold)) {
                if (!"0.0".equals(presentGold)) {
                    holder.sendIcon.setVisibility(View.VISIBLE);
                    holder.zhuihaoView.setVisibility(View.VISIBLE);
                    holder.zhuihaoView.setText(Double.valueOf(presentGold) + "金币");
                } else {
                    holder.sendIcon.setVisibility(View.GONE);
                    holder.zhuihaoView.setVisibility(View.GONE);
                    bindPrizeInfo(position, holder.zhuihaoView, holder.sendIcon);
                }
            }
            // 设置订单说明
            holder.messageView.setText(bean.getStateMemo());

            // The checkbox can appear only for these six states and only while deletable is set;
            // getIsSelect() == 1 draws the selected image, any other value the unselected one.
            if (AppConfig.codeValueC1.equals(bean.getState()) || AppConfig.codeValueC4.equals(bean.getState()) || AppConfig.codeValueC5.equals(bean.getState())
                    || AppConfig.codeValueC10.equals(bean.getState()) || AppConfig.codeValueC12.equals(bean.getState())
                    || AppConfig.codeValueC8.equals(bean.getState())) {
                if (deletable) {
                    holder.deleteCheck.setVisibility(View.VISIBLE);
                    if (bean.getIsSelect() == 1) {
                        holder.deleteCheck.setBackgroundResource(R.drawable.lottery_add_selected);
                    } else {
                        holder.deleteCheck.setBackgroundResource(R.drawable.lottery_add_no_selected);
                    }
                } else {
                    holder.deleteCheck.setVisibility(View.GONE);
                }
            } else {
                holder.deleteCheck.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Starts by hiding sendIcon and restoring the normal color, since a present-gold or red
     * cancel-reason bind may have changed them on this recycled view. A prize that is non-empty
     * and not "0.0" wins; otherwise a cancel reason other than empty or the text "null" shows in
     * red; with neither, the view is hidden.
     */
    private void bindPrizeInfo(int position, TextView zhuihaoView, ImageView sendIcon) {

        sendIcon.setVisibility(View.GONE);
        zhuihaoView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
        String text = "";
        double textValue;

        BetQueryBean bean = betList.get(position);
        if (bean.getPrizeAmt() != null && !"".equals(bean.getPrizeAmt()) && !"0.0".equals(bean.getPrizeAmt())) {
            zhuihaoView.setVisibility(View.VISIBLE);
            if ("happyBeanBetList".equals(listType) || "goldBetList".equals(listType)) {
                textValue = Double.valueOf(bean.getPrizeAmt());
            } else {
                textValue = Double.valueOf(bean.getPrizeAmt()) / 100;
            }
            // 给奖金设置颜色
            text = "已派奖";
            // "##.##" keeps at most two decimals and drops trailing zeros: cash prize "123456"
            // gives 1234.56, and "150000" gives "1500元".
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            String value = decimalFormat.format(textValue) + unit;
            zhuihaoView.setText(buildPrizeText(text, value));
        } else {
            if (!TextUtils.isEmpty(bean.getCancelReason()) && !"null".equals(bean.getCancelReason())) {
                zhuihaoView.setVisibility(View.VISIBLE);
                zhuihaoView.setText(bean.getCancelReason());
                zhuihaoView.setTextColor(Color.RED);
            } else {
                zhuihaoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the value is colored: the span runs from the end of prefix to the end, so "已派奖" + "15元"
     * colors indexes 3 to 6.
     */
    private SpannableString buildPrizeText(String prefix, String value) {
        String spanText = prefix + value;
        SpannableString spannableString = new SpannableString(spanText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.win_money_text_color));
        spannableString.setSpan(foregroundColorSpan, prefix.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Child views of one row, kept as the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    class BetQueryViewHolder {
        TextView lotNameView;
        TextView dateView;
        TextView hourView;
        TextView messageView;
        TextView valueView;
        TextView zhuihaoView;
        ImageView sendIcon;
        ImageView couponIcon;
        ImageView deleteCheck;
    }

}
