/*
 * Binds Fragment3's list, refresh, empty-state, toolbar, sort-list and progress views to its
 * fields, and sends the retry button's clicks to onClick. Every lookup is required, so a missing
 * id throws while binding. unbind nulls the nine fields, detaches the one listener and clears the
 * target, after which a second unbind throws IllegalStateException.
 */
package com.android.lepaiauction.fragment;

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
import com.android.lepaiauction.view.recycleview.CustomRecycleView;

public class Fragment3_ViewBinding<T extends Fragment3> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    // The listView id fills mRecyclerView with a CustomRecycleView, and sort_listview fills the
    // separate listview field further down.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // The retry button is the only view here with a listener; it has no field, so only its view is
    // stored for unbind.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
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
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetwork = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.noData = null;
    target.noDataTv = null;
    target.mainTopBg = null;
    target.mainTopTitle = null;
    target.listview = null;
    target.progress = null;

    // Removing the listener releases the captured target before the view reference is cleared.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
