/*
 * Shows 帮助 in the top bar and lists every extra it was opened with, sorted by key.
 */
package com.briderel.activity.common;

import com.briderel.activity.PlainPageActivity;

/** A help text: shows the extras title and content it was opened with. */
public class CommonHelpActivity extends PlainPageActivity {

    public CommonHelpActivity() {
        super("帮助");
    }
}
