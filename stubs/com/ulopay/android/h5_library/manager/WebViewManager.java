/* Stand-in for the Ulopay H5 payment SDK, which no package registry serves: only the members the app calls. */
package com.ulopay.android.h5_library.manager;

import android.app.Activity;

/** Opens nothing; the app learns the outcome from its status query. */
public class WebViewManager {
    public WebViewManager(Activity activity, boolean flag) {
    }

    public void showWeiXinView(String url) {
    }
}
