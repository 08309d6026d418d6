/*
 * Connects LuckTeamPayOrderActivity's order, goods, address, total and status views to its fields.
 * Taps on the two address rows and the buy button go to its onClick. Each clickable view is
 * assigned to a target field and also kept in a private field here, so unbind can later detach its
 * listener. unbind clears every field it set and refuses a second call.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class LuckTeamPayOrderActivity_ViewBinding<T extends LuckTeamPayOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Copies of the three clickable views, held only so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewPayAddressLl;
  private View viewPayAddressAddLl;
  private View viewToBuy;

  public LuckTeamPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id or the view has another class, so a
    // bad layout fails at bind time rather than on first use.
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.firmorder_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'goodsPrice'", TextView.class);
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView;
    // castView then checks that it is a LinearLayout before it is stored.
    view = finder.findRequiredView(source, R.id.firmorder_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.firmorder_address_ll, "field 'payAddressLl'", LinearLayout.class);
    viewPayAddressLl = view;
    // Each clickable view gets its own debounced listener, and all of them forward to the same
    // onClick, which tells them apart by id.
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
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    // The buy control is typed as a LinearLayout, so the castView check fails if the layout makes
    // firmorder_bottom_buy another kind of view.
    view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "field 'toBuy' and method 'onClick'");
    target.toBuy = finder.castView(view, R.id.firmorder_bottom_buy, "field 'toBuy'", LinearLayout.class);
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are display-only and get no listener.
    target.goodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'goodsScore'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_score, "field 'totalScore'", TextView.class);
    target.gotopay = finder.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    target.subTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goodss_total_score, "field 'subTotalScore'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.addfuhao = finder.findRequiredViewAsType(source, R.id.addfuhao, "field 'addfuhao'", TextView.class);
    target.addfuhao1 = finder.findRequiredViewAsType(source, R.id.addfuhao1, "field 'addfuhao1'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, 26 in all, so these fields hold no views after
    // unbinding.
    target.orderNumber = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.payAddressLl = null;
    target.payAddressAddLl = null;
    target.addressPhone = null;
    target.addressName = null;
    target.addressAddress = null;
    target.payStyleList = null;
    target.toBuy = null;
    target.goodsScore = null;
    target.totalPrice = null;
    target.totalScore = null;
    target.gotopay = null;
    target.subTotal = null;
    target.subTotalScore = null;
    target.noData = null;
    target.noDataTv = null;
    target.addfuhao = null;
    target.addfuhao1 = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.tv_right = null;
    target.progress = null;

    // Listeners are detached through the private copies, because the target's fields were already
    // nulled above.
    viewPayAddressLl.setOnClickListener(null);
    viewPayAddressLl = null;
    viewPayAddressAddLl.setOnClickListener(null);
    viewPayAddressAddLl = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;

    this.target = null;
  }
}
