/* Stand-in for the WeChat SDK, which no package registry serves: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/** WeChat is not installed here: nothing is sent. */
public class IWXAPI {
    public boolean isWXAppInstalled() {
        return false;
    }

    public boolean isWXAppSupportAPI() {
        return false;
    }

    /**
     * Registration always fails here, while the real SDK registers the app id with WeChat.
     */
    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(PayReq req) {
        return false;
    }
}
