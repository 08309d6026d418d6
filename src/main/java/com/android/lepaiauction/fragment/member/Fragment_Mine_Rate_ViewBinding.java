/*
 * Wires Fragment_Mine_Rate's views. The constructor looks up the goods image, the title, the
 * rating bar, the text field and the release button, and routes the release click to
 * target.onClick. unbind nulls the four fields and detaches the listener. Every lookup is
 * required, so the layout must contain all five ids.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Mine_Rate_ViewBinding<T extends Fragment_Mine_Rate> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from it.
   */
  private View releaseView;

  public Fragment_Mine_Rate_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'goodsTitle'", TextView.class);
    target.star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'star'", RatingBar.class);
    target.content = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'content'", EditText.class);
    view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    releaseView = view;
    // Debounced, so a rapid second tap on release does not submit twice in a row.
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
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImg = null;
    target.goodsTitle = null;
    target.star = null;
    target.content = null;

    // Removing the listener drops its captured reference to the fragment.
    releaseView.setOnClickListener(null);
    releaseView = null;

    this.target = null;
  }
}
