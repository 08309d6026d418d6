/*
 * Binder for DataEditActivity: bind builds a DataEditActivity_ViewBinding from the target, finder
 * and source and returns it as the Unbinder.
 */
package com.android.lepaiauction.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataEditActivity_ViewBinder implements ViewBinder<DataEditActivity> {
    @Override
    public Unbinder bind(Finder finder, DataEditActivity target, Object source) {
        return new DataEditActivity_ViewBinding<>(target, finder, source);
    }
}
