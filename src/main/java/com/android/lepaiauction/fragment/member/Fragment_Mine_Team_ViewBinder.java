/*
 * Creates the Unbinder for a Fragment_Mine_Team by passing the target, the finder and the view
 * source to a new Fragment_Mine_Team_ViewBinding.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Team_ViewBinder implements ViewBinder<Fragment_Mine_Team> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Team target, Object source) {
    return new Fragment_Mine_Team_ViewBinding<>(target, finder, source);
  }
}
