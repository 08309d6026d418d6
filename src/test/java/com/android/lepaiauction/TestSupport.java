package com.android.lepaiauction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.server.LocalServer;
import com.android.lepaiauction.utils.ConstantsUrl;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.view.group.VRefreshLayout;
import com.zhangke.websocket.WebSocketSetting;
import com.alipay.sdk.app.PayTask;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * What the tests share: the replacement server, a signed-in seed member, the activities a test starts
 * (all ended by finish() in its @After), taps, and waiting on the main looper.
 */
public final class TestSupport {
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static LocalServer server;

    private TestSupport() {
    }

    /** Starts the replacement server and points the app, its socket included, at it; finish() closes it. */
    public static LocalServer start() throws IOException {
        server = LocalServer.start();
        System.setProperty("lepai.server", server.baseUrl());
        // The Application, made before the test's @Before, set the socket URL from the property as it was then.
        WebSocketSetting.setConnectUrl(HttpUtils.url(ConstantsUrl.SOCKET_URL));
        return server;
    }

    /** Builds and sets up the activity, as the system starts it with the intent (null: none); finish() ends it. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup();
    }

    /** Ends every launched activity and the test's server, so nothing of a test runs on into the next. */
    public static void finish() throws IOException {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (c.get().isDestroyed()) continue;
            try {
                c.pause();
            } catch (RuntimeException ignored) {
                // already paused or finished
            }
            try {
                c.stop();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        started.clear();
        Alipay.result = null;
        WeChat.response = null;
        if (server != null) server.close();
        server = null;
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException ignored) {
            // a late answer to a screen that is gone
        }
        enableClicks();
    }

