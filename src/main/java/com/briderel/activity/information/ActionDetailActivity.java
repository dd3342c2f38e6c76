package com.briderel.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.briderel.activity.QmcBaseActivity;
import com.briderel.bizhong.R;

import roboguice.inject.InjectView;

/**
 * The web page screen: loads the extra linkUrl (a local asset page when isLoadLocalHtml) under
 * the title actionTitle.
 */
public class ActionDetailActivity extends QmcBaseActivity {
    @InjectView(R.id.backFinishBtn)
    Button backFinishBtn;
    @InjectView(R.id.topTitleText)
    TextView topTitleText;
    @InjectView(R.id.topImageViewUp)
    View topImageViewUp;
    @InjectView(R.id.topSelectBtn)
    View topSelectBtn;
    @InjectView(R.id.contain_webview_layout)
    WebView contain_webview_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_detail);
        String title = getIntent().getStringExtra("actionTitle");
        topTitleText.setText(title == null ? "" : title);
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        backFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("linkUrl");
        if (getIntent().getBooleanExtra("isLoadLocalHtml", false)) {
            url = "file:///android_asset/" + url;
        }
        contain_webview_layout.getSettings().setJavaScriptEnabled(true);
        contain_webview_layout.setWebViewClient(new WebViewClient());
        if (url != null) {
            contain_webview_layout.loadUrl(url);
        }
    }
}
