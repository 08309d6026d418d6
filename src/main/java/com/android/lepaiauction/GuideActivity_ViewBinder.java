/*
 * Gives the ButterKnife binding machinery a GuideActivity_ViewBinding for each GuideActivity
 * target it binds.
 */
package com.android.lepaiauction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
