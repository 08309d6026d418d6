package com.android.lepaiauction;

import android.content.Context;
import android.view.View;

import com.android.lepaiauction.server.LocalServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The replacement server, a signed-in seed member and waiting on the main looper, for the shop tests. */
public final class ShopTestSupport {
    private ShopTestSupport() {
    }

    public static LocalServer start() throws IOException {
        LocalServer server = LocalServer.start();
        System.setProperty("lepai.server", server.baseUrl());
        return server;
    }

    /** alice (57, token-alice: 500 points, a default address) or bob (58, token-bob: no address). */
    public static void login(String id, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", id).putString("threeplogintoken", token).commit();
    }

    /**
     * A tap. ButterKnife's listeners ignore taps until the looper has run once after the last one,
     * and a test that ended right after a tap leaves them shut for the next, so they are opened.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Lets real and looper time pass until cond holds (at most 10 s). */
    public static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return cond.getAsBoolean();
    }

    /** What the server answers alice on a member path, as the app would ask it. */
    public static String asAlice(LocalServer server, String path) {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("UID", "57").header("TOKEN", "token-alice").build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean waitForToast(String text) throws InterruptedException {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
