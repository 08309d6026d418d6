/*
 * ButterKnife binder for Fragment3: bind returns a new Fragment3_ViewBinding built from the
 * target, finder and source.
 */
package com.android.lepaiauction.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override public Unbinder bind(Finder finder, Fragment3 target, Object source) {
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
