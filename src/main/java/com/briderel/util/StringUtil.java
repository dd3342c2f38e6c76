package com.briderel.util;

public class StringUtil {

    /** Null or length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
