/*
 * Wires a Fragment33 to its inflated layout. The constructor looks up nine required views by id
 * and stores each in a field of the target. It also attaches a click handler to the network-retry
 * view that forwards to target.onClick. unbind reverses this by nulling every view field and
 * removing the listener. It may run once per binding, because it clears target at the end.
 */
package com.android.lepaiauction.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.MyGridView;

public class Fragment33_ViewBinding<T extends Fragment33> implements Unbinder {
  protected T target;

  /**
   * Holds the retry view so unbind can remove its click listener.
   */
  private View view2131690707;

  public Fragment33_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.listView, "field 'gridview'", MyGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once.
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
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.gridview = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    // Removing the listener stops the retry view from keeping the fragment reachable through the
    // anonymous class.
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
