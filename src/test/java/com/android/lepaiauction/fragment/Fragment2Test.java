package com.android.lepaiauction.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.lepaiauction.HomeTestSupport;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.GoodsDetailActivity3;
import com.android.lepaiauction.server.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestSupport.RealSleep.class)
public class Fragment2Test {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HomeTestSupport.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void latestDealsListOpensTheDeal() throws Exception {
        final CountDownLatch answered = new CountDownLatch(1);
        WebSocket bob = new OkHttpClient().newWebSocket(new Request.Builder().url(server.baseUrl().replace("http", "ws") + "/socket").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        answered.countDown();
                    }
                });
        bob.send("{\"type\":\"join_auction\",\"id\":14,\"mid\":58,\"token\":\"token-bob\"}");
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        bob.close(1000, null);
        assertTrue(server.setRemaining(14, 0));

        BaseObject host = Robolectric.buildActivity(BaseObject.class, new Intent().putExtra("title", "最新成交")).setup().get();
        assertTrue(HomeTestSupport.waitFor(() -> HomeTestSupport.texts(host.getWindow().getDecorView()).contains("bob")));

        RecyclerView list = host.findViewById(R.id.listView);
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("ischecking_det", 0));
        assertEquals(1, detail.getIntExtra("ishave", 0));
    }
}
