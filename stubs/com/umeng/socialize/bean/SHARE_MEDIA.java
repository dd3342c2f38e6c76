/* Stand-in for the Umeng share SDK, which no package registry serves: only the members the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only QQ exists here, while the real enum lists many platforms.
     */
    QQ
}
