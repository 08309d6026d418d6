/*
 * Drives VRefreshLayout with synthetic touch drags over a ScrollView child and checks the child's
 * vertical offset and the refresh listener. A short pull must spring back without refreshing. A
 * long pull must fire one refresh and hold the content at the header height until refreshComplete
 * lets it return. The layout sits in a launched Activity, so it is attached and laid out before
 * any touch arrives.
 */
package com.android.lepaiauction.view.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.android.lepaiauction.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VRefreshLayoutTest {
    private VRefreshLayout layout;
    private ScrollView content;
    private int refreshed;

    @Before
    public void setUp() {
        Activity activity = TestSupport.launch(Activity.class, null).get();
        layout = new VRefreshLayout(activity, null);
        content = new ScrollView(activity);
        layout.addView(content, new ViewGroup.LayoutParams(-1, -1));
        activity.setContentView(layout);
        layout.setAutoRefreshDuration(400);
        layout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshed++;
            }
        });
        // Runs the pending layout so the touches land on a measured view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Sends a down, ten equal move steps and an up at the full distance, then lets a second of
     * animation run so the offset settles before it is read.
     */
    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 10 + distance * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullPastTheHeaderRefreshesUntilComplete() {
        pull(40);
        // 40 px is not past the header, so nothing refreshes and the content settles back at zero.
        assertEquals(0, refreshed);
        assertEquals(0f, content.getTranslationY(), 0f);

        pull(600);
        assertEquals(1, refreshed);
        // The header is 60 dp, converted with the display density, so the expected offset follows
        // the screen's density.
        float header = 60 * layout.getResources().getDisplayMetrics().density;
        assertEquals(header, content.getTranslationY(), 0.5f);

        layout.refreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, content.getTranslationY(), 0f);
    }
}
