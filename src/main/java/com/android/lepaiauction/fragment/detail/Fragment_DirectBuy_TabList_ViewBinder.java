/*
 * Supplies ButterKnife with the binding for Fragment_DirectBuy_TabList: bind creates
 * Fragment_DirectBuy_TabList_ViewBinding over the source and returns it as the Unbinder.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_TabList_ViewBinder implements ViewBinder<Fragment_DirectBuy_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_DirectBuy_TabList target, Object source) {
    return new Fragment_DirectBuy_TabList_ViewBinding<>(target, finder, source);
  }
}
