package com.android.lepaiauction.activity;

import static com.android.lepaiauction.activity.AuctionTestSupport.waitFor;
import static com.android.lepaiauction.activity.GoodsDetailActivityTest.find;
import static com.android.lepaiauction.activity.GoodsDetailActivityTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.OrderToShare;
import com.android.lepaiauction.activity.mine.PaySuccessActivity;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** "My auctions" (MainTab type 4 and 11): pay a won auction, confirm receipt, share the order. */
@RunWith(RobolectricTestRunner.class)
public class AuctionOrdersTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuctionTestSupport.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        AuctionTestSupport.login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() {
        PayTask.testResult = null;
    }

    private MainTab myAuctions(int type, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class).putExtra("tabsort_type", type).putExtra("tabsort_id", tab);
        return Robolectric.buildActivity(MainTab.class, intent).setup().get();
    }

    /** The order row's action button once its label reads the given text. */
    private static TextView button(View root, String label) throws InterruptedException {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            RecyclerView list = find(root, RecyclerView.class);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView b = list.getChildAt(i).findViewById(R.id.waiting_topay_tv);
                if (b != null && b.isShown() && label.equals(b.getText().toString())) found[0] = b;
            }
            return found[0] != null;
        });
        assertTrue("row with " + label, found[0] != null);
        return found[0];
    }

    private static Intent next(android.app.Activity a, Class<?> type) {
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    @Test
    public void wonAuctionIsPaidFromMyAuctions() throws Exception {
        String dealId = AuctionTestSupport.winByAlice(server, 13);
        MainTab tabs = myAuctions(4, 2);
        button(tabs.findViewById(android.R.id.content), "去支付").performClick();
        Intent intent = next(tabs, AuctioningPayOrderActivity.class);
        assertEquals(dealId, intent.getStringExtra("order_id"));

        AuctioningPayOrderActivity pay = Robolectric.buildActivity(AuctioningPayOrderActivity.class, intent).setup().get();
        NestFullListView ways = pay.findViewById(R.id.pay_style_list);
        assertTrue(waitFor(() -> ways.getChildCount() == 2 && pay.findViewById(R.id.address_ll).getVisibility() == View.VISIBLE));
        assertEquals("13_1", ((TextView) pay.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("不粘锅", ((TextView) pay.findViewById(R.id.goods_title)).getText().toString());
        assertEquals("Alice  13800000001", ((TextView) pay.findViewById(R.id.address_name)).getText().toString());

        ways.getChildAt(1).performClick();
        pay.findViewById(R.id.bottom_buy).performClick();
        assertTrue("Alipay stand-in answers unpaid", waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));

        PayTask.testResult = Collections.singletonMap("resultStatus", "9000");
        ShadowToast.reset();
        pay.findViewById(R.id.bottom_buy).performClick();
        assertTrue(waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        next(pay, PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void receivedOrderIsConfirmedThenShared() throws Exception {
        server.markPaid(AuctionTestSupport.winByAlice(server, 12));
        MainTab tabs = myAuctions(4, 2);
        View root = tabs.findViewById(android.R.id.content);
        button(root, "确认收货").performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.mainmsg_sure).performClick();
        assertTrue(waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));

        button(root, "去晒单").performClick();
        Intent intent = next(tabs, OrderToShare.class);
        OrderToShare share = Robolectric.buildActivity(OrderToShare.class, intent).setup().get();
        assertEquals("智能手机", ((TextView) share.findViewById(R.id.ll_orderdetail_goods_title)).getText().toString());
        share.findViewById(R.id.release).performClick();
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.ll_content_edit)).setText("手机很好用");
        share.findViewById(R.id.release).performClick();
        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(share.isFinishing());

        MainTab mine = myAuctions(11, 0);
        assertTrue("我的晒单 lists it", waitFor(() -> hasText(mine.findViewById(android.R.id.content), "手机很好用")));
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("ischecking_det", 1).putExtra("detailid", "12");
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        assertTrue("the auction's share tab lists it", waitFor(() -> hasText(page.findViewById(R.id.viewpager), "手机很好用")));
    }
}
