/*
 * Checks the back-to-top button wired by CustomRecycleView.GetToTop. The button is hidden at the
 * top, becomes visible once scrolling passes the given position, and a click scrolls the list back
 * and hides it again. The list is 400 px tall with 50 rows of 100 px, and it sits in a launched
 * Activity so scrollBy lays out real rows.
 */
package com.android.lepaiauction.view.recycleview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lepaiauction.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomRecycleViewTest {
    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void topButtonShowsPastThePositionAndScrollsBack() {
        Activity activity = TestSupport.launch(Activity.class, null).get();
        FrameLayout root = new FrameLayout(activity);
        CustomRecycleView list = new CustomRecycleView(activity, null);
        ImageView top = new ImageView(activity);
        root.addView(list, new FrameLayout.LayoutParams(480, 400));
        root.addView(top);
        activity.setContentView(root);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
        // The threshold here is item position 1.
        list.GetToTop(top, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());

        // After 150 px the first visible row is row 1, which is not past the threshold, so the
        // button stays hidden; after 250 px in all it is row 2, and the button shows.
        list.scrollBy(0, 150);
        assertEquals(View.GONE, top.getVisibility());
        list.scrollBy(0, 100);
        assertEquals(View.VISIBLE, top.getVisibility());

        top.performClick();
        // Idling lets the scroll back and the hide that follows it run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());
    }
}
