/*
 * Checks the paged luck-team list BaseObject shows under the 运气团 title: the rows in its adapter,
 * the load-more footer states and the detail intent a row starts. pageSize sets
 * Fragment_LuckTeam_TabList's static DATE_NUM by reflection, and tearDown puts it back to 10 since
 * a static value outlives the test. The first test pages through the seeded server; the second
 * answers from its own MockWebServer, pointing lepai.server at it and back in finally.
 */
package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.android.lepaiauction.server.LocalServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseObject "运气团": the luck-team goods, page by page. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_LuckTeam_TabListTest {
    /**
     * Kept so the second test can point lepai.server back at its base URL.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        pageSize(10);
        TestSupport.finish();
    }

    /** The seed holds two luck-team goods; a page size of 1 makes them two pages. */
    private static void pageSize(int size) throws Exception {
        Field f = Fragment_LuckTeam_TabList.class.getDeclaredField("DATE_NUM");
        f.setAccessible(true);
        f.setInt(null, size);
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data, which holds every loaded page, not only the rows laid out.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((LuckTeamData.listBean) o).getId());
        return ids;
    }

    @Test
    public void loadMoreFetchesTheNextPagesUntilAShortOneEndsIt() throws Exception {
        pageSize(1);
        BaseObject host = launch(BaseObject.class, new Intent().putExtra("title", "运气团")).get();
        final RecyclerView list = host.findViewById(R.id.listView);
        assertTrue(waitFor(() -> {
            // The load_more_end view in the last child is the footer shown once a page comes back
            // short; with a page size of 1 and two seeded goods that is the answer to page 3.
            View end = list.getChildCount() == 0 ? null : list.getChildAt(list.getChildCount() - 1).findViewById(R.id.load_more_end);
            return end != null && end.getVisibility() == View.VISIBLE;
        }));
        assertEquals(Arrays.asList("5", "6"), ids(list));

        // Child 1 is the second good, so the detail intent must carry detailid 6.
        click(list.getChildAt(1));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(LuckTeamGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("detailid"));
    }

    /** Answers made here: an empty first page, then after a pull one good, a failed second page and an empty one. */
    @Test
    public void refreshHidesTheEmptyViewAndAFailedLaterPageIsAskedAgainFromTheFooter() throws Exception {
        pageSize(1);
        // Thread-safe because the dispatcher adds from MockWebServer's threads while the test
        // reads the list.
        final List<String> pages = new CopyOnWriteArrayList<>();
        MockWebServer other = new MockWebServer();
        other.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if (!r.getPath().contains("goods/lists")) return new MockResponse().setResponseCode(404);
                pages.add(r.getRequestUrl().queryParameter("page"));
                // The request count picks the answer: the 2nd gets one good, the 3rd a 500, and
                // the 1st and any after the 3rd an empty list.
                if (pages.size() == 2) return new MockResponse().setBody("{\"code\":0,\"list\":[{\"id\":\"5\",\"name\":\"保温杯\",\"price\":\"99.00\",\"team_price\":\"59.00\"}]}");
                return pages.size() == 3 ? new MockResponse().setResponseCode(500) : new MockResponse().setBody("{\"code\":0,\"list\":[]}");
            }
        });
        other.start();
        System.setProperty("lepai.server", "http://127.0.0.1:" + other.getPort());
        try {
            BaseObject host = launch(BaseObject.class, new Intent().putExtra("title", "运气团")).get();
            final RecyclerView list = host.findViewById(R.id.listView);
            assertTrue(waitFor(() -> host.findViewById(R.id.no_data).isShown()));

            TestSupport.pull(host.findViewById(R.id.swipe_refresh_layout));
            assertTrue(waitFor(() -> TestSupport.texts(list).contains("加载失败，点击重试")));
            assertTrue(TestSupport.texts(list).contains("保温杯"));
            // With rows present, neither the empty view nor the network error panel may show,
            // although page 2 failed.
            assertFalse(host.findViewById(R.id.no_data).isShown());
            assertFalse(host.findViewById(R.id.click_resetnetwork).isShown());

            click(list.getChildAt(list.getChildCount() - 1));
            assertTrue(waitFor(() -> TestSupport.texts(list).contains("没有更多数据了")));
            // Trace: first load asks page 1 (empty), the pull page 1 (one good), load-more page 2
            // (500), the footer tap page 2 again (empty).
            assertEquals(Arrays.asList("1", "1", "2", "2"), pages);
        } finally {
            // Restored to the seeded server's URL rather than to a saved value.
            System.setProperty("lepai.server", server.baseUrl());
            other.shutdown();
        }
    }
}
