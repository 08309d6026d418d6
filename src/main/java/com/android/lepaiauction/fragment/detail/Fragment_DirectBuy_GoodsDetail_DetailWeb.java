/*
 * Shows the goods detail of one item in a WebView, either as inline HTML or as a loaded page. The
 * arguments are read in onCreate, the views are bound in initView and the WebView client is
 * installed in initPrepare. initData then picks one of three outcomes from the stored text and
 * flag, and it relies on the views bound in initView.
 */
package com.android.lepaiauction.fragment.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;

/**
 * The detail tab of a luck-team or direct-buy goods: param1 is the goods HTML when param2 is true,
 * else a URL to load; empty shows the no-data label.
 */
public class Fragment_DirectBuy_GoodsDetail_DetailWeb extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    /**
     * This stays false when no arguments were supplied, so a missing flag makes mParam1 be treated
     * as a URL.
     */
    private boolean isHtml;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.progress)
    RelativeLayout progress;

    public Fragment_DirectBuy_GoodsDetail_DetailWeb() {
    }

    public static Fragment_DirectBuy_GoodsDetail_DetailWeb newInstance(String param1, boolean param2) {
        Fragment_DirectBuy_GoodsDetail_DetailWeb fragment = new Fragment_DirectBuy_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults of null and false, and initData then
        // shows the no-data label.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            isHtml = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        // With a WebViewClient set, links followed inside the page load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // The loading overlay is hidden before branching, so it is gone in all three cases.
        progress.setVisibility(View.GONE);
        if (mParam1 == null || mParam1.equals("")) {
            nodata.setVisibility(View.VISIBLE);
        } else if (isHtml) {
            // The prepended style caps every image at the WebView's width and keeps its aspect
            // ratio, so wide pictures do not force sideways scrolling.
            String css = "<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>";
            // With a null base URL the HTML has no page origin, so relative links in it resolve
            // against about:blank.
            webView.loadDataWithBaseURL(null, css + mParam1, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(mParam1);
        }
    }
}
