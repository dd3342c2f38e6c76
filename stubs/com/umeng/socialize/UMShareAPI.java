/* Stand-in for the Umeng share SDK, which no package registry serves: only the members the app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** No share app is installed here, and nothing is shared. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    /**
     * Does nothing here, while the real SDK hands the result to the pending share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
