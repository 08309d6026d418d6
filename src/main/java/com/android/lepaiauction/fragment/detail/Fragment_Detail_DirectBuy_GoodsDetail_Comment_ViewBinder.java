/*
 * ButterKnife calls bind to attach the comment fragment's views. bind only creates the matching
 * ViewBinding, which performs every lookup and the listener setup and serves as the Unbinder.
 */
package com.android.lepaiauction.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinder implements ViewBinder<Fragment_Detail_DirectBuy_GoodsDetail_Comment> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Detail_DirectBuy_GoodsDetail_Comment target, Object source) {
    return new Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding<>(target, finder, source);
  }
}
