/*
 * Creates the Fragment_FeedBack_ViewBinding that binds the feedback views and returns it as the
 * Unbinder used to release them.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_FeedBack_ViewBinder implements ViewBinder<Fragment_FeedBack> {
  @Override public Unbinder bind(Finder finder, Fragment_FeedBack target, Object source) {
    return new Fragment_FeedBack_ViewBinding<>(target, finder, source);
  }
}
