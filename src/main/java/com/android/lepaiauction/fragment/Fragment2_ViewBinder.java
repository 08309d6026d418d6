/*
 * ButterKnife binder for Fragment2: bind creates a Fragment2_ViewBinding, which finds the views
 * and is returned as the Unbinder.
 */
package com.android.lepaiauction.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class Fragment2_ViewBinder implements ViewBinder<Fragment2> {
  @Override public Unbinder bind(Finder finder, Fragment2 target, Object source) {
    return new Fragment2_ViewBinding<>(target, finder, source);
  }
}
