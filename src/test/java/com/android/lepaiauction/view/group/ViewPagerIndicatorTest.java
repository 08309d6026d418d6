/*
 * Checks that ViewPagerIndicator fills a ViewPager with one page per banner, adds one dot per
 * banner and marks the current one selected. It must also advance the pager every three seconds,
 * wrapping from the last page to the first, but only while it is set visible. autoScroll is given
 * the activity's fragment manager, and fragment-backed pages need the pager to have an id and be
 * attached, hence the id and the launched FragmentActivity.
 */
package com.android.lepaiauction.view.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.android.lepaiauction.TestSupport;
import com.android.lepaiauction.model.detail.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerIndicatorTest {
    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void carouselMovesWhileVisibleAndHighlightsTheCurrentBanner() {
        FragmentActivity activity = TestSupport.launch(FragmentActivity.class, null).get();
        LinearLayout root = new LinearLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.R.id.list);
        ViewPagerIndicator indicator = new ViewPagerIndicator(activity, null);
        root.addView(pager, new LinearLayout.LayoutParams(480, 200));
        root.addView(indicator);
        activity.setContentView(root);
        ArrayList<Banner.Bannerdata> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Banner.Bannerdata data = new Banner.Bannerdata();
            // Empty thumb and link are enough, since the test only looks at counts, positions and
            // selection.
            data.setThumb("");
            data.setLink("");
            list.add(data);
        }
        indicator.setVisible(true);
        indicator.autoScroll(activity.getSupportFragmentManager(), pager, 1);
        indicator.setViewPager(list);
        indicator.setNotifyDataSetChanged();
        // Runs the work posted to the main looper so the adapter and dots exist before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());

        // Each three-second step moves to the next page and selects its dot; after page 2 the next
        // step wraps to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(indicator.getChildAt(1).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());

        indicator.setVisible(false);
        // Nine seconds would be three steps, yet the page stays at 0, so hiding the indicator must
        // stop the scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, pager.getCurrentItem());
    }
}
