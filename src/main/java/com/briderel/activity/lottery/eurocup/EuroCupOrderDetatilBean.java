package com.briderel.activity.lottery.eurocup;

/** A Euro-cup bet row (signature only here). */
public class EuroCupOrderDetatilBean implements java.io.Serializable {
}
