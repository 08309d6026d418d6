/*
 * Hands view binding for Fragment33 to Fragment33_ViewBinding and returns that object as the
 * Unbinder that later releases the views.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment33_ViewBinder implements ViewBinder<Fragment33> {
  @Override public Unbinder bind(Finder finder, Fragment33 target, Object source) {
    return new Fragment33_ViewBinding<>(target, finder, source);
  }
}
