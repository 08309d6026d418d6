package com.android.lepaiauction.fragment.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.model.detail.LuckTeamData;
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

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseObject "运气团": the luck-team goods, page by page. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_LuckTeam_TabListTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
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
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add(((LuckTeamData.listBean) o).getId());
        return ids;
    }

    @Test
    public void loadMoreFetchesTheNextPagesUntilAShortOneEndsIt() throws Exception {
        pageSize(1);
        BaseObject host = launch(BaseObject.class, new Intent().putExtra("title", "运气团")).get();
        final RecyclerView list = host.findViewById(R.id.listView);
        assertTrue(waitFor(() -> {
            View end = list.getChildCount() == 0 ? null : list.getChildAt(list.getChildCount() - 1).findViewById(R.id.load_more_end);
            return end != null && end.getVisibility() == View.VISIBLE;
        }));
        assertEquals(Arrays.asList("5", "6"), ids(list));

        click(list.getChildAt(1));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(LuckTeamGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("detailid"));
    }
}
