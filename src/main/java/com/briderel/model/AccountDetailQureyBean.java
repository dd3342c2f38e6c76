/*
 * Plain holder of one ledger row. It is a BaseBean so it can be handed to the result callbacks.
 * All fields are strings with get/set pairs and no logic.
 */
package com.briderel.model;

/** A ledger row: amount in fen for the cash account, whole units otherwise; inOut "1" income, "0" expense. */
public class AccountDetailQureyBean extends BaseBean {
    private String id;
    private String businessType;
    private String memo;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String amount;
    /**
     * Compared as text, "1" or "0", not as a number.
     */
    private String inOut;
    private String createTime;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getMemo() { return memo; }
    public void setMemo(String memo) { this.memo = memo; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getInOut() { return inOut; }
    public void setInOut(String inOut) { this.inOut = inOut; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
