/*
 * Reads the title and the address from the Intent extras and loads the page into a WebView with
 * JavaScript turned on.
 */
package com.briderel.activity.information;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briderel.activity.HostTopBar;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import roboguice.inject.InjectView;

/**
 * The web page screen: loads the extra linkUrl (a local asset page when isLoadLocalHtml) under
 * the title actionTitle.
 */
public class ActionDetailActivity extends QmcBaseActivity {
    @InjectView(R.id.contain_webview_layout)
    WebView contain_webview_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_detail);
        // A missing title shows as an empty top bar.
        String title = getIntent().getStringExtra("actionTitle");
        HostTopBar.setUp(this, title == null ? "" : title);
        String url = getIntent().getStringExtra("linkUrl");
        if (getIntent().getBooleanExtra("isLoadLocalHtml", false)) {
            url = "file:///android_asset/" + url;
        }
        contain_webview_layout.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // a browser.
        contain_webview_layout.setWebViewClient(new WebViewClient());
        if (url != null) {
            contain_webview_layout.loadUrl(url);
        }
    }
}
