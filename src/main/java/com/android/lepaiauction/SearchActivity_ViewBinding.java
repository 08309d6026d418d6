/*
 * Connects SearchActivity's view fields to the views found in a source through a Finder, wires its
 * click handlers, and undoes all of it in unbind. The constructor looks up each required view by
 * id, casts it to the expected widget type and stores it on the target. For the three clickable
 * views it also keeps the View in a field of its own so that unbind can detach the listener later.
 * Clicks pass through a DebouncingOnClickListener to the target's onClick methods. unbind may run
 * once; a second call throws.
 */
package com.android.lepaiauction;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.view.MyListView;

/**
 * The type parameter lets this binding fill a SearchActivity or any subclass; target stays
 * referenced until unbind clears it.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields exist only so unbind can reach the views whose listeners it must remove.
     */
    private View canelView;

    private View tvClearView;

    private View clickResetnetworkRefreshView;

    public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup fails with an error naming the quoted field instead of returning null,
        // so a missing id or a wrong widget type shows up at bind time.
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        // Lookup and cast are split here because the same View is needed both as the field value
        // and as the click target.
        view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
        target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
        canelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", ScrollView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView_result, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.llResult = finder.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", FrameLayout.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
        // This view gets a listener but no field, and it calls the no-argument onClick, so the
        // handler is not told which view was clicked.
        view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
        clickResetnetworkRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing this.target at the end makes this check reject a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.canel = null;
        target.tvTip = null;
        target.listView = null;
        target.tvClear = null;
        target.llSearch = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.llResult = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.noData = null;
        target.progressLoading = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding on
        // to the activity after unbind.
        canelView.setOnClickListener(null);
        canelView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        clickResetnetworkRefreshView.setOnClickListener(null);
        clickResetnetworkRefreshView = null;

        this.target = null;
    }
}
