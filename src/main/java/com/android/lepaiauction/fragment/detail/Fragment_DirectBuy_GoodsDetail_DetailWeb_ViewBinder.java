/*
 * Supplies ButterKnife with the binding for Fragment_DirectBuy_GoodsDetail_DetailWeb: bind creates
 * a Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding, and the caller keeps that Unbinder to
 * release the views.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinder implements ViewBinder<Fragment_DirectBuy_GoodsDetail_DetailWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_DirectBuy_GoodsDetail_DetailWeb target, Object source) {
    return new Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<>(target, finder, source);
  }
}
