/*
 * Builds GET and POST requests from plain string maps, sends them through one shared, lazily built
 * client, and routes each outcome to a com.zhy Callback. Every address passes through url, so a
 * lepai.server property can redirect all calls. Build errors, transport failures, non-2xx replies
 * and parse exceptions all end in onError. The callback's parseNetworkResponse turns the body into
 * the result type before delivery, and the id passed to both callbacks is always 0.
 */
package com.android.lepaiauction.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET/POST on one OkHttpClient whose cookies live in the PersistentCookieStore.
 * parseNetworkResponse runs on OkHttp's thread; onResponse and onError run on the main thread.
 */
public class HttpUtils {
    /**
     * Posts to the main looper so callbacks can touch views whichever thread reached fail or
     * onResponse.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Context context;
    private static OkHttpClient client;

    /** Called by the Application; the cookie store lives in its prefs. */
    public static synchronized void init(Context c) {
        context = c.getApplicationContext();
        // Dropping the client makes the next client() call build a new one with this context's
        // cookie store. Any client built before init has no cookies and is replaced here.
        client = null;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            // Without init, requests still work but keep no cookies.
            CookieJar jar = context == null ? CookieJar.NO_COOKIES : new PersistentCookieStore(context);
            client = new OkHttpClient.Builder().cookieJar(jar).build();
        }
        return client;
    }

    /**
     * With the system property lepai.server (e.g. http://127.0.0.1:54321) set, the scheme, host
     * and port of url are replaced by it; a ws/wss url keeps the socket kind. Else url as is.
     */
    public static String url(String url) {
        String server = System.getProperty("lepai.server");
        // A null or empty property, or a null url, leaves url untouched.
        if (server == null || server.isEmpty() || url == null) return url;
        int s = url.indexOf("://"), ss = server.indexOf("://");
        // If either side lacks "://", url is also left as it is.
        if (s < 0 || ss < 0) return url;
        String scheme = server.substring(0, ss);
        String authority = server.substring(ss + 3);
        int slash = authority.indexOf('/');
        // Only the server's scheme and host:port are kept; any path on it is dropped.
        if (slash >= 0) authority = authority.substring(0, slash);
        if (url.startsWith("ws")) scheme = scheme.equals("https") ? "wss" : "ws";
        int end = s + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        return scheme + "://" + authority + url.substring(end);
    }

    public static <T> void get(String url, Map<String, String> params, Callback<T> callback) {
        get(url, null, params, callback);
    }

    public static <T> void get(String url, Map<String, String> headers, Map<String, String> params, Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        try {
            // HttpUrl.get throws IllegalArgumentException on a malformed or non-http url. The
            // catch below reports it through onError instead of throwing to the caller.
            HttpUrl.Builder u = HttpUrl.get(url(url)).newBuilder();
            if (params != null) {
                // Parameters are percent-encoded by HttpUrl and appended after any query already
                // in url.
                for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(u.build());
            addHeaders(builder, headers);
        } catch (RuntimeException e) {
            // The call is null here because no Call exists yet; onError still runs on the main
            // thread.
            fail(null, e, callback);
            return;
        }
        execute(builder.build(), callback);
    }

    public static <T> void post(String url, Map<String, String> params, Callback<T> callback) {
        post(url, null, params, callback);
    }

    public static <T> void post(String url, Map<String, String> headers, Map<String, String> params, Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        try {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                // Sent as an application/x-www-form-urlencoded body; an empty or null map posts an
                // empty form. A null key or value throws and is caught below.
                for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
            }
            // Request.Builder.url(String) rejects a malformed url with IllegalArgumentException,
            // which lands in the same catch.
            builder.url(url(url)).post(body.build());
            addHeaders(builder, headers);
        } catch (RuntimeException e) {
            fail(null, e, callback);
            return;
        }
        execute(builder.build(), callback);
    }

    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) return;
        // A null header name or value throws inside the caller's try block and so ends as onError.
        for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
    }

    private static <T> void execute(Request request, final Callback<T> callback) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Any status outside 200–299 becomes an IOException and so an onError, without
                    // parsing the body.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    // Parsing here keeps reading and mapping the body off the main thread. An
                    // exception from it also ends in onError.
                    final T result = callback.parseNetworkResponse(response, 0);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    fail(call, e, callback);
                } finally {
                    // Closing here frees the connection whether parsing read the body, failed or
                    // was skipped.
                    response.close();
                }
            }
        });
    }

    /**
     * Shared by build errors, network failures and parse failures, so every error reaches onError
     * on the main thread.
     */
    private static void fail(final Call call, final Exception e, final Callback<?> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
