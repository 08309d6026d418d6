/*
 * Creates a GoodsDetailActivity3_ViewBinding for the given activity, Finder and source, and
 * returns it as the Unbinder that later releases those views.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity3_ViewBinder implements ViewBinder<GoodsDetailActivity3> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity3 target, Object source) {
    return new GoodsDetailActivity3_ViewBinding<>(target, finder, source);
  }
}
