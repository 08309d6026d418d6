/*
 * The header TextView is added in the constructor, so the scrolling child from layout XML is the
 * last child and content() returns it. A downward drag at the top becomes an offset of half the
 * finger's travel, and move() applies that offset to both views. animateTo() eases the offset to
 * the header height to start a refresh, or back to zero. Releasing past the header height notifies
 * the listeners, and refreshComplete() closes the header again.
 */
package com.android.lepaiauction.view.group;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one scrolling child: pulling down at the top past the header
 * height and letting go starts a refresh, which holds the header open until refreshComplete().
 */
public class VRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final List<OnRefreshListener> listeners = new ArrayList<>();
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private int duration = 300;
    private float downY, lastY, offset;
    private boolean dragging, refreshing;
    private ValueAnimator animator;

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF888888);
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setAutoRefreshDuration(int duration) {
        this.duration = duration;
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        listeners.add(listener);
    }

    public void refreshComplete() {
        refreshing = false;
        animateTo(0);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private boolean startDrag(float y) {
        // A drag starts only when no refresh is running, the finger is more than the touch slop
        // below downY, and the content cannot scroll further up. lastY restarts at this point, so
        // the slop distance is not added to the offset.
        if (!dragging && !refreshing && y - downY > touchSlop && !content().canScrollVertically(-1)) {
            dragging = true;
            lastY = y;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a drag starts takes the touch stream from the child, which
                // receives a cancel. Later moves then arrive in onTouchEvent.
                return startDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claiming the down event keeps the move and up events coming when no child
                // consumed the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    // Only half the finger's travel counts, so a 40 px pull adds 20 px, and the
                    // offset never drops below 0.
                    move(Math.max(0, offset + (ev.getY() - lastY) / 2));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        refreshing = true;
                        animateTo(headerHeight);
                        // The loop walks a copy, so a listener can add or remove listeners without
                        // breaking the iteration.
                        for (OnRefreshListener listener : new ArrayList<>(listeners)) {
                            listener.onRefresh();
                        }
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target) {
        // Cancelling the running animation first keeps two animators from writing the offset at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                move((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void move(float y) {
        offset = y;
        content().setTranslationY(y);
        // The header sits one header height above the content's top edge and slides down with it.
        header.setTranslationY(y - headerHeight);
        header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        // refreshing is set before animateTo, so the opened header reads as refreshing.
        // refreshComplete clears the flag first, so the header shows the pull labels again while
        // it closes.
        header.setText(refreshing ? "正在刷新..." : y >= headerHeight ? "释放立即刷新" : "下拉刷新");
    }
}
