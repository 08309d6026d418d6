/*
 * Binder for EditAddressActivity: bind builds an EditAddressActivity_ViewBinding from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAddressActivity_ViewBinder implements ViewBinder<EditAddressActivity> {
    @Override
    public Unbinder bind(Finder finder, EditAddressActivity target, Object source) {
        return new EditAddressActivity_ViewBinding<>(target, finder, source);
    }
}
