package com.briderel.component;

/** The image alert popup. The bet records only hand it to PublicMethod.showGuidePopWindow. */
public class CommonImgPopWindow {
}
