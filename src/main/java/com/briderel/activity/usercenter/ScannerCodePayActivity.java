/*
 * A PlainPageActivity whose only behaviour of its own is passing the title 扫码支付 to the base
 * constructor.
 */
package com.briderel.activity.usercenter;

import com.briderel.activity.PlainPageActivity;

/** The scanner-code payment. Shows its title and the extras it was opened with. */
public class ScannerCodePayActivity extends PlainPageActivity {

    public ScannerCodePayActivity() {
        super("扫码支付");
    }
}
