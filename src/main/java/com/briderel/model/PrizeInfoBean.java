package com.briderel.model;

/** A lottery's prize information; it carries no fields. */
public class PrizeInfoBean extends BaseBean {
}
