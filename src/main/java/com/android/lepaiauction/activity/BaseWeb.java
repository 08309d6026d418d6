/*
 * Shows a web page inside a WebView screen, taking the page URL and title from the launching
 * intent; an empty title falls back to the one saved in the userthreedata preferences. onCreate
 * binds the views and then calls initUI, which sets up the WebView and copies cookies into the
 * WebView cookie manager, first from preferences and then from the OkHttp persistent store, before
 * loading the page. MyWebViewClient checks each URL the page requests. Certain paths close the
 * screen, open native screens or bring up the share screen. getShare loads goods data using the id
 * captured from an earlier goods request. It fills the share fields that the top-right button also
 * reads.
 */
package com.android.lepaiauction.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.BuyTicketActivity;
import com.android.lepaiauction.activity.mine.LuckTeamPayOrderActivity;
import com.android.lepaiauction.activity.mine.TransparentActivity;
import com.android.lepaiauction.model.detail.WebMainDetail;
import com.android.lepaiauction.model.detail.WebteamDetailDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import okhttp3.Call;
import okhttp3.Cookie;

public class BaseWeb extends Activity {
	@BindView(R.id.webView)
	WebView webView;

	@BindView(R.id.progress)
	RelativeLayout progress;
	@BindView(R.id.web_nodata)
	TextView nodata;
	@BindView(R.id.main_top_back)
	ImageView main_top_back;
	@BindView(R.id.main_top_title)
	TextView main_top_title;
	@BindView(R.id.main_top_right)
	ImageView main_top_right;
	private PersistentCookieStore cookieStore;
	private String cookieValue;
	private String url;
	private String webtitle;
	/**
	 * Share data is filled only by a successful getShare response; until then these are null, and
	 * the top-right button passes null extras.
	 */
	private String shareprice;
	private String sharename;
	private String shareurl;
	private String sharecontent;
	private String sharethumb;
	/**
	 * Goods id captured from the last api/goods/show request; while it is still null, getShare
	 * builds an address ending in the text null.
	 */
	private String id;
	boolean isneedreloud;
	/**
	 * Counts the sign requests seen while the title is the 竞猜 literal; only the first one calls
	 * getShare.
	 */
	int firstguess=0;
	private BaseWeb mcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baseweb);
		ButterKnife.bind(this);
		mcontext = this;
		url = getIntent().getStringExtra("web_url");

		webtitle = getIntent().getStringExtra("webtitle");

		// A missing or empty title extra falls back to the title last saved under userthreedata.
		if (webtitle != null && !"".equals(webtitle)) {
			webtitle = getIntent().getStringExtra("webtitle");
		} else {
			SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
			webtitle = sp.getString("webtitle", "");
		}

		// Must exist before initUI runs, because syncCookie reads every cookie from this store.
		cookieStore = new PersistentCookieStore(mcontext);

		main_top_title.setText(webtitle);
		initUI();
		// The share button is made visible only for the 拼团 title; nothing here changes it for
		// other titles.
		if ("拼团".equals(webtitle)) {
			main_top_right.setVisibility(View.VISIBLE);
		}
		main_top_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Forwards whatever share fields getShare has filled so far, so pressing it before that
		// response arrives sends nulls.
		main_top_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(mcontext, TransparentActivity.class);
				share.putExtra("show_type", 1);
				share.putExtra("share_title", sharename);
				share.putExtra("share_content", sharecontent);
				share.putExtra("share_imgurl", sharethumb);
				share.putExtra("share_link", shareurl);
				mcontext.startActivity(share);
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	private void initUI() {
		// A null or empty URL skips all WebView setup and shows the no-data view instead of
		// loading anything.
		if (url != null && !url.equals("")) {
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许javaScript弹出窗口
			settings.setDomStorageEnabled(true);
			webView.getSettings().setAllowFileAccess(true);
			settings.setDomStorageEnabled(true);
			// 1024 * 1024 * 8 = 8,388,608 bytes of application cache, stored under the app's cache
			// directory.
			settings.setAppCacheMaxSize(1024 * 1024 * 8);
			String appCachePath = mcontext.getApplicationContext().getCacheDir().getAbsolutePath();
			settings.setAppCachePath(appCachePath);
			settings.setAllowFileAccess(true);
			settings.setAppCacheEnabled(true);
			CookieSyncManager.createInstance(mcontext);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Clears the existing WebView cookies, then sets the raw Set-Cookie string saved in
			// preferences for this URL.
			cookieManager.removeSessionCookie();//移除
			cookieManager.removeAllCookie();
			SharedPreferences cookiedata = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
			String cookie = cookiedata.getString("Set-Cookie", "");
			MyLog.e("inest", "coo length=" + cookie.length());
			cookieManager.setCookie(url, cookie);
			CookieSyncManager.getInstance().sync();

			webView.setWebViewClient(new MyWebViewClient());
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					// The loading overlay is hidden only when progress reaches exactly 100.
					if (newProgress == 100) {
						progress.setVisibility(View.GONE);
					}
				}
			});
			nodata.setVisibility(View.GONE);
			// syncCookie clears the manager again and then copies the OkHttp cookie store; it runs
			// right before loadUrl so the first request carries those cookies.
			syncCookie(mcontext, url);
			this.webView.loadUrl(url);
		} else {
			progress.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Writes every cookie in the OkHttp store into the WebView cookie manager for url, syncing
	 * after each one. Any exception is logged and swallowed, which leaves whatever cookies were
	 * already set.
	 */
	private void syncCookie(Context context, String url) {
		try {
			Log.e("inest", url);
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.removeSessionCookie();//移除
			cookieManager.removeAllCookie();
			String oldCookie = cookieManager.getCookie(url);
			if (oldCookie != null) {
				Log.e("inest", "oldCookie length=" + oldCookie.length());
			}
			for (Cookie cookie : cookieStore.getCookies()) {
				// For example, a cookie sid=abc with domain example.org and path / becomes
				// "sid=abc; domain=example.org; path=/".
				String cookieString = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain() + "; path="
						+ cookie.path();
				cookieManager.setCookie(url, cookieString);
				CookieSyncManager.getInstance().sync();
			}
			String newCookie = cookieManager.getCookie(url);
			if (newCookie != null) {
				Log.e("inest", "newCookie length=" + newCookie.length());
			}
		} catch (Exception e) {
			Log.e("inest", "ee=" + e.toString());
		}

	}

	/**
	 * Wipes all WebView cookies and sets one cookie string for url. It returns without touching
	 * anything when url or cookies is empty.
	 */
	public void synchronousWebCookies(Context context, String url, String cookies) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookies)) {
			return;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(context);
		}
		CookieManager cookieManager = CookieManager.getInstance();
		String nCookie = cookieManager.getCookie(url);
		MyLog.e("inest", "同步前cookie set=" + (nCookie != null));
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		String cookieValue = cookies + String.format(";domain=%s", "") + String.format(";path=%s", "");

		cookieManager.setCookie(url, cookieValue);
		CookieSyncManager.getInstance().sync();
		String newCookie = cookieManager.getCookie(url);
		MyLog.e("inest", "同步后cookie set=" + (newCookie != null));
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			boolean b = false;
			if (url.contains("auth/login.html")) {
				MyLog.e("inest", "webfinish3");
				finish();
				b = true;
			}
			return b;
		}

		@SuppressWarnings("deprecation")
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			MyLog.e("inest", "now l=" + url);
			// The login URL is only logged here; closing the screen for it happens in
			// shouldOverrideUrlLoading and onPageFinished.
			if (url.indexOf("auth/login.html") != -1) {
				MyLog.e("inest", "webfinish2");
			} else if (url.indexOf("templates/tab-dash.html") != -1) {
				MyLog.e("inest", "webfinish1");
				finish();
			} else if (url.indexOf("api/home/wxSign?url=https:%2F%2Fwww.sharesite.example%2Fhome%2Fwww") != -1) {
				if ("竞猜".equals(webtitle)) {
					// the first sign request on the guess page fetches the goods share data
					firstguess++;
					// firstguess is 1 only on the first match; from the second match on (2, 3,
					// ...), the share screen opens with the start URL in all four share extras
					// instead of fetching goods data.
					if (firstguess != 1) {
						Intent share = new Intent(mcontext, TransparentActivity.class);
						share.putExtra("show_type", 1);
						share.putExtra("share_title", BaseWeb.this.url);
						share.putExtra("share_content", BaseWeb.this.url);
						share.putExtra("share_imgurl", BaseWeb.this.url);
						share.putExtra("share_link", BaseWeb.this.url);
						mcontext.startActivity(share);
					} else {
						getShare();
					}
				} else {
					// Other titles fetch share data on every matching sign request.
					getShare();
				}

			} else if (url.indexOf("https:%2F%2Fwww.sharesite.example%2Fhome%2Fwww%2F%23%2Fquestions-prize") != -1) {
				Intent share = new Intent(mcontext, TransparentActivity.class);
				share.putExtra("show_type", 1);
				share.putExtra("share_title", BaseWeb.this.url);
				share.putExtra("share_content", BaseWeb.this.url);
				share.putExtra("share_imgurl", BaseWeb.this.url);
				share.putExtra("share_link", BaseWeb.this.url);
				mcontext.startActivity(share);
			} else if (url.indexOf("api/goods/show") != -1) {
				// Removes the fixed goods-show prefix, so a request ending in ?id=42 stores 42; if
				// that exact text does not appear, nothing is removed and id holds the whole URL.
				id = url.replace("https://www.sharesite.example/api/goods/show?id=", "");
			}else if (url.indexOf("member/info") != -1){
				// Returns to an existing MainActivity with clear-top and single-top flags, and
				// leaves preference flags that ask it to select fragment4; commit writes them
				// before startActivity.
				Intent intent = new Intent(mcontext, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

				SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("TabSelect", "fragment4");
				edit.putBoolean("needTabSelect",true);
				edit.commit();
				startActivity(intent);
			}else if (url.indexOf("api/order/check") != -1){
				// Passes the goods id captured earlier to the native pay screen with quantity 1
				// and an empty total, then closes this screen.
				Intent intent = new Intent(BaseWeb.this, LuckTeamPayOrderActivity.class);
				intent.putExtra("totalPrice", "");
				intent.putExtra("detailid",id);
				intent.putExtra("qty",1);
				startActivity(intent);
				finish();
			}else if (url.indexOf("account/voucher.html") != -1){
				// The voucher page is replaced by the native BuyTicketActivity, and this screen
				// closes.
				Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
				startActivity(intent_voucher);
				finish();
			}
			
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SharedPreferences datainfo = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
			String userjson = datainfo.getString("userInfoJson", "");
			MyLog.e("inest", "webuserInfoJson length=" + userjson.length());
			// escape the json so it stays inside the single-quoted JavaScript string
			String safejson = userjson.replace("\\", "\\\\").replace("'", "\\'");
			// The script is setjs, then the escaped JSON, then valueend, so a stored a'b\c yields
			// setItem('user','a\'b\\c'). Doubling backslashes before escaping quotes keeps the
			// added escapes from being doubled.
			String setjs = "window.localStorage.setItem('user','";
			String valueend = "');";
			String javajs = "javascript:localStorage.setItem('user','";

			// only pages of the site this screen opened (same scheme, host and port) get the profile
			Uri page = Uri.parse(url), own = Uri.parse(BaseWeb.this.url);
			// getPort returns -1 when a URL names no port, so an explicit :443 on one URL and no
			// port on the other count as different sites, and that page gets no profile.
			if (TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getHost(), own.getHost()) && page.getPort() == own.getPort()) {
				// evaluateJavascript exists from KitKat on; older versions run the same script
				// through a javascript: URL.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					view.evaluateJavascript(setjs + safejson + valueend, null);
				} else {
					view.loadUrl(javajs + safejson + valueend);
				}
			}

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Closes the screen when the login page finishes loading, which also covers loads that
			// never reach shouldOverrideUrlLoading, such as the first loadUrl.
			if (url.indexOf("auth/login.html") != -1) {
				MyLog.e("inest", "webfinish4");
				mcontext.finish();
			}
			super.onPageFinished(view, url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While there is history, Back steps back unless the current URL is empty or equals the
		// start URL, in which case the screen closes. With no history, the default Back handling
		// applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			String back_url = webView.getUrl();
			if (!TextUtils.isEmpty(back_url) && !back_url.equals(url)) {
				webView.goBack();
			} else {
				mcontext.finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fetches goods details for id asynchronously. Only a non-null response with code 0 stores the
	 * share fields and opens the share screen; errors and other codes are ignored.
	 */
	private void getShare() {
		String address = "https://www.auctionsite.example/api/goods/show?id=" + id;
		HttpUtils.get(address, null, new WebteamDetailDataCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(WebMainDetail response, int id) {
				if (response != null && response.getCode() == 0) {
					shareprice = response.getData().getTeam_price();
					sharename = response.getData().getName();
					shareurl = response.getData().getUrl();
					sharecontent = response.getData().getShare_content();
					sharethumb = response.getData().getThumb();
					sharecontent = response.getData().getShare_content();
					Intent share = new Intent(mcontext, TransparentActivity.class);
					share.putExtra("show_type", 1);
					share.putExtra("share_title", sharename);
					share.putExtra("share_content", sharecontent);
					share.putExtra("share_imgurl", sharethumb);
					share.putExtra("share_link", shareurl);
					mcontext.startActivity(share);
				}
			}
		});
	}
}
