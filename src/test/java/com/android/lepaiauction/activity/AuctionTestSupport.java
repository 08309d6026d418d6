package com.android.lepaiauction.activity;

import android.content.Context;

import com.android.lepaiauction.server.LocalServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The replacement server, a signed-in member and waiting on the main looper, for the auction tests. */
final class AuctionTestSupport {
    private AuctionTestSupport() {
    }

    static LocalServer start() throws IOException {
        LocalServer server = LocalServer.start();
        System.setProperty("lepai.server", server.baseUrl());
        return server;
    }

    /** Signs in a seed user as the login screens store it. */
    static void login(int id, String password, String token) throws Exception {
        String upsw = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((id + ":" + password).getBytes("UTF-8"))));
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", "" + id).putString("threepd", upsw).putString("threeplogintoken", token).commit();
    }

    /** A fresh token for a seed user, from the server's login. */
    static String token(LocalServer server, String username, String password) throws IOException {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/login/act_login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build()).execute().body().string();
        return body.replaceAll(".*\"TOKEN\":\"([^\"]+)\".*", "$1");
    }

    /** alice (57) bids on the auction over the socket and the period is ended: returns her won order's id. */
    static String winByAlice(LocalServer server, int auctionId) throws Exception {
        final CountDownLatch answered = new CountDownLatch(1);
        WebSocket ws = new OkHttpClient().newWebSocket(new Request.Builder().url(server.baseUrl().replace("http", "ws") + "/socket").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        answered.countDown();
                    }
                });
        ws.send("{\"type\":\"join_auction\",\"id\":" + auctionId + ",\"mid\":57,\"token\":\"token-alice\"}");
        answered.await(5, TimeUnit.SECONDS);
        ws.close(1000, null);
        server.setRemaining(auctionId, 0);
        for (int i = 0; i < 100; i++) {
            String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/auction/order?auction_id=" + auctionId).build())
                    .execute().body().string();
            if (body.contains("\"id\":\"")) return body.replaceFirst(".*?\"id\":\"([^\"]+)\".*", "$1");
            Thread.sleep(50);
        }
        throw new AssertionError("no deal for " + auctionId);
    }

    /** Lets real and looper time pass until cond holds (at most 15 s). */
    static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return cond.getAsBoolean();
    }
}
