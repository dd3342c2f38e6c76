package com.briderel.model;

/** Base of the answer beans handed to the screens' result callbacks. */
public class BaseBean {
}
