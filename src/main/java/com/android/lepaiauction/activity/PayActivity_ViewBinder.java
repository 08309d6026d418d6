/*
 * Binds a PayActivity by creating a PayActivity_ViewBinding for it, whose unbind later releases
 * those views and listeners.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override
  public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<PayActivity>(target, finder, source);
  }
}
