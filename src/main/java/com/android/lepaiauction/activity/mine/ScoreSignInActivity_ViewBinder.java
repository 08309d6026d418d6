/*
 * Hands ButterKnife a ScoreSignInActivity_ViewBinding for the target, whose constructor performs
 * every lookup and listener setup.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreSignInActivity_ViewBinder
    implements ViewBinder<ScoreSignInActivity> {
  @Override
  public Unbinder bind(Finder finder, ScoreSignInActivity target, Object source) {
    return new ScoreSignInActivity_ViewBinding<>(target, finder, source);
  }
}
