/*
 * ButterKnife looks up this factory for Fragment_AuctioningRule1; bind returns a ViewBinding that
 * fills the fragment's view fields from source.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_AuctioningRule1_ViewBinder implements ViewBinder<Fragment_AuctioningRule1> {
  @Override
  public Unbinder bind(Finder finder, Fragment_AuctioningRule1 target, Object source) {
    return new Fragment_AuctioningRule1_ViewBinding<>(target, finder, source);
  }
}
