/*
 * Builds the Unbinder for a Fragment_Main_Type_Result by passing the finder, target and source to
 * Fragment_Main_Type_Result_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Main_Type_Result_ViewBinder implements ViewBinder<Fragment_Main_Type_Result> {
  @Override public Unbinder bind(Finder finder, Fragment_Main_Type_Result target, Object source) {
    return new Fragment_Main_Type_Result_ViewBinding<>(target, finder, source);
  }
}
