/*
 * Gives ButterKnife its entry point for OrderToShare: bind builds an OrderToShare_ViewBinding over
 * the source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderToShare_ViewBinder implements ViewBinder<OrderToShare> {
  @Override
  public Unbinder bind(Finder finder, OrderToShare target, Object source) {
    return new OrderToShare_ViewBinding<>(target, finder, source);
  }
}
