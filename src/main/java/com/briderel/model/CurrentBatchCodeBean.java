package com.briderel.model;

/** Signature only here. */
public class CurrentBatchCodeBean extends BaseBean {
}
