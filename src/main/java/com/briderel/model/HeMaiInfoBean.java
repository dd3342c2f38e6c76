/*
 * Carries one joint-purchase plan as strings and is Parcelable, so it can be put into an Intent or
 * Bundle. writeToParcel writes the seven fields in a fixed order. CREATOR reads them back in that
 * same order into a fresh bean built with the no-argument constructor.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One joint-purchase plan of the join list; amounts in fen, progress in whole percent. */
public class HeMaiInfoBean implements Parcelable {
    private String id;
    private String lotName;
    private String starterName;
    /**
     * totalAmt and remainingAmt are fen as text, so "1000" means 10 yuan. Callers must parse them
     * before any arithmetic.
     */
    private String totalAmt;
    private String progress;
    private String participantCount;
    private String remainingAmt;

    /**
     * Kept public and empty because CREATOR builds each bean with it before filling the fields
     * directly.
     */
    public HeMaiInfoBean() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLotName() { return lotName; }
    public void setLotName(String lotName) { this.lotName = lotName; }
    public String getStarterName() { return starterName; }
    public void setStarterName(String starterName) { this.starterName = starterName; }
    public String getTotalAmt() { return totalAmt; }
    public void setTotalAmt(String totalAmt) { this.totalAmt = totalAmt; }
    public String getProgress() { return progress; }
    public void setProgress(String progress) { this.progress = progress; }
    public String getParticipantCount() { return participantCount; }
    public void setParticipantCount(String participantCount) { this.participantCount = participantCount; }
    public String getRemainingAmt() { return remainingAmt; }
    public void setRemainingAmt(String remainingAmt) { this.remainingAmt = remainingAmt; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(lotName);
        out.writeString(starterName);
        out.writeString(totalAmt);
        out.writeString(progress);
        out.writeString(participantCount);
        out.writeString(remainingAmt);
    }

    public static final Creator<HeMaiInfoBean> CREATOR = new Creator<HeMaiInfoBean>() {
        @Override
        public HeMaiInfoBean createFromParcel(Parcel in) {
            HeMaiInfoBean bean = new HeMaiInfoBean();
            // Fields are assigned directly, without the setters. readString returns null for a
            // string written as null, so nulls survive the round trip.
            bean.id = in.readString();
            bean.lotName = in.readString();
            bean.starterName = in.readString();
            bean.totalAmt = in.readString();
            bean.progress = in.readString();
            bean.participantCount = in.readString();
            bean.remainingAmt = in.readString();
            return bean;
        }

        @Override
        public HeMaiInfoBean[] newArray(int size) {
            return new HeMaiInfoBean[size];
        }
    };
}
