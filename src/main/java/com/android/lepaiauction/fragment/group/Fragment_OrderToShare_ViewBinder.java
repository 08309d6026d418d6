/*
 * Builds the binding for a Fragment_OrderToShare, binding its views and release click at once and
 * returning an Unbinder to undo it.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_OrderToShare_ViewBinder implements ViewBinder<Fragment_OrderToShare> {
  @Override
  public Unbinder bind(Finder finder, Fragment_OrderToShare target, Object source) {
    return new Fragment_OrderToShare_ViewBinding<>(target, finder, source);
  }
}
