/*
 * Builds the Unbinder for a Fragment_Recharge by passing the finder, target and source to
 * Fragment_Recharge_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Recharge_ViewBinder implements ViewBinder<Fragment_Recharge> {
  @Override public Unbinder bind(Finder finder, Fragment_Recharge target, Object source) {
    return new Fragment_Recharge_ViewBinding<>(target, finder, source);
  }
}
