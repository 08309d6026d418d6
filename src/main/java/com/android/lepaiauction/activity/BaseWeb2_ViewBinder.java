package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BaseWeb2_ViewBinder implements ViewBinder<BaseWeb2> {
  @Override public Unbinder bind(Finder finder, BaseWeb2 target, Object source) {
    return new BaseWeb2_ViewBinding<>(target, finder, source);
  }
}
