/*
 * Fills the tab, pager and status-view fields of a Fragment_DirectBuy and sends refresh taps to
 * its onClick. The constructor binds everything in one pass, and unbind clears it again. A cleared
 * binding refuses a second unbind.
 */
package com.android.lepaiauction.fragment.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_DirectBuy_ViewBinding<T extends Fragment_DirectBuy> implements Unbinder {
  protected T target;

  private View viewClickResetnetworkRefresh;

  public Fragment_DirectBuy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time, naming the field, if the id is absent or the view
    // is not of the given class.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // The refresh button is bound only for its click, so it needs no type check; the debouncing
    // listener ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    viewClickResetnetworkRefresh = view;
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
    // A null target means this binding was already unbound, because unbind nulls it as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.clickResetnetwork = null;
    target.progress = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    viewClickResetnetworkRefresh.setOnClickListener(null);
    viewClickResetnetworkRefresh = null;

    this.target = null;
  }
}
