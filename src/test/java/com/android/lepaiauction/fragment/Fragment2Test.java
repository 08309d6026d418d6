/*
 * Tests the latest-deals list that BaseObject shows when titled 最新成交: loading and paging deals, a
 * footer that ends or retries, opening a deal, and a headline that follows results pushed over a
 * socket. Two tests seed deals on the shared server by bidding and then closing an item. The third
 * points the lepai.server property at its own MockWebServer to script page answers, and restores
 * the property in finally. tickers counts Fragment2's own threads so the test can check they stop
 * with the screen.
 */
package com.android.lepaiauction.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.GoodsDetailActivity3;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void latestDealsListOpensTheDealAndHeadlineFollowsResults() throws Exception {
        // Bob's bid on item 14, then closing it, gives the list a deal whose buyer shows as bob.
        TestSupport.bid(server, 14, 58, "token-bob");
        TestSupport.deal(server, 14);

        BaseObject host = TestSupport.launch(BaseObject.class, new Intent().putExtra("title", "最新成交")).get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(host.getWindow().getDecorView()).contains("bob")));

        RecyclerView list = host.findViewById(R.id.listView);
        // one page of deals: the next page's answer ends loading with the footer's end text
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("没有更多数据了")));
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity3.class.getName(), detail.getComponent().getClassName());
        // Defaults of 0 in these reads make a missing extra fail the check instead of matching.
        assertEquals(2, detail.getIntExtra("ischecking_det", 0));
        assertEquals(1, detail.getIntExtra("ishave", 0));

        // a deal made while the list is open comes to its headline over the socket
        TestSupport.bid(server, 12, 58, "token-bob");
        // Setting item 12's remaining time to 0 ends it at once. The headline must then name bob,
        // the price and the item.
        assertTrue(server.setRemaining(12, 0));
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(host.getWindow().getDecorView()).contains("恭喜bob以¥0.10竞拍到智能手机")));
    }

    /** The headline tickers of the open 最新成交 lists: threads of Fragment2's own. */
    private static long tickers() {
        // Matches threads by the class-name prefix Fragment2$, so only Fragment2's nested or
        // anonymous classes are counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith(Fragment2.class.getName() + "$")).count();
    }

    @Test
    public void aRecreatedViewGetsItsListAndTheTickerEndsWithTheScreen() throws Exception {
        ActivityController<BaseObject> c = TestSupport.launch(BaseObject.class, new Intent().putExtra("title", "最新成交"));
        FragmentManager fm = c.get().getSupportFragmentManager();
        Fragment deals = fm.findFragmentById(R.id.frament);
        // Detach then attach with commitNow rebuilds the fragment's view at once; the new
        // RecyclerView must get a layout manager again.
        fm.beginTransaction().detach(deals).commitNow();
        fm.beginTransaction().attach(deals).commitNow();
        assertNotNull(((RecyclerView) deals.getView().findViewById(R.id.listView)).getLayoutManager());
        assertTrue(tickers() > 0);

        // Destroying the activity must stop every ticker; waitFor allows for threads that end
        // shortly after.
        c.pause().stop().destroy();
        assertTrue(TestSupport.waitFor(() -> tickers() == 0));
    }

    /** A later page that fails is asked again from the footer, and an empty one ends loading (answers made here). */
    @Test
    public void aFailedLaterPageIsAskedAgainAndAnEmptyOneEndsLoading() throws Exception {
        // Copy-on-write because the dispatcher adds from MockWebServer's threads while the test
        // reads from its own.
        final List<String> pages = new CopyOnWriteArrayList<>();
        MockWebServer other = new MockWebServer();
        other.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String page = r.getRequestUrl().queryParameter("page");
                // A request with no page parameter is recorded as page 1.
                pages.add(page == null ? "1" : page);
                if (page == null || page.equals("1")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"id\":\"1\",\"c_time\":\"1700000000\","
                            + "\"price\":\"0.10\",\"market_price\":\"1999.00\",\"username\":\"bob\",\"safe_end\":\"0\"}]}}");
                }
                // The frequency is counted after the add. The first page-2 request sees 1 and gets
                // a 500, and the retry sees 2 and gets an empty list.
                return Collections.frequency(pages, "2") == 1 ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[]}}");
            }
        });
        other.start();
        // The screen launched next is expected to send its requests to this server through the
        // property.
        System.setProperty("lepai.server", "http://127.0.0.1:" + other.getPort());
        try {
            BaseObject host = TestSupport.launch(BaseObject.class, new Intent().putExtra("title", "最新成交")).get();
            RecyclerView list = host.findViewById(R.id.listView);
            assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("加载失败，点击重试")));
            assertTrue(TestSupport.texts(list).contains("bob"));
            // Page 1 loaded, so only the footer offers a retry and the full-screen network reset
            // view stays hidden.
            assertFalse(host.findViewById(R.id.click_resetnetwork).isShown());

            // The last child is the footer; clicking it asks for page 2 again.
            TestSupport.click(list.getChildAt(list.getChildCount() - 1));
            assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("没有更多数据了")));
            // Idles half a second so that any extra request for page 2 or 3 would show in the
            // counts.
            TestSupport.idle(500);
            assertEquals(2, Collections.frequency(pages, "2"));
            assertFalse(pages.contains("3"));
        } finally {
            // Restores the shared server's URL before shutting the other down, since later tests
            // read the same property.
            System.setProperty("lepai.server", server.baseUrl());
            other.shutdown();
        }
    }
}
