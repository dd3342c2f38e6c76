package com.briderel.model;

/** The exchange quota answer: balance in 1/100 yuan. */
public class UserConsumptionBean {
    /**
     * Text in 1/100 yuan: "1250" means 12.50 yuan.
     */
    private String balance;

    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
}
