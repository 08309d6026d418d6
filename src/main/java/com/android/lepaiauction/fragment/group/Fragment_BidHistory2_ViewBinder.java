/*
 * Creates a Fragment_BidHistory2_ViewBinding, which fills the fragment's view fields and wires its
 * retry click for ButterKnife.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BidHistory2_ViewBinder implements ViewBinder<Fragment_BidHistory2> {
  @Override
  public Unbinder bind(Finder finder, Fragment_BidHistory2 target, Object source) {
    return new Fragment_BidHistory2_ViewBinding<>(target, finder, source);
  }
}
