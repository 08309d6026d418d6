/*
 * A TextSwitcher whose two alternating TextViews come from makeView. The constructor registers
 * makeView as the factory, and next() sets translate animations so the following setText moves the
 * text upward.
 */
package com.android.lepaiauction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Headline ticker: next() arms the upward scroll, and the following setText slides the new line in
 * from below while the old one leaves at the top.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the factory set, TextSwitcher calls makeView to build the two views it swaps
        // between. Every line therefore gets the same single-line, ellipsized 13 sp style.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF333333);
        return textView;
    }

    public void next() {
        // The fractions are of the view's own height. The incoming text starts one height below
        // (1) and ends in place (0), and the outgoing text moves from its place to one height
        // above (-1).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Both animations last 300 ms and run at the same time, so the two lines move together.
        animation.setDuration(300);
        return animation;
    }
}
