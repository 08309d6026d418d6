/*
 * Sets up a WebView and its cookies for a URL passed in the "web_url" extra, then reacts to what
 * loads in it. Cookies come first from a saved "Set-Cookie" preference and then from the OkHttp
 * persistent cookie store. MyWebViewClient copies a saved user JSON into the page's localStorage
 * at each page start. It also inspects every resource request to hand off to BaseWeb on a login
 * page, close on a dashboard template, fetch share data, or capture a goods id. That id is the
 * state shared with getShare, whose callback fills the share fields. With no URL, only the no-data
 * text is shown.
 */
package com.android.lepaiauction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.detail.WebMainDetail;
import com.android.lepaiauction.model.detail.WebteamDetailDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;

/**
 * webview加载
 */
public class BaseWeb3 extends Activity {

    /**
     * These three views are assigned by BaseWeb3_ViewBinding during ButterKnife.bind in onCreate
     * and are null before that call.
     */
    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.web_nodata)
    TextView nodata;

    /**
     * The starting URL; it is also compared against page URLs in onPageStarted and onKeyDown, and
     * forwarded to BaseWeb on login.
     */
    private String url;
    private BaseWeb3 mcontext;
    private String cookieValue;

    private String webtitle;//标题

    /**
     * The share fields are written only by a successful getShare response.
     */
    private String shareurl;//分享的url
    private String sharethumb;//分享的图片
    private String sharecontent;//分享内容
    private String sharename;
    private String shareprice;//分享价格标题

    private PersistentCookieStore cookieStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseweb);
        // Must run before initUI, which reads the bound views.
        ButterKnife.bind(this);
        mcontext = BaseWeb3.this;

        url = getIntent().getStringExtra("web_url");
        webtitle = getIntent().getStringExtra("webtitle");

        // Created before initUI because syncCookie reads this store.
        cookieStore = new PersistentCookieStore(mcontext);

        initUI();
    }

    private void initUI() {
        // A null or empty URL hides the spinner, shows the no-data text and skips all WebView
        // setup.
        if (url == null || url.equals("")) {
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // 1024*1024*8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024*1024*8);//设置缓冲大小，我设的是8M
        String appCachePath = mcontext.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        CookieSyncManager.createInstance(mcontext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Old cookies are cleared before seeding the jar with the stored header below.
        cookieManager.removeSessionCookie();//移除之前留下的cookie
        cookieManager.removeAllCookie();

        SharedPreferences pre = getSharedPreferences("userthreedata", Activity.MODE_PRIVATE);
        // With nothing saved the default is an empty string, which is still passed to setCookie.
        String cookie = pre.getString("Set-Cookie", "");
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The spinner is hidden only when progress reaches exactly 100.
                if(newProgress == 100){
                    progress.setVisibility(View.GONE);
                }
            }
        });

        nodata.setVisibility(View.GONE);
        // syncCookie again asks the cookie manager to remove all cookies before copying in the
        // OkHttp store.
        syncCookie(mcontext, url);


    }



    /**
     * 同步一下cookie
     */
    private void syncCookie(Context context, String url){

        try {
            Log.e("inest",url);
            CookieSyncManager.createInstance(context);//创建一个cookiesync实例
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();//移除之前留下的cookie
            cookieManager.removeAllCookie();

            // Old and new cookies are only logged by length, never by value.
            String oldCookie = cookieManager.getCookie(url);
            if(oldCookie!=null)
            {
                Log.e("inest","oldCookie length="+oldCookie.length());
            }

            List<Cookie> cookies = cookieStore.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                // For example, a cookie named sid with value abc, domain host and path / becomes
                // "sid=abc; domain=host; path=/".
                String cookieValue = cookies.get(i).name() + "=" + cookies.get(i).value() + "; domain=" +cookies.get(i).domain()  + "; path=" +cookies.get(i).path();
                cookieManager.setCookie(url, cookieValue);
                CookieSyncManager.getInstance().sync();
            }

            String newCookie = cookieManager.getCookie(url);

            if(newCookie!=null)
            {
                Log.e("inest","newCookie length="+newCookie.length());
            }
        }catch(Exception e)
        {
            // Any exception is logged and swallowed, leaving whatever cookies were already set.
            Log.e("inest","ee="+e.toString());
        }
    }

    /**
     * 将cookie同步到WebView
     */
    public void synchronousWebCookies(Context context, String url, String cookies) {
        // Returns early on an empty url or cookie string; CookieSyncManager is created only below
        // Lollipop.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies))
            return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();

        // === 获取，查看同步前，WebView是否已有旧Cookie ===
        String oldCookie = cookieManager.getCookie(url);
        MyLog.e("inest", "同步前cookie=" + oldCookie);
        cookieManager.setAcceptCookie(true);

        cookieManager.removeAllCookie();

        // === 设置WebView的Cookie ===
        String cookieStr = cookies + String.format(";domain=%s", "") + String.format(";path=%s", "");
        cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();
        // === 获取，查看同步后，WebView是否已有设置的Cookie ===
        String newCookie = cookieManager.getCookie(url);
        MyLog.e("inest", "同步后cookie=" + newCookie);
    }

    //WebViewClient主要帮助WebView处理各种通知、请求事件
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from navigating to any URL containing the login
            // path; all other URLs load in place.
            if (url.contains("auth/login.html")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            SharedPreferences pre = mcontext.getSharedPreferences("userthreedata", Activity.MODE_PRIVATE);
            // Defaults to an empty string when no user JSON has been saved.
            String userjson = pre.getString("userInfoJson", "");//userInfoJson
            MyLog.e("inest", "userInfoJson=" + userjson);

            // 作为js字符串字面量转义后写入localStorage
            String quoted = JSONObject.quote(userjson);
            //Android 4.4以上系统
            String js = "window.localStorage.setItem('user',"+quoted+");";
            // This is the javascript: URL form, used through loadUrl where evaluateJavascript is
            // unavailable.
            String js2 = "javascript:localStorage.setItem('user',"+quoted+");";
            // only pages of the site this screen opened (same scheme, host and port) get the profile
            Uri page = Uri.parse(url), own = Uri.parse(BaseWeb3.this.url);
            if (TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getHost(), own.getHost()) && page.getPort() == own.getPort()) {
                // evaluateJavascript exists from API 19 (KitKat).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(js, null);
                }
                else {
                    view.loadUrl(js2);
                }
            }

            super.onPageStarted(view, url, favicon);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String s) {

            MyLog.e("inest", "now l=" + s);
            if (s.indexOf("auth/login.html") != -1) {
                MyLog.e("inest", "now nownowurl=" + s);
                Intent i = new Intent(mcontext, BaseWeb.class);
                // Passes this screen's starting url field, not the intercepted request s.
                i.putExtra("web_url", url);
                startActivity(i);
                mcontext.finish();

            }else if(s.indexOf("templates/tab-dash.html") != -1){
                finish();

            }else if(s.indexOf("api/home/wxSign?url=https:%2F%2Fwww.mall.example%2Fhome%2Fwww%2F%23%2Fdash%3Fid%3D0%2F19") != -1){
                // If no goods request has been seen yet, id is still null and the query ends with
                // the text "null".
                getShare();
            }else if(s.indexOf("api/goods/show") != -1){
                // If s lacks that exact prefix, replace leaves it unchanged and id holds the whole
                // request URL.
                id = s.replace("https://www.mall.example/api/goods/show?id=", "");
            }

            return super.shouldInterceptRequest(view, s);
        }



        // 页面完成
        @Override
        public void onPageFinished(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            // The cookie is read only for logging.
            String CookieStr = cookieManager.getCookie(url);

            MyLog.e("inest", "Cookies = " + CookieStr);
            // Every finished page, including ones reached by going back, closes the activity.
            mcontext.finish();
            super.onPageFinished(view, url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back goes back unless the current page is empty or equals the starting
        // url, in which case the activity closes; without history the default handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            String backUrl = webView.getUrl();

            if(!TextUtils.isEmpty(backUrl) && !backUrl.equals(url)){
                webView.goBack();
            }else{
                mcontext.finish();
            }

            // The key is consumed in both branches.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Written from the WebView request thread in shouldInterceptRequest and read by getShare.
     */
    private String id;

    /**
     * Asynchronous GET of goods details for the captured id; only a response with code 0 updates
     * the share fields.
     */
    private void getShare(){
        String u = "https://www.auction.example/api/goods/show?id="+id;
        HttpUtils.get(u,
                null,
                new WebteamDetailDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(WebMainDetail response, int id) {
                        // A null response or a non-zero code is ignored, and errors are ignored as
                        // well.
                        if(null ==response || 0 != response.getCode()){

                        }else{
                            // A code of 0 is taken to mean getData() is present.
                            shareprice = response.getData().getTeam_price();

                            sharename = response.getData().getName();
                            shareurl = response.getData().getUrl();
                            sharecontent = response.getData().getShare_content();
                            sharethumb = response.getData().getThumb();
                            sharecontent = response.getData().getShare_content();
                            MyLog.e("inest", "shareurl=" + shareurl);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate, so the activity
        // finishes as soon as it is shown.
        finish();
    }
}
