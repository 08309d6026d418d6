/*
 * Checks MainTab's goods lists reached two ways. By category, WelcomeActivity first fills the disk
 * cache entry MainTab builds its tabs from, then MainTab opens with category extras. By brand, the
 * 品牌团 screen's first row is tapped and MainTab opens with the intent that tap started, its tabs
 * equal to the brand rows. open launches MainTab and idles the main looper, shownPage picks the
 * page fragment whose user-visible hint is set, and rows and names read a page's listView adapter
 * data.
 */
package com.android.lepaiauction.fragment.group;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.WelcomeActivity;
import com.android.lepaiauction.activity.BaseObject;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.cache.DiskLruCacheHelper;
import com.android.lepaiauction.model.detail.LuckTeamData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.android.lepaiauction.TestSupport.launch;
import static com.android.lepaiauction.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainTab's goods lists: by category (from the splash's cache) and by brand (from 品牌团's cache). */
@RunWith(RobolectricTestRunner.class)
public class MainTabListsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private static MainTab open(Intent intent) {
        // setClass lets a bare Intent of extras, or one started by another screen, open MainTab.
        MainTab tab = launch(MainTab.class, intent.setClass(RuntimeEnvironment.getApplication(), MainTab.class)).get();
        // Two seconds of idling let the pager create and attach its pages before shownPage looks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return tab;
    }

    private static List<String> tabs(MainTab tab) {
        List<String> names = new ArrayList<>();
        TabLayout tabs = tab.findViewById(R.id.sort_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        return names;
    }

    private static Fragment_TabSearchList shownPage(MainTab tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            // The first fragment with the visible hint wins; a shown fragment that is not a
            // Fragment_TabSearchList fails with ClassCastException.
            if (f.getUserVisibleHint()) return (Fragment_TabSearchList) f;
        }
        throw new AssertionError("no page shown");
    }

    private static boolean cached(String key) {
        try {
            // An IOException opening the cache counts as not cached, so the wait keeps polling.
            return new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).getAsString(key) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static List<?> rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.listView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> names(Fragment page) {
        List<String> names = new ArrayList<>();
        for (Object o : rows(page)) names.add(((LuckTeamData.listBean) o).getName());
        return names;
    }

    @Test
    public void categoryPagesListTheirGoods() throws Exception {
        // The splash caches the categories that MainTab's tabs come from.
        launch(WelcomeActivity.class, null);
        // A cache opened before the splash writes does not see the entry, so each look opens it anew.
        assertTrue(waitFor(() -> cached("cache_home_sortdata_search")));
        // Category extras: tabsort_type 2, sort_type "0" as a string and tabsort_id 1 as an int;
        // the tabs must then read 全部, 数码, 家居.
        MainTab tab = open(new Intent().putExtra("tabsort_type", 2).putExtra("sort_type", "0").putExtra("tabsort_id", 1));
        assertEquals(Arrays.asList("全部", "数码", "家居"), tabs(tab));
        final Fragment_TabSearchList page = shownPage(tab);
        assertTrue(waitFor(() -> !rows(page).isEmpty()));
        assertEquals(Arrays.asList("充电宝"), names(page));
        RecyclerView list = page.getView().findViewById(R.id.listView);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals(LuckTeamGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The one good listed has id 5, sent as detailid.
        assertEquals("5", detail.getStringExtra("detailid"));
    }

    @Test
    public void brandSortOpensMainTabOnTheChosenBrand() throws Exception {
        BaseObject host = launch(BaseObject.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseObject.class).putExtra("title", "品牌团")).get();
        final Fragment_group_BrandNation_Sort brands = (Fragment_group_BrandNation_Sort) host.getSupportFragmentManager().findFragmentById(R.id.frament);
        assertTrue(waitFor(() -> !rows(brands).isEmpty()));
        RecyclerView list = brands.getView().findViewById(R.id.listView);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The first brand row sends tabsort_type 0 and tabsort_id 0.
        assertEquals(0, intent.getIntExtra("tabsort_type", -1));
        assertEquals(0, intent.getIntExtra("tabsort_id", -1));

        MainTab tab = open(intent);
        // The tabs equal the brand rows, so those rows are the brand names as strings.
        assertEquals(rows(brands), tabs(tab));
        assertEquals(0, ((ViewPager) tab.findViewById(R.id.sort_viewpager)).getCurrentItem());
        final Fragment_TabSearchList page = shownPage(tab);
        // Exact class Fragment_TabBrandList, which the cast in shownPage shows is a
        // Fragment_TabSearchList too.
        assertEquals(Fragment_TabBrandList.class, page.getClass());
        assertTrue(waitFor(() -> !rows(page).isEmpty()));
        assertEquals(Arrays.asList("充电宝"), names(page));
    }
}
