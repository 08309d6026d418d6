/*
 * Supplies ButterKnife with the binder for DirectBuyGoodsDetailActivity: bind passes the target,
 * finder and source to a new DirectBuyGoodsDetailActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyGoodsDetailActivity_ViewBinder implements ViewBinder<DirectBuyGoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyGoodsDetailActivity target, Object source) {
    return new DirectBuyGoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
