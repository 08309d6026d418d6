/*
 * Binds the address list, retry view, progress overlay and no-data view into a
 * Fragment_Order_Address, and attaches debounced listeners to the refresh and add-address buttons.
 * Both listeners call the same target.onClick, which switches on the view id. unbind clears the
 * four fields and both listeners, then drops the target so that a second call throws.
 */
package com.android.lepaiauction.fragment.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Order_Address_ViewBinding<T extends Fragment_Order_Address> implements Unbinder {
  protected T target;

  /**
   * These two buttons have no field on the target, so the binding keeps them to detach their
   * listeners in unbind.
   */
  private View viewClickResetnetworkRefresh;
  private View viewAddressAdd;

  public Fragment_Order_Address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    viewClickResetnetworkRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_add, "method 'onClick'");
    viewAddressAdd = view;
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
    // The first unbind sets target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;

    viewClickResetnetworkRefresh.setOnClickListener(null);
    viewClickResetnetworkRefresh = null;
    viewAddressAdd.setOnClickListener(null);
    viewAddressAdd = null;

    this.target = null;
  }
}
