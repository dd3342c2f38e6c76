/*
 * A bet record row that can pass between screens as a Parcelable. writeToParcel writes the
 * seventeen strings and then isSelect in declaration order, and CREATOR reads them back in the
 * same order into a new bean. That order is the format, so the two lists must change together or
 * every later field lands in the wrong slot. All values are text except isSelect. Null strings
 * survive the round trip because writeString and readString carry null.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A bet record row (joint rows also carry buyTime and buyAmt); isSelect is local, 1 = chosen for delete. */
public class BetQueryBean extends BaseBean implements Parcelable {
    private String id;
    private String lotNo;
    private String lotName;
    private String amount;
    private String createTime;
    private String batchCode;
    private String presentGold;
    private String isUsedCoupons;
    private String state;
    private String couponsType;
    private String buyTime;
    private String buyAmt;
    private String betPayType;
    private String isGiftOrder;
    private String prizeAmt;
    private String cancelReason;
    private String stateMemo;
    /**
     * Parceled along with the server fields, so a row's selection survives being passed between
     * screens; 0 unless set.
     */
    private int isSelect;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getPresentGold() { return presentGold; }
    public void setPresentGold(String presentGold) { this.presentGold = presentGold; }
    public String getIsUsedCoupons() { return isUsedCoupons; }
    public void setIsUsedCoupons(String isUsedCoupons) { this.isUsedCoupons = isUsedCoupons; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCouponsType() { return couponsType; }
    public void setCouponsType(String couponsType) { this.couponsType = couponsType; }
    public String getBuyTime() { return buyTime; }
    public void setBuyTime(String buyTime) { this.buyTime = buyTime; }
    public String getBuyAmt() { return buyAmt; }
    public void setBuyAmt(String buyAmt) { this.buyAmt = buyAmt; }
    public String getBetPayType() { return betPayType; }
    public void setBetPayType(String betPayType) { this.betPayType = betPayType; }
    public String getIsGiftOrder() { return isGiftOrder; }
    public void setIsGiftOrder(String isGiftOrder) { this.isGiftOrder = isGiftOrder; }
    public String getPrizeAmt() { return prizeAmt; }
    public void setPrizeAmt(String prizeAmt) { this.prizeAmt = prizeAmt; }
    public String getCancelReason() { return cancelReason; }
    public void setCancelReason(String cancelReason) { this.cancelReason = cancelReason; }
    public String getStateMemo() { return stateMemo; }
    public void setStateMemo(String stateMemo) { this.stateMemo = stateMemo; }
    public int getIsSelect() { return isSelect; }
    public void setIsSelect(int isSelect) { this.isSelect = isSelect; }

    /**
     * 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep this order in step with createFromParcel; a new field goes at the same position in
        // both.
        out.writeString(id);
        out.writeString(lotNo);
        out.writeString(lotName);
        out.writeString(amount);
        out.writeString(createTime);
        out.writeString(batchCode);
        out.writeString(presentGold);
        out.writeString(isUsedCoupons);
        out.writeString(state);
        out.writeString(couponsType);
        out.writeString(buyTime);
        out.writeString(buyAmt);
        out.writeString(betPayType);
        out.writeString(isGiftOrder);
        out.writeString(prizeAmt);
        out.writeString(cancelReason);
        out.writeString(stateMemo);
        // The int comes last, after all the strings, to match the readInt at the end of
        // createFromParcel.
        out.writeInt(isSelect);
    }

    /**
     * Must be public static final and named CREATOR for the platform to rebuild the bean from a
     * Parcel.
     */
    public static final Creator<BetQueryBean> CREATOR = new Creator<BetQueryBean>() {
        @Override
        public BetQueryBean createFromParcel(Parcel in) {
            // Fields are set directly, not through the setters, in the exact order writeToParcel
            // wrote them.
            BetQueryBean bean = new BetQueryBean();
            bean.id = in.readString();
            bean.lotNo = in.readString();
            bean.lotName = in.readString();
            bean.amount = in.readString();
            bean.createTime = in.readString();
            bean.batchCode = in.readString();
            bean.presentGold = in.readString();
            bean.isUsedCoupons = in.readString();
            bean.state = in.readString();
            bean.couponsType = in.readString();
            bean.buyTime = in.readString();
            bean.buyAmt = in.readString();
            bean.betPayType = in.readString();
            bean.isGiftOrder = in.readString();
            bean.prizeAmt = in.readString();
            bean.cancelReason = in.readString();
            bean.stateMemo = in.readString();
            bean.isSelect = in.readInt();
            return bean;
        }

        @Override
        public BetQueryBean[] newArray(int size) {
            // An array of nulls of the given size, for the platform to fill.
            return new BetQueryBean[size];
        }
    };
}
