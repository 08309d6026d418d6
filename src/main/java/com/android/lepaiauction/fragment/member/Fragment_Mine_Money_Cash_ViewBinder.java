/*
 * Creates the ButterKnife binding for Fragment_Mine_Money_Cash and returns it as the Unbinder that
 * clears those views.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_Cash_ViewBinder implements ViewBinder<Fragment_Mine_Money_Cash> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Money_Cash target, Object source) {
    return new Fragment_Mine_Money_Cash_ViewBinding<>(target, finder, source);
  }
}
