/*
 * Drives the mine tab of MainActivity under Robolectric against the server TestSupport.start sets
 * up. A test may store a login, opens the tab with mineTab, waits for the asynchronous profile
 * load, then checks the shown text, the verify prompt and the intents its rows start. setUp clears
 * Fragment4's static isChecked flag by reflection so each test can see the prompt again. click
 * drains queued intents before each tap, so its result belongs to that tap alone. One test drives
 * the two web screens directly, and the last points lepai.server at port 1 to reach the error
 * panel.
 */
package com.android.lepaiauction.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.BaseWeb;
import com.android.lepaiauction.activity.BaseWeb3;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.activity.mine.VerifyIdCardActivity;
import com.android.lepaiauction.utils.LoginState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.android.lepaiauction.TestSupport.login;
import static com.android.lepaiauction.TestSupport.next;
import static com.android.lepaiauction.TestSupport.prefs;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main screen: member info, the message badge, the ID-card prompt and its rows. */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {
    /**
     * Set by mineTab and read by click and the waits; null until mineTab runs, so click must
     * follow it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // The prompt runs once per process; every test starts as a fresh one.
        Field checked = Fragment4.class.getDeclaredField("isChecked");
        checked.setAccessible(true);
        // Passing null as the target works only because isChecked is static; an instance field
        // would make this throw.
        checked.setBoolean(null, false);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private View mineTab() {
        main = TestSupport.launch(MainActivity.class, null).get();
        main.findViewById(R.id.mian_tab_rl_4).performClick();
        // Idling runs the pending tab switch so the fragment tagged TAG4 exists and has a view
        // before the lookup.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("TAG4").getView();
    }

    private Intent click(View tab, int id) {
        // Empties the started-activity queue so the intent returned below is the one this tap
        // started, or null when it starts nothing, which the signed-in name row check relies on.
        while (next(main) != null) {
        }
        assertTrue(tab.findViewById(id).isShown());
        TestSupport.click(tab.findViewById(id));
        return next(main);
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMemberAndBadgeAndRoutesItsRows() throws Exception {
        login(57, "123456", "token-alice");
        final View tab = mineTab();
        // alice: 100 coins, 20 free coins, 500 points; one message of her own and one announcement.
        assertTrue(waitFor(() -> "alice".equals(text(tab, R.id.user_name)) && "2".equals(text(tab, R.id.num_msg))));
        assertEquals("100", text(tab, R.id.money_auction));
        assertEquals("20", text(tab, R.id.money_sending));
        assertEquals("500", text(tab, R.id.myscore));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.num_msg).getVisibility());
        assertNull("alice is verified: no prompt", ShadowAlertDialog.getLatestAlertDialog());

        // The balance row passes the two balances shown on the tab on as string extras, 100 and 20
        // here.
        Intent coin = click(tab, R.id.ll_coin);
        assertEquals(BaseObject.class.getName(), coin.getComponent().getClassName());
        assertEquals("余额明细", coin.getStringExtra("title"));
        assertEquals("100", coin.getStringExtra("coin_num"));
        assertEquals("20", coin.getStringExtra("free_coin_num"));
        // Each pair is a row id and the tabsort_type it must give MainTab, e.g. the message row
        // opens MainTab with type 10.
        int[][] orders = {{R.id.message, 10}, {R.id.mine_directbuy_order, 8}, {R.id.mine_collect, 6}, {R.id.mine_coupon, 7}};
        for (int[] row : orders) {
            Intent intent = click(tab, row[0]);
            assertEquals(MainTab.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getIntExtra("tabsort_type", -1));
        }
        // Rows whose screens are told apart only by their title extra; each must pass exactly the
        // title paired with it.
        Object[][] titles = {{R.id.mine_rank, "拼团王"}, {R.id.mine_fans, "我的粉丝"}, {R.id.mine_about, "关于我们"},
                {R.id.mine_service_centre, "客服中心"}, {R.id.mine_invitation, "邀请好友"}, {R.id.ll_free_sorce, "积分明细"}};
        for (Object[] row : titles) {
            assertEquals(row[1], click(tab, (Integer) row[0]).getStringExtra("title"));
        }
        Intent problems = click(tab, R.id.mine_question);
        // The question row's intent is launched in BaseObject to check that its WebView loads the
        // web_url extra unchanged.
        WebView web = TestSupport.find(TestSupport.launch(BaseObject.class, problems).get().getWindow().getDecorView(), WebView.class);
        assertEquals(problems.getStringExtra("web_url"), shadowOf(web).getLastLoadedUrl());
        assertNull("signed in, the name row opens nothing", click(tab, R.id.user_ll));
    }

    @Test
    public void unverifiedMemberIsAskedToVerify() throws Exception {
        login(58, "654321", "token-bob");
        mineTab();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Confirming the prompt must start VerifyIdCardActivity and leave the dialog dismissed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_sure).performClick();
        next(main, VerifyIdCardActivity.class);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void signedOutRowsOpenTheLoginScreen() throws Exception {
        View tab = mineTab();
        // Gives any signed-out loads 1.5 seconds to settle; the loop then drains everything
        // started so far and fails if any of it is the login screen, so opening the tab alone
        // never redirects.
        TestSupport.idle(1500);
        for (Intent started; (started = next(main)) != null; ) {
            assertFalse("a signed-out visit opens no login screen", LoginActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals("未登录", text(tab, R.id.user_name));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.num_msg).getVisibility());
        // Each of these rows must send a signed-out user to LoginActivity instead of its own
        // screen.
        for (int id : new int[]{R.id.user_ll, R.id.ll_coin, R.id.message, R.id.mine_collect, R.id.mine_rank}) {
            assertEquals(LoginActivity.class.getName(), click(tab, id).getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginSignsOutAndOpensTheLoginScreen() throws Exception {
        login(57, "old", "stale-token");
        final View tab = mineTab();
        // The stale token must be rejected, which clears the stored login; the name then resets to
        // 未登录 and LoginActivity is started, awaited in that order.
        assertTrue(waitFor(() -> !LoginState.getInstance().isLogin(main)));
        assertTrue(waitFor(() -> "未登录".equals(text(tab, R.id.user_name))));
        next(main, LoginActivity.class);
    }

    /** A web row's page (BaseWeb as toWeb opens it, and BaseWeb3) gets the stored profile; a page on another site does not. */
    @Test
    public void webPageGivesTheProfileToItsOwnSiteOnly() {
        for (Class<? extends Activity> screen : Arrays.asList(BaseWeb.class, BaseWeb3.class)) {
            // The profile is rewritten on each pass, since the previous pass left the second name
            // stored.
            prefs().edit().putString("userInfoJson", "{\"nickname\":\"alice\"}").commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("web_url", "https://www.shop-server.example/home/www/?/#/team-my").putExtra("webtitle", "我的拼团");
            WebView web = TestSupport.launch(screen, intent).get().findViewById(R.id.webView);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // onPageStarted is called directly on the installed client; a page on the same host as
            // web_url must get the stored profile through evaluated JavaScript.
            client.onPageStarted(web, "https://www.shop-server.example/home/www/#/team-detail", null);
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("alice"));
            // Changing the stored name first lets the next assertion tell a new injection from the
            // earlier one still recorded as last evaluated.
            prefs().edit().putString("userInfoJson", "{\"nickname\":\"bob\"}").commit();
            client.onPageStarted(web, "https://other-site.example/home/www/#/team-detail", null);
            assertFalse(screen.getSimpleName(), shadowOf(web).getLastEvaluatedJavascript().contains("bob"));
        }
    }

    @Test
    public void retryOnTheErrorPanelLoadsAgain() throws Exception {
        login(57, "123456", "token-alice");
        // Saved so it can be restored; while the property points at port 1 the profile load fails
        // and the error panel appears.
        String up = System.getProperty("lepai.server");
        System.setProperty("lepai.server", "http://127.0.0.1:1");
        final View tab = mineTab();
        assertTrue(waitFor(() -> tab.findViewById(R.id.click_resetnetwork).isShown()));
        // Restored before tapping retry, so the retry reaches the server again and must both fill
        // the name and hide the panel.
        System.setProperty("lepai.server", up);
        TestSupport.click(tab.findViewById(R.id.click_resetnetwork_refresh));
        assertTrue(waitFor(() -> "alice".equals(text(tab, R.id.user_name)) && !tab.findViewById(R.id.click_resetnetwork).isShown()));
    }
}
