/*
 * Reads the page address from "web_url" and the title from "webtitle". With no address it shows
 * the no-data text and never sets up the WebView. Otherwise it loads the page with JavaScript and
 * DOM storage on, hides the progress view once loading reaches 100, and lets the back key walk the
 * page history before closing.
 */
package com.android.lepaiauction.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;

/**
 * A plain web page ("web_url") under its title ("webtitle"), without BaseWeb's share button and
 * intercepts.
 */
public class BaseWeb2 extends Activity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_top_back)
    ImageView main_top_back;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseweb);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("web_url");
        main_top_title.setText(getIntent().getStringExtra("webtitle"));
        main_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(url)) {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress view is hidden only at 100, so it stays up if loading never
                // completes.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        nodata.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and falls through to closing the screen only
        // when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
