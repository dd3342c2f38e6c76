package com.briderel.model;

/** A football-pool bet row (signature only here). */
public class ZcOrderDetailBean extends BaseBean implements java.io.Serializable {
}
