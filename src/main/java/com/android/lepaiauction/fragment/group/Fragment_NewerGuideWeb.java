/*
 * Displays either a web page or an HTML snippet supplied through the creation arguments, and a
 * text placeholder when neither is given. newInstance stores the two strings, onCreate reads them,
 * initView inflates and binds the layout, initPrepare turns on JavaScript, and initData chooses
 * what to show. Unlike Fragment_Main_WebView, it has no network check, no close button and no
 * callback to the host activity.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.MyLog;

public class Fragment_NewerGuideWeb extends BaseLazyFragment {
    @BindView(R.id.webView)
    WebView webView1;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;
    private View view;

    private FragmentActivity mcontext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * URL to load; an empty string selects the HTML path in initData.
     */
    private String webUrl;
    /**
     * HTML body used when webUrl is empty; null or empty shows the no-data text instead.
     */
    private String detail_content;

    public Fragment_NewerGuideWeb() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static Fragment_NewerGuideWeb newInstance(String param1, String web_content) {
        Fragment_NewerGuideWeb fragment = new Fragment_NewerGuideWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, web_content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
            detail_content = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    /**
     * Requires webView1 to be bound by initView already.
     */
    private void initUI() {
        //设置是否支持js
        //必须要设置enabled一个属性为true，否则加载不了javascript代码。
        webView1.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // There are three outcomes: an empty URL and empty content show the no-data text, an empty
        // URL with content renders the HTML, and any other URL is loaded directly.
        if (webUrl.equals("")) {
            if (detail_content == null || detail_content.equals("")) {
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            } else {
                // The overlay and placeholder are hidden before loading, and the chrome client
                // below hides the overlay again once progress reaches 100.
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                webView1.setWebViewClient(new MyWebViewClient());
                webView1.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                });
                // Adds a style in front of the content that keeps images within the view width and
                // preserves their aspect ratio.
                String js = "<style>\n" + "img{\n" + " max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>" + detail_content;
                webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
            }
        } else {
            MyLog.e("weburl", webUrl);
            webView1.setWebViewClient(new MyWebViewClient());//让当前webview显示。
            if (!"".equals(webUrl)) {
                webView1.loadUrl(webUrl);
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * An empty subclass, so default WebViewClient behaviour applies; setting any client keeps link
     * navigation inside the WebView instead of handing it to another app.
     */
    class MyWebViewClient extends WebViewClient {
    }
}
