package com.briderel.model;

/** A football-pool bet row; it carries no fields. */
public class ZcOrderDetailBean extends BaseBean implements java.io.Serializable {
}
