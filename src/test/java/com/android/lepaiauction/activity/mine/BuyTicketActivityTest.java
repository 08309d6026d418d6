/*
 * Walks through buying vouchers against the local server: the on-sale list, a count dialog, the
 * shared BaseObject pay screen, a stubbed Alipay result, the success page and the voucher tab in
 * MainTab. Each hop reads the intent the previous screen started and launches it by hand. The
 * member's coin balance is then checked by calling the server directly. A second test runs without
 * a login and expects choosing a voucher to lead to the login screen.
 */
package com.android.lepaiauction.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.server.LocalServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.android.lepaiauction.TestSupport.call;
import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.find;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vouchers: the list on sale, paying for a number of one, the success page and "我的商家券". */
@RunWith(RobolectricTestRunner.class)
public class BuyTicketActivityTest {
    /**
     * Kept for the direct member-info call that checks the coin balance after the purchase.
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
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for at least two vouchers, checks that the first one is 咖啡店代金券, and returns its row
     * view.
     */
    private static View firstVoucher(BuyTicketActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.listView);
        assertTrue(waitFor(() -> rows.getChildCount() >= 2));
        assertEquals("咖啡店代金券", ((TextView) rows.getChildAt(0).findViewById(R.id.voucher_title)).getText().toString());
        return rows.getChildAt(0);
    }

    @Test
    public void paysForThreeVouchersAndOpensMyVouchers() throws Exception {
        login(57, "123456", "token-alice");
        BuyTicketActivity list = launch(BuyTicketActivity.class, null).get();
        click(firstVoucher(list));
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's EditText is found by type. Entering 3 and confirming starts the pay screen
        // with need_id 1, the first voucher.
        find(count.getWindow().getDecorView(), EditText.class).setText("3");
        click(count.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent buy = shadowOf(list).getNextStartedActivity();
        assertEquals("购劵支付", buy.getStringExtra("title"));
        assertEquals("1", buy.getStringExtra("need_id"));

        BaseObject pay = launch(BaseObject.class, buy).get();
        NestFullListView ways = pay.findViewById(R.id.pay_style_list);
        // This pay screen offers two ways to pay. Three vouchers show as x3, 30 coins (10 each)
        // and ¥29.70 (9.90 each).
        assertTrue(waitFor(() -> ways.getChildCount() == 2));
        assertEquals("咖啡店代金券", text(pay, R.id.voucher_title));
        assertEquals("长期有效", text(pay, R.id.voucher_time));
        assertEquals("x3", text(pay, R.id.voucher_number));
        assertEquals("30拍豆", text(pay, R.id.voucher_coin));
        assertEquals("¥29.70", text(pay, R.id.firmorder_bottom_money));

        // The stubbed Alipay result is set before the pay click so the payment sees status 9000.
        // The pay screen finishes once it succeeds.
        TestSupport.Alipay.result = Collections.singletonMap("resultStatus", "9000");
        click(ways.getChildAt(1));
        click(pay.findViewById(R.id.gotopay));
        assertTrue(waitFor(pay::isFinishing));
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity1.class.getName(), success.getComponent().getClassName());

        PaySuccessActivity1 done = launch(PaySuccessActivity1.class, success).get();
        // The success page's order button starts MainTab with tabsort_type 9, which opens the
        // voucher list.
        click(done.findViewById(R.id.check_payorder));
        Intent mine = shadowOf(done).getNextStartedActivity();
        assertEquals(9, mine.getIntExtra("tabsort_type", -1));
        MainTab tabs = launch(MainTab.class, mine).get();
        // Idles the main looper for two seconds so the tab can build its views and send its
        // requests before the polling starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 全部: the two alice held and the three bought; and 3 × 10 coins.
        assertTrue(waitFor(() -> {
            RecyclerView rows = tabs.findViewById(R.id.listView);
            return rows != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 5
                    && "咖啡店代金券".equals(((TextView) rows.getChildAt(0).findViewById(R.id.item_list_mine_voucher_title)).getText().toString());
        }));
        // With 30 coins credited for the three vouchers, the member's balance on the server reads
        // 130.
        assertTrue(call(server, "/api/member/info", "57", "token-alice").contains("\"coin\":\"130\""));
        // Clicking a voucher the member holds opens the page for using it.
        click(((RecyclerView) tabs.findViewById(R.id.listView)).getChildAt(0));
        Intent use = shadowOf(tabs).getNextStartedActivity();
        assertEquals("使用商家券", use.getStringExtra("title"));
    }

    @Test
    public void loggedOutChoosingAVoucherGoesToLogIn() throws Exception {
        // With nobody logged in, clicking a voucher starts LoginActivity instead of showing the
        // count dialog.
        BuyTicketActivity list = launch(BuyTicketActivity.class, null).get();
        click(firstVoucher(list));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
