package com.briderel.model;

/** A chase record row (signature only here). */
public class TrackQueryBean extends BaseBean {
}
