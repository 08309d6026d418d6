/*
 * Builds the Unbinder for a Fragment_Orderts_History by passing the finder, target and source to
 * Fragment_Orderts_History_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Orderts_History_ViewBinder implements ViewBinder<Fragment_Orderts_History> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Orderts_History target, Object source) {
    return new Fragment_Orderts_History_ViewBinding<>(target, finder, source);
  }
}
