/*
 * Shows 福彩3D in the top bar and lists the extras it was opened with, sorted.
 */
package com.briderel.activity.lottery.fc3d;

import com.briderel.activity.PlainPageActivity;

/** The 福彩3D (1002) betting screen; a placeholder page. */
public class FuCai3D extends PlainPageActivity {

    public FuCai3D() {
        super("福彩3D");
    }
}
