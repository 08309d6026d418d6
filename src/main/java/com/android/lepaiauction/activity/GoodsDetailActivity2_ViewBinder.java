/*
 * Binder for GoodsDetailActivity2: bind builds a GoodsDetailActivity2_ViewBinding from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity2_ViewBinder implements ViewBinder<GoodsDetailActivity2> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity2 target, Object source) {
    return new GoodsDetailActivity2_ViewBinding<>(target, finder, source);
  }
}
