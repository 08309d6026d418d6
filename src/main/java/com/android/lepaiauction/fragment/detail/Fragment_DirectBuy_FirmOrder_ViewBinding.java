/*
 * Wires the firm-order views into a Fragment_DirectBuy_FirmOrder and later releases them. The
 * constructor looks up each id in source through the Finder, stores seventeen views in the
 * target's fields and attaches debounced click listeners to four views. All four listeners forward
 * to the same target.onClick, so that method must tell the views apart by id. unbind reverses the
 * work: it clears the fields, detaches the four listeners and drops the target, so it can succeed
 * only once.
 */
package com.android.lepaiauction.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_DirectBuy_FirmOrder_ViewBinding<T extends Fragment_DirectBuy_FirmOrder> implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind relies on that to reject a second call.
   */
  protected T target;

  /**
   * The four clickable views are kept here as well as on the target, because two of them have no
   * target field and unbind must still reach them to detach their listeners.
   */
  private View viewPayAddressLl;
  private View viewPayAddressAddLl;
  private View viewFirmorderBottomBuy;
  private View viewClickResetnetworkRefresh;

  public Fragment_DirectBuy_FirmOrder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error.
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.firmorder_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'goodsPrice'", TextView.class);
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    // The view is found first and cast separately because the same view both fills a field and
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.firmorder_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.firmorder_address_ll, "field 'payAddressLl'", LinearLayout.class);
    viewPayAddressLl = view;
    // The debouncing listener collapses rapid repeated taps, so target.onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.firmorder_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.firmorder_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    viewPayAddressAddLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.gotopay = finder.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // This view and the refresh button below are bound only for clicks, so the target has no field
    // for them.
    view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "method 'onClick'");
    viewFirmorderBottomBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    viewClickResetnetworkRefresh = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from keeping views alive after its layout is gone.
    target.goodsImg = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.subTotal = null;
    target.payAddressLl = null;
    target.payAddressAddLl = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.payStyleList = null;
    target.totalPrice = null;
    target.gotopay = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Detaching the listeners removes each view's reference back to target through its anonymous
    // listener.
    viewPayAddressLl.setOnClickListener(null);
    viewPayAddressLl = null;
    viewPayAddressAddLl.setOnClickListener(null);
    viewPayAddressAddLl = null;
    viewFirmorderBottomBuy.setOnClickListener(null);
    viewFirmorderBottomBuy = null;
    viewClickResetnetworkRefresh.setOnClickListener(null);
    viewClickResetnetworkRefresh = null;

    // This is cleared last, and from here on any further unbind throws.
    this.target = null;
  }
}
