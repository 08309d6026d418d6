/*
 * Holds the GuideActivity that ButterKnife bound, which has no views to bind, and lets unbind drop
 * it once; a second unbind throws IllegalStateException.
 */
package com.android.lepaiauction;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
