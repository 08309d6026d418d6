/*
 * Checks that CountDownTimerView shows the remaining time as hours, minutes and seconds, steps it
 * once per second on the main looper, and calls its finish listener exactly once on reaching zero,
 * even as time keeps passing.
 */
package com.android.lepaiauction.view.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerViewTest {

    private int finished;

    @Test
    public void countsDownEachSecondAndFinishesOnce() {
        CountDownTimerView view = new CountDownTimerView(RuntimeEnvironment.getApplication(), null);
        view.setOnFinishListener(new CountDownTimerView.OnFinishListener() {
            @Override
            public void onFinish() {
                finished++;
            }
        });
        TextView time = (TextView) view.getChildAt(0);
        // 3661000 ms is 1 h 1 min 1 s, so 01:01:01 must show at once, before any tick.
        view.start(3661000);
        assertEquals("01:01:01", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:01:00", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3660));
        assertEquals("00:00:00", time.getText().toString());
        assertEquals(1, finished);
        // Five more seconds past zero must not fire the listener a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished);
    }
}
