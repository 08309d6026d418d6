/*
 * ButterKnife looks up this factory for Fragment_AuctioningRule2; bind returns a ViewBinding that
 * fills the fragment's view fields from source.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_AuctioningRule2_ViewBinder implements ViewBinder<Fragment_AuctioningRule2> {
  @Override
  public Unbinder bind(Finder finder, Fragment_AuctioningRule2 target, Object source) {
    return new Fragment_AuctioningRule2_ViewBinding<>(target, finder, source);
  }
}
