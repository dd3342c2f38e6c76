/* Stand-in for the JD Pay SDK, which no package registry serves: only the members the app calls. */
package com.jdpaysdk.author;

import android.app.Activity;

/** Starts nothing: not paid. */
public class JDPayAuthor {
    public void author(Activity activity, String orderId, String merchant, String appId, String signData) {
    }
}
