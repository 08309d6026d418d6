/*
 * Hands a Fragment_Mine_TeamDetail to Fragment_Mine_TeamDetail_ViewBinding, whose constructor
 * binds every view; the returned Unbinder releases them again.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_TeamDetail_ViewBinder implements ViewBinder<Fragment_Mine_TeamDetail> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_TeamDetail target, Object source) {
    return new Fragment_Mine_TeamDetail_ViewBinding<>(target, finder, source);
  }
}
