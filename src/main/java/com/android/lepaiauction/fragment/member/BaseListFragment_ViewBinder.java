/*
 * Creates the ButterKnife binding that fills a BaseListFragment's list views and wires its retry
 * button to onClick.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseListFragment_ViewBinder implements ViewBinder<BaseListFragment> {
  @Override public Unbinder bind(Finder finder, BaseListFragment target, Object source) {
    return new BaseListFragment_ViewBinding<>(target, finder, source);
  }
}
