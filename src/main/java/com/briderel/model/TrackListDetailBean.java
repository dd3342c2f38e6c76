/*
 * Holds one period of a chase as eleven strings: the period's id, lottery and issue, its amount
 * and prize, four status codes, a present-gold value and a cancel reason. It is Parcelable so a
 * period can be passed to another screen. writeToParcel emits the fields in declaration order, and
 * CREATOR reads them back in that same order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A chase period. */
public class TrackListDetailBean extends BaseBean implements Parcelable {
    private String id;
    private String lotNo;
    private String batchCode;
    /**
     * amount and prize are unparsed text that callers convert before arithmetic. A null value
     * stays null through the parcel.
     */
    private String amount;
    private String prize;
    /**
     * status, prizeState, orderState and orderResultStatus are four independent codes. Nothing
     * here derives one from another or checks that they agree, so callers must read the specific
     * one their decision needs.
     */
    private String status;
    private String prizeState;
    private String orderState;
    private String orderResultStatus;
    private String presentGold;
    private String cancelReason;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getPrize() { return prize; }
    public void setPrize(String prize) { this.prize = prize; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getPrizeState() { return prizeState; }
    public void setPrizeState(String prizeState) { this.prizeState = prizeState; }
    public String getOrderState() { return orderState; }
    public void setOrderState(String orderState) { this.orderState = orderState; }
    public String getOrderResultStatus() { return orderResultStatus; }
    public void setOrderResultStatus(String orderResultStatus) { this.orderResultStatus = orderResultStatus; }
    public String getPresentGold() { return presentGold; }
    public void setPresentGold(String presentGold) { this.presentGold = presentGold; }
    public String getCancelReason() { return cancelReason; }
    public void setCancelReason(String cancelReason) { this.cancelReason = cancelReason; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Eleven writes, one per field. Adding a field means one write here and one read at the
        // same position in createFromParcel; a mismatch shifts every later value into the wrong
        // field.
        out.writeString(id);
        out.writeString(lotNo);
        out.writeString(batchCode);
        out.writeString(amount);
        out.writeString(prize);
        out.writeString(status);
        out.writeString(prizeState);
        out.writeString(orderState);
        out.writeString(orderResultStatus);
        out.writeString(presentGold);
        out.writeString(cancelReason);
    }

    public static final Creator<TrackListDetailBean> CREATOR = new Creator<TrackListDetailBean>() {
        @Override
        public TrackListDetailBean createFromParcel(Parcel in) {
            // The class declares no constructor, so this uses the implicit no-argument one. Fields
            // are then filled one by one.
            TrackListDetailBean bean = new TrackListDetailBean();
            bean.id = in.readString();
            bean.lotNo = in.readString();
            bean.batchCode = in.readString();
            bean.amount = in.readString();
            bean.prize = in.readString();
            bean.status = in.readString();
            bean.prizeState = in.readString();
            bean.orderState = in.readString();
            bean.orderResultStatus = in.readString();
            bean.presentGold = in.readString();
            bean.cancelReason = in.readString();
            return bean;
        }

        @Override
        public TrackListDetailBean[] newArray(int size) {
            return new TrackListDetailBean[size];
        }
    };
}
