/*
 * Hands a Fragment_LuckTeam_TabList and its view source to a new
 * Fragment_LuckTeam_TabList_ViewBinding, returned as the Unbinder that clears those bindings.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_LuckTeam_TabList_ViewBinder implements ViewBinder<Fragment_LuckTeam_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_LuckTeam_TabList target, Object source) {
    return new Fragment_LuckTeam_TabList_ViewBinding<>(target, finder, source);
  }
}
