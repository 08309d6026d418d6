/*
 * Creates the view binding for Fragment_PastedTurnover2 by passing the target, finder and source
 * on to Fragment_PastedTurnover2_ViewBinding.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_PastedTurnover2_ViewBinder implements ViewBinder<Fragment_PastedTurnover2> {
  @Override public Unbinder bind(Finder finder, Fragment_PastedTurnover2 target, Object source) {
    return new Fragment_PastedTurnover2_ViewBinding<>(target, finder, source);
  }
}
