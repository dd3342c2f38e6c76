package com.briderel.model;

/** A ledger row (signature only here). */
public class AccountDetailQureyBean extends BaseBean {
}
