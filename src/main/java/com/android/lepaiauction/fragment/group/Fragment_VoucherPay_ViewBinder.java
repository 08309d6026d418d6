/*
 * Creates the ButterKnife binding for Fragment_VoucherPay, which wires its views and its pay
 * button from the given source.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_VoucherPay_ViewBinder implements ViewBinder<Fragment_VoucherPay> {
  @Override
  public Unbinder bind(Finder finder, Fragment_VoucherPay target, Object source) {
    return new Fragment_VoucherPay_ViewBinding<>(target, finder, source);
  }
}
