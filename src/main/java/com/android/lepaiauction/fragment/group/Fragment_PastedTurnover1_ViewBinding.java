/*
 * Assigns the fragment's annotated view fields from the inflated source and connects the refresh
 * button to the fragment's onClick. unbind clears the fields and removes the listener. Each lookup
 * is a required one, so a layout without one of these ids fails at bind time.
 */
package com.android.lepaiauction.fragment.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;

public class Fragment_PastedTurnover1_ViewBinding<T extends Fragment_PastedTurnover1> implements Unbinder {
  protected T target;

  /**
   * The refresh button is kept here so that unbind can remove its click listener.
   */
  private View view2131690707;

  public Fragment_PastedTurnover1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view2131690707 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot start two
    // refetches at once.
    view2131690707.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
