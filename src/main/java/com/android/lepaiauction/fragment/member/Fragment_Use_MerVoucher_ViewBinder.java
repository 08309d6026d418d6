/*
 * Creates the Unbinder for a Fragment_Use_MerVoucher by passing the target, the finder and the
 * view source to a new Fragment_Use_MerVoucher_ViewBinding.
 */
package com.android.lepaiauction.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Use_MerVoucher_ViewBinder implements ViewBinder<Fragment_Use_MerVoucher> {
  @Override public Unbinder bind(Finder finder, Fragment_Use_MerVoucher target, Object source) {
    return new Fragment_Use_MerVoucher_ViewBinding<>(target, finder, source);
  }
}
