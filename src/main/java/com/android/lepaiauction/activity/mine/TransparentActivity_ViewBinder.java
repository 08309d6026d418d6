/*
 * Hands ButterKnife a new TransparentActivity_ViewBinding for each bind call and returns it as the
 * Unbinder that later clears the activity's views and listeners.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder implements ViewBinder<TransparentActivity> {
  @Override public Unbinder bind(Finder finder, TransparentActivity target, Object source) {
    return new TransparentActivity_ViewBinding<>(target, finder, source);
  }
}
