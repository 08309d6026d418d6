/*
 * Robolectric tests that open the goods-detail pages against a local server on a finished period
 * of auction 14. setUp starts the server, has member 57 (alice) bid, deals the period and signs
 * her in, so every test sees a deal whose only bidder and winner is alice. orderIntent and
 * orderView open a page in order mode and wait for its bids and title, and pastDealHosts and
 * pastDeals reach the past-deals tab on each page type. The tests cover bid history, recreation,
 * offline pull-up, recycled rows, the web detail, signing out, a failed load and an empty safe
 * price. tearDown calls TestSupport.finish after each test.
 */
package com.android.lepaiauction.activity;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.find;
import static com.android.lepaiauction.TestSupport.hasText;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.mine.GoodsDetailActivity1;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.model.auction.AuctionRecentlyOrder.DataBean.ListBean;
import com.android.lepaiauction.server.LocalServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A past period seen as an order (ischecking_det 2), its bid history and the goods detail. */
@RunWith(RobolectricTestRunner.class)
public class AuctionOrderViewTest {
    /**
     * Kept so failedOrderDetailShowsTheRetryView can point lepai.server back at this server's
     * baseUrl when it is done.
     */
    private LocalServer server;
    /**
     * Id returned by TestSupport.deal for the dealt period; order views get it as detailid, and
     * GoodsDetailActivity1's row must send it on.
     */
    private String dealId;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
        // The bid comes before the deal so the dealt period has alice as its bidder and winner.
        TestSupport.bid(server, 14, 57, "token-alice");
        dealId = TestSupport.deal(server, 14);
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Extras of a past period opened as an order: ischecking_det 2, the deal id rather than the
     * auction id, an empty common_id, ishave 1 and safe price "0"; shared by orderView,
     * pastDealHosts and the failure test.
     */
    private Intent orderIntent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("ischecking_det", 2)
                .putExtra("detailid", dealId).putExtra("common_id", "").putExtra("ishave", 1).putExtra("ishavesafePrice", "0");
    }

    private <T extends Activity> T orderView(Class<T> page) throws Exception {
        T activity = launch(page, orderIntent(page)).get();
        NestFullListView rows = activity.findViewById(R.id.detail_grid_sort);
        // Waits for both the three bid rows and a non-empty title, so the assertions below never
        // read a half-filled page.
        assertTrue(waitFor(() -> rows.getChildCount() == 3 && ((TextView) activity.findViewById(R.id.product_name)).length() > 0));
        assertEquals("蓝牙耳机", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        assertEquals("立即参与", ((TextView) activity.findViewById(R.id.bid_auction)).getText().toString());
        // Row 0 must be alice and carry the 获得者 label, which rowsBindWithAnEmptySafePrice checks
        // again after a rebind.
        assertEquals("alice", ((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText().toString());
        assertEquals("获得者", ((TextView) rows.getChildAt(0).findViewById(R.id.getting_tv)).getText().toString());
        return activity;
    }

    @Test
    public void orderViewOfGoodsDetailActivity2ShowsTheDealAndItsWinner() throws Exception {
        GoodsDetailActivity2 page = orderView(GoodsDetailActivity2.class);
        // The bid-history click must start BaseObject3 with order_sn "14_1" and DETAIL_SHOW 2;
        // next returns the intent the page started.
        page.findViewById(R.id.bid_history).performClick();
        Intent next = next(page);
        assertEquals(BaseObject3.class.getName(), next.getComponent().getClassName());
        assertEquals("14_1", next.getStringExtra("order_sn"));
        assertEquals(2, next.getIntExtra("DETAIL_SHOW", 0));
    }

    /** GoodsDetailActivity3's order view, then BaseObject3 hosting the bid history as 2/3 open it; the socket answers it. */
    @Test
    public void bidHistoryInBaseObject3ListsTheBidsOverTheSocket() throws Exception {
        // The order view is checked first, and then BaseObject3 is launched directly with the
        // title and order_sn that the order pages put in.
        orderView(GoodsDetailActivity3.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject3.class).putExtra("title", "出价记录").putExtra("order_sn", "14_1");
        BaseObject3 page = launch(BaseObject3.class, intent).get();
        // Passes only once the bid history inside the frament container shows alice's bid.
        assertTrue(waitFor(() -> hasText(page.findViewById(R.id.frament), "alice")));
    }

    /** The four pages with a past-deals (往期成交) tab: the live one and the order views, as the app opens them. */
    private List<ActivityController<? extends FragmentActivity>> pastDealHosts() {
        // The live page gets ischecking_det 1 with the auction id "14", and GoodsDetailActivity1
        // gets only detailid. The order matters: pastDealsTabComesBackWhenThePageIsRecreated takes
        // the first three.
        return Arrays.asList(launch(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("ischecking_det", 1).putExtra("detailid", "14").putExtra("common_id", "")),
                launch(GoodsDetailActivity2.class, orderIntent(GoodsDetailActivity2.class)),
                launch(GoodsDetailActivity3.class, orderIntent(GoodsDetailActivity3.class)),
                launch(GoodsDetailActivity1.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity1.class).putExtra("detailid", "14")));
    }

    /**
     * Matches by simple-name prefix, so any fragment class whose name starts with
     * Fragment_PastedTurnover counts. It returns null until the fragment is added, and callers
     * poll for that.
     */
    private static Fragment pastDeals(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().startsWith("Fragment_PastedTurnover")) return f;
        }
        return null;
    }

    /** The system recreates the page (e.g. on rotation): its restored past-deals tab lists the auction's deals again. */
    @Test
    public void pastDealsTabComesBackWhenThePageIsRecreated() throws Exception {
        // GoodsDetailActivity1, the fourth host, is left out of the recreate loop.
        for (ActivityController<? extends FragmentActivity> page : pastDealHosts().subList(0, 3)) {
            // Waits for the tab to exist before recreate, so there is fragment state to restore.
            assertTrue(waitFor(() -> pastDeals(page.get()) != null));
            page.recreate();
            // the page sets its pager up again once its detail has come, then the user opens the tab
            assertTrue(waitFor(() -> ((TextView) page.get().findViewById(R.id.product_name)).length() > 0));
            page.get().findViewById(R.id.past_turnover_lt).performClick();
            // The page's class name is the failure message, naming which host lost its list.
            assertTrue(page.get().getClass().getSimpleName(), waitFor(() -> hasText(pastDeals(page.get()).getView(), "alice")));
        }
    }

    /** Offline, pulling up for more past deals ends the pull on each page. */
    @Test
    public void pullingForMorePastDealsOfflineEnds() throws Exception {
        // All four hosts are launched while the network is still up.
        List<ActivityController<? extends FragmentActivity>> hosts = pastDealHosts();
        // Runs pending main-looper work from the launches before the network is cut.
        ShadowLooper.idleMainLooper();
        // With null active network info, the connectivity manager reports no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (ActivityController<? extends FragmentActivity> c : hosts) {
            FragmentActivity host = c.get();
            host.findViewById(R.id.past_turnover_lt).performClick();
            TwinklingRefreshLayout refresh = TestSupport.pullUp(host);
            // After pullUp the layout must be loading, and after one idle of the main looper it
            // must have stopped; a pull left open would keep loading true.
            assertTrue(host.getClass().getSimpleName(), TestSupport.loading(refresh));
            ShadowLooper.idleMainLooper();
            assertFalse(host.getClass().getSimpleName(), TestSupport.loading(refresh));
        }
    }

    /** In each past-deals list, a row's views recycled between a refunded deal (below the safe price) and a dealt one show that row's own fields. */
    @Test
    @SuppressWarnings("unchecked")
    public void pastDealRowsShowTheirOwnFieldsWhenRecycled() throws Exception {
        // Both rows have view type 3 and the same safe price 50.00. The refunded row's prices are
        // 0.10 (below it) and the dealt row's are 60.00 (above it), and the bidder (bob/58 or
        // alice/57) and one flag ("1" or "0") differ as well.
        ListBean refunded = new ListBean(3, "1", "1700000000", "", "", "58", "0", "1999.00", "0.10", "1", "bob", "0", "1", "50.00", "2", "1", "0.10", "0");
        ListBean dealt = new ListBean(3, "2", "1700000000", "", "", "57", "0", "1999.00", "60.00", "1", "alice", "0", "1", "50.00", "2", "0", "60.00", "0");
        for (ActivityController<? extends FragmentActivity> c : pastDealHosts()) {
            FragmentActivity host = c.get();
            RecyclerView list = find(pastDeals(host).getView(), RecyclerView.class);
            BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
            adapter.setNewData(new ArrayList<>(Arrays.asList(refunded, dealt)));
            // One holder of view type 3 is bound to position 0 and then to position 1, as happens
            // when RecyclerView reuses a row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 3);
            adapter.bindViewHolder(row, 0);
            adapter.bindViewHolder(row, 1);
            String name = host.getClass().getSimpleName();
            // After the dealt row is bound, market price and ll_save must be visible and the
            // turnover price empty, whatever the refunded binding left behind.
            assertEquals(name, View.VISIBLE, row.itemView.findViewById(R.id.aishang_marketprice).getVisibility());
            assertEquals(name, View.VISIBLE, row.itemView.findViewById(R.id.ll_save).getVisibility());
            assertEquals(name, "", ((TextView) row.itemView.findViewById(R.id.aishang_turnoverprice)).getText().toString());
            // Binding back to the refunded row must show ll_ckxq again.
            adapter.bindViewHolder(row, 0);
            assertEquals(name, View.VISIBLE, row.itemView.findViewById(R.id.ll_ckxq).getVisibility());
        }
    }

    @Test
    public void goodsDetailShowsTheAuctionGoodsDescription() throws Exception {
        // The goods detail opens by detail_goodsid "14" under the 商品详情 title, with no order
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject3.class).putExtra("title", "商品详情").putExtra("detail_goodsid", "14");
        BaseObject3 page = launch(BaseObject3.class, intent).get();
        WebView web = page.findViewById(R.id.webView);
        // The test only needs the web view to have received loadDataWithBaseURL; the empty view
        // web_nodata must then be hidden.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.web_nodata).getVisibility());
    }

    /** GoodsDetailActivity1: the auction's figures, past turnover on its first page and the rule on its second. */
    @Test
    public void goodsDetailActivity1ShowsTheAuctionWithItsPastDealsAndRule() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity1.class).putExtra("detailid", "14");
        GoodsDetailActivity1 page = launch(GoodsDetailActivity1.class, intent).get();
        assertTrue(waitFor(() -> "蓝牙耳机".equals(((TextView) page.findViewById(R.id.product_name)).getText().toString())));
        ViewPager pager = page.findViewById(R.id.viewpager);
        // Page 0 of the pager holds past deals, and the wait passes once alice's deal is listed.
        assertTrue(waitFor(() -> hasText(pager, "alice")));
        // Tapping the first past-deal row must open GoodsDetailActivity2 with the dealt period's
        // id.
        find(pager, RecyclerView.class).getChildAt(0).performClick();
        Intent deal = next(page);
        assertEquals(GoodsDetailActivity2.class.getName(), deal.getComponent().getClassName());
        assertEquals(dealId, deal.getStringExtra("detailid"));

        // The rule tab moves the pager to page 1, whose WebView must then be loaded.
        page.findViewById(R.id.auction_rule_lt).performClick();
        assertEquals(1, pager.getCurrentItem());
        WebView rule = find(pager, WebView.class);
        assertTrue(waitFor(() -> shadowOf(rule).getLastLoadDataWithBaseURL() != null));
    }

    /**
     * The three page types that orderView opens with orderIntent.
     */
    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(GoodsDetailActivity.class, GoodsDetailActivity2.class, GoodsDetailActivity3.class);

    /** A signed-out user's 立即参与 opens the login and leaves the button for the return. */
    @Test
    public void joinWhenSignedOutKeepsTheButtonForTheReturn() throws Exception {
        // Clears the preferences so each page opens signed out.
        TestSupport.prefs().edit().clear().commit();
        for (Class<? extends Activity> type : PAGES) {
            Activity page = orderView(type);
            TextView join = page.findViewById(R.id.bid_auction);
            click(join);
            assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
            // After the login page opens, the join button must still be enabled, so it works when
            // the user comes back.
            assertTrue(type.getSimpleName(), join.isEnabled());
        }
    }

    /** An order detail that fails shows the retry view in place of the endless progress. */
    @Test
    public void failedOrderDetailShowsTheRetryView() throws Exception {
        // Port 1 on the loopback address normally has no listener, so every request fails. The
        // finally block restores the server URL even if an assertion throws.
        System.setProperty("lepai.server", "http://127.0.0.1:1");
        try {
            for (Class<? extends Activity> type : PAGES) {
                Activity page = launch(type, orderIntent(type)).get();
                // The retry view must show and the progress view must be gone; both are checked
                // for each page type.
                assertTrue(type.getSimpleName(), waitFor(() -> page.findViewById(R.id.click_resetnetwork).getVisibility() == View.VISIBLE));
                assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
            }
        } finally {
            System.setProperty("lepai.server", server.baseUrl());
        }
    }

    /** Bid rows bound while the safe price is empty (an auction without one) still show the winner. */
    @Test
    public void rowsBindWithAnEmptySafePrice() throws Exception {
        for (Class<? extends Activity> type : PAGES) {
            Activity page = orderView(type);
            // getField finds only public fields, so each of the three types needs a public
            // safePrice. updateUI then rebinds the rows with it empty.
            type.getField("safePrice").set(page, "");
            NestFullListView rows = page.findViewById(R.id.detail_grid_sort);
            rows.updateUI();
            assertEquals("获得者", ((TextView) rows.getChildAt(0).findViewById(R.id.getting_tv)).getText().toString());
        }
    }
}
