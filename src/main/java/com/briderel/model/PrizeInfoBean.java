package com.briderel.model;

/** Signature only here. */
public class PrizeInfoBean extends BaseBean {
}
