/*
 * Gives ButterKnife a binder that builds Fragment_PastedTurnover1_ViewBinding for a fragment, from
 * the given finder and view source.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_PastedTurnover1_ViewBinder implements ViewBinder<Fragment_PastedTurnover1> {
  @Override public Unbinder bind(Finder finder, Fragment_PastedTurnover1 target, Object source) {
    return new Fragment_PastedTurnover1_ViewBinding<>(target, finder, source);
  }
}
