package com.android.lepaiauction.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.GoodsDetailActivity3;
import com.android.lepaiauction.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void latestDealsListOpensTheDealAndHeadlineFollowsResults() throws Exception {
        TestSupport.bid(server, 14, 58, "token-bob");
        TestSupport.deal(server, 14);

        BaseObject host = TestSupport.launch(BaseObject.class, new Intent().putExtra("title", "最新成交")).get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(host.getWindow().getDecorView()).contains("bob")));

        RecyclerView list = host.findViewById(R.id.listView);
        // one page of deals: the next page's answer ends loading with the footer's end text
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(list).contains("没有更多数据了")));
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("ischecking_det", 0));
        assertEquals(1, detail.getIntExtra("ishave", 0));

        // a deal made while the list is open comes to its headline over the socket
        TestSupport.bid(server, 12, 58, "token-bob");
        assertTrue(server.setRemaining(12, 0));
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(host.getWindow().getDecorView()).contains("恭喜bob以¥0.10竞拍到智能手机")));
    }

}
