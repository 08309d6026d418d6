/*
 * Loads the description of one auction goods once the lazy base calls initData, and hands the
 * result to initUI. initUI either renders it as HTML in the web view or shows the no-data label. A
 * failed request, a non-zero code and empty content all end in that same no-data branch. The
 * progress layout is hidden when the page reports full progress, or at once in the no-data branch.
 */
package com.android.lepaiauction.fragment.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.android.lepaiauction.model.auction.Auction_detail_rule;
import com.android.lepaiauction.model.auction.Auction_detail_ruleCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * BaseObject "商品详情": the HTML description of the auction goods param1 (the auction id), or a
 * no-data label when it is empty.
 */
public class Fragment_Detail_GoodsDetail_DetailWeb extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * The auction id from the arguments, sent as "id"; it stays null when the fragment was created
     * without arguments.
     */
    private String mParam1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.web_nodata)
    TextView nodata;
    @BindView(R.id.progress)
    RelativeLayout progress;

    public Fragment_Detail_GoodsDetail_DetailWeb() {
    }

    public static Fragment_Detail_GoodsDetail_DetailWeb newInstance(String param1) {
        Fragment_Detail_GoodsDetail_DetailWeb fragment = new Fragment_Detail_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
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
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mParam1);
        HttpUtils.get("https://www.auction-host.example/api/auction/detail", map, new Auction_detail_ruleCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error is shown the same way as empty content.
                initUI(null);
            }

            @Override
            public void onResponse(Auction_detail_rule response, int id) {
                // Any code other than 0 passes null and so shows the no-data label.
                initUI(response.getCode() == 0 ? response.getData() : null);
            }
        });
    }

    private void initUI(String content) {
        if (content != null && !content.equals("")) {
            // A plain WebViewClient keeps link navigation inside this web view rather than handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress values below 100 are ignored, so the spinner stays until loading
                    // completes.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                }
            });
            nodata.setVisibility(View.GONE);
            // Caps images at the view's width and scales their height to match, so wide pictures
            // don't force horizontal scrolling.
            String css = "<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>";
            // Plain newlines would collapse to spaces in HTML, so each becomes <br>: "a\nb"
            // renders as two lines. A null base URL is passed.
            webView.loadDataWithBaseURL(null, css + content.replace("\n", "<br>"), "text/html", "utf-8", null);
        } else {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }
}
