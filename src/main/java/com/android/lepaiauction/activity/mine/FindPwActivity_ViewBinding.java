/*
 * Binds FindPwActivity's nine view fields from the source and sends clicks on the back, send-code
 * and submit views to its onClick. Each of those three views is also kept privately so unbind can
 * detach its listener after the activity's fields are nulled. The target reference is cleared
 * last, so unbind works once and throws if called again.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class FindPwActivity_ViewBinding<T extends FindPwActivity> implements Unbinder {
  protected T target;

  /**
   * These three views carry click listeners; keeping them here lets unbind detach the listeners
   * without going through the activity's fields.
   */
  private View view2131689655;

  private View view2131689712;

  private View view2131689837;

  /**
   * Views that are clicked are found, cast to the field's type and given a debounced listener that
   * calls target.onClick; the other views are only found and cast.
   */
  public FindPwActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    // llSignCodeSend is the button that the countdown in FindPwActivity locks and unlocks. Its
    // listener is attached here once, and the countdown only toggles whether it is clickable.
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.ll_sign_pd_confirm = finder.findRequiredViewAsType(source, R.id.ll_sign_pd_confirm, "field 'll_sign_pd_confirm'", EditText.class);
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sign_code_img = finder.findRequiredViewAsType(source, R.id.ll_sign_code_img, "field 'll_sign_code_img'", EditText.class);
    // The WebView bound here is the one whose page load supplies the session cookie read by the
    // send-code click.
    target.web_sign_code_send = finder.findRequiredViewAsType(source, R.id.web_sign_code_send, "field 'web_sign_code_send'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the target reference is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.ll_sign_pd_confirm = null;
    target.register = null;
    target.ll_sign_code_img = null;
    target.web_sign_code_send = null;

    // The listeners are detached through the private references, which stay valid after the
    // target's fields are nulled above.
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689837.setOnClickListener(null);
    view2131689837 = null;

    this.target = null;
  }
}
