/*
 * Opens the 大市场 screen in BaseObject and checks that its category tabs come from the server. Each
 * tab's ViewPager page must list that category's goods and open a good's detail with its id. page
 * finds a page fragment through the child fragment manager of the fragment in R.id.frament, and
 * names maps its adapter data to good names.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.DirectBuyGoodsDetailActivity;
import com.android.lepaiauction.model.group.DirectBuyGoodsList;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.android.lepaiauction.TestSupport.click;
import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseObject "大市场": a tab per goods category, each a page of its goods. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_DirectBuyTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /** The goods list of the page at pos, or null while that page has no view. */
    private static RecyclerView page(BaseObject host, ViewPager pager, int pos) {
        Fragment market = host.getSupportFragmentManager().findFragmentById(R.id.frament);
        // The tag android:switcher:<pager id>:<position> is the one FragmentPagerAdapter gives its
        // pages.
        Fragment page = market.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pos);
        // Null while the page is not created or has no view, so waits keep polling instead of
        // throwing.
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.listView);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A null list gives an empty list, so size checks just stay false until the page exists.
        if (list != null) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((DirectBuyGoodsList.ListBean) o).getName());
        }
        return names;
    }

    @Test
    public void showsTheCategoriesAndTheGoodsOfTheChosenOne() throws Exception {
        BaseObject host = launch(BaseObject.class, new Intent().putExtra("title", "大市场")).get();
        TabLayout tabs = host.findViewById(R.id.tablayout);
        ViewPager pager = host.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("全部商品", tabs.getTabAt(0).getText().toString());
        assertEquals("家居", tabs.getTabAt(2).getText().toString());
        assertTrue(waitFor(() -> names(page(host, pager, 0)).size() == 3));

        tabs.getTabAt(2).select();
        // Only two goods belong to the third category, in this order.
        assertTrue(waitFor(() -> names(page(host, pager, 2)).equals(Arrays.asList("积分兑换水杯", "收纳盒"))));
        RecyclerView home = page(host, pager, 2);
        // Waits for laid-out rows too, since the data can arrive before row 1 is a child to tap.
        assertTrue(waitFor(() -> home.getChildCount() > 1));
        click(home.getChildAt(1));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectBuyGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is 收纳盒, whose id 7 goes out as detailid.
        assertEquals("7", detail.getStringExtra("detailid"));
    }
}
