/*
 * Shows web content in a fragment, either by loading a URL or by rendering an HTML snippet, both
 * taken from the creation arguments. newInstance stores the two strings, onCreate reads them back,
 * initView inflates the layout and binds views, initPrepare enables JavaScript and hands the
 * WebView to the host activity, and initData picks what to load. The host activity must implement
 * CallBackValue, because onAttach casts it. When the device is offline nothing is loaded, and
 * ObjectUtils shows the reset-network state and a toast instead.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;

public class Fragment_Main_WebView extends BaseLazyFragment {
    @BindView(R.id.progressBar_h)
    ProgressBar progressBarH;
    @BindView(R.id.webView1)
    WebView webView1;
    private View view;
    private FragmentActivity mcontext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private String webUrl;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private String detail_content;
    /**
     * Host activity cast in onAttach; it receives the WebView once JavaScript is enabled.
     */
    CallBackValue callBackValue;

    /**
     * Callback the host activity implements to receive this fragment's WebView.
     */
    public interface CallBackValue {
        public void SendMessageValue(WebView wv);
    }

    @OnClick(R.id.close)
    public void onClick() {
        // Closing the fragment finishes the whole host activity, using the activity captured in
        // initView.
        mcontext.finish();
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement CallBackValue makes the cast below throw
        // ClassCastException at attach time.
        super.onAttach(context);
        // 确认通讯要实现我们制定的接口类型
        callBackValue = (CallBackValue) getActivity();
    }

    public Fragment_Main_WebView() {
    }

    /**
     * param1 becomes webUrl and web_content becomes detail_content; an empty webUrl selects the
     * HTML path in initData.
     */
    public static Fragment_Main_WebView newInstance(String param1, String web_content) {
        Fragment_Main_WebView fragment = new Fragment_Main_WebView();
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
     * Needs webView1 already bound by initView; JavaScript is switched on before the host receives
     * the view.
     */
    private void initUI() {
        //设置是否支持js
        //必须要设置enabled一个属性为true，否则加载不了javascript代码。
        webView1.getSettings().setJavaScriptEnabled(true);
        callBackValue.SendMessageValue(webView1);//通过回调，将webview传递到主页。
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Offline case: the reset-network view and progress overlay are handed to ObjectUtils and
        // a network-error toast is shown, with no load attempted.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else {
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress 0 shows both indicators again, so each new load starts with them
                    // visible; a middle value such as 40 only moves the bar, and 100 hides both.
                    if (newProgress == 0) {
                        progress.setVisibility(View.VISIBLE);
                        progressBarH.setVisibility(View.VISIBLE);
                    }
                    progressBarH.setProgress(newProgress);
                    progress.postInvalidate();
                    progressBarH.postInvalidate();
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                        progressBarH.setVisibility(View.GONE);
                    }
                }
            });
            // An empty URL means render detail_content directly; if that is also null or empty,
            // the activity is finished and a no-content toast is shown.
            if (webUrl.equals("")) {
                if (detail_content == null || detail_content.equals("")) {
                    mcontext.finish();
                    progress.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "无内容");
                } else {
                    // A style block that caps image width at 100% of the view with auto height
                    // goes before the content, so large images scale down to fit instead of
                    // overflowing sideways.
                    String js = "<style>\n" + "img{\n" + " max-width:100%;\n" + "height:auto\n" + "}\n" + "</style>" + detail_content;
                    // Renders the wrapped HTML as UTF-8 with no base URL and no history URL.
                    webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
                }
            } else {
                webView1.setWebViewClient(new MyWebViewClient());//让当前webview显示。
                if (!"".equals(webUrl)) {
                    webView1.loadUrl(webUrl);
                }
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mcontext is captured here, so initData and onClick depend on initView having run first.
        view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Keeps link navigation inside this WebView: each requested URL is loaded into the same view,
     * and returning true tells WebView the request was handled.
     */
    class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 不在当前webview加载时，继续用该webview加载
            view.loadUrl(url);
            return true;
        }
    }
}
