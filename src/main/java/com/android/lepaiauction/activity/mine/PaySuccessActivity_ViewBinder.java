/*
 * Gives ButterKnife the binder for PaySuccessActivity: bind builds a
 * PaySuccessActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
    @Override
    public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
        return new PaySuccessActivity_ViewBinding<>(target, finder, source);
    }
}
