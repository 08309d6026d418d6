/*
 * Creates the binding for a Fragment_NewerGuideWeb, which does its view lookups at once and
 * returns an Unbinder for clearing them.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewerGuideWeb_ViewBinder implements ViewBinder<Fragment_NewerGuideWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_NewerGuideWeb target, Object source) {
    return new Fragment_NewerGuideWeb_ViewBinding<>(target, finder, source);
  }
}
