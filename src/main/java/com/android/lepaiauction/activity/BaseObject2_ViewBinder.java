/*
 * ButterKnife entry point for BaseObject2 that builds the binding object, which looks up the views
 * and is returned as the Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseObject2_ViewBinder implements ViewBinder<BaseObject2> {
  @Override
  public Unbinder bind(Finder finder, BaseObject2 target, Object source) {
    return new BaseObject2_ViewBinding<>(target, finder, source);
  }
}
