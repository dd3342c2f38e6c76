/*
 * A plain holder for one payment result. Every field is kept as an unparsed string that callers
 * compare or display.
 */
package com.briderel.model;

/** Result of the payment plugin: respCode "0000" paid, "W101" silent. */
public class EcoQuickPayResultBean {
    /**
     * Callers compare this against the codes listed above. Any other value, including null when
     * the field is absent, matches neither case.
     */
    private String respCode;
    private String respDesc;
    private String amount;
    private String payTime;
    private String merchOrderId;

    public String getRespCode() { return respCode; }
    public void setRespCode(String respCode) { this.respCode = respCode; }
    public String getRespDesc() { return respDesc; }
    public void setRespDesc(String respDesc) { this.respDesc = respDesc; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getPayTime() { return payTime; }
    public void setPayTime(String payTime) { this.payTime = payTime; }
    public String getMerchOrderId() { return merchOrderId; }
    public void setMerchOrderId(String merchOrderId) { this.merchOrderId = merchOrderId; }
}
