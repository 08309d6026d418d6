/*
 * Wires the views of a Fragment_Main_Type_Result into its fields and attaches two click handlers,
 * then undoes all of it on unbind. The constructor looks up each required view in source by id and
 * casts it to the field's type. The string passed with each lookup names the field or method for
 * the error raised when a view is missing or has another type. Two views are kept in the
 * view-prefixed fields only so unbind can detach their listeners. unbind may run only once,
 * because it leaves target null.
 */
package com.android.lepaiauction.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Main_Type_Result_ViewBinding<T extends Fragment_Main_Type_Result> implements Unbinder {
  protected T target;

  /**
   * Load-more text view, kept so unbind can remove its click listener.
   */
  private View view2131690177;

  /**
   * Reset-network refresh view, kept for the same reason; the target has no field for it.
   */
  private View view2131690707;

  public Fragment_Main_Type_Result_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyAfter = finder.findRequiredViewAsType(source, R.id.money_after, "field 'moneyAfter'", TextView.class);
    target.moneyBefore = finder.findRequiredViewAsType(source, R.id.money_before, "field 'moneyBefore'", TextView.class);
    target.listFreeResult = finder.findRequiredViewAsType(source, R.id.list_free_result, "field 'listFreeResult'", NestFullListView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.resultListLoadmorePb = finder.findRequiredViewAsType(source, R.id.result_list_loadmore_pb, "field 'resultListLoadmorePb'", ProgressBar.class);
    // This view is both a field and a click target, so it is found untyped once and then cast, and
    // that same View receives the listener below.
    View view = finder.findRequiredView(source, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv' and method 'onClick'");
    target.resultListLoadmoreTv = finder.castView(view, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv'", TextView.class);
    view2131690177 = view;
    // Both listeners pass the clicked view to the target's one onClick(View), so a single method
    // serves two views; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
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
    // target is cleared at the end of unbind, so a second call throws here rather than touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.title = null;
    target.moneyAfter = null;
    target.moneyBefore = null;
    target.listFreeResult = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.resultListLoadmorePb = null;
    target.resultListLoadmoreTv = null;
    target.noDataTv = null;
    target.noData = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131690177.setOnClickListener(null);
    view2131690177 = null;
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
