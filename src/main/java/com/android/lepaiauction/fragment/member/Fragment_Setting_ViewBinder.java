/*
 * Creates the Unbinder for a Fragment_Setting by passing the target, the finder and the view
 * source to a new Fragment_Setting_ViewBinding.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Setting_ViewBinder implements ViewBinder<Fragment_Setting> {
  @Override public Unbinder bind(Finder finder, Fragment_Setting target, Object source) {
    return new Fragment_Setting_ViewBinding<>(target, finder, source);
  }
}
