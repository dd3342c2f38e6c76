/*
 * Text checks with no trimming: a string of spaces counts as non-empty in both methods.
 */
package com.briderel.util;

public class StringUtil {

    /** Null or length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Not null, not empty and not the text "null". */
    public static boolean isValid(String text) {
        return !isEmpty(text) && !"null".equals(text);
    }
}
