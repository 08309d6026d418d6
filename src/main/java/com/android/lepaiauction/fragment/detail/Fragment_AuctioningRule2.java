/*
 * Fetches the auction rule text from the config endpoint and shows it as HTML in a WebView, or
 * shows a no-data label when the text is null or empty. The lazy base fragment calls initView to
 * inflate and bind the layout, and calls initData to start the request. The response callback
 * fills mParam1 and calls initUI, which uses the bound views. setPager must run before initView,
 * which hands the inflated view to the stored pager. onAttach gives the GoodsDetailActivity2 host
 * mHandler. The error path, the non-zero-code path and the success path each end with
 * notifyFinish, as does a handler message with what 3.
 */
package com.android.lepaiauction.fragment.detail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.android.lepaiauction.activity.GoodsDetailActivity2;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.auction.AuctionHomeConfig;
import com.android.lepaiauction.model.auction.AuctionHomeConfigCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.view.CustomViewpager;

import okhttp3.Call;

public class Fragment_AuctioningRule2 extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Holds the rule text from the latest successful response; initUI reads only this field.
     */
    private String mParam1;

    private FragmentActivity mcontext;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.progress)
    RelativeLayout progress;

    private View view;

    private CustomViewpager viewpager;
    private int position;
    private String auction_id;
    private GoodsDetailActivity2 mActivity;

    /**
     * Stores the pager and this page's index. initView dereferences viewpager, so a fragment built
     * without this call fails when its view is created.
     */
    public void setPager(CustomViewpager viewpager, int position, String auction_id) {
        this.position = position;
        this.viewpager = viewpager;
        this.auction_id = auction_id;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a GoodsDetailActivity2.
        mActivity = (GoodsDetailActivity2) activity;
        mActivity.setHandler2(mHandler);
    }

    public static Fragment_AuctioningRule2 newInstance(String param1) {
        Fragment_AuctioningRule2 fragment = new Fragment_AuctioningRule2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_AuctioningRule2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Starts the network fetch; the page is rendered later, from the request callback.
        GetData();
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the caller decides where the view is placed.
        view = inflater.inflate(
                R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        // The views must be bound before the response arrives, because initUI uses webView, nodata
        // and progress.
        ButterKnife.bind(this, view);
        viewpager.setObjectForPosition(view, position);
        return view;
    }

    private void GetData() {

        HttpUtils.get("https://www.auction-host.example/api/home/get_config", null, new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request still calls notifyFinish, so the activity stops waiting even
                // though nothing was rendered.
                mActivity.notifyFinish();
            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                // Only code 0 renders; any other code skips initUI and only notifies the activity.
                if(response.getCode()==0){
                    mParam1 = response.getData().getAuction_rule();
                    initUI();
                    mActivity.notifyFinish();
                }else{
                    mActivity.notifyFinish();
                }
            }
        });


    }

    private void initUI() {
        // Both null and "" take the no-data branch, which hides the spinner and shows nodata.
        if (mParam1 != null && !mParam1.equals("")) {
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The spinner stays visible at intermediate values and hides only when
                    // progress reaches 100.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                }
            });
            nodata.setVisibility(View.GONE);
            // HTML ignores bare newlines, so "Rule A\nRule B" becomes "Rule A<br>Rule B" to keep
            // the break.
            String content = mParam1.replace("\n", "<br>");
            // The img rule limits each image to the WebView's width, and height auto keeps its
            // aspect ratio.
            String css = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "word-wrap:break-word;" +
                    "</style>";
            // The style block is placed before the content, with no html or body wrapper around
            // either.
            String html = css + content;
            MyLog.e("inest", "mParam1=" + mParam1);
            // The markup is loaded from a string with no base URL, as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView rather than passing it
     * to another app.
     */
    class MyWebViewClient extends WebViewClient {
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Only
     * what 3 acts; other codes are ignored.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    mActivity.notifyFinish();
                    break;

                default:
                    break;
            }
        }
    };

}
