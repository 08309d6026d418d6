/*
 * Gives ButterKnife the binder for PaySuccessActivity1: bind constructs a
 * PaySuccessActivity1_ViewBinding, which does every lookup, and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity1_ViewBinder implements ViewBinder<PaySuccessActivity1> {
    @Override
    public Unbinder bind(Finder finder, PaySuccessActivity1 target, Object source) {
        return new PaySuccessActivity1_ViewBinding<>(target, finder, source);
    }
}
