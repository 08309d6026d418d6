/*
 * Fills the eight view fields of a Fragment_Use_MerVoucher from its layout and clears them again.
 * The constructor looks up each view by id and type from the source, so a missing or mistyped view
 * makes binding fail at once. unbind nulls every field and then the target, so no views are held
 * after the fragment's view is gone. No click listeners are attached here, so unbind has only
 * fields to clear.
 */
package com.android.lepaiauction.fragment.member;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Use_MerVoucher_ViewBinding<T extends Fragment_Use_MerVoucher> implements Unbinder {
  protected T target;

  /**
   * The target is stored before the lookups so that unbind can later reach the same fragment.
   */
  public Fragment_Use_MerVoucher_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.voucher_img = finder.findRequiredViewAsType(source, R.id.voucher_img, "field 'voucher_img'", ImageView.class);
    target.voucher_title = finder.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucher_title'", TextView.class);
    target.voucher_summary = finder.findRequiredViewAsType(source, R.id.voucher_summary, "field 'voucher_summary'", TextView.class);
    target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.voucher_qrcode = finder.findRequiredViewAsType(source, R.id.voucher_qrcode, "field 'voucher_qrcode'", ImageView.class);
    target.vertify_code = finder.findRequiredViewAsType(source, R.id.vertify_code, "field 'vertify_code'", TextView.class);
    target.user_illustrate = finder.findRequiredViewAsType(source, R.id.user_illustrate, "field 'user_illustrate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voucher_img = null;
    target.voucher_title = null;
    target.voucher_summary = null;
    target.start_time = null;
    target.end_time = null;
    target.voucher_qrcode = null;
    target.vertify_code = null;
    target.user_illustrate = null;

    // Dropping target last is what marks this binding as cleared.
    this.target = null;
  }
}
