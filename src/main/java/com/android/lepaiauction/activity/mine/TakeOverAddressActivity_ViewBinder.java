/*
 * Lets ButterKnife bind a TakeOverAddressActivity by creating its
 * TakeOverAddressActivity_ViewBinding, whose Unbinder clears those bindings later.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOverAddressActivity_ViewBinder implements ViewBinder<TakeOverAddressActivity> {
  @Override public Unbinder bind(Finder finder, TakeOverAddressActivity target, Object source) {
    return new TakeOverAddressActivity_ViewBinding<>(target, finder, source);
  }
}
