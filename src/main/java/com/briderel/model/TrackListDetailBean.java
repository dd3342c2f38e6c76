package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A chase period. */
public class TrackListDetailBean extends BaseBean implements Parcelable {
    private String id;
    private String lotNo;
    private String batchCode;
    private String amount;
    private String prize;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(lotNo);
        out.writeString(batchCode);
        out.writeString(amount);
        out.writeString(prize);
    }

    public static final Creator<TrackListDetailBean> CREATOR = new Creator<TrackListDetailBean>() {
        @Override
        public TrackListDetailBean createFromParcel(Parcel in) {
            TrackListDetailBean bean = new TrackListDetailBean();
            bean.id = in.readString();
            bean.lotNo = in.readString();
            bean.batchCode = in.readString();
            bean.amount = in.readString();
            bean.prize = in.readString();
            return bean;
        }

        @Override
        public TrackListDetailBean[] newArray(int size) {
            return new TrackListDetailBean[size];
        }
    };
}
