/*
 * Creates, for a given activity and view source, the LuckTeamGoodsDetailActivity_ViewBinding that
 * does the field and click binding, and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LuckTeamGoodsDetailActivity_ViewBinder
        implements ViewBinder<LuckTeamGoodsDetailActivity> {
    @Override public Unbinder bind(Finder finder, LuckTeamGoodsDetailActivity target, Object source) {
        return new LuckTeamGoodsDetailActivity_ViewBinding<>(target, finder, source);
    }
}
