/*
 * Binder for BuyTicketActivity: bind builds a BuyTicketActivity_ViewBinding from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyTicketActivity_ViewBinder implements ViewBinder<BuyTicketActivity> {
  @Override
  public Unbinder bind(Finder finder, BuyTicketActivity target, Object source) {
    return new BuyTicketActivity_ViewBinding<>(target, finder, source);
  }
}
