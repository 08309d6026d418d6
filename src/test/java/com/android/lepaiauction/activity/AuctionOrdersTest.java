/*
 * Robolectric tests of the "my auctions" lists in MainTab, run against a local server. setUp
 * starts the server and signs in alice (member 57), and tests that use bob sign in again. Each
 * test seeds bids, deals or payments through TestSupport and the server, and opens a MainTab list
 * type and tab through myAuctions. It finds a row's action button by its label and follows the
 * intent that the button starts. The tests cover paying, the merged 全部 list, a period below the
 * safe price, rebound adapter rows, receipt and sharing, signed-out bidding and paging past the
 * merged first page.
 */
package com.android.lepaiauction.activity;

import static com.android.lepaiauction.TestSupport.bid;
import static com.android.lepaiauction.TestSupport.deal;
import static com.android.lepaiauction.TestSupport.hasText;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.OrderToShare;
import com.android.lepaiauction.activity.mine.PaySuccessActivity;
import com.android.lepaiauction.adapt.listMineOrderAdapt;
import com.android.lepaiauction.model.auction.AuctionOrderListData.DataBean.ListBean;
import com.android.lepaiauction.model.auction.UpdateAuctionBean;
import com.android.lepaiauction.server.LocalServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/** "My auctions" (MainTab type 4 and 11): pay a won auction, confirm receipt, share the order. */
@RunWith(RobolectricTestRunner.class)
public class AuctionOrdersTest {
    /**
     * Held so the tests can seed bids and deals, mark payment and query the member endpoints.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
        login(57, "123456", "token-alice");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * The type picks the list (4 for auctions, 11 for shares) and the tab picks its page; tab 0 is
     * 全部 and tab 1 is 拍卖中.
     */
    private MainTab myAuctions(int type, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class).putExtra("tabsort_type", type).putExtra("tabsort_id", tab);
        return launch(MainTab.class, intent).get();
    }

    /** The order row's action button once its label reads the given text. */
    private static TextView button(View root, String label) throws InterruptedException {
        // A one-element array, because the lambda can capture only effectively final locals; the
        // assignment inside the condition keeps the view it found.
        TextView[] found = new TextView[1];
        // Polls until a waiting_topay_tv view reads exactly the label; in a depth-first walk the
        // first matching row wins.
        assertTrue("row with " + label, waitFor(() -> (found[0] = button(root, R.id.waiting_topay_tv, label)) != null));
        return found[0];
    }

    /**
     * A depth-first search that treats a view with a matching id as a TextView. For a leaf the
     * loop never runs and the method returns null, and it also returns null when nothing below
     * matches.
     */
    private static TextView button(View v, int id, String label) {
        if (v.getId() == id && label.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView b = button(((ViewGroup) v).getChildAt(i), id, label);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void wonAuctionIsPaidFromMyAuctions() throws Exception {
        bid(server, 13, 57, "token-alice");
        // alice's bid and the deal of auction 13 give her a won order to pay.
        String dealId = deal(server, 13);
        MainTab tabs = myAuctions(4, 2);
        button(tabs.findViewById(android.R.id.content), "去支付").performClick();
        // The 去支付 button must start AuctioningPayOrderActivity with the deal id as order_id.
        Intent intent = next(tabs, AuctioningPayOrderActivity.class);
        assertEquals(dealId, intent.getStringExtra("order_id"));

        AuctioningPayOrderActivity pay = launch(AuctioningPayOrderActivity.class, intent).get();
        NestFullListView ways = pay.findViewById(R.id.pay_style_list);
        // Waits for both payment ways and the address block, which load separately from the order
        // fields checked below.
        assertTrue(waitFor(() -> ways.getChildCount() == 2 && pay.findViewById(R.id.address_ll).getVisibility() == View.VISIBLE));
        assertEquals("13_1", ((TextView) pay.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("不粘锅", ((TextView) pay.findViewById(R.id.goods_title)).getText().toString());
        // Name and phone are joined by two spaces.
        assertEquals("Alice  13800000001", ((TextView) pay.findViewById(R.id.address_name)).getText().toString());

        // Picks the second payment way; by default the payment answers with the 支付取消 toast.
        ways.getChildAt(1).performClick();
        pay.findViewById(R.id.bottom_buy).performClick();
        assertTrue("Alipay stand-in answers unpaid", waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));

        // With resultStatus 9000 the same button must toast 支付成功, start PaySuccessActivity and
        // finish the pay page.
        TestSupport.Alipay.result = Collections.singletonMap("resultStatus", "9000");
        // Clears old toasts so the next match comes from this click.
        ShadowToast.reset();
        pay.findViewById(R.id.bottom_buy).performClick();
        assertTrue(waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        next(pay, PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
    }

    /** 全部 merges bob's running auction with his won order, and keeps to them while the home page asks for every auction. */
    @Test
    public void allListsMyOwnAuctionsAndOrders() throws Exception {
        // bob ends up with a won order on 14 and a running bid on 12.
        login(58, "654321", "token-bob");
        bid(server, 14, 58, "token-bob");
        deal(server, 14);
        bid(server, 12, 58, "token-bob");
        View root = myAuctions(4, 0).findViewById(android.R.id.content);
        assertTrue(waitFor(() -> hasText(root, "继续出价") && hasText(root, "去支付")));
        // The home page loads every auction while bob's 全部 list is still open.
        MainActivity home = launch(MainActivity.class, null).get();
        assertTrue(waitFor(() -> hasText(home.getWindow().getDecorView(), "蓝牙耳机")));
        // After a second of idling, each label must appear exactly once, so the home page's load
        // adds no rows to bob's own list.
        TestSupport.idle(1000);
        assertEquals(1, Collections.frequency(TestSupport.texts(root), "继续出价"));
        assertEquals(1, Collections.frequency(TestSupport.texts(root), "去支付"));
    }

    /** Auction 12 ends below its safe price (¥50): nobody pays, bob's coin comes back with safe_rate (2) points. */
    @Test
    public void periodBelowTheSafePriceBillsNobody() throws Exception {
        login(58, "654321", "token-bob");
        // bob's 0.10 bid on 12 stays under its safe price when the period is dealt.
        bid(server, 12, 58, "token-bob");
        deal(server, 12);
        View root = myAuctions(4, 0).findViewById(android.R.id.content);
        assertTrue(waitFor(() -> hasText(root, "bob")));
        // The row shows bob but no 去支付 button; member info must then report coin 30 and score 2.
        assertNull(button(root, R.id.waiting_topay_tv, "去支付"));
        String info = TestSupport.call(server, "/api/member/info", "58", "token-bob");
        assertTrue(info, info.contains("\"coin\":\"30\"") && info.contains("\"score\":\"2\""));
    }

    /** Rows bound again to other data: a bid reaches the row of its own auction, and a won order shows its bid count again. */
    @Test
    public void reboundRowsShowTheirOwnAuctionAndOrder() throws Exception {
        // A bare Activity hosts the adapter, so only listMineOrderAdapt's own binding is tested.
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        ListBean phone = new ListBean(3, "12", "1", "智能手机", "", "0.10", 0, 0, "58", "bob");
        ListBean headset = new ListBean(3, "14", "1", "蓝牙耳机", "", "0.10", 0, 0, "58", "bob");
        // Built from JSON: lost has order_code 9, and won has order_code 2 and a mid_count of 3.
        ListBean lost = new Gson().fromJson("{\"order_code\":9,\"c_time\":\"1500000000\",\"price\":\"1\",\"market_price\":\"2\"}", ListBean.class);
        ListBean won = new Gson().fromJson("{\"order_code\":2,\"c_time\":\"1500000000\",\"price\":\"1\",\"market_price\":\"2\",\"mid_count\":\"3\"}", ListBean.class);
        // The first data is phone, headset, lost; setNewData below swaps it to headset, phone,
        // won, so each laid-out row view is bound to a different item.
        listMineOrderAdapt adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, new ArrayList<>(Arrays.asList(phone, headset, lost)));
        list.setAdapter(adapter);
        // Measure and layout are done by hand at 480 by 4000 so the list creates and binds all
        // three rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        adapter.setNewData(new ArrayList<>(Arrays.asList(headset, phone, won)));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // Auction 12 gets a bid by alice at 5 and auction 14 an empty update, with 12 as the
        // current id.
        UpdateAuctionBean bid = new UpdateAuctionBean();
        bid.setUsername("alice");
        bid.setPrice(5);
        HashMap<String, UpdateAuctionBean> updates = new HashMap<>();
        updates.put("12", bid);
        updates.put("14", new UpdateAuctionBean());
        adapter.setUpdateBean(updates);
        adapter.setCurrentId("12");
        adapter.notifyUsernameDataAndRemove();
        // Row 0 is now headset (14) and must keep bob, row 1 is phone (12) and must show alice,
        // and row 2, the won order, must show its bid-count block again.
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.bid_people)).getText().toString());
        assertEquals("alice", ((TextView) list.getChildAt(1).findViewById(R.id.bid_people)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.bid_number2_ll).getVisibility());
    }

    @Test
    public void receivedOrderIsConfirmedThenShared() throws Exception {
        bid(server, 14, 57, "token-alice");
        // The dealt period is marked paid, so the tab offers 确认收货.
        server.markPaid(deal(server, 14));
        MainTab tabs = myAuctions(4, 2);
        View root = tabs.findViewById(android.R.id.content);
        button(root, "确认收货").performClick();
        // The confirmation is a popup window, found through the application shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.mainmsg_sure).performClick();
        assertTrue(waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));

        // After confirmation, the same row's button reads 去晒单.
        button(root, "去晒单").performClick();
        Intent intent = next(tabs, OrderToShare.class);
        OrderToShare share = launch(OrderToShare.class, intent).get();
        assertEquals("蓝牙耳机", ((TextView) share.findViewById(R.id.ll_orderdetail_goods_title)).getText().toString());
        // Publishing with empty content must toast 请输入分享内容 and stay on the page.
        share.findViewById(R.id.release).performClick();
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work from the first click before the text is entered.
        ShadowLooper.idleMainLooper();
        ((EditText) share.findViewById(R.id.ll_content_edit)).setText("手机很好用");
        share.findViewById(R.id.release).performClick();
        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(share.isFinishing());

        // The published share must appear under type 11 and on the auction's live detail pager.
        MainTab mine = myAuctions(11, 0);
        assertTrue("我的晒单 lists it", waitFor(() -> hasText(mine.findViewById(android.R.id.content), "手机很好用")));
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("ischecking_det", 1).putExtra("detailid", "14");
        GoodsDetailActivity page = launch(GoodsDetailActivity.class, detail).get();
        assertTrue("the auction's share tab lists it", waitFor(() -> hasText(page.findViewById(R.id.viewpager), "手机很好用")));
    }

    /** Signed out (as an expired login leaves it), 拍卖中 opens with no member id and asks for a login before a bid. */
    @Test
    public void signedOutAuctioningTabAsksForALoginBeforeABid() throws Exception {
        // The cleared preferences leave no member id, yet tab 1 still lists running auctions.
        TestSupport.prefs().edit().clear().commit();
        MainTab tabs = myAuctions(4, 1);
        View root = tabs.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> hasText(root, "继续出价")));
        // The 继续出价 block must lead to LoginActivity instead of a bid.
        TestSupport.click(root.findViewById(R.id.go_on_auctioning_ll));
        assertEquals(LoginActivity.class.getName(), next(tabs).getComponent().getClassName());
    }

    /** alice's auction orders (any she bid in), counted by the server. */
    private int aliceOrders() {
        // Counts occurrences of the key: split with limit -1 keeps trailing empty pieces, so n
        // occurrences give n+1 pieces; a body holding two gives 3 - 1 = 2.
        return TestSupport.call(server, "/api/member/auction_order?type=0&size=100", "57", "token-alice").split("\"order_code\"", -1).length - 1;
    }

    /** 全部 fills its first page of 10 with alice's 3 running auctions and 7 of her 9 orders; the next page brings the other 2. */
    @Test
    public void allGoesOnWithTheOrdersAfterTheMergedPage() throws Exception {
        // Rounds 1 to 3 bid on 12, 13 and 14 and then set the remaining time to 0. Round 4 bids
        // with 60 left and stays running.
        for (int round = 1; round <= 4; round++) {
            for (int id = 12; id <= 14; id++) {
                server.setRemaining(id, 60);
                bid(server, id, 57, "token-alice");
                if (round < 4) server.setRemaining(id, 0);
            }
            // The expected count is 3 after round 1, then 6 and 9, and stays 9 in round 4, whose
            // running bids add no orders.
            final int deals = 3 * Math.min(round, 3);
            assertTrue(waitFor(() -> aliceOrders() == deals));
        }
        MainTab tabs = myAuctions(4, 0);
        final RecyclerView[] list = new RecyclerView[1];
        // Takes the listView of the fragment that is visible to the user, and waits until its
        // first page holds 10 rows.
        assertTrue(waitFor(() -> {
            for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) list[0] = f.getView().findViewById(R.id.listView);
            }
            return list[0] != null && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == 10;
        }));
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list[0].getAdapter();
        // Scrolling to the last row loads the next page, which must bring the list to 12: 10 plus
        // the 2 remaining orders.
        list[0].scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(waitFor(() -> adapter.getData().size() == 12));
    }
}
