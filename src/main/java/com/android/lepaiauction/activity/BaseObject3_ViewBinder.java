/*
 * Butter Knife binder for BaseObject3: bind creates a BaseObject3_ViewBinding, which fills the
 * target's view fields from source.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseObject3_ViewBinder implements ViewBinder<BaseObject3> {
    @Override
    public Unbinder bind(Finder finder, BaseObject3 target, Object source) {
        return new BaseObject3_ViewBinding<>(target, finder, source);
    }
}
