/*
 * Binds Fragment_VoucherPay's views and the pay-button click for ButterKnife. The constructor
 * looks up each required view in source, stores it in the target's field, then sends clicks on
 * gotopay to target.onClick. unbind undoes this by nulling those fields and removing the listener.
 * A second unbind call throws.
 */
package com.android.lepaiauction.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_VoucherPay_ViewBinding<T extends Fragment_VoucherPay> implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as cleared.
   */
  protected T target;

  /**
   * The button is kept so that unbind can remove the listener installed here.
   */
  private View viewGotopay;

  public Fragment_VoucherPay_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required: a view that is absent or of another type stops binding with an
    // error that names the field.
    target.voucherThumb = finder.findRequiredViewAsType(source, R.id.voucher_thumb, "field 'voucherThumb'", ImageView.class);
    target.voucherTitle = finder.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucherTitle'", TextView.class);
    target.voucherSummary = finder.findRequiredViewAsType(source, R.id.voucher_summary, "field 'voucherSummary'", TextView.class);
    target.voucherTime = finder.findRequiredViewAsType(source, R.id.voucher_time, "field 'voucherTime'", TextView.class);
    target.singlePrice = finder.findRequiredViewAsType(source, R.id.voucher_single_price, "field 'singlePrice'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.voucher_number, "field 'number'", TextView.class);
    target.coin = finder.findRequiredViewAsType(source, R.id.voucher_coin, "field 'coin'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    view = finder.findRequiredView(source, R.id.gotopay, "method 'onClick'");
    viewGotopay = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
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
    // This guards against a second unbind after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voucherThumb = null;
    target.voucherTitle = null;
    target.voucherSummary = null;
    target.voucherTime = null;
    target.singlePrice = null;
    target.number = null;
    target.coin = null;
    target.totalPrice = null;
    target.payStyleList = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    viewGotopay.setOnClickListener(null);
    viewGotopay = null;

    this.target = null;
  }
}
