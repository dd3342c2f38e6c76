package com.briderel.component;

/** The image-and-text alert popup. The bet records only hand it to PublicMethod.showGuidePopWindow. */
public class CommonImgAndTextPopWindow {
}
