/*
 * Fills the five annotated view fields of a Fragment_PastedTurnover from its layout and routes
 * retry-button clicks to its onClick. unbind clears each field and the listener, and may run only
 * once.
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

public class Fragment_PastedTurnover_ViewBinding<T extends Fragment_PastedTurnover> implements Unbinder {
  protected T target;

  /**
   * Holds the retry button so that unbind can remove its listener.
   */
  private View view2131690707;

  public Fragment_PastedTurnover_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail immediately when a view is absent or has another type, so no field is
    // left null.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
    // Repeat clicks arriving before the debouncing listener re-enables itself are dropped, so one
    // burst calls onClick once.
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
    // Throws on a second call, since target is null after the first.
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
