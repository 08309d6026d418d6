/*
 * Drives the luck-team pay screen against the local server, logged in as user 57. It checks how
 * the chosen payment method and the payment answer decide three outcomes: an unpaid order is left
 * behind, the screen stays open, or the success page opens. open launches the screen with a 49.00
 * total and waits for the two-entry method list and the price labels. unpaid counts what the
 * server holds, so each attempt is judged by that count growing. The Alipay answer is a static on
 * TestSupport that has to be set before the attempt that reads it.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a luck-team order (49.00) through the WeChat and Alipay stand-ins, which answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class LuckTeamPayOrderActivityTest {
    /**
     * Started in setUp; unpaid queries it directly instead of going through the UI.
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

    /** The orders the server holds for alice as 待付款. */
    private int unpaid() {
        // Counts orders by splitting the JSON body on the order_sn key. A body with two orders
        // splits into three pieces, so minus one gives 2. A body with none stays one piece and
        // gives 0.
        return call(server, "/api/member/order?status=100", "57", "token-alice").split("\"order_sn\"").length - 1;
    }

    /** The pay screen as the luck-team detail opens it, once both the order and the methods are in. */
    private static LuckTeamPayOrderActivity open() throws Exception {
        // totalPrice and detailid go in as strings and qty as an int. The price assertions below
        // expect the string 49.00 to appear unchanged.
        LuckTeamPayOrderActivity pay = launch(LuckTeamPayOrderActivity.class,
                new Intent().putExtra("totalPrice", "49.00").putExtra("detailid", "5").putExtra("qty", 1)).get();
        NestFullListView ways = pay.findViewById(R.id.pay_style_list);
        // The list fills asynchronously, so the count is polled before the first entry is read.
        assertTrue(waitFor(() -> ways.getChildCount() == 2));
        assertEquals("微信支付", ((TextView) ways.getChildAt(0).findViewById(R.id.pay_name)).getText().toString());
        assertEquals("立即支付", ((TextView) pay.findViewById(R.id.gotopay)).getText().toString());
        // The two labels use different yen glyphs, full-width ￥ on the goods line and half-width ¥
        // on the total, so each literal must match its own view.
        assertEquals("￥49.00", ((TextView) pay.findViewById(R.id.firmorder_goods_money)).getText().toString());
        assertEquals("¥49.00", ((TextView) pay.findViewById(R.id.firmorder_goods_total_price)).getText().toString());
        return pay;
    }

    private static void payWithAlipay(LuckTeamPayOrderActivity pay) {
        // Picks the second method entry, relied on here as Alipay, then presses the buy bar.
        click(((NestFullListView) pay.findViewById(R.id.pay_style_list)).getChildAt(1));
        click(pay.findViewById(R.id.firmorder_bottom_buy));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidAndOnlyAPaidAlipayOpensTheSuccessPage() throws Exception {
        LuckTeamPayOrderActivity weChat = open();
        // Alipay picked, then the address changed: the reloaded list checks the first method again, which it pays with.
        NestFullListView ways = weChat.findViewById(R.id.pay_style_list);
        click(ways.getChildAt(1));
        // Keeps the old first row so the wait below can tell a rebuilt list from the old one.
        View before = ways.getChildAt(0);
        click(weChat.findViewById(R.id.firmorder_address_ll));
        // Answers the address picker with RESULT_OK and no data, which makes the screen reload its
        // methods.
        shadowOf(weChat).receiveResult(shadowOf(weChat).getNextStartedActivity(), Activity.RESULT_OK, null);
        // A count check alone would pass at once, since the old list already had two rows.
        // Comparing the first child with the saved view proves the rows were rebuilt.
        assertTrue(waitFor(() -> ways.getChildCount() == 2 && ways.getChildAt(0) != before));
        assertTrue(((CheckBox) ways.getChildAt(0).findViewById(R.id.item_list_mine_pay_check)).isChecked());
        assertFalse(((CheckBox) ways.getChildAt(1).findViewById(R.id.item_list_mine_pay_check)).isChecked());
        click(weChat.findViewById(R.id.firmorder_bottom_buy));
        // The WeChat attempt leaves one order awaiting payment and starts no activity.
        assertTrue(waitFor(() -> unpaid() == 1));
        assertNull(shadowOf(weChat).getNextStartedActivity());
        assertFalse(weChat.isFinishing());

        LuckTeamPayOrderActivity alipay = open();
        payWithAlipay(alipay);
        assertTrue(waitForToast("支付取消"));
        // The cancelled Alipay attempt adds a second unpaid order rather than reusing the first,
        // so the count goes from 1 to 2.
        assertEquals(2, unpaid());
        assertNull(shadowOf(alipay).getNextStartedActivity());
        assertFalse(alipay.isFinishing());

        // Replaces the shared Alipay result before the third screen opens. From here on the pay
        // call returns this map, which the screen treats as paid.
        TestSupport.Alipay.result = Collections.singletonMap("resultStatus", "9000");
        LuckTeamPayOrderActivity paid = open();
        payWithAlipay(paid);
        // A paid order finishes the screen, starts PaySuccessActivity and sends the direct-buy
        // order broadcast, the first broadcast of the test.
        assertTrue(waitFor(paid::isFinishing));
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(call(server, "/api/member/team", "57", "token-alice").contains("\"status_name\":\"拼团中\""));
    }

    @Test
    public void anExpiredLoginIsSentToLogInAgain() throws Exception {
        // Overrides setUp's login with a token the server rejects.
        login(57, "old", "stale-token");
        // Only detailid is given. The rejected request shows the no_data view and sends the user
        // to LoginActivity.
        LuckTeamPayOrderActivity pay = launch(LuckTeamPayOrderActivity.class,
                new Intent().putExtra("detailid", "5")).get();
        assertTrue(waitFor(() -> pay.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
