/*
 * Factory that ButterKnife calls for a BaseWeb3; it only creates a BaseWeb3_ViewBinding for the
 * target and source.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWeb3_ViewBinder implements ViewBinder<BaseWeb3> {
  @Override public Unbinder bind(Finder finder, BaseWeb3 target, Object source) {
    return new BaseWeb3_ViewBinding<>(target, finder, source);
  }
}
