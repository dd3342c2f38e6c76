/* Stand-in for the Umpay quick payment SDK, which no package registry serves: only the members the app calls. */
package com.umpay.quickpay;

public class UmpPayInfoBean {
    private String cardHolder;
    private String editFlag;
    private String identityCode;
    private String mobileId;

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
}
