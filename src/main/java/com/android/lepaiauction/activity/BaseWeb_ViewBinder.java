/*
 * Factory that ButterKnife calls for a BaseWeb; it only creates a BaseWeb_ViewBinding for the
 * target and source.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWeb_ViewBinder implements ViewBinder<BaseWeb> {
  @Override public Unbinder bind(Finder finder, BaseWeb target, Object source) {
    return new BaseWeb_ViewBinding<>(target, finder, source);
  }
}
