/*
 * Carries the server's reply envelope as strings: an error code and message, the payload's JSON
 * text, paging and total figures, and an order id. It is Parcelable so a reply can be handed
 * between components. writeToParcel and CREATOR must keep one field order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's answer envelope. result keeps the payload's JSON text (fastjson writes a nested
 * object or array into a String field as its text).
 */
public class ReturnBean extends BaseBean implements Parcelable {
    private String errorCode;
    private String message;
    /**
     * To use the payload, callers parse this text again into the type they want. It stays null
     * when the reply has no payload.
     */
    private String result;
    /**
     * totalPage and totalAmt are text, so callers parse them before comparing with a page index or
     * adding.
     */
    private String totalPage;
    private String totalAmt;
    private String orderId;

    /**
     * Kept for CREATOR, which builds an empty bean and then sets its fields directly.
     */
    public ReturnBean() {
    }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getTotalPage() { return totalPage; }
    public void setTotalPage(String totalPage) { this.totalPage = totalPage; }
    public String getTotalAmt() { return totalAmt; }
    public void setTotalAmt(String totalAmt) { this.totalAmt = totalAmt; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel layout. createFromParcel reads the same six strings in the same
        // order, so both must change together.
        out.writeString(errorCode);
        out.writeString(message);
        out.writeString(result);
        out.writeString(totalPage);
        out.writeString(totalAmt);
        out.writeString(orderId);
    }

    public static final Creator<ReturnBean> CREATOR = new Creator<ReturnBean>() {
        @Override
        public ReturnBean createFromParcel(Parcel in) {
            ReturnBean bean = new ReturnBean();
            bean.errorCode = in.readString();
            bean.message = in.readString();
            bean.result = in.readString();
            bean.totalPage = in.readString();
            bean.totalAmt = in.readString();
            bean.orderId = in.readString();
            return bean;
        }

        @Override
        public ReturnBean[] newArray(int size) {
            return new ReturnBean[size];
        }
    };
}
