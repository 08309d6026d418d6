/*
 * Connects a PayActivity to the views of its layout. The constructor looks up each required id in
 * the source, casts it to the declared widget type and stores it in the matching target field. For
 * eight clickable views it also attaches a debounced listener that forwards the clicked view to
 * the target's onClick. Those eight views are kept in private fields so that unbind can detach
 * their listeners. unbind reverses the constructor: it nulls every bound field on the target,
 * clears the listeners, then drops the target, after which another unbind call throws.
 */
package com.android.lepaiauction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Non-null from the constructor until the end of unbind; unbind treats null here as a sign that
   * it has already run.
   */
  protected T target;

  /**
   * Minus button kept as a plain View so unbind can clear its listener; it is the same instance
   * assigned to target.btnMinus.
   */
  private View view2131689891;

  private View view2131689893;

  private View view2131689894;

  private View view2131689878;

  private View view2131689879;

  private View view2131689900;

  private View view2131690707;

  /**
   * target is final so the anonymous listeners can capture it. Each lookup throws through Butter
   * Knife's Finder if the id is absent from source, and the quoted field or method name appears in
   * the message. A layout missing any of these ids therefore fails at bind time, not on first use.
   */
  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Display-only views are plain typed lookups with no listener attached.
    target.payGoodsStoreName = finder.findRequiredViewAsType(source, R.id.pay_goods_store_name, "field 'payGoodsStoreName'", TextView.class);
    target.payGoodsThumb = finder.findRequiredViewAsType(source, R.id.pay_goods_thumb, "field 'payGoodsThumb'", ImageView.class);
    target.payGoodsTitle = finder.findRequiredViewAsType(source, R.id.pay_goods_title, "field 'payGoodsTitle'", TextView.class);
    target.payGoodsPriceTeam = finder.findRequiredViewAsType(source, R.id.pay_goods_price_team, "field 'payGoodsPriceTeam'", TextView.class);
    target.payGoodsPrice = finder.findRequiredViewAsType(source, R.id.pay_goods_price, "field 'payGoodsPrice'", TextView.class);
    target.payGoodsPriceSpec = finder.findRequiredViewAsType(source, R.id.pay_goods_price_spec, "field 'payGoodsPriceSpec'", TextView.class);
    View view;
    // Views that are both a field and a click target are fetched once untyped. castView checks the
    // type for the field, and the untyped reference is stored for unbind; both refer to the same
    // view.
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onClick'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    view2131689891 = view;
    // The debouncing listener ignores a click that arrives while another such click is still being
    // handled. doClick passes the view itself, so the activity's single onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editNum is bound as a field only; no listener is attached to it here.
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClick'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponStoreTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_store_tv, "field 'payCouponStoreTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl' and method 'onClick'");
    target.payCouponStoreLl = finder.castView(view, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl'", LinearLayout.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payMsgEdit = finder.findRequiredViewAsType(source, R.id.pay_msg_edit, "field 'payMsgEdit'", EditText.class);
    target.payPriceTotal = finder.findRequiredViewAsType(source, R.id.pay_price_total, "field 'payPriceTotal'", TextView.class);
    target.payPriceDeposit = finder.findRequiredViewAsType(source, R.id.pay_price_deposit, "field 'payPriceDeposit'", TextView.class);
    target.payPriceDepositLl = finder.findRequiredViewAsType(source, R.id.pay_price_deposit_ll, "field 'payPriceDepositLl'", LinearLayout.class);
    target.payRadioExpress = finder.findRequiredViewAsType(source, R.id.pay_radio_express, "field 'payRadioExpress'", RadioButton.class);
    target.payRadioSelf = finder.findRequiredViewAsType(source, R.id.pay_radio_self, "field 'payRadioSelf'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.pay_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.pay_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAddressNameaphone = finder.findRequiredViewAsType(source, R.id.pay_address_nameaphone, "field 'payAddressNameaphone'", TextView.class);
    target.payAddressAddress = finder.findRequiredViewAsType(source, R.id.pay_address_address, "field 'payAddressAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.pay_address_ll, "field 'payAddressLl'", LinearLayout.class);
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast checks for NestFullListView, so the view with this id must be that class, even
    // though its name ends in Ll like the LinearLayout fields.
    target.payAddressSelfLl = finder.findRequiredViewAsType(source, R.id.pay_address_self_ll, "field 'payAddressSelfLl'", NestFullListView.class);
    target.payCouponGeneralTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_general_tv, "field 'payCouponGeneralTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl' and method 'onClick'");
    target.payCouponGeneralLl = finder.castView(view, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl'", LinearLayout.class);
    view2131689900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponTeamerTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_tv, "field 'payCouponTeamerTv'", TextView.class);
    target.payCouponTeamerLl = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_ll, "field 'payCouponTeamerLl'", LinearLayout.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.payTip = finder.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    // These network-error, loading and empty-state ids are the same ones MainTab binds. Only the
    // refresh view inside the error panel gets a click handler, further down.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.payBalanceUse = finder.findRequiredViewAsType(source, R.id.pay_balance_use, "field 'payBalanceUse'", CheckBox.class);
    target.payPricePay = finder.findRequiredViewAsType(source, R.id.pay_price_pay, "field 'payPricePay'", TextView.class);
    // The stored view goes into view2131689907, which is declared after the constructor.
    // Declaration order does not matter here, because that field has no initialiser and is
    // assigned only in this constructor.
    view = finder.findRequiredView(source, R.id.pay_post, "field 'payPost' and method 'onClick'");
    target.payPost = finder.castView(view, R.id.pay_post, "field 'payPost'", TextView.class);
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_address_self_empty_tv = finder.findRequiredViewAsType(source, R.id.pay_address_self_empty_tv, "field 'pay_address_self_empty_tv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.payRadioLl = finder.findRequiredViewAsType(source, R.id.pay_radio_ll, "field 'payRadioLl'", RadioGroup.class);
    target.payAddress = finder.findRequiredViewAsType(source, R.id.pay_address, "field 'payAddress'", FrameLayout.class);
    target.pay_address_take_ll = finder.findRequiredViewAsType(source, R.id.pay_address_take_ll, "field 'pay_address_take_ll'", FrameLayout.class);
    // The refresh view is click-only: it has no field on the target, so this private reference is
    // the only way unbind can reach it.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  
  private View view2131689907;

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null only at the end of a completed
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the activity holds no views after
    // unbind; a field added above needs a matching line here.
    target.payGoodsStoreName = null;
    target.payGoodsThumb = null;
    target.payGoodsTitle = null;
    target.payGoodsPriceTeam = null;
    target.payGoodsPrice = null;
    target.payGoodsPriceSpec = null;
    target.btnMinus = null;
    target.editNum = null;
    target.btnPlus = null;
    target.payCouponStoreTv = null;
    target.payCouponStoreLl = null;
    target.payMsgEdit = null;
    target.payPriceTotal = null;
    target.payPriceDeposit = null;
    target.payPriceDepositLl = null;
    target.payRadioExpress = null;
    target.payRadioSelf = null;
    target.payAddressAddLl = null;
    target.payAddressNameaphone = null;
    target.payAddressAddress = null;
    target.payAddressLl = null;
    target.payAddressSelfLl = null;
    target.payCouponGeneralTv = null;
    target.payCouponGeneralLl = null;
    target.payCouponTeamerTv = null;
    target.payCouponTeamerLl = null;
    target.payStyleList = null;
    target.payTip = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.payBalanceUse = null;
    target.payPricePay = null;
    target.payPost = null;
    target.pay_address_self_empty_tv = null;
    target.progressLoading = null;
    target.payRadioLl = null;
    target.payAddress = null;
    target.pay_address_take_ll = null;

    // Each listener set in the constructor is removed before its reference is dropped. The
    // anonymous listeners capture target, so leaving them would keep the activity reachable from
    // its views.
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    // Cleared last; from here on the guard at the top makes any further unbind throw.
    this.target = null;
  }
}
