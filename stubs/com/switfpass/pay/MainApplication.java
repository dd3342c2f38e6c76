/* Stand-in for the SwiftPass payment SDK, which no package registry serves: only the members the app calls. */
package com.switfpass.pay;

public class MainApplication {
    /** Trade type of the app payment. */
    public static String j = "pay.weixin.app";
}
