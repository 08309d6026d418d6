/*
 * Supplies ButterKnife with the binding for Fragment_DirectBuy_FirmOrder: bind builds a
 * Fragment_DirectBuy_FirmOrder_ViewBinding over the given source and returns it as the Unbinder
 * that later releases it.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_FirmOrder_ViewBinder implements ViewBinder<Fragment_DirectBuy_FirmOrder> {
  @Override
  public Unbinder bind(Finder finder, Fragment_DirectBuy_FirmOrder target, Object source) {
    return new Fragment_DirectBuy_FirmOrder_ViewBinding<>(target, finder, source);
  }
}
