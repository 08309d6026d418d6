package com.android.lepaiauction.activity;

import static com.android.lepaiauction.activity.AuctionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.GoodsDetailActivity1;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A past period seen as an order (ischecking_det 2), its bid history and the goods detail. */
@RunWith(RobolectricTestRunner.class)
public class AuctionOrderViewTest {
    private static LocalServer server;
    private static String dealId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuctionTestSupport.start();
        dealId = AuctionTestSupport.winByAlice(server, 14);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        AuctionTestSupport.login(57, "123456", "token-alice");
    }

    private <T extends Activity> T orderView(Class<T> page) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("ischecking_det", 2)
                .putExtra("detailid", dealId).putExtra("common_id", "").putExtra("ishave", 1).putExtra("ishavesafePrice", "0");
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        NestFullListView rows = activity.findViewById(R.id.detail_grid_sort);
        assertTrue(waitFor(() -> rows.getChildCount() == 3 && ((TextView) activity.findViewById(R.id.product_name)).length() > 0));
        assertEquals("蓝牙耳机", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        assertEquals("立即参与", ((TextView) activity.findViewById(R.id.bid_auction)).getText().toString());
        assertEquals("alice", ((TextView) rows.getChildAt(0).findViewById(R.id.username)).getText().toString());
        assertEquals("获得者", ((TextView) rows.getChildAt(0).findViewById(R.id.getting_tv)).getText().toString());
        return activity;
    }

    @Test
    public void orderViewOfGoodsDetailActivity2ShowsTheDealAndItsWinner() throws Exception {
        GoodsDetailActivity2 page = orderView(GoodsDetailActivity2.class);
        page.findViewById(R.id.bid_history).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseObject3.class.getName(), next.getComponent().getClassName());
        assertEquals("14_1", next.getStringExtra("order_sn"));
        assertEquals(2, next.getIntExtra("DETAIL_SHOW", 0));
    }

    @Test
    public void orderViewOfGoodsDetailActivity3ShowsTheDealAndItsWinner() throws Exception {
        orderView(GoodsDetailActivity3.class);
    }

    /** BaseObject3 hosts the bid history as GoodsDetailActivity2/3 open it; the socket answers it. */
    @Test
    public void bidHistoryInBaseObject3ListsTheBidsOverTheSocket() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject3.class).putExtra("title", "出价记录").putExtra("order_sn", "14_1");
        BaseObject3 page = Robolectric.buildActivity(BaseObject3.class, intent).setup().get();
        assertTrue(waitFor(() -> GoodsDetailActivityTest.hasText(page.findViewById(R.id.frament), "alice")));
    }

    @Test
    public void goodsDetailShowsTheAuctionGoodsDescription() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject3.class).putExtra("title", "商品详情").putExtra("detail_goodsid", "14");
        BaseObject3 page = Robolectric.buildActivity(BaseObject3.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.web_nodata).getVisibility());
    }

    /** GoodsDetailActivity1: the auction's figures, past turnover on its first page and the rule on its second. */
    @Test
    public void goodsDetailActivity1ShowsTheAuctionWithItsPastDealsAndRule() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity1.class).putExtra("detailid", "14");
        GoodsDetailActivity1 page = Robolectric.buildActivity(GoodsDetailActivity1.class, intent).setup().get();
        assertTrue(waitFor(() -> "蓝牙耳机".equals(((TextView) page.findViewById(R.id.product_name)).getText().toString())));
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> GoodsDetailActivityTest.hasText(pager, "alice")));

        page.findViewById(R.id.auction_rule_lt).performClick();
        assertEquals(1, pager.getCurrentItem());
        WebView rule = GoodsDetailActivityTest.find(pager, WebView.class);
        assertTrue(waitFor(() -> shadowOf(rule).getLastLoadDataWithBaseURL() != null));
    }
}
