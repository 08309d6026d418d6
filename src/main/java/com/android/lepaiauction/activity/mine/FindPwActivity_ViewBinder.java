/*
 * Lets ButterKnife bind FindPwActivity: bind hands target, finder and source to
 * FindPwActivity_ViewBinding and returns it for later unbinding.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPwActivity_ViewBinder implements ViewBinder<FindPwActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPwActivity target, Object source) {
    return new FindPwActivity_ViewBinding<>(target, finder, source);
  }
}
