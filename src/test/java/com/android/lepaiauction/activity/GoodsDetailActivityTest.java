/*
 * Robolectric tests of the live auction pages GoodsDetailActivity, GoodsDetailActivity2 and
 * GoodsDetailActivity3, opened with ischecking_det 1 against a LocalServer and its socket. live()
 * launches a page and waits until the get_auction answer fills product_name. Tests then click
 * views, feed socket text straight into onMessageResponse, move the lifecycle through the
 * ActivityController, or advance the main looper, and read the views back. The private handler1
 * and page fields of Fragment_BidHistory are reached by reflection to drive its hosted mode. setUp
 * and tearDown bracket every test with TestSupport.start and finish.
 */
package com.android.lepaiauction.activity;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.find;
import static com.android.lepaiauction.TestSupport.hasText;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.texts;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.mine.NewGuideActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.group.Fragment_BidHistory;
import com.android.lepaiauction.fragment.group.Fragment_PastedTurnover;
import com.android.lepaiauction.server.LocalServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.zhangke.websocket.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The live auction page (ischecking_det 1) against the replacement server and its socket. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    /**
     * Kept so tests can change the server mid-test: setRemaining ends a period, bid adds history
     * rows, token and call query it.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private GoodsDetailActivity open(String auctionId) throws Exception {
        return live(GoodsDetailActivity.class, auctionId).get();
    }

    /** The live page of the type (GoodsDetailActivity, 2 or 3) with the auction, once get_auction is answered. */
    private static <T extends BaseActivity> ActivityController<T> live(Class<T> type, String auctionId) throws Exception {
        // The controller is returned rather than the activity so callers can drive pause, stop and
        // destroy.
        ActivityController<T> page = launch(type, liveIntent(type, auctionId));
        TextView name = page.get().findViewById(R.id.product_name);
        // product_name stays empty until get_auction is answered, so an auction the server does
        // not know would fail here; unknownAuctionLeavesTheLivePagesEmpty therefore launches
        // without live().
        assertTrue("get_auction answered", waitFor(() -> name.getText().length() > 0));
        return page;
    }

    private static Intent liveIntent(Class<?> type, String auctionId) {
        // An explicit component lets the same extras open any of the three page classes.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ischecking_det", 1).putExtra("detailid", auctionId).putExtra("common_id", "");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView pastDeals(GoodsDetailActivity page) {
        // The past deals list lives inside the Fragment_PastedTurnover tab, which the pager adds
        // itself, so the added fragments are scanned for it.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_PastedTurnover) return find(f.getView(), RecyclerView.class);
        }
        // Reached when that tab has not been added yet.
        throw new AssertionError("no 往期成交 tab");
    }

    private static Object get(Field f, Object o) {
        try {
            // Turns the checked reflection exception into an AssertionError so get() can be called
            // inside waitFor lambdas.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bidRaisesThePriceAndShowsTheLeader() throws Exception {
        login(57, "123456", "token-alice");
        GoodsDetailActivity page = open("12");
        assertEquals("智能手机", text(page, R.id.product_name));
        TextView bid = page.findViewById(R.id.bid_auction);
        NestFullListView rows = page.findViewById(R.id.detail_grid_sort);
        // substring(1) drops the leading character of the shown price before parsing.
        double before = Double.parseDouble(text(page, R.id.rightnow_price).substring(1));

        bid.performClick();

        // Both the leader label and the third bidder row are awaited in one condition, so neither
        // is read half-updated.
        assertTrue(waitFor(() -> "你已最高".equals(bid.getText().toString()) && rows.getChildCount() == 3));
        // Each bid adds 0.1 and the price view then shows one decimal: with before 1.0 the
        // expected text is "1.1"; %.1f also hides floating error in before + 0.1.
        assertEquals(String.format("%.1f", before + 0.1), text(page, R.id.rightnow_price));
        // The button stays disabled while the user holds the top bid.
        assertFalse(bid.isEnabled());
        assertEquals("alice", ((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText().toString());
        // The same new price, shown with two decimals and a ¥ sign in the bidder row, e.g. ¥1.10.
        assertEquals(String.format("¥%.2f", before + 0.1), ((TextView) rows.getChildAt(0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void rejectedBidEnablesTheButtonAgain() throws Exception {
        // Carol's token is fetched from the server; her balance is too low, so her bid is rejected
        // with the toast awaited below.
        login(59, "111111", TestSupport.token(server, "carol", "111111"));
        GoodsDetailActivity page = open("12");
        TextView bid = page.findViewById(R.id.bid_auction);
        String price = text(page, R.id.rightnow_price);

        bid.performClick();
        // The button disables on the click itself, before any answer.
        assertFalse(bid.isEnabled());

        assertTrue(waitFor(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast())));
        // The rejection enables the button again and leaves the price as it was.
        assertTrue(bid.isEnabled());
        assertEquals(price, text(page, R.id.rightnow_price));
    }

    @Test
    public void tabsShowPastDealsAndTheRule() throws Exception {
        login(57, "123456", "token-alice");
        GoodsDetailActivity live = open("14");
        live.findViewById(R.id.bid_auction).performClick();
        assertTrue(waitFor(() -> "你已最高".equals(text(live, R.id.bid_auction))));
        // Two hours left: the running period counts down in the day/hour panel.
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_count_down2).getVisibility());
        assertEquals("倒计时", texts(live.findViewById(R.id.ll_count_down2)).get(0));
        // Zero remaining time ends the running period; the button then offers the next period.
        server.setRemaining(14, 0);
        assertTrue("period ended", waitFor(() -> "进入最新一期".equals(text(live, R.id.bid_auction))));

        // A fresh page on auction 14 after that period ended, whose past deals tab holds alice's
        // deal.
        GoodsDetailActivity page = open("14");
        ViewPager pager = page.findViewById(R.id.viewpager);
        // The tab header switches the pager to item 1.
        page.findViewById(R.id.past_turnover_lt).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(waitFor(() -> hasText(pager, "alice")));

        // The past deal's own page asks for the auction too; its answer is not this page's, whose lists stay.
        assertEquals(1, pastDeals(page).getAdapter().getItemCount());
        // Opening the deal starts GoodsDetailActivity2, which makes its own get_auction request on
        // the shared socket.
        pastDeals(page).getChildAt(0).performClick();
        GoodsDetailActivity2 deal = launch(GoodsDetailActivity2.class, next(page, GoodsDetailActivity2.class)).get();
        assertTrue(waitFor(() -> "立即参与".equals(text(deal, R.id.bid_auction))));
        // Gives any answer meant for the deal page time to arrive before the list count is checked
        // again.
        TestSupport.idle(1000);
        assertEquals(1, pastDeals(page).getAdapter().getItemCount());

        page.findViewById(R.id.auction_rule_lt).performClick();
        assertEquals(2, pager.getCurrentItem());
        WebView rule = find(pager, WebView.class);
        // The rule is HTML given through loadDataWithBaseURL, not a URL.
        assertTrue(waitFor(() -> shadowOf(rule).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(rule).getLastLoadDataWithBaseURL().data.contains("每次出价"));

        // Pulling up on the share tab asks page 0 for more through the host; its answer closes the footer.
        page.findViewById(R.id.shareing_order_lt).performClick();
        // Lets the share tab settle before the pull.
        TestSupport.idle(1000);
        TwinklingRefreshLayout refresh = TestSupport.pullUp(page);
        // The footer is loading right after the pull, then stops once the host's answer arrives.
        assertTrue(TestSupport.loading(refresh));
        assertTrue(waitFor(() -> !TestSupport.loading(refresh)));
    }

    @Test
    public void bidHistoryLoadsPastAHundredRows() throws Exception {
        // 101 bids are one more than a 100-row page: page 1 brings 100 rows, page 2 the last 1.
        for (int i = 0; i < 101; i++) TestSupport.bid(server, 14, 57, "token-alice");
        GoodsDetailActivity page = open("14");
        page.findViewById(R.id.bid_history).performClick();
        BaseObject history = launch(BaseObject.class, next(page, BaseObject.class)).get();
        RecyclerView rows = history.findViewById(R.id.listView);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() >= 100));

        // Scrolling to the last row asks for the next page; the total must then be exactly 101,
        // with no row lost or repeated.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 101));

        // The live page's own bid history: over HTTP (2), and as pages the host hands to its handler (103).
        Fragment_BidHistory http = Fragment_BidHistory.newInstance("14_1", 2);
        // commitNow adds the fragment synchronously so its view is ready on the next line.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, http).commitNow();
        RecyclerView httpRows = find(http.getView(), RecyclerView.class);
        assertTrue(waitFor(() -> httpRows.getAdapter().getItemCount() >= 100));
        httpRows.scrollToPosition(httpRows.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) httpRows.getAdapter()).getData().size() == 101));

        Fragment_BidHistory hosted = Fragment_BidHistory.newInstance("14_1", 1);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hosted).commitNow();
        // Private fields: handler1 receives the pages the host hands over, page is the page number
        // the fragment wants next.
        Field handler = Fragment_BidHistory.class.getDeclaredField("handler1"), asked = Fragment_BidHistory.class.getDeclaredField("page");
        handler.setAccessible(true);
        asked.setAccessible(true);
        RecyclerView hostedRows = find(hosted.getView(), RecyclerView.class);
        BaseQuickAdapter<?, ?> hostedAdapter = (BaseQuickAdapter<?, ?>) hostedRows.getAdapter();
        // Round 1 hands page 1 (100 rows); round 2 first scrolls to the end and waits for page to
        // become 2, then hands page 2 (1 row).
        for (int p = 1; p <= 2; p++) {
            if (p == 2) {
                hostedRows.scrollToPosition(hostedAdapter.getItemCount() - 1);
                assertTrue("the end of page 1 asks for page 2", waitFor(() -> get(asked, hosted).equals(2)));
            }
            // Message 103 carries the joinlog JSON under the key join_log, as the host would send
            // it.
            Message msg = Message.obtain((Handler) handler.get(hosted), 103);
            // Null member and token fetch the joinlog without logging in.
            msg.getData().putString("join_log", TestSupport.call(server, "/api/auction/joinlog?order_sn=14_1&size=100&page=" + p, null, null));
            msg.sendToTarget();
            // Runs the queued message now, so the rows are added before the next round or
            // assertion.
            ShadowLooper.idleMainLooper();
        }
        // 100 rows from page 1 plus 1 from page 2.
        assertEquals(101, hostedAdapter.getData().size());
    }

    @Test
    public void trendChartAndAgreementOpenFromTheDetail() throws Exception {
        GoodsDetailActivity page = open("12");
        page.findViewById(R.id.history_trending_ll).performClick();

        Intent next = next(page);
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("web_url");
        // The chart URL ends with the auction-charts path followed by this auction's id, 12.
        assertTrue(url.endsWith("/home/www/?/#/auction-charts/12"));

        NewGuideActivity guide = launch(NewGuideActivity.class, next).get();
        assertEquals("历史成交走势图", text(guide, R.id.main_top_title));
        WebView web = guide.findViewById(R.id.webView);
        // The guide page loads exactly the URL it was handed.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.contact_aishang).performClick();
        // The agreement opens as an AlertDialog, which may not show at once.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.rule_title)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.dialog_content)).getText().toString().contains("竞拍规则"));
    }

    /** The countdown reaching zero with the user on top opens the win dialog, which leads to "my auctions". */
    @Test
    public void countdownEndWithTheTopBidOpensTheWinDialog() throws Exception {
        login(57, "123456", "token-alice");
        GoodsDetailActivity page = open("13");
        // Seconds since the epoch, the unit of active_time, expire and c_time in the messages
        // below.
        long now = System.currentTimeMillis() / 1000;
        // expire is one second ahead, so the countdown reaches zero about a second after this
        // answer; price 1.50 matches the bid fed next.
        page.onMessageResponse(new Response("{\"type\":\"get_auction\",\"auction\":{\"id\":\"13\",\"period\":\"1\",\"title\":\"不粘锅\",\"thumbs\":[],"
                + "\"price\":\"1.50\",\"market_price\":\"299.00\",\"start_price\":\"1.00\",\"per_price\":\"0.50\",\"safe_price\":\"0\",\"brokerage\":\"2\","
                + "\"first_countdown\":\"1800\",\"returns_rate\":\"1\",\"mid_count\":1,\"time\":1,\"start\":0,\"active_time\":\"" + (now - 60)
                + "\",\"expire\":\"" + (now + 1) + "\"}}"));
        // The page asks the server for this period's bids; its (empty) answer must come before ours.
        Thread.sleep(500);
        // Runs the page's queued work so the server's empty bid list is applied before the list
        // below.
        ShadowLooper.idleMainLooper();
        // Alice (member 57, logged in) holds the top bid at 1.50, so the countdown ending opens
        // the win dialog rather than only marking a winner.
        page.onMessageResponse(new Response("{\"type\":\"join_log\",\"list\":[{\"mid\":\"57\",\"username\":\"alice\",\"photo\":\"\",\"type\":\"1\","
                + "\"ip\":\"\",\"city\":\"\",\"c_time\":\"" + now + "\",\"price\":\"1.50\"}]}"));

        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // When the countdown ends the button shows "计算中" and stays disabled.
        assertEquals("出价结束,计算中....", text(page, R.id.bid_auction));
        assertFalse(page.findViewById(R.id.bid_auction).isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("不粘锅"));

        dialog.findViewById(R.id.dialog_sure).performClick();
        // Confirming the dialog starts MainTab on type 4, tab 2.
        Intent next = next(page, MainTab.class);
        assertEquals(4, next.getIntExtra("tabsort_type", 0));
        assertEquals(2, next.getIntExtra("tabsort_id", 0));
    }

    /** Socket text is routed by the first type word it contains: get_auctions goes to the page's handler. */
    @Test
    public void socketTextIsRoutedByItsFirstTypeWord() throws Exception {
        GoodsDetailActivity page = open("12");
        final List<Integer> got = new ArrayList<>();
        // The page's handler is replaced so the messages it would get can be counted.
        page.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what);
            }
        });
        // The text holds "get_auctions" before the "get_auction" in its note, so it goes to the
        // handler as message 101 and the product is not reloaded.
        page.onMessageResponse(new Response("{\"type\":\"get_auctions\",\"list\":[],\"note\":\"get_auction\"}"));
        // The wait's result is not checked; the assertions that follow decide.
        waitFor(() -> !got.isEmpty());

        assertEquals(1, got.size());
        assertEquals(101, (int) got.get(0));
        assertEquals("智能手机", text(page, R.id.product_name));
        String price = text(page, R.id.rightnow_price);
        // A join_auction naming id 99 and price 88.0 arrives while the page shows auction 12; the
        // shown price must not change.
        page.onMessageResponse(new Response("{\"type\":\"join_auction\",\"code\":\"0\",\"id\":99,\"mid\":5,\"username\":\"x\",\"price\":88.0,\"time\":30}"));
        assertEquals(price, text(page, R.id.rightnow_price));
    }

    /** An auction the server doesn't know: its get_auction has no auction, the pages stay empty and their bid history shut. */
    @Test
    public void unknownAuctionLeavesTheLivePagesEmpty() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(GoodsDetailActivity.class, GoodsDetailActivity2.class, GoodsDetailActivity3.class)) {
            // Launched directly, since live() would wait for a product name that never comes.
            BaseActivity page = launch(type, liveIntent(type, "99")).get();
            // Clicked before the answer arrives, bid history opens nothing.
            click(page.findViewById(R.id.bid_history));
            assertNull(next(page));
            // The progress view hides once the empty answer is in; clicking again still opens
            // nothing.
            assertTrue(waitFor(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE));
            click(page.findViewById(R.id.bid_history));
            assertNull(next(page));
            assertEquals("", text(page, R.id.product_name));
        }
    }

    /** Coming back to the live GoodsDetailActivity2 or 3 opens it again on the same auction. */
    @Test
    public void returningReopensTheSameAuction() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(GoodsDetailActivity2.class, GoodsDetailActivity3.class)) {
            ActivityController<? extends BaseActivity> page = launch(type, liveIntent(type, "12"));
            // Pausing and resuming counts as coming back; the page then starts a new copy of
            // itself with the same extras.
            page.pause().resume();
            Intent again = next(page.get());
            assertEquals(type.getName(), again.getComponent().getClassName());
            assertEquals("12", again.getStringExtra("detailid"));
            assertEquals(1, again.getIntExtra("ischecking_det", 0));
        }
    }

    /** The countdown ending on an auction with no safe price (empty) marks the top bid as the winner. */
    @Test
    public void countdownEndWithoutASafePriceMarksTheTopBid() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(GoodsDetailActivity.class, GoodsDetailActivity2.class)) {
            BaseActivity page = live(type, "13").get();
            long now = System.currentTimeMillis() / 1000;
            // Bob (member 58, not the logged-in user) is the top bid, fed before the auction so
            // the list is in place when it ends.
            page.onMessageResponse(new Response("{\"type\":\"join_log\",\"list\":[{\"mid\":\"58\",\"username\":\"bob\",\"photo\":\"\",\"type\":\"1\","
                    + "\"ip\":\"\",\"city\":\"\",\"c_time\":\"" + now + "\",\"price\":\"1.50\"}]}"));
            ShadowLooper.idleMainLooper();
            // expire is three seconds past, so this answer ends the countdown at once; safe_price
            // is empty.
            page.onMessageResponse(new Response("{\"type\":\"get_auction\",\"auction\":{\"id\":\"13\",\"period\":\"1\",\"title\":\"不粘锅\",\"thumbs\":[],"
                    + "\"price\":\"1.50\",\"market_price\":\"299.00\",\"start_price\":\"1.00\",\"per_price\":\"0.50\",\"safe_price\":\"\",\"brokerage\":\"2\","
                    + "\"first_countdown\":\"1800\",\"returns_rate\":\"1\",\"mid_count\":0,\"time\":0,\"start\":0,\"active_time\":\"" + (now - 60)
                    + "\",\"expire\":\"" + (now - 3) + "\"}}"));

            assertTrue(waitFor(() -> "出价结束,计算中....".equals(text(page, R.id.bid_auction))));
            NestFullListView rows = page.findViewById(R.id.detail_grid_sort);
            // The top row is marked as the winner.
            assertEquals("获得者", ((TextView) rows.getChildAt(0).findViewById(R.id.getting_tv)).getText().toString());
        }
    }

    /** Leaving a live page ends its 40 ms countdown: the left page's clock stands still. */
    @Test
    public void leavingThePageStopsItsCountdown() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(GoodsDetailActivity.class, GoodsDetailActivity2.class, GoodsDetailActivity3.class)) {
            ActivityController<? extends BaseActivity> page = live(type, "12");
            // Runs the page all the way to destroy before its clock is read.
            page.pause().stop().destroy();
            String left = clock(page.get());
            // 1100 ms is many 40 ms ticks; the joined clock text must be unchanged after them.
            TestSupport.idle(1100);
            assertEquals(type.getSimpleName(), left, clock(page.get()));
        }
    }

    private static String clock(android.app.Activity a) {
        // Seconds, kill second and millisecond fields joined, so any tick of the countdown changes
        // the string.
        return text(a, R.id.cd_second) + text(a, R.id.kill_second) + text(a, R.id.kill_millsecond);
    }
}
