/*
 * Butter Knife entry point for Fragment11: bind builds a Fragment11_ViewBinding that resolves
 * views through the Finder.
 */
package com.android.lepaiauction.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment11_ViewBinder implements ViewBinder<Fragment11> {
  @Override public Unbinder bind(Finder finder, Fragment11 target, Object source) {
    return new Fragment11_ViewBinding<>(target, finder, source);
  }
}
