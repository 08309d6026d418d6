/*
 * Fills the list-screen fields of Fragment_Mine_Order: the retry view, the progress views, the
 * recycler, the refresh layout and the empty-state views. Only the retry view gets a click
 * listener, and it calls target.onClick with no argument. unbind nulls all eight fields, detaches
 * that listener and clears the target. Every lookup is required, so the layout must contain each
 * of these ids.
 */
package com.android.lepaiauction.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Order_ViewBinding<T extends Fragment_Mine_Order> implements Unbinder {
  protected T target;

  private View clickResetnetworkView;

  public Fragment_Mine_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.gotowander_fm = finder.findRequiredViewAsType(source, R.id.gotowander_fm, "field 'gotowander_fm'", FrameLayout.class);
    // The view is found once and serves both as a field and as the click source, so the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.click_resetnetwork, "field 'clickResetnetwork' and method 'onClick'");
    // castView checks the view found above against LinearLayout and assigns it, without a second
    // lookup.
    target.clickResetnetwork = finder.castView(view, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    clickResetnetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, because only this one view routes to it.
        target.onClick();
      }
    });
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gotowander_fm = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.mRecyclerView = null;
    target.progressLoading = null;
    target.mRefreshLayout = null;
    target.noData = null;
    target.noDataTv = null;

    clickResetnetworkView.setOnClickListener(null);
    // Dropping the listener reference breaks its link to the target, which the listener captures.
    clickResetnetworkView = null;

    // Clearing target makes any second unbind throw at the check above.
    this.target = null;
  }
}
