/*
 * Butter Knife entry point for GoodsDetailActivity1: bind passes the target, finder and source to
 * a new GoodsDetailActivity1_ViewBinding and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity1_ViewBinder implements ViewBinder<GoodsDetailActivity1> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity1 target, Object source) {
    return new GoodsDetailActivity1_ViewBinding<>(target, finder, source);
  }
}
