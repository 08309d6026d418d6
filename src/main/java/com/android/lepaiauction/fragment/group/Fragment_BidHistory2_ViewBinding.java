/*
 * Fills Fragment_BidHistory2's six @BindView fields from the inflated view and routes clicks on
 * the retry button to its onClick method. unbind reverses this: it nulls those fields, detaches
 * the click listener and drops the target, so a second unbind throws.
 */
package com.android.lepaiauction.fragment.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;

public class Fragment_BidHistory2_ViewBinding<T extends Fragment_BidHistory2> implements Unbinder {
  protected T target;

  private View view2131690707;

  public Fragment_BidHistory2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw when an id is missing from the layout, so the layout must contain
    // every one of these views.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // Keeps the button so unbind can remove its listener later.
    view2131690707 = view;
    // ButterKnife's debouncing listener swallows rapid repeat clicks, so one tap triggers a single
    // reload.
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
    // The target is nulled at the end of unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    // Detaches the listener so the button no longer holds a reference to the fragment.
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
