/*
 * Lets ButterKnife create the view binding for Fragment_PastedTurnover by passing target, finder
 * and source to Fragment_PastedTurnover_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_PastedTurnover_ViewBinder
  implements ViewBinder<Fragment_PastedTurnover> {
  @Override
  public Unbinder bind(Finder finder, Fragment_PastedTurnover target, Object source) {
    return new Fragment_PastedTurnover_ViewBinding<>(target, finder, source);
  }
}
