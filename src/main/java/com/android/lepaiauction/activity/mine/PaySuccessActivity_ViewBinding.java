/*
 * Binds PaySuccessActivity's toolbar and its two buttons, backto_mainpage and check_payorder, into
 * fields and routes taps on both buttons to onClick. The steps match
 * PaySuccessActivity1_ViewBinding, because both activities declare the same ids and field names.
 * The toolbar gets a field only, and each button gets a field and a debounced listener. unbind
 * clears everything and may run only once.
 */
package com.android.lepaiauction.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the backto_mainpage view so unbind can remove its listener.
     */
    private View view2131689908;

    /**
     * Holds the check_payorder view for the same purpose.
     */
    private View view2131689909;

    public PaySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
        // The field and the listener share one lookup; castView raises an error naming toMain if
        // the view with this id is not a TextView.
        view = finder.findRequiredView(source, R.id.backto_mainpage, "field 'toMain' and method 'onClick'");
        target.toMain = finder.castView(view, R.id.backto_mainpage, "field 'toMain'", TextView.class);
        view2131689908 = view;
        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap runs
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_payorder, "field 'toOrder' and method 'onClick'");
        target.toOrder = finder.castView(view, R.id.check_payorder, "field 'toOrder'", TextView.class);
        view2131689909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTopBg = null;
        target.toMain = null;
        target.toOrder = null;

        // Clearing the listeners first leaves the views holding nothing that captures the activity
        // once the references below are dropped.
        view2131689908.setOnClickListener(null);
        view2131689908 = null;
        view2131689909.setOnClickListener(null);
        view2131689909 = null;

        this.target = null;
    }
}
