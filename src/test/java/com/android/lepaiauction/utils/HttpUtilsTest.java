/*
 * Checks that HttpUtils sends GET and POST requests to whatever server the lepai.server system
 * property names, and that parsed replies, HTTP errors, bad JSON and connection failures all reach
 * a dataCallback on the main thread. A MockWebServer started for each test hands out queued
 * replies in order and records the requests it gets. The Result callback stores the outcome, and
 * its await polls while idling the Robolectric main looper so that callbacks posted there can run.
 * setUp sets the property before any call, and tearDown clears it.
 */
package com.android.lepaiauction.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * A fresh instance for each test; its port goes into lepai.server, so no test sees requests
     * from another.
     */
    private MockWebServer server;

    /** Records what reached the callback and whether it came on the main thread. */
    static class Result extends dataCallback {
        data response;
        Exception error;
        boolean done, onMain;

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            finish();
        }

        @Override
        public void onResponse(data response, int id) {
            this.response = response;
            finish();
        }

        private void finish() {
            // Compared inside the callback, so it records the thread that actually delivered the
            // reply, not the test thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        Result await() throws InterruptedException {
            // Up to 100 rounds of 50 ms, about five seconds, before giving up. Each round runs
            // whatever has been posted to the main looper, because under Robolectric a posted
            // callback only runs when that looper is idled from the test.
            for (int i = 0; i < 100 && !done; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Fails with this message if the loop ran out before either callback fired.
            assertTrue("callback reached", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Every HttpUtils request, whatever host its URL names, must end up on this port.
        System.setProperty("lepai.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("lepai.server");
        server.shutdown();
    }

    @Test
    public void requestsReachTheServerAndRepliesArriveParsedOnTheMainThread() throws Exception {
        // Replies are served in queue order: the GET gets the first one, with the session cookie,
        // and the POST gets the second.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}").addHeader("Set-Cookie", "PHPSESSID=abc; Path=/"));
        server.enqueue(new MockResponse().setBody("{\"code\":40001,\"msg\":\"login\"}"));
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", "7");
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "2");

        Result get = new Result();
        // The URL already has a query, so the params map must be appended with an ampersand,
        // giving best=0&page=2 as asserted below; the header map becomes request headers.
        HttpUtils.get("https://www.auction.example/api/goods/lists?best=0", header, params, get);
        get.await();
        assertTrue(get.onMain);
        assertEquals(0, get.response.getCode());
        assertEquals("ok", get.response.getMsg());
        RecordedRequest r = server.takeRequest();
        assertEquals("GET", r.getMethod());
        assertEquals("/api/goods/lists?best=0&page=2", r.getPath());
        assertEquals("7", r.getHeader("UID"));

        Result post = new Result();
        HashMap<String, String> form = new HashMap<>();
        form.put("content", "hi");
        // This overload takes no header map; the form map must be sent as a urlencoded body, as
        // the content=hi check shows.
        HttpUtils.post("https://www.shop.example/api/content/index/gbook", form, post);
        post.await();
        assertEquals(40001, post.response.getCode());
        r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("/api/content/index/gbook", r.getPath());
        assertEquals("content=hi", r.getBody().readUtf8());
        // the session cookie of the first reply is sent back and kept where the WebViews read it
        assertEquals("PHPSESSID=abc", r.getHeader("Cookie"));
        // A new PersistentCookieStore on the application context finds the cookie, so the cookie
        // jar must persist it rather than only hold it in memory.
        assertEquals("abc", new PersistentCookieStore(RuntimeEnvironment.getApplication()).getCookies().get(0).value());
    }

    @Test
    public void failuresGoToOnErrorOnTheMainThread() throws Exception {
        // The body is valid JSON, but the 500 status must still send the call to onError, with the
        // status code in the message.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":0}"));
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));

        Result status = new Result();
        // Three-argument get with no header map; a null params map must be accepted.
        HttpUtils.get("https://www.auction.example/api/home/get_config", null, status);
        status.await();
        assertTrue(status.error.getMessage().contains("500"));
        assertTrue(status.onMain);
        Result badJson = new Result();
        // Null header and params maps must also be accepted by post; the HTML body makes parsing
        // fail, which must end in onError.
        HttpUtils.post("https://www.auction.example/api/home/banner", null, null, badJson);
        badJson.await();
        assertNotNull(badJson.error);
        assertTrue(badJson.onMain);

        // With the server stopped, the next request fails to connect, which exercises the I/O
        // failure path.
        server.shutdown();
        Result io = new Result();
        HttpUtils.get("https://www.auction.example/api/goods/version", null, null, io);
        io.await();
        assertNotNull(io.error);
        assertTrue(io.onMain);
    }

    @Test
    public void urlFollowsTheServerSetting() {
        System.setProperty("lepai.server", "http://127.0.0.1:54321");
        // Only the scheme, host and port are replaced; the path and query are kept as given.
        assertEquals("http://127.0.0.1:54321/api/x?a=1", HttpUtils.url("https://www.auction.example/api/x?a=1"));
        // Double slashes in the path are kept verbatim, not normalised.
        assertEquals("http://127.0.0.1:54321//upload//1.png", HttpUtils.url("https://www.shop.example//upload//1.png"));
        // The socket URL becomes ws with the server's port, so a websocket URL keeps a websocket
        // scheme.
        assertEquals("ws://127.0.0.1:54321/socket", HttpUtils.url(ConstantsUrl.SOCKET_URL));
        System.clearProperty("lepai.server");
        // With the property cleared, the URL comes back unchanged.
        assertEquals("https://www.auction.example/api/x", HttpUtils.url("https://www.auction.example/api/x"));
    }
}
