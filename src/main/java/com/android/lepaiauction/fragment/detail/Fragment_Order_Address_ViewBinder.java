/*
 * Supplies ButterKnife with the binding for Fragment_Order_Address: bind creates
 * Fragment_Order_Address_ViewBinding over the source and returns it as the Unbinder.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Order_Address_ViewBinder implements ViewBinder<Fragment_Order_Address> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Order_Address target, Object source) {
    return new Fragment_Order_Address_ViewBinding<>(target, finder, source);
  }
}
