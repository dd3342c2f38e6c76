package com.briderel.model;

/** The current issue of a lottery; it carries no fields. */
public class CurrentBatchCodeBean extends BaseBean {
}
