/*
 * Creates the Fragment_Mine_AboutUs_ViewBinding that binds the about-screen views and returns it
 * as the Unbinder for later release.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_AboutUs_ViewBinder implements ViewBinder<Fragment_Mine_AboutUs> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_AboutUs target, Object source) {
    return new Fragment_Mine_AboutUs_ViewBinding<>(target, finder, source);
  }
}
