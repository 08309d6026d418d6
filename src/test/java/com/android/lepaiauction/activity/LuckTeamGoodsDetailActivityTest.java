/*
 * Drives the luck-team goods screen for detail id 6 against the local server under Robolectric.
 * Robolectric only records the activities a screen starts, so each hop (detail, pay-order,
 * MainTab) is followed by reading the recorded intent and launching or checking it by hand. Every
 * test starts the server and logs in member 57 first and calls TestSupport.finish afterwards. One
 * test points the lepai.server property at an unreachable address to reach the failure path and
 * restores it in a finally block. Another steps the lifecycle by hand so the detail is answered
 * while the screen is stopped.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.mine.LuckTeamPayOrderActivity;
import com.android.lepaiauction.server.LocalServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static com.android.lepaiauction.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A luck-team goods: its detail, opening a team and paying for it with points. */
@RunWith(RobolectricTestRunner.class)
public class LuckTeamGoodsDetailActivityTest {
    /**
     * Kept so the failure test can point lepai.server back at this server's base URL once it is
     * done.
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
     * Reads the text of the TextView with this id under root. A missing id, or a view that is not
     * a TextView, throws and fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensATeamOfAPointsGoodsAndPaysWithPoints() throws Exception {
        LuckTeamGoodsDetailActivity detail = launch(LuckTeamGoodsDetailActivity.class,
                new Intent().putExtra("detailid", "6")).get();
        View screen = detail.getWindow().getDecorView();
        // The detail arrives asynchronously, so the test polls until the WebView exists and has
        // been given page data. getLastLoadDataWithBaseURL stays null until the activity loads the
        // goods description into it.
        assertTrue(waitFor(() -> detail.findViewById(R.id.webView) != null
                && shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
        assertEquals("积分兑换水杯", text(screen, R.id.detail_title));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("保温水杯"));

        // The click only records an intent. The pay-order activity is then launched from that
        // intent so it receives exactly the extras the detail screen built.
        click(detail.findViewById(R.id.detail_kaituan_pintuan_ll));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(LuckTeamPayOrderActivity.class.getName(), open.getComponent().getClassName());
        LuckTeamPayOrderActivity pay = launch(LuckTeamPayOrderActivity.class, open).get();
        NestFullListView ways = pay.findViewById(R.id.pay_style_list);
        // For a points goods the pay list has exactly one row, the points way, and the buy button
        // carries the exchange label rather than a pay label.
        assertTrue(waitFor(() -> ways.getChildCount() == 1));
        assertEquals("积分支付", text(ways.getChildAt(0), R.id.pay_name));
        assertEquals("立即兑换", text(pay.getWindow().getDecorView(), R.id.gotopay));
        assertEquals("Alice", text(pay.getWindow().getDecorView(), R.id.firmorder_address_name));

        // A successful exchange shows a toast, then starts MainTab with tabsort_type 8 and
        // finishes the pay screen.
        click(pay.findViewById(R.id.firmorder_bottom_buy));
        assertTrue(waitForToast("兑换成功"));
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), orders.getComponent().getClassName());
        assertEquals(8, orders.getIntExtra("tabsort_type", -1));
        assertTrue(pay.isFinishing());
    }

    /** A failed detail shows the retry view; the tabs wait for a detail instead of failing. */
    @Test
    public void failedDetailShowsTheRetryView() throws Exception {
        // Loopback port 1 refuses the connection, so the detail request fails quickly. The finally
        // block restores the local server's URL so later requests in the run reach it again.
        System.setProperty("lepai.server", "http://127.0.0.1:1");
        try {
            LuckTeamGoodsDetailActivity detail = launch(LuckTeamGoodsDetailActivity.class, new Intent().putExtra("detailid", "6")).get();
            // On failure the retry view becomes visible and the progress view is hidden.
            assertTrue(waitFor(() -> detail.findViewById(R.id.click_resetnetwork).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, detail.findViewById(R.id.progress).getVisibility());
            // No detail has loaded, so these tab clicks only need to complete without throwing for
            // the test to pass.
            click(detail.findViewById(R.id.rl_tab_comment));
            click(detail.findViewById(R.id.rl_tab_goods_detail));
        } finally {
            System.setProperty("lepai.server", server.baseUrl());
        }
    }

    /** The detail answered while the screen is in the background shows on return; once left, its countdown stops. */
    @Test
    public void detailAnsweredInTheBackgroundShowsOnReturn() throws Exception {
        // create through stop runs synchronously, so the detail request is still pending when the
        // activity is already stopped.
        ActivityController<LuckTeamGoodsDetailActivity> c = Robolectric.buildActivity(LuckTeamGoodsDetailActivity.class,
                new Intent().putExtra("detailid", "6")).create().start().resume().pause().stop();
        LuckTeamGoodsDetailActivity detail = c.get();
        View screen = detail.getWindow().getDecorView();
        // The title is filled even while the screen is stopped. The WebView content is only
        // checked after restart and resume.
        assertTrue(waitFor(() -> "积分兑换水杯".equals(text(screen, R.id.detail_title))));
        c.restart().resume().visible();
        assertTrue(waitFor(() -> detail.findViewById(R.id.webView) != null
                && shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));

        // After destroy, the countdown text must stay the same over 1100 ms of idling. A countdown
        // still ticking once a second would have changed it in that time.
        c.pause().stop().destroy();
        String left = text(screen, R.id.tv_luckteam_second);
        TestSupport.idle(1100);
        assertEquals(left, text(screen, R.id.tv_luckteam_second));
    }
}
