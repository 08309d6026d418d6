/*
 * Supplies MainTab's view binder by wrapping the target, finder and source in a new
 * MainTab_ViewBinding, returned as the Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MainTab_ViewBinder implements ViewBinder<MainTab> {
  @Override
  public Unbinder bind(Finder finder, MainTab target, Object source) {
    return new MainTab_ViewBinding(target, finder, source);
  }
}
