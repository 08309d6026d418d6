/*
 * Binds six views of a Fragment_OrderToShare to its fields and sends clicks on the release view to
 * the fragment's onClick(View). The clicked view is passed along, so the switch there can match
 * its id. Each required lookup fails with the quoted field or method name if the view is missing
 * or has another type. unbind clears the fields, detaches the listener and may be called only
 * once.
 */
package com.android.lepaiauction.fragment.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_OrderToShare_ViewBinding<T extends Fragment_OrderToShare> implements Unbinder {
  protected T target;

  /**
   * Release view, held only so unbind can detach its listener; the target has no field for it.
   */
  private View view2131690299;

  public Fragment_OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
    target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
    target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
    target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
    target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
    View view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131690299 = view;
    // Debounced, so a quick repeat tap does not run the input checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_orderdetail_goods_img = null;
    target.ll_orderdetail_goods_title = null;
    target.ll_orderdetail_goods_price = null;
    target.ll_content_edit = null;
    target.item_item_detail_comment_star = null;
    target.order_grid_sort = null;

    view2131690299.setOnClickListener(null);
    view2131690299 = null;

    this.target = null;
  }
}
