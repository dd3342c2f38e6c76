/*
 * Holds one chase record row: id, lottery, state with its memo, creation time and amount as
 * strings, plus total and remaining period counts as ints. It is Parcelable: it writes the seven
 * strings first and the two ints last, and CREATOR reads them in that same order. Neither group
 * can be reordered independently.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A chase record row; state "1" running, "2" abnormal, "3" finished. */
public class TrackQueryBean extends BaseBean implements Parcelable {
    private String id;
    private String lotNo;
    private String lotName;
    /**
     * state is compared as text against the codes listed above. Nothing here ties it to
     * remainingPeriods; the code and the counts are set separately.
     */
    private String state;
    private String stateMemo;
    private String createTime;
    private String amount;
    /**
     * Primitive ints default to 0, so a row whose counts are never set reads as 0 of 0. The
     * difference counts periods no longer remaining; for example, 10 total and 3 remaining gives
     * 7.
     */
    private int totalPeriods;
    private int remainingPeriods;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLotNo() { return lotNo; }
    public void setLotNo(String lotNo) { this.lotNo = lotNo; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getStateMemo() { return stateMemo; }
    public void setStateMemo(String stateMemo) { this.stateMemo = stateMemo; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public int getTotalPeriods() { return totalPeriods; }
    public void setTotalPeriods(int totalPeriods) { this.totalPeriods = totalPeriods; }
    public int getRemainingPeriods() { return remainingPeriods; }
    public void setRemainingPeriods(int remainingPeriods) { this.remainingPeriods = remainingPeriods; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(lotNo);
        out.writeString(lotName);
        out.writeString(state);
        out.writeString(stateMemo);
        out.writeString(createTime);
        out.writeString(amount);
        // The ints are written after all the strings. createFromParcel must call readInt, not
        // readString, at these two positions, or the values are misread.
        out.writeInt(totalPeriods);
        out.writeInt(remainingPeriods);
    }

    public static final Creator<TrackQueryBean> CREATOR = new Creator<TrackQueryBean>() {
        @Override
        public TrackQueryBean createFromParcel(Parcel in) {
            TrackQueryBean bean = new TrackQueryBean();
            bean.id = in.readString();
            bean.lotNo = in.readString();
            bean.lotName = in.readString();
            bean.state = in.readString();
            bean.stateMemo = in.readString();
            bean.createTime = in.readString();
            bean.amount = in.readString();
            bean.totalPeriods = in.readInt();
            bean.remainingPeriods = in.readInt();
            return bean;
        }

        @Override
        public TrackQueryBean[] newArray(int size) {
            return new TrackQueryBean[size];
        }
    };
}
