/*
 * start(millis) fixes an end time on the elapsedRealtime clock, and update() redraws the text and
 * then posts itself to run again when the shown second changes. Reaching zero calls the finish
 * listener once and stops posting. Detaching from the window drops the pending tick.
 */
package com.android.lepaiauction.view.group;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Team countdown: start(millis) shows the time left as HH:mm:ss, once a second, and tells the
 * finish listener when it reaches 00:00:00.
 */
public class CountDownTimerView extends LinearLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView time;
    private final Handler handler = new Handler();
    private long endTime;
    private OnFinishListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        time = new TextView(context);
        time.setTextColor(0xFFFF2741);
        addView(time);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // elapsedRealtime is not affected by changes to the wall clock, so changing the device
        // time does not shift the countdown.
        endTime = SystemClock.elapsedRealtime() + millis;
        // Removing any pending tick before restarting keeps a single chain of ticks when start is
        // called again.
        handler.removeCallbacks(tick);
        update();
    }

    private void update() {
        long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
        // Rounds up to whole seconds: 1500 ms left shows 00:00:02, and only 0 ms shows 00:00:00.
        // Hours are not wrapped at 24.
        long s = (left + 999) / 1000;
        time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        if (left == 0) {
            if (listener != null) {
                listener.onFinish();
            }
        } else {
            // Waits until the next whole-second boundary. With 1500 ms left it fires after 500 ms,
            // when 1000 ms remain and the text turns to 00:00:01.
            handler.postDelayed(tick, left % 1000 == 0 ? 1000 : left % 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
