/*
 * Binds an EditAddressActivity's views to its fields and sends clicks from six views to its single
 * onClick method. The constructor finds each view in the source by its id, casts it to the field's
 * type where the activity keeps a field, and attaches a debouncing click listener to each of the
 * six clickable views. unbind undoes this by nulling the ten target fields, detaching the six
 * listeners and dropping the target. It can run only once, because the target reference is cleared
 * at the end and checked at the start.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here means the bindings were already cleared, and a
   * second unbind then throws.
   */
  protected T target;

  /**
   * Each of these private view fields keeps a view that got a click listener, so unbind can detach
   * the listener later.
   */
  private View view2131689824;

  private View view2131689827;

  private View view2131689829;

  private View view2131689831;

  private View view2131689655;

  private View view2131689833;

  /**
   * findRequiredView and findRequiredViewAsType fail when the id is not in the source; the quoted
   * description names the field or method in that failure message.
   */
  public EditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_title_delete, "field 'maintop_title_delete' and method 'onClick'");
    target.maintop_title_delete = finder.castView(view, R.id.main_top_title_delete, "field 'maintop_title_delete'", TextView.class);
    view2131689824 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches target.onClick only
    // once even if the user taps quickly again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views get no click handler, so they are found and cast in one call and no extra
    // reference is kept for them.
    target.add_detailname = finder.findRequiredViewAsType(source, R.id.add_detailname, "field 'add_detailname'", EditText.class);
    target.add_detailaddress_phone = finder.findRequiredViewAsType(source, R.id.add_detailaddress_phone, "field 'add_detailaddress_phone'", EditText.class);
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", EditText.class);
    target.add_detailaddress_province = finder.findRequiredViewAsType(source, R.id.add_detailaddress_province, "field 'add_detailaddress_province'", TextView.class);
    target.add_detailaddress_city = finder.findRequiredViewAsType(source, R.id.add_detailaddress_city, "field 'add_detailaddress_city'", TextView.class);
    target.add_detailaddress_county = finder.findRequiredViewAsType(source, R.id.add_detailaddress_county, "field 'add_detailaddress_county'", TextView.class);
    view = finder.findRequiredView(source, R.id.province_ll, "field 'province_ll' and method 'onClick'");
    target.province_ll = finder.castView(view, R.id.province_ll, "field 'province_ll'", LinearLayout.class);
    view2131689827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_ll, "field 'city_ll' and method 'onClick'");
    target.city_ll = finder.castView(view, R.id.city_ll, "field 'city_ll'", LinearLayout.class);
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.county_ll, "field 'county_ll' and method 'onClick'");
    target.county_ll = finder.castView(view, R.id.county_ll, "field 'county_ll'", LinearLayout.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and complete views are bound only for their click, not to any activity field, so
    // the private view fields are the only references to them.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "method 'onClick'");
    view2131689833 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maintop_title_delete = null;
    target.add_detailname = null;
    target.add_detailaddress_phone = null;
    target.add_detailaddress = null;
    target.add_detailaddress_province = null;
    target.add_detailaddress_city = null;
    target.add_detailaddress_county = null;
    target.province_ll = null;
    target.city_ll = null;
    target.county_ll = null;

    // Detaching the listeners after nulling the fields still works, because these private
    // references do not depend on the activity's fields.
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;

    // Clearing the target last makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
