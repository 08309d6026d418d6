/*
 * Gives ButterKnife its entry point for VerifyIdCardActivity: bind creates a
 * VerifyIdCardActivity_ViewBinding over the source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyIdCardActivity_ViewBinder implements ViewBinder<VerifyIdCardActivity> {
    @Override
    public Unbinder bind(Finder finder, VerifyIdCardActivity target, Object source) {
        return new VerifyIdCardActivity_ViewBinding<>(target, finder, source);
    }
}
