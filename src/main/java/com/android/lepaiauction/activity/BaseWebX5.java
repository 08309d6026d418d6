package com.android.lepaiauction.activity;

/**
 * The web page of an order ("web_url", "webtitle"): BaseWeb's screen, cookies and local storage,
 * on the platform WebView.
 */
public class BaseWebX5 extends BaseWeb {
}
