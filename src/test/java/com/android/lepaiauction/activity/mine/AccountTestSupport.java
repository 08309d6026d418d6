package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;

import com.android.lepaiauction.server.LocalServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** The replacement server, a signed-in seed member and waiting on the main looper, for the account tests. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    static LocalServer start() throws Exception {
        // ButterKnife ignores clicks until a click's re-enable task has run on the main looper; a
        // test that ended before it ran leaves them ignored, so each test starts enabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        LocalServer server = LocalServer.start();
        System.setProperty("lepai.server", server.baseUrl());
        return server;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    /** A seed member (alice 57 / token-alice, bob 58 / token-bob) as the login screen stores it. */
    static void login(String id, String token) {
        prefs().edit().putString("threeid", id).putString("threeplogintoken", token).putInt("threeplogintype", 0).commit();
    }

    /** Lets real and looper time pass until cond holds (at most 10 s). */
    static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return cond.getAsBoolean();
    }

    static boolean waitForToast(String text) throws InterruptedException {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A click as the user makes it: the looper runs before the next one. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the captcha page as the screen's WebView would, puts its PHPSESSID cookie where the
     * screen reads it (the page URL as the code names it) and returns the captcha text.
     */
    static String captcha(LocalServer server, String pageUrl) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/welcome/scode").build()).execute()) {
            String cookie = r.header("Set-Cookie");
            String sid = cookie.substring(cookie.indexOf("PHPSESSID=") + 10, cookie.indexOf(';'));
            CookieManager.getInstance().setCookie(pageUrl, "PHPSESSID=" + sid);
            return server.captcha(sid);
        }
    }
}
