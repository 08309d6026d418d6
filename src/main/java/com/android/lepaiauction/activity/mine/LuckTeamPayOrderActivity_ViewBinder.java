/*
 * Butter Knife entry point for LuckTeamPayOrderActivity: bind creates a
 * LuckTeamPayOrderActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuckTeamPayOrderActivity_ViewBinder implements ViewBinder<LuckTeamPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, LuckTeamPayOrderActivity target, Object source) {
    return new LuckTeamPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
