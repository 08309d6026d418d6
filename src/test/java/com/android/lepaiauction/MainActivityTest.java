/*
 * Robolectric tests of MainActivity against the replacement server, which setUp starts fresh and
 * tearDown closes along with every launched activity. Each test first seeds state through
 * TestSupport (socket bids, a signed-in member, a closed deal), then launches the screen. It then
 * polls the view tree with waitFor, which lets real and looper time pass, until the expected texts
 * or fragments appear.
 */
package com.android.lepaiauction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.fragment.Fragment11;
import com.android.lepaiauction.fragment.Fragment3;
import com.android.lepaiauction.model.WinnerObservable;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The server of the running test, used to seed bids and end periods; setUp replaces it for
     * each test.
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

    /**
     * Compares the whole trimmed texts of shown text views under the decor view, not substrings,
     * so a hidden view or a longer line holding the text does not count; it gives false after
     * waitFor's 30 s.
     */
    private static boolean shows(MainActivity main, String text) throws InterruptedException {
        return TestSupport.waitFor(() -> TestSupport.texts(main.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void bidAndResultBroadcastsUpdateHomeGrid() throws Exception {
        // No intent, as from the launcher; the grid must show the phone before any bid, so the
        // texts checked later come from updates.
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        assertTrue(shows(main, "智能手机"));

        // bob (58) bids on auction 12 over his own socket, so the screen can learn of the bid only
        // through the server's broadcast.
        TestSupport.bid(server, 12, 58, "token-bob");
        assertTrue(shows(main, "ID: bob"));

        // A remaining time of 0 ends the period; false would mean the server has no auction 12.
        assertTrue(server.setRemaining(12, 0));
        assertTrue(shows(main, "上期获得者：bob"));
        // the headline ticker passes its empty slots and comes to the deal
        assertTrue(shows(main, "恭喜bob以¥0.10竞拍到智能手机"));
    }

    @Test
    public void tabTapSwitchesFragmentsAndStyles() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        assertTrue(shows(main, "智能手机"));

        // A plain performClick serves for the first tap; later taps go through TestSupport.click,
        // which re-enables the debounced listeners and runs the looper.
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        // The fragment transaction runs later on the main looper, so the tag is polled for.
        assertTrue(TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG3") instanceof Fragment3));
        assertTrue(shows(main, "家居"));
        assertTrue(((ImageView) main.findViewById(R.id.mian_tab_img_3)).isSelected());
        assertFalse(((ImageView) main.findViewById(R.id.mian_tab_img_1)).isSelected());
        // The chosen tab takes the highlight colour and the home tab drops back to the plain one.
        assertEquals(0xffff2741, ((TextView) main.findViewById(R.id.mian_tab_tv_3)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) main.findViewById(R.id.mian_tab_tv_1)).getCurrentTextColor());
        // switching between tabs 2 and 3 leaves one of their fragments above the home page
        TestSupport.click(main.findViewById(R.id.mian_tab_rl_4));
        TestSupport.click(main.findViewById(R.id.mian_tab_rl_3));
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());

        // Kept before going home, so the test can tell that tab 1 brings a new Fragment11 rather
        // than showing this instance again.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("TAG1");
        main.findViewById(R.id.mian_tab_rl_1).performClick();
        assertTrue(TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG3") == null));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG1") instanceof Fragment11);
        assertFalse(home.isAdded());
        assertTrue(((ImageView) main.findViewById(R.id.mian_tab_img_1)).isSelected());
        assertFalse(((ImageView) main.findViewById(R.id.mian_tab_img_3)).isSelected());
        // Coming from home rather than from tab 4, tab 3 still leaves two fragments.
        TestSupport.click(main.findViewById(R.id.mian_tab_rl_3));
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void activityTabsOpenBaseObjectAndGiveTheHighlightBack() throws Exception {
        ActivityController<MainActivity> c = TestSupport.launch(MainActivity.class, null);
        MainActivity main = c.get();
        // Drops the starts made during setup, so next() sees only what the tab tap starts.
        shadowOf(main).clearNextStartedActivities();

        // Tab 2 opens BaseObject with the tab's title as an extra instead of showing a fragment,
        // and meanwhile the tab itself is marked selected.
        main.findViewById(R.id.mian_tab_rl_2).performClick();
        Intent latest = TestSupport.next(main, BaseObject.class);
        assertEquals("最新成交", latest.getStringExtra("title"));
        assertTrue(((ImageView) main.findViewById(R.id.mian_tab_img_2)).isSelected());

        // Pause then resume, as on coming back from BaseObject: the highlight must be back on tab
        // 1, and tab 2's text is then Color.BLACK, not the 0xff333333 that unselected tabs show
        // after a fragment switch.
        c.pause().resume();
        assertFalse(((ImageView) main.findViewById(R.id.mian_tab_img_2)).isSelected());
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.mian_tab_tv_2)).getCurrentTextColor());
        assertTrue(((ImageView) main.findViewById(R.id.mian_tab_img_1)).isSelected());
        assertEquals(0xffff2741, ((TextView) main.findViewById(R.id.mian_tab_tv_1)).getCurrentTextColor());

        main.findViewById(R.id.mian_tab_rl_5).performClick();
        assertEquals("大市场", TestSupport.next(main, BaseObject.class).getStringExtra("title"));
    }

    /** A shown screen asks for the order notice every 10 s and shows the latest deal; destroyed, it stops watching for wins. */
    @Test
    public void orderNoticeIsPolledAndWinsAreNoLongerWatchedOnceDestroyed() throws Exception {
        // alice wins auction 14 before the screen exists; deal returns only once the server has
        // her order, so the screen's first request can already find it.
        TestSupport.bid(server, 14, 57, "token-alice");
        TestSupport.deal(server, 14);
        // Taken before launch; after destroy the count must be the same again, so the screen has
        // to drop every observer it added.
        int watching = WinnerObservable.getInstance().countObservers();
        ActivityController<MainActivity> c = TestSupport.launch(MainActivity.class, null);
        // The notice is a toast with its own view, so the text is searched in that view, shown or
        // not, rather than through the toast's plain text.
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && TestSupport.hasText(ShadowToast.getLatestToast().getView(), "拍到蓝牙耳机")));
        c.pause().stop().destroy();
        assertEquals(watching, WinnerObservable.getInstance().countObservers());
    }

    @Test
    public void configIsStoredOnlyOnCodeZero() throws Exception {
        // The file the screen stores the config in; both launches of this test write to it.
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        TestSupport.launch(MainActivity.class, null);
        // The team switch is awaited as the sign that the code 0 answer has been stored; the other
        // keys are checked after it.
        assertTrue(TestSupport.waitFor(() -> pref.contains("switch_index_team")));
        assertEquals("3", pref.getString("index_voucher_size", null));
        assertEquals("0", pref.getString("switch_index_voucher", null));
        assertEquals("0", pref.getString("switch_index_team", null));
        assertEquals("0", pref.getString("switch_index_headline", null));

        // An answer with another code (the replacement server gives none for the config) leaves them.
        final CountDownLatch asked = new CountDownLatch(1);
        MockWebServer other = new MockWebServer();
        other.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().contains("get_config")) asked.countDown();
                // Every path, not only the config, gets this code 1 body, and each of its values
                // differs from those stored above.
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"index_voucher_size\":\"0\",\"switch_index_voucher\":\"1\",\"switch_index_team\":\"1\",\"switch_index_headline\":\"1\"}}");
            }
        });
        other.start();
        // The app takes its server address from this property, so the second launch talks to the
        // mock server.
        System.setProperty("lepai.server", "http://127.0.0.1:" + other.getPort());
        try {
            TestSupport.launch(MainActivity.class, null);
            // Waits up to 5 s for the request, then lets 1.5 s pass so the answer is handled on
            // the looper before the check.
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            TestSupport.idle(1500);
        } finally {
            System.setProperty("lepai.server", server.baseUrl());
            other.shutdown();
        }
        assertEquals("3", pref.getString("index_voucher_size", null));
        assertEquals("0", pref.getString("switch_index_team", null));
    }

    @Test
    public void updateDialogOnlyForNewerVersion() throws Exception {
        MainActivity same = TestSupport.launch(MainActivity.class, null).get();
        TestSupport.idle(1500);
        // The dialog is looked up in the framework FragmentManager, not the support one that the
        // tabs use.
        assertNull(same.getFragmentManager().findFragmentByTag("upVersionDialog"));

        // The installed package's versionCode is changed in place; the next launch reads it and
        // must show the dialog this time.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = 157;
        final MainActivity older = TestSupport.launch(MainActivity.class, null).get();
        assertTrue(TestSupport.waitFor(() -> older.getFragmentManager().findFragmentByTag("upVersionDialog") != null));
    }

    /** The row of the list or grid that shows the title. */
    private static View row(ViewGroup list, String title) {
        // Only rows that are laid out are children of the list, so a row not yet bound fails here
        // with an AssertionError rather than a null.
        for (int i = 0; i < list.getChildCount(); i++) if (TestSupport.hasText(list.getChildAt(i), title)) return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    /** The detail page opened from a row returns its item, whose latest bids the screen then asks for. */
    private static void openAndReturn(MainActivity main, String id, String period) {
        // The row tap must have started GoodsDetailActivity for a result.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoodsDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the auction id and period to the screen, as the detail page
        // would on closing.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("auction_id", id).putExtra("auction_period", period));
    }

    /** A tall screen, so that the list of 全部商品 binds each of its rows. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aReturnedItemsBidsGoToItsOwnRowOnly() throws Exception {
        // alice leads 智能手机 (12) at 0.10 and 蓝牙耳机 (14) at 0.20
        TestSupport.login(57, "123456", "token-alice");
        TestSupport.bid(server, 12, 57, "token-alice");
        TestSupport.bid(server, 14, 58, "token-bob");
        TestSupport.bid(server, 14, 57, "token-alice");
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        GridView grid = main.findViewById(R.id.detail_like_grid1);
        // The earphones row at 0.20 shows that all three bids have reached the grid before the
        // tap.
        assertTrue(TestSupport.waitFor(() -> TestSupport.hasText(grid, "当前价: ￥0.20")));
        shadowOf(main).clearNextStartedActivities();
        View phone = row(grid, "智能手机");
        // The child index is passed as the adapter position; the tall screen keeps every row bound
        // and unscrolled, so the two match.
        grid.performItemClick(phone, grid.indexOfChild(phone), 0);
        openAndReturn(main, "12", "3");
        // The result for auction 12 must update only the phone's row with alice, while the
        // earphones row keeps its own price.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(row(grid, "智能手机")).contains("ID: alice")));
        assertTrue(TestSupport.texts(row(grid, "蓝牙耳机")).contains("当前价: ￥0.20"));

        // The same is checked on tab 3's list, whose fragment counts as ready once its view shows
        // ￥0.20.
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        assertTrue(TestSupport.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("TAG3");
            return f != null && f.getView() != null && TestSupport.texts(f.getView()).contains("￥0.20");
        }));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("TAG3").getView().findViewById(R.id.listView);
        TestSupport.click(row(list, "智能手机"));
        openAndReturn(main, "12", "3");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(row(list, "智能手机")).contains("ID: alice")));
        assertTrue(TestSupport.texts(row(list, "蓝牙耳机")).contains("￥0.20"));
    }

    @Test
    public void pullOnMyAuctionsListsEveryAuctionAgain() throws Exception {
        // alice bids only on auction 12, so her own auctions hold the phone but not the earphones.
        TestSupport.login(57, "123456", "token-alice");
        TestSupport.bid(server, 12, 57, "token-alice");
        MainActivity main = TestSupport.launch(MainActivity.class, null).get();
        GridView grid = main.findViewById(R.id.detail_like_grid1);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(grid).contains("蓝牙耳机")));
        main.findViewById(R.id.mine_auction_lt).performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(grid).contains("智能手机") && !TestSupport.texts(grid).contains("蓝牙耳机")));

        // pull calls the layout's refresh listener directly; the refresh must list every auction
        // again, earphones included.
        TestSupport.pull(main.findViewById(R.id.swipe_refresh_layout));
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(grid).contains("蓝牙耳机")));
    }
}
