/*
 * ButterKnife's entry point for Fragment_AuctioningRule: bind delegates to a new
 * Fragment_AuctioningRule_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_AuctioningRule_ViewBinder implements ViewBinder<Fragment_AuctioningRule> {
  @Override
  public Unbinder bind(Finder finder, Fragment_AuctioningRule target, Object source) {
    return new Fragment_AuctioningRule_ViewBinding<>(target, finder, source);
  }
}
