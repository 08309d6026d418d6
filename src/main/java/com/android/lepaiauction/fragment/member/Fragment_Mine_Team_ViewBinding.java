/*
 * Connects the views of a Fragment_Mine_Team layout to the fragment's fields, and sends clicks on
 * the reset-network refresh view to the fragment's onClick. The constructor looks up each view by
 * id and type from the source, and binding fails at once if a required view is missing or has the
 * wrong type. unbind reverses this: it nulls each field, removes the listener and drops the
 * target. It may run only once per binding.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Team_ViewBinding<T extends Fragment_Mine_Team> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view2131690707;

  public Fragment_Mine_Team_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    view2131690707 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps calls target.onClick once rather than many times.
    view2131690707.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listener drops the anonymous listener's reference to target before the view
    // reference itself is released.
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
