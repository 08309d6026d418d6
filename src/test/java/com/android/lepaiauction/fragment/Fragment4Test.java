package com.android.lepaiauction.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.lepaiauction.HomeTestSupport;
import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.ShopTestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.VerifyIdCardActivity;
import com.android.lepaiauction.server.LocalServer;
import com.android.lepaiauction.utils.LoginState;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static com.android.lepaiauction.ShopTestSupport.login;
import static com.android.lepaiauction.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main screen: member info, the message badge, the ID-card prompt and its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestSupport.RealSleep.class)
public class Fragment4Test {
    private LocalServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.start();
        // The prompt runs once per process; every test starts as a fresh one.
        Field checked = Fragment4.class.getDeclaredField("isChecked");
        checked.setAccessible(true);
        checked.setBoolean(null, false);
        // A click left blocked by the previous test's last ButterKnife click (its looper is gone).
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_tab_rl_4).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("TAG4").getView();
    }

    private Intent click(View tab, int id) {
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // A ButterKnife click blocks the next one until the main looper has run.
        ShadowLooper.idleMainLooper();
        tab.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMemberAndBadgeAndRoutesItsRows() throws Exception {
        login("57", "token-alice");
        final View tab = mineTab();
        // alice: 100 coins, 20 free coins, 500 points; one message of her own and one announcement.
        assertTrue(waitFor(() -> "alice".equals(text(tab, R.id.user_name)) && "2".equals(text(tab, R.id.num_msg))));
        assertEquals("100", text(tab, R.id.money_auction));
        assertEquals("20", text(tab, R.id.money_sending));
        assertEquals("500", text(tab, R.id.myscore));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.num_msg).getVisibility());
        assertNull("alice is verified: no prompt", ShadowAlertDialog.getLatestAlertDialog());

        Intent coin = click(tab, R.id.ll_coin);
        assertEquals(BaseObject.class.getName(), coin.getComponent().getClassName());
        assertEquals("余额明细", coin.getStringExtra("title"));
        assertEquals("100", coin.getStringExtra("coin_num"));
        assertEquals("20", coin.getStringExtra("free_coin_num"));
        int[][] orders = {{R.id.message, 10}, {R.id.mine_directbuy_order, 8}, {R.id.mine_collect, 6}, {R.id.mine_coupon, 7}};
        for (int[] row : orders) {
            Intent intent = click(tab, row[0]);
            assertEquals(MainTab.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getIntExtra("tabsort_type", -1));
        }
        Object[][] titles = {{R.id.mine_rank, "拼团王"}, {R.id.mine_fans, "我的粉丝"}, {R.id.mine_about, "关于我们"},
                {R.id.mine_service_centre, "客服中心"}, {R.id.mine_invitation, "邀请好友"}, {R.id.ll_free_sorce, "积分明细"}};
        for (Object[] row : titles) {
            assertEquals(row[1], click(tab, (Integer) row[0]).getStringExtra("title"));
        }
        assertNull("signed in, the name row opens nothing", click(tab, R.id.user_ll));
    }

    @Test
    public void unverifiedMemberIsAskedToVerify() throws Exception {
        login("58", "token-bob");
        mineTab();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_sure).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !VerifyIdCardActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void signedOutRowsOpenTheLoginScreen() {
        View tab = mineTab();
        assertEquals("未登录", text(tab, R.id.user_name));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.num_msg).getVisibility());
        for (int id : new int[]{R.id.user_ll, R.id.ll_coin, R.id.message, R.id.mine_collect, R.id.mine_rank}) {
            assertEquals(LoginActivity.class.getName(), click(tab, id).getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginSignsOutAndOpensTheLoginScreen() throws Exception {
        login("57", "stale-token");
        final View tab = mineTab();
        assertTrue(waitFor(() -> !LoginState.getInstance().isLogin(main)));
        assertTrue(waitFor(() -> "未登录".equals(text(tab, R.id.user_name))));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
    }
}