    /** Signs in a seed member (alice 57/123456/token-alice, bob 58/654321/token-bob) as the login screen stores it. */
    public static void login(int id, String password, String token) throws Exception {
        String upsw = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((id + ":" + password).getBytes("UTF-8"))));
        prefs().edit().putString("threeid", "" + id).putString("threepd", upsw).putString("threeplogintoken", token)
                .putInt("threeplogintype", 0).commit();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    /** A fresh token for a seed user, from the server's login. */
    public static String token(LocalServer server, String username, String password) {
        return call(server, "/api/login/act_login", null, null, "username", username, "password", password)
                .replaceAll(".*\"TOKEN\":\"([^\"]+)\".*", "$1");
    }

    /** What the server answers on path as the app asks it: with UID and TOKEN when given, a POST when form is given. */
    public static String call(LocalServer server, String path, String uid, String token, String... form) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (uid != null) request.header("UID", uid).header("TOKEN", token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A seed member (mid 57 token-alice, 58 token-bob) bids on the auction over their own socket. */
    public static void bid(LocalServer server, int auctionId, int mid, String token) throws InterruptedException {
        final CountDownLatch answered = new CountDownLatch(1);
        WebSocket ws = new OkHttpClient().newWebSocket(new Request.Builder().url(server.baseUrl().replace("http", "ws") + "/socket").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        answered.countDown();
                    }
                });
        ws.send("{\"type\":\"join_auction\",\"id\":" + auctionId + ",\"mid\":" + mid + ",\"token\":\"" + token + "\"}");
        if (!answered.await(5, TimeUnit.SECONDS)) throw new AssertionError("no answer to the bid");
        ws.close(1000, null);
    }

    /** Ends the auction's current period now and waits for its deal: returns the winner's order id. */
    public static String deal(LocalServer server, int auctionId) throws InterruptedException {
        if (!server.setRemaining(auctionId, 0)) throw new AssertionError("no auction " + auctionId);
        for (int i = 0; i < 100; i++) {
            String body = call(server, "/api/auction/order?auction_id=" + auctionId, null, null);
            if (body.contains("\"id\":\"")) return body.replaceFirst(".*?\"id\":\"([^\"]+)\".*", "$1");
            Thread.sleep(50);
        }
        throw new AssertionError("no deal for " + auctionId);
    }

    /**
     * Opens the captcha page the screen's WebView loaded, as the WebView would, keeps its PHPSESSID
     * cookie for that page and returns the captcha text.
     */
    public static String captcha(LocalServer server, WebView web) throws IOException {
        String page = shadowOf(web).getLastLoadedUrl();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            String cookie = r.header("Set-Cookie");
            String sid = cookie.substring(cookie.indexOf("PHPSESSID=") + 10, cookie.indexOf(';'));
            CookieManager.getInstance().setCookie(page, "PHPSESSID=" + sid);
            return server.captcha(sid);
        }
    }

    /**
     * A tap as the user makes it: the looper runs before the next one. ButterKnife's listeners ignore
     * taps until the looper has run after the last one, which a test may have ended before.
     */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A pull to refresh, as the layout (SwipeRefreshLayout or VRefreshLayout) reports it to its screen. */
    @SuppressWarnings("unchecked")
    public static void pull(View layout) {
        try {
            if (layout instanceof SwipeRefreshLayout) {
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            } else {
                Field listeners = VRefreshLayout.class.getDeclaredField("listeners");
                listeners.setAccessible(true);
                for (VRefreshLayout.OnRefreshListener l : (List<VRefreshLayout.OnRefreshListener>) listeners.get(layout)) l.onRefresh();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls up at the end of the page's scroll view to ask for more, as the user does; returns its refresh layout. */
    public static TwinklingRefreshLayout pullUp(Activity page) {
        TwinklingRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        page.findViewById(R.id.scollview).scrollTo(0, 100000);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        return refresh;
    }

    /** Whether the layout is still loading more. */
    public static boolean loading(TwinklingRefreshLayout refresh) {
        try {
            Field loading = TwinklingRefreshLayout.class.getDeclaredField("loading");
            loading.setAccessible(true);
            return loading.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the activity started. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next activity of the type the activity started, passing the others. */
    public static Intent next(Activity activity, Class<?> type) {
        for (Intent i; (i = next(activity)) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Lets real and looper time pass until cond holds (at most 30 s: the headline tickers take up to 15 s a round). */
    public static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 600 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return cond.getAsBoolean();
    }

    public static boolean waitForToast(String text) throws InterruptedException {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets real and looper time pass for ms milliseconds. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The texts of the shown text views under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Whether a text view under v, shown or not, holds s. */
    public static boolean hasText(View v, String s) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(s);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    /** The first view of the type under v. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Test-only: the Alipay stand-in answers unpaid; where a test sets result, it answers that, and a paid
     * one ("9000") is also the provider's notice to the server (markPaid). Set in robolectric.properties.
     */
    @Implements(PayTask.class)
    public static class Alipay {
        public static Map<String, String> result;
        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            if (result == null) return reflector(Real.class, real).payV2(orderInfo, showLoading);
            if ("9000".equals(result.get("resultStatus")) && server != null) server.markPaid(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
            return new HashMap<>(result);
        }

        @ForType(PayTask.class)
        interface Real {
            @Direct
            Map<String, String> payV2(String orderInfo, boolean showLoading);
        }
    }

    /** Test-only: the WeChat stand-in reports nothing; where a test sets response, handleIntent reports it. Set in robolectric.properties. */
    @Implements(WXAPIFactory.class)
    public static class WeChat {
        public static BaseResp response;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            final IWXAPI real = reflector(Real.class).createWXAPI(context, appId, checkSignature);
            if (response == null) return real;
            return new IWXAPI() {
                @Override
                public boolean registerApp(String id) {
                    return real.registerApp(id);
                }

                @Override
                public boolean sendReq(BaseReq req) {
                    return real.sendReq(req);
                }

                @Override
                public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                    handler.onResp(response);
                    return true;
                }
            };
        }

        @ForType(WXAPIFactory.class)
        interface Real {
            @Static
            @Direct
            IWXAPI createWXAPI(Context context, String appId, boolean checkSignature);
        }
    }

    /**
     * Robolectric's SystemClock.sleep only moves the fake clock, so the home headline threads (a loop
     * around SystemClock.sleep(3000)) would spin; off the main thread this sleeps for real.
     * Set for every test in robolectric.properties.
     */
    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }

        @Resetter
        public static void reset() {
            ShadowPausedSystemClock.reset();
        }
    }
}
