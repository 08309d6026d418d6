/*
 * Robolectric tests of buying a market goods outright, each run against a LocalServer started by
 * TestSupport.start and torn down by TestSupport.finish. buy() opens the detail of goods 5, waits
 * until its HTML has loaded, checks its fields and clicks buy. It returns the intent that click
 * started, so each test decides what happens next. The member logged in beforehand, if any,
 * decides whether that intent targets the BaseObject confirm-order page or LoginActivity. Results
 * are checked on screen and also through HTTP calls to the same server.
 */
package com.android.lepaiauction.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.mine.PaySuccessActivity;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A market goods: its detail, then "确认订单" with its address and payment. */
@RunWith(RobolectricTestRunner.class)
public class DirectBuyGoodsDetailActivityTest {
    /**
     * Kept so the test can query the member's orders and teams with call() after paying.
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

    private static String text(Activity a, int id) {
        // Casts without a check, so it throws ClassCastException if the id is not a TextView; used
        // for title, price and address fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The goods 5 detail (price 99.00, team price 49.00), loaded, and what its buy button opens. */
    private static Intent buy() throws Exception {
        DirectBuyGoodsDetailActivity detail = launch(DirectBuyGoodsDetailActivity.class,
                new Intent().putExtra("detailid", "5")).get();
        // The page counts as loaded only once the WebView has received HTML through
        // loadDataWithBaseURL, so the fields below are not read before the detail answer arrives.
        assertTrue(waitFor(() -> detail.findViewById(R.id.webView) != null
                && shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
        assertEquals("充电宝", text(detail, R.id.detail_title));
        assertEquals("¥99.00", text(detail, R.id.direct_goods_detail_money));
        // The score field stays hidden for this goods; only the money price shows.
        assertEquals(View.GONE, detail.findViewById(R.id.direct_goods_detail_score).getVisibility());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("10000mAh 充电宝"));
        click(detail.findViewById(R.id.detail_bottom_buy));
        // getNextStartedActivity removes the intent from the shadow's queue, so each call of buy()
        // hands its intent to exactly one caller.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void buysTheGoodsFromItsFirmOrder() throws Exception {
        login(57, "123456", "token-alice");
        Intent firm = buy();
        assertEquals("确认订单", firm.getStringExtra("title"));
        assertEquals("5", firm.getStringExtra("detailid"));
        // The order page is the generic BaseObject host, launched from the title extra "确认订单" that
        // the buy click put in.
        BaseObject order = launch(BaseObject.class, firm).get();
        NestFullListView ways = order.findViewById(R.id.pay_style_list);
        // The payment list is filled asynchronously; both rows must exist before row 1 can be
        // clicked.
        assertTrue(waitFor(() -> ways.getChildCount() == 2));
        assertEquals("充电宝", text(order, R.id.firmorder_goods_title));
        assertEquals("¥99.00", text(order, R.id.firmorder_bottom_money));
        assertEquals("Alice", text(order, R.id.firmorder_address_name));

        // TestSupport.Alipay.result is what the pay call reports back; resultStatus 9000 is
        // Alipay's success code, so the page finishes and opens PaySuccessActivity.
        TestSupport.Alipay.result = Collections.singletonMap("resultStatus", "9000");
        // Chooses the second listed payment way before pressing buy.
        click(ways.getChildAt(1));
        click(order.findViewById(R.id.firmorder_bottom_buy));
        assertTrue(waitFor(order::isFinishing));
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // Paid at the market price, and in no team.
        assertTrue(call(server, "/api/member/order?status=101", "57", "token-alice").contains("\"total\":\"99.00\""));
        // A team purchase would leave an order_sn in the member's team list; none may appear.
        assertFalse(call(server, "/api/member/team", "57", "token-alice").contains("order_sn"));
    }

    @Test
    public void withoutAnAddressItAsksForOneFromTheAddressPicker() throws Exception {
        // Member 58 has no saved address, so the order page shows the add-address row instead of a
        // name.
        login(58, "654321", "token-bob");
        BaseObject order = launch(BaseObject.class, buy()).get();
        assertTrue(waitFor(() -> order.findViewById(R.id.firmorder_address_add_ll).getVisibility() == View.VISIBLE));
        click(order.findViewById(R.id.firmorder_bottom_buy));
        // Buying without an address is refused with this toast, and the page stays open.
        assertTrue(waitForToast("请填写收货地址！"));

        click(order.findViewById(R.id.firmorder_address_add_ll));
        // The add row starts the picker for a result, so it is taken from
        // getNextStartedActivityForResult, not getNextStartedActivity.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals("选择收货地址", pick.intent.getStringExtra("title"));
        BaseObject picker = launch(BaseObject.class, pick.intent).get();
        // With no addresses on the server, the picker shows its no_data view.
        assertTrue(waitFor(() -> picker.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void loggedOutBuyingGoesToLogIn() throws Exception {
        // No login: buy() still loads the detail, but the buy click starts LoginActivity instead
        // of the order page.
        assertEquals("com.android.lepaiauction.activity.mine.LoginActivity", buy().getComponent().getClassName());
    }
}
