/*
 * ButterKnife entry point for AuctioningPayOrderActivity: bind builds the binding that fills the
 * activity's view fields and hands it back as the Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctioningPayOrderActivity_ViewBinder implements ViewBinder<AuctioningPayOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AuctioningPayOrderActivity target, Object source) {
    return new AuctioningPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
