/*
 * Holds one order's full detail as strings, plus three lists of per-match rows, each with its own
 * row type. Being Serializable lets the whole object graph, lists included, be written out in one
 * step. No serialVersionUID is declared, so the runtime derives one from the class's structure,
 * and changing the members changes it.
 */
package com.briderel.model;

import com.briderel.activity.lottery.eurocup.EuroCupOrderDetatilBean;
import java.util.List;

/** The detail of an order (amounts of the cash account in fen). */
public class OrderDetailBean extends BaseBean implements java.io.Serializable {
    private String state;
    private String stateMemo;
    private String cancelReason;
    private String createTime;
    private String drawTime;
    /**
     * amount and amt are two separate fields, both in fen, so "500" means 5 yuan. Nothing here
     * ties one to the other.
     */
    private String amount;
    private String amt;
    /**
     * multiple and zhushu are counts kept as text. Callers parse them before arithmetic, and
     * Integer.parseInt throws on a null or empty value.
     */
    private String multiple;
    private String zhushu;
    private String winCode;
    private String couponsTypeMemo;
    private String prizeAmt;
    /**
     * prizeOptimizeType and extraType are codes kept as text and compared as strings. Nothing here
     * restricts their values.
     */
    private String prizeOptimizeType;
    private String betCode;
    private String expectPrizeAmt;
    private String extraType;
    /**
     * Stored beside betCode as a separate field. Nothing here derives one from the other or keeps
     * them in step.
     */
    private String originalBetCode;
    /**
     * Every element type must be serializable at runtime. JcOrderDetatilBean is;
     * EuroCupOrderDetatilBean and ZcOrderDetailBean must be too, or writing an order that holds
     * them throws NotSerializableException.
     */
    private List<JcOrderDetatilBean> betDetailList;
    private List<EuroCupOrderDetatilBean> betDetailListEuro;
    /**
     * None of the three lists is initialized, so each getter returns null until its setter runs.
     * This differs from JoinDetatilBean, whose list starts empty.
     */
    private List<ZcOrderDetailBean> zcBetDetailList;

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStateMemo() { return stateMemo; }
    public void setStateMemo(String stateMemo) { this.stateMemo = stateMemo; }
    public String getCancelReason() { return cancelReason; }
    public void setCancelReason(String cancelReason) { this.cancelReason = cancelReason; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getDrawTime() { return drawTime; }
    public void setDrawTime(String drawTime) { this.drawTime = drawTime; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getAmt() { return amt; }
    public void setAmt(String amt) { this.amt = amt; }
    public String getMultiple() { return multiple; }
    public void setMultiple(String multiple) { this.multiple = multiple; }
    public String getZhushu() { return zhushu; }
    public void setZhushu(String zhushu) { this.zhushu = zhushu; }
    public String getWinCode() { return winCode; }
    public void setWinCode(String winCode) { this.winCode = winCode; }
    public String getCouponsTypeMemo() { return couponsTypeMemo; }
    public void setCouponsTypeMemo(String couponsTypeMemo) { this.couponsTypeMemo = couponsTypeMemo; }
    public String getPrizeAmt() { return prizeAmt; }
    public void setPrizeAmt(String prizeAmt) { this.prizeAmt = prizeAmt; }
    public String getPrizeOptimizeType() { return prizeOptimizeType; }
    public void setPrizeOptimizeType(String prizeOptimizeType) { this.prizeOptimizeType = prizeOptimizeType; }
    public String getBetCode() { return betCode; }
    public void setBetCode(String betCode) { this.betCode = betCode; }
    public String getExpectPrizeAmt() { return expectPrizeAmt; }
    public void setExpectPrizeAmt(String expectPrizeAmt) { this.expectPrizeAmt = expectPrizeAmt; }
    public String getExtraType() { return extraType; }
    public void setExtraType(String extraType) { this.extraType = extraType; }
    public String getOriginalBetCode() { return originalBetCode; }
    public void setOriginalBetCode(String originalBetCode) { this.originalBetCode = originalBetCode; }
    public List<JcOrderDetatilBean> getBetDetailList() { return betDetailList; }
    public void setBetDetailList(List<JcOrderDetatilBean> betDetailList) { this.betDetailList = betDetailList; }
    public List<EuroCupOrderDetatilBean> getBetDetailListEuro() { return betDetailListEuro; }
    public void setBetDetailListEuro(List<EuroCupOrderDetatilBean> betDetailListEuro) { this.betDetailListEuro = betDetailListEuro; }
    public List<ZcOrderDetailBean> getZcBetDetailList() { return zcBetDetailList; }
    public void setZcBetDetailList(List<ZcOrderDetailBean> zcBetDetailList) { this.zcBetDetailList = zcBetDetailList; }
}
