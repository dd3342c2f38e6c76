/* Stand-in for the WeChat SDK, which no package registry serves: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, unlike the real factory.
        return new IWXAPI();
    }
}
