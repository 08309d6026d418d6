/*
 * Exercises member screens in their two hosts: as MainTab pages picked by tabsort_type (mainTab,
 * page) or as BaseObject's single fragment picked by a title extra (hosted). Each test reads a
 * BaseListFragment's adapter, noData view or RecyclerView. Tests first set up state through the
 * local server with call and the server's markPaid and ship, then open a screen, wait for its load
 * and drive rows, popups and toasts. One test points lepai.server at port 1 to fail a page, and
 * another removes the page before its answer arrives.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.model.member.DirectBuyOrderData;
import com.android.lepaiauction.model.member.MessageIndexData;
import com.android.lepaiauction.model.member.PointsLogData;
import com.android.lepaiauction.server.LocalServer;
import com.android.lepaiauction.utils.LoginState;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.hasText;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member screens in their hosts: messages, balance and points records, orders, waybill, receipt and review. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
    /**
     * Used for call, markPaid and ship to set up orders and records before a screen opens.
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

    private static MainTab mainTab(int type) {
        // tabsort_id is always 0; the type picks the screen, here 10 for messages, 8 for orders
        // and 5 for my teams.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class).putExtra("tabsort_type", type).putExtra("tabsort_id", 0);
        MainTab tab = launch(MainTab.class, intent).get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return tab;
    }

    private static BaseListFragment<?> page(MainTab tab, int position) {
        ViewPager pager = tab.findViewById(R.id.sort_viewpager);
        // Selecting the item and idling gives the chosen page the visible hint; the first fragment
        // carrying it is returned.
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return (BaseListFragment<?>) f;
        }
        throw new AssertionError("no page shown");
    }

    private static BaseListFragment<?> hosted(Intent intent) {
        // Forces BaseObject as the target so an intent started by another screen can be opened
        // with its extras.
        BaseObject host = launch(BaseObject.class, intent.setClass(RuntimeEnvironment.getApplication(), BaseObject.class)).get();
        return (BaseListFragment<?>) host.getSupportFragmentManager().findFragmentById(R.id.frament);
    }

    @Test
    public void messagesAndAnnouncementsHaveTheirTabs() throws Exception {
        login(57, "123456", "token-alice");
        MainTab tab = mainTab(10);
        // Page 0 holds the one message and page 1 the one announcement.
        final BaseListFragment<?> messages = page(tab, 0);
        assertTrue(waitFor(() -> messages.adapter.getData().size() == 1));
        assertEquals("拍卖提醒", ((MessageIndexData.ListBean) messages.adapter.getItem(0)).getTitle());
        final BaseListFragment<?> notices = page(tab, 1);
        assertTrue(waitFor(() -> notices.adapter.getData().size() == 1));
        assertEquals("平台公告", ((MessageIndexData.ListBean) notices.adapter.getItem(0)).getTitle());
    }

    @Test
    public void pointsAndBalanceShowTotalsAndRecords() throws Exception {
        login(57, "123456", "token-alice");
        // Signing in first adds the points record the screen lists.
        call(server, "/api/sign/action", "57", "token-alice");
        final BaseListFragment<?> points = hosted(new Intent().putExtra("title", "积分明细"));
        assertTrue(waitFor(() -> points.adapter.getData().size() == 1));
        PointsLogData.DataBean.ListBean record = (PointsLogData.DataBean.ListBean) points.adapter.getItem(0);
        assertEquals("签到", record.getDesc());
        // The total is the member's 500 points plus the record's amount, e.g. an amount of 5 gives
        // 积分：505; reading the amount keeps the check free of the reward size. The cast shows the
        // points screen is also a Fragment_Mine_Coin_Detail.
        assertEquals("积分：" + (500 + Integer.parseInt(record.getAmount())), ((Fragment_Mine_Coin_Detail) points).balance.getText().toString());

        Fragment_Mine_Coin_Detail coins = (Fragment_Mine_Coin_Detail) hosted(new Intent().putExtra("title", "余额明细")
                .putExtra("coin_num", "100").putExtra("free_coin_num", "20"));
        // Both extras appear as given, split by four spaces.
        assertEquals("拍豆：100    赠豆：20", coins.balance.getText().toString());
    }

    @Test
    public void expiredLoginOpensLoginAndFalseBalanceShowsZero() throws Exception {
        login(57, "old", "stale-token");
        Fragment_Mine_Coin_Detail coins = (Fragment_Mine_Coin_Detail) hosted(new Intent().putExtra("title", "余额明细")
                .putExtra("coin_num", "false").putExtra("free_coin_num", "false"));
        assertEquals("拍豆：0    赠豆：0", coins.balance.getText().toString());
        final BaseObject host = (BaseObject) coins.getActivity();
        assertTrue(waitFor(() -> !LoginState.getInstance().isLogin(host)));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidOrderBroadcastReloadsTheOrders() throws Exception {
        login(57, "123456", "token-alice");
        MainTab tab = mainTab(8);
        final BaseListFragment<?> orders = page(tab, 0);
        // Waiting for the empty view first means the later single row can only come from the
        // reload the broadcast starts.
        assertTrue(waitFor(() -> orders.noData.getVisibility() == android.view.View.VISIBLE));
        String check = call(server, "/api/order/check", "57", "token-alice", "id", "5", "num", "1");
        // The token is cut between "token":" and the next quote; 9 is that prefix's length.
        String token = check.substring(check.indexOf("\"token\":\"") + 9, check.indexOf("\"", check.indexOf("\"token\":\"") + 9));
        call(server, "/api/order/done", "57", "token-alice", "token", token, "address_id", "1");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY));
        assertTrue(waitFor(() -> orders.adapter.getData().size() == 1));
        assertEquals("充电宝", ((DirectBuyOrderData.DataBean.ListBean) orders.adapter.getItem(0)).getGoods_name());
        assertFalse(orders.noData.isShown());
    }

    @Test
    public void aShippedOrderShowsItsWaybillIsReceivedIntoDoneAndReviewed() throws Exception {
        login(57, "123456", "token-alice");
        String check = call(server, "/api/order/check", "57", "token-alice", "id", "7", "num", "1", "type", "1");
        // Each replaceAll keeps group 1 of a greedy match, so with several matching keys the last
        // one in the body is taken.
        String done = call(server, "/api/order/done", "57", "token-alice", "token", check.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"), "address_id", "1");
        String sn = done.replaceAll(".*\"order_sn\":\"([^\"]+)\".*", "$1");
        server.markPaid(sn);
        // Looks up the order's id by its order_sn, since the waybill screen takes need_id.
        String id = call(server, "/api/member/order?order_sn=" + sn, "57", "token-alice").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        final BaseListFragment<?> unshipped = hosted(new Intent().putExtra("title", "物流详情").putExtra("need_id", id));
        // Before ship the waybill screen must say the order is not shipped.
        assertTrue(waitFor(() -> hasText(unshipped.mRecyclerView, "该订单尚未发货")));
        server.ship(sn);

        MainTab tab = mainTab(8);
        // After ship the order sits on page 3, the to-receive list; page 4 is the finished one.
        final BaseListFragment<?> toReceive = page(tab, 3);
        assertTrue(waitFor(() -> toReceive.mRecyclerView.getChildCount() > 0));
        View row = toReceive.mRecyclerView.getChildAt(0);
        click(row.findViewById(R.id.item_order_express));
        Intent express = shadowOf(tab).getNextStartedActivity();
        assertEquals("物流详情", express.getStringExtra("title"));
        final BaseListFragment<?> waybill = hosted(express);
        // The carrier line and a single trace entry must both show before moving on.
        assertTrue(waitFor(() -> hasText(waybill.mRecyclerView, "顺丰速运  运单号：SF") && waybill.adapter.getData().size() == 1));

        assertEquals("确认收货", ((TextView) row.findViewById(R.id.item_order_action)).getText().toString());
        click(row.findViewById(R.id.item_order_action));
        // The confirmation is a PopupWindow, found as the application's latest one; its sure
        // button sends the receipt.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mainmsg_sure).performClick();
        assertTrue(waitForToast("确认收货成功"));
        // A received order leaves the to-receive list and, below, shows up finished with a 评价
        // action.
        assertTrue(waitFor(() -> toReceive.adapter.getData().isEmpty()));

        final BaseListFragment<?> finished = page(tab, 4);
        assertTrue(waitFor(() -> finished.mRecyclerView.getChildCount() > 0));
        TextView review = finished.mRecyclerView.getChildAt(0).findViewById(R.id.item_order_action);
        assertEquals("评价", review.getText().toString());
        click(review);
        Intent rate = shadowOf(tab).getNextStartedActivity();
        assertEquals("评价", rate.getStringExtra("title"));
        // good_id 7 is the good ordered above.
        assertEquals("7", rate.getStringExtra("good_id"));
        BaseObject host = launch(BaseObject.class, rate.setClass(RuntimeEnvironment.getApplication(), BaseObject.class)).get();
        ((EditText) host.findViewById(R.id.ll_content_edit)).setText("很好用");
        click(host.findViewById(R.id.release));
        assertTrue(waitForToast("评价成功"));
    }

    @Test
    public void feedbackAnsweredAfterItsPageIsGoneStillClosesTheScreen() throws Exception {
        login(57, "123456", "token-alice");
        BaseObject host = launch(BaseObject.class, new Intent().putExtra("title", "意见反馈")).get();
        ((TextView) host.findViewById(R.id.add_detailaddress)).setText("希望多上新品");
        host.findViewById(R.id.feedback_confirm).performClick();
        // the page leaves its activity before the answer comes
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().findFragmentById(R.id.frament)).commitNow();
        // The answer arriving after the page left must still show the toast and finish the host.
        assertTrue(waitForToast("提交成功"));
        assertTrue(host.isFinishing());
    }

    /** 11 luck-team orders of alice's: 我的拼团 shows them in two pages of 10. */
    @Test
    public void aFailedSecondPageOfMyTeamsIsAskedAgainFromTheFooter() throws Exception {
        login(57, "123456", "token-alice");
        // Each order goes through check, done and markPaid; 11 of them fill page 1 with 10 and
        // leave one for page 2.
        for (int i = 0; i < 11; i++) {
            String check = call(server, "/api/order/check", "57", "token-alice", "id", "5", "num", "1");
            String done = call(server, "/api/order/done", "57", "token-alice", "token", check.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"), "address_id", "1");
            server.markPaid(done.replaceAll(".*\"order_sn\":\"([^\"]+)\".*", "$1"));
        }
        MainTab tab = mainTab(5);
        Fragment teams = null;
        // Keeps the last fragment with the visible hint, unlike page, which takes the first.
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) if (f.getUserVisibleHint()) teams = f;
        final RecyclerView list = teams.getView().findViewById(R.id.listView);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 10));

        String up = System.getProperty("lepai.server");
        // While the address points at port 1, scrolling to the last row asks for page 2 and fails
        // into the retry footer.
        System.setProperty("lepai.server", "http://127.0.0.1:1");
        try {
            list.scrollToPosition(adapter.getItemCount() - 1);
            assertTrue(waitFor(() -> TestSupport.texts(list).contains("加载失败，点击重试")));
        } finally {
            System.setProperty("lepai.server", up);
        }
        // The address is restored before the footer tap, so the retry reaches the server and
        // brings the eleventh order.
        click(list.getChildAt(list.getChildCount() - 1));
        assertTrue(waitFor(() -> adapter.getData().size() == 11));
    }
}
