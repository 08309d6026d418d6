/*
 * Builds the Unbinder that wires a Fragment_Store_Info to its views by handing the finder, target
 * and source to Fragment_Store_Info_ViewBinding.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Store_Info_ViewBinder implements ViewBinder<Fragment_Store_Info> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Store_Info target, Object source) {
    return new Fragment_Store_Info_ViewBinding<>(target, finder, source);
  }
}
