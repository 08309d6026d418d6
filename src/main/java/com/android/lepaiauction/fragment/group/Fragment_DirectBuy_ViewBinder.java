/*
 * Builds the Unbinder for a Fragment_DirectBuy by passing the finder, target and source to
 * Fragment_DirectBuy_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_ViewBinder implements ViewBinder<Fragment_DirectBuy> {
  @Override
  public Unbinder bind(Finder finder, Fragment_DirectBuy target, Object source) {
    return new Fragment_DirectBuy_ViewBinding<>(target, finder, source);
  }
}
